package com.lx.webgamesdk.callback;

/**
 * 登录回调接口
 */
public interface LoginCallback {

	/**
	 * Receives the logged-in account id with its token, timestamp and signature.
	 */
	public void callback(String accountId, String token, String timestamp, String sign);
}
