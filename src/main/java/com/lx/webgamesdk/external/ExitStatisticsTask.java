/*
 * Runs on a fresh thread from WebGameSdkConnect.exit and reports the exit event, code "4", first
 * to the server log API and then to Baidu Mobile Statistics. Both calls share one try block, so an
 * exception from the server upload also skips the Baidu event.
 */
package com.lx.webgamesdk.external;

import android.content.Context;

import com.baidu.mobstat.StatService;
import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.util.LogUtil;

final class ExitStatisticsTask implements Runnable {
	private Context context;
	private String userId;
	private WebGameSdkConnect connect;

	ExitStatisticsTask(
			WebGameSdkConnect connect,
			Context context,
			String userId){
		this.context = context;
		this.userId = userId;
	}

	@Override
	public final void run() {
		try {
			LogUtil.infoWithTag(
					WebGameSdkConnect.TAG,
					"发送统计：4.退出");
			ServerApi.uploadLog(context, userId, "4");

			LogUtil.infoWithTag(
					WebGameSdkConnect.TAG,
					"发送百度移动统计：4.退出");
			StatService.onEvent(
					context,
					"4",
					"退出");
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

}
