package com.lx.webgamesdk.constants;

/**
 * 充值渠道代码
 */
public final class PayChannelCodes {
	/**
	 * 支付宝wap支付
	 * */
	private static String channelOne = "1";
	/**
	 * 神州付
	 * */
	private static String channelTwo = "2";
	/**
	 * 银联wap
	 * */
	private static String channelThree = "3";
	/**
	 * 微信WAP
	 * */
	private static String channelFour = "4";
}
