package com.lx.webgamesdk.callback;

/**
 * 支付成功后回调函数
 */
public interface PayCallback {

	/**
	 * 支付后回调函数
	 * 
	 * @param url
	 *            服务端返回的页面url
	 */
	public void callback(String url);
}
