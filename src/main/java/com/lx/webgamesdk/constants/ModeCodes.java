package com.lx.webgamesdk.constants;

/**
 * 读文件缓存模式代码
 */
public final class ModeCodes {
	/**
	 * 使用初始值
	 * */
	private static String modeOne = "1";
	/**
	 * 使用缓存
	 * */
	private static String modeTwo = "2";
	/**
	 * 使用默认值
	 * */
	private static String modeThree = "3";
	/**
	 * 使用原来的值
	 * */
	private static String modeFour = "4";
}
