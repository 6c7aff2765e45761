/*
 * Sends the login statistics event off the UI thread, using the activity of the LoginTask that
 * created it. The event "2" goes first to ServerApi.uploadLog, then to StatService.
 */
package com.lx.webgamesdk.task;

import com.baidu.mobstat.StatService;
import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.util.LogUtil;

/**
 * 登录统计异步任务
 */
final class LoginStatRunnable implements Runnable {
	private LoginTask loginTask;
	private String uid;

	LoginStatRunnable(LoginTask loginTask, String uid) {
		this.loginTask = loginTask;
		this.uid = uid;
	}

	@Override
	public final void run() {
		try {
			LogUtil.infoWithTag(LoginTask.logTag, "发送统计：2.登录");
			ServerApi.uploadLog(loginTask.activity, uid, "2");

			LogUtil.infoWithTag(LoginTask.logTag, "发送百度移动统计：2.登录");
			StatService.onEvent(loginTask.activity, "2", "登录");
		} catch (Exception e) {
			// Exceptions are printed so a failed upload cannot crash the worker thread.
			e.printStackTrace();
		}
	}
}
