/*
 * Runs on a background thread started by WebGameSdkConnect.login. It fetches contact details from
 * the server into the shared GameConfig.contactInfo field, and any failure is printed and leaves
 * the field unchanged.
 */
package com.lx.webgamesdk.external;

import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.constants.GameConfig;

final class ConfigLoadTask implements Runnable {
	private WebGameSdkConnect connect;

	ConfigLoadTask(WebGameSdkConnect connect){
	}

	@Override
	public final void run() {
		try {
			//加载联系信息
			GameConfig.contactInfo = ServerApi.fetchContactInfo();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

}
