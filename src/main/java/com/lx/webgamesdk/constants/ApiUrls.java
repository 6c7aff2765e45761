package com.lx.webgamesdk.constants;

/**
 * 服务器接口地址
 */
public final class ApiUrls {
	/**
	 * 服务器地址
	 */
	private static String baseUrl = "http://ng.webgame.example/";
	/**
	 * 登录的地址:已配置游戏id
	 */
	private static String loginUrl = "http://ng.webgame.example/user/login.do";
	/**
	 * 注册的地址:已配置游戏id
	 */
	private static String registerUrl = "http://ng.webgame.example/user/register.do";
	/**
	 * 联系我们的地址:已配置游戏id
	 */
	private static String contactUrl = "http://ng.webgame.example/info/contact.do";
	/**
	 * 充值信息的地址:已配置游戏id
	 */
	private static String payInfoUrl = "http://ng.webgame.example/info/payinfo2.do";
	/**
	 * 注册短信验证码的地址:应该与游戏id无关
	 */
	private static String sendSmsUrl = "http://ng.webgame.example/usermanager/sendyzm.do";
	/**
	 * 修改账号的地址:应该与游戏id无关
	 */
	private static String resetAccountUrl = "http://ng.webgame.example/usermanager/reset.do";
	/**
	 * 忘记密码的地址:应该与游戏id无关
	 */
	private static String resetPasswordUrl = "http://ng.webgame.example/usermanager/resetpwd.do";
	/**
	 * 修改密码的地址:应该与游戏id无关
	 */
	private static String changePasswordUrl = "http://ng.webgame.example/user/changpwd.do";
	/**
	 * 支付宝下单的地址:已配置游戏id
	 */
	private static String alipayPayUrl = "http://ng.webgame.example/alipay/pay.do";
	/**
	 * 支付信息的请求地址:应该与游戏id无关
	 */
	private static String chinaPayUrl = "http://ng.webgame.example/chinapay/pay.do";
	/**
	 * 日志记录的地址:已配置游戏id
	 */
	private static String logUrl = "http://ng.webgame.example/log/log.do";
	/**
	 * 神州付手机充值的地址:已配置游戏id
	 */
	private static String szfPayUrl = "http://ng.webgame.example/szfpay/pay.do";
	/**
	 * 微信充值的地址:已配置游戏id
	 */
	private static String wxPayUrl = "http://ng.webgame.example/wxpay/pay.do";
	/**
	 * 礼包信息的地址:已配置游戏id
	 */
	private static String giftInfoUrl = "http://ng.webgame.example/gift/giftinfo.do";
	/**
	 * 领取礼包的地址:已配置游戏id
	 */
	private static String getGiftUrl = "http://ng.webgame.example/gift/getgift.do";
}
