/*
 * Registers a new account off the UI thread and, on success, opens the registration success screen
 * and reports the registration and first login on a background thread. onPreExecute shows a
 * progress dialog, and doInBackground calls ServerApi.register and returns its map or null.
 * onPostExecute closes the dialog and then opens the success screen or shows either a server error
 * toast or a network error toast.
 */
package com.lx.webgamesdk.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lx.webgamesdk.activity.login.RegisterSuccessActivity;
import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.util.LogUtil;

import java.util.Map;

public class RegisterTask extends AsyncTask {
	
	/**
	 * Package-private, like activity below, so StatsReportRunnable can log under this tag and
	 * reach the activity.
	 */
	static final String TAG = RegisterTask.class.getSimpleName();
	
	private String username;
	private String password;
	private ProgressDialog progressDialog;
	Activity activity;
	
	/**
	 * 任务执行方法构造器
	 * @param activity
	 * @param username
	 * @param password
	 */
	public RegisterTask(Activity activity, String username, String password) {
		try{
			LogUtil.infoWithTag(TAG, "执行异步线程构造方法");
			
			this.activity = activity;
			this.username = username;
			this.password = password;
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 任务执行
	 */
	@Override
	protected Map doInBackground(Object... params){
		Map responseMap= null;
		
		try{
			LogUtil.infoWithTag(TAG, "执行异步操作中");
			
			responseMap = ServerApi.register(activity, username, password);

		}catch(Exception e){
			e.printStackTrace();
		}
		return responseMap;
	}
	
	/**
	 * 根据响应结果执行下一步操作
	 */
	@Override
	protected void onPostExecute(Object result) {
		Map responseMap = (Map)result;
		
		super.onPostExecute(responseMap);
		try{
			LogUtil.infoWithTag(TAG, "异步操作执行结束");
			
			if(null != progressDialog){
				//关闭进度框
				progressDialog.dismiss();
				progressDialog = null;
			}
			
			if(null != responseMap){
				//用户程序正常返回信息
				String code = (String)responseMap.get("code");
				String message = (String)responseMap.get("message");
				
				if("0".equals(code)){
					//成功，跳转到注册成功
					String uid = (String)responseMap.get("uid");
					String phone = (String)responseMap.get("phone");
					String name = (String)responseMap.get("name");
					String timestamp = (String)responseMap.get("timestamp");
					String sign = (String)responseMap.get("sign");
					// Copy of the uid handed to the stats thread, which sends its reports off the
					// UI thread after the success screen is launched.
					final String uid2 = uid;
					
					Intent intent = new Intent(activity, RegisterSuccessActivity.class);
					intent.putExtra("uid", uid);
					intent.putExtra("phone", phone);
					intent.putExtra("timestamp", timestamp);
					intent.putExtra("sign", sign);
					intent.putExtra("name", name);
					intent.putExtra("password", password);
					// Request code 1001 lets the starting activity recognise the result of this
					// success screen; the password the user entered is passed along with the
					// server fields.
					activity.startActivityForResult(intent, 1001);
					
					//发送注册和登录统计请求
					new Thread(new StatsReportRunnable(RegisterTask.this, uid2)).start();
					
				}else{
					//失败，显示错误信息
					Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
				}
			}else{
				//系统异常
				Toast.makeText(activity, "系统异常，请检查网络!", Toast.LENGTH_LONG).show();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	@Override
	protected void onPreExecute() {
		try{
			LogUtil.infoWithTag(TAG, "开始执行异步线程");
			
			if(null != progressDialog){
				progressDialog.dismiss();
				progressDialog = null;
			}
			
			//显示直示框
			progressDialog = ProgressDialog.show(activity, null, null);
			progressDialog.setContentView(activity.getResources().getIdentifier("lx_progressbar_dialog", "layout", activity.getPackageName()));
			super.onPreExecute();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		
	}
}
