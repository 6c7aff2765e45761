/*
 * Runs the activation report on a thread started by WebGameSdkConnect.login. It uploads event "3"
 * with user id "-1" to the server, sends the same event to Baidu Mobile Statistics, and stores the
 * flag that stops login from scheduling it again.
 */
package com.lx.webgamesdk.external;

import android.app.Activity;

import com.baidu.mobstat.StatService;
import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.prefs.SharedPrefs;
import com.lx.webgamesdk.util.LogUtil;

import java.util.Map;

final class StatisticsActivateTask implements Runnable {
	private Activity activity;
	private WebGameSdkConnect connect;

	StatisticsActivateTask(
			WebGameSdkConnect connect,
			Activity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			LogUtil.infoWithTag(
					WebGameSdkConnect.TAG,
					"发送统计：3.激活");
			Map<String, String> result = ServerApi.uploadLog(activity, "-1", "3");

			LogUtil.infoWithTag(
					WebGameSdkConnect.TAG,
					"发送百度移动统计：3.激活");
			StatService.onEvent(
					activity,
					"3",
					"激活");

			// A null reply or any code other than "0" leaves the flag unset, so the next login
			// sends the report again.
			if(result!=null && "0".equals(result.get("code"))){
				SharedPrefs.putValue(activity, "active", "active", "active");
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

}
