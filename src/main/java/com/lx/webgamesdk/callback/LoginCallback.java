package com.lx.webgamesdk.callback;

/**
 * 登录回调接口
 */
public interface LoginCallback {

	/**
	 * Receives the result code ("0" logged in, "2" cancelled), the user id, the timestamp and the
	 * signature.
	 */
	public void callback(String code, String uid, String timestamp, String sign);
}
