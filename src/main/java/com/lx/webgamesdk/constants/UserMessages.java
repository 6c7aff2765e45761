package com.lx.webgamesdk.constants;

/**
 * 提示信息
 */
public final class UserMessages {
	/**
	 * 系统异常提示
	 */
	private static String networkError = "系统异常，请检查网络!";
	/**
	 * 账号输入框：账号输入框
	 */
	private static String accountRule = "账号为6到20位数字或字母";
	/**
	 * 输入账号时的提示信息
	 * */
	private static String accountRuleStrict = "账号为6到20位数字或字母,且至少包含1位字母";
	/**
	 * 密码输入框：密码输入框
	 */
	private static String passwordRule = "密码为6到20位数字或字母";
	/**
	 * 阅读并同意用户协议
	 */
	private static String agreementRequired = "请同意“星河网络服务协议”";
	/**
	 * 电话号码：手机号码输入框
	 */
	private static String phoneRule = "手机号码为11位数字";
	/**
	 * 充值金额
	 * */
	private static String amountRequired = "请输入金额";
	/**
	 * 短信验证码：验证码输入框
	 */
	private static String smsCodeRule = "短信验证码为6位数字";
	/**
	 * 充值中心:支付成功提示
	 */
	private static String paySuccessMessage = "支付成功,1-10分钟到账，如有问题请联系客服.";
	/**
	 * 充值中心:支付失败提示
	 */
	private static String payFailMessage = "支付失败,如有问题请联系客服.";
	/**
	 * 充值中心:支付取消提示
	 */
	private static String payCancelMessage = "支付取消,如有问题请联系客服.";
	/**
	 * 充值中心:充值卡界面提示
	 */
	private static String cardNumberRequired = "请输入充值卡号码.";
	/**
	 * 充值中心:充值卡界面提示
	 */
	private static String cardPasswordRequired = "请输入充值卡密码.";
}
