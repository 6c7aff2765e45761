/*
 * Receives the SDK login result and prints its fields, then hashes uid plus timestamp plus a fixed
 * suffix and compares the hash with the sign it was given.
 */
package com.lx.webgamesdk.activity;

import com.lx.webgamesdk.callback.LoginCallback;
import com.lx.webgamesdk.external.WebGameSdkConnect;
import com.lx.webgamesdk.util.Hasher;

final class LoginResultCallback implements LoginCallback {

	private LoginClickListener clickListener;

	LoginResultCallback(LoginClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void callback(String code, String uId, String timestamp, String sign) {
		System.out.println("code=" + code);
		System.out.println("uid=" + uId);
		System.out.println("timestamp=" + timestamp);
		System.out.println("sign=" + sign);
		String signStr = uId + timestamp + "testsecret";
		String signResult = Hasher.hash(signStr);
		System.out.println("signResult=" + signResult);
		if(sign.equals(signResult)){
			System.out.println("验证通过");
		}else{
			System.out.println("验证失败");
		}
		// The comparison outcome is only printed, and the uid is stored on the activity either
		// way. A non-empty uid then shows the float window.
		clickListener.activity.userId = uId;
		
		if(clickListener.activity.userId != null && !"".equals(clickListener.activity.userId)){
			WebGameSdkConnect.getInstance().showFloatWindow(clickListener.activity);
		}
	}

}
