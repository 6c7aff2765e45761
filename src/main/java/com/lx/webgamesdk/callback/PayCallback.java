package com.lx.webgamesdk.callback;

/**
 * 支付成功后回调函数
 */
public interface PayCallback {

	/**
	 * 支付后回调函数
	 * 
	 * @param payType
	 *            支付结果：0成功，1失败，2未支付
	 */
	public void callback(String payType);
}
