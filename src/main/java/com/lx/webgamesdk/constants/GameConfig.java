package com.lx.webgamesdk.constants;

import java.util.List;
import java.util.Map;

/**
 * 游戏和服务器给出的配置，整个sdk共用
 */
public final class GameConfig {
	/**
	 * 渠道pid
	 */
	public static String pid;
	/**
	 * 游戏id
	 */
	public static String gameId;
	/**
	 * 渠道id
	 */
	public static String channelId;
	/**
	 * 登录时加载的联系方式：code、message、connectinfoList
	 */
	public static Map contactInfo;
	/**
	 * 充值界面的提示信息
	 */
	public static String prompt;
	/**
	 * 充值方式列表
	 */
	public static List payInfoList;
}
