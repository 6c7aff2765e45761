package com.lx.webgamesdk.constants;

/**
 * 发送日志用的行为标记
 */
public final class ActionLabels {
	/**
	 * 注册日志
	 * */
	private static String registerLabel = "注册";
	/**
	 * 登录日志
	 * */
	private static String loginLabel = "登录";
	/**
	 * 激活码激活日志
	 * */
	private static String activateLabel = "激活";
	/**
	 * 退出游戏日志
	 * */
	private static String logoutLabel = "退出";
}
