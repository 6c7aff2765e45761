package com.lx.webgamesdk.constants;

/**
 * 服务器返回的结果代码
 */
public final class ResultCodes {
	/**
	 * 成功
	 * */
	private static String successCode = "0";
	/**
	 * 填入的信息正确
	 * */
	private static String pendingCode = "1";
	/**
	 * 填入的信息不正确
	 * */
	private static String failureCode = "2";
}
