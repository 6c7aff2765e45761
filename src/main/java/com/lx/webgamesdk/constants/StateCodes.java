package com.lx.webgamesdk.constants;

/**
 * 游戏状态代码
 */
public final class StateCodes {
	/**
	 * 空闲状态，没登陆
	 * */
	private static String idleState = "0";
	/**
	 * 活跃状态，已登陆
	 * */
	private static String activeState = "1";
	/**
	 * 已激活的非试玩用户
	 * */
	private static String doneState = "2";
}
