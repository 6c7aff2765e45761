/*
 * Sends the register and login events for a new uid, first to the game server through
 * ServerApi.uploadLog with codes "1" and "2", then to StatService. All four calls share one try
 * block, so a failure stops the remaining reports.
 */
package com.lx.webgamesdk.task;

import com.baidu.mobstat.StatService;
import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.util.LogUtil;

final class StatsReportRunnable implements Runnable {

	private RegisterTask task;
	private String userId; //用户id
	
	StatsReportRunnable(RegisterTask task, String userId){
		this.task = task;
		this.userId = userId;
	}

	@Override
	public final void run() {
		
		String uid = userId;
		
		try{
			//发送统计信息
			LogUtil.infoWithTag(RegisterTask.TAG, "发送统计：1.注册");
			ServerApi.uploadLog(task.activity, uid, "1");
			LogUtil.infoWithTag(RegisterTask.TAG, "发送统计：2.登录");
			ServerApi.uploadLog(task.activity, uid, "2");
			
			LogUtil.infoWithTag(RegisterTask.TAG, "发送百度移动统计：1.注册");
			StatService.onEvent(task.activity, "1","注册");
			LogUtil.infoWithTag(RegisterTask.TAG, "发送百度移动统计：2.登录");
			StatService.onEvent(task.activity, "2","登录");
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
}
