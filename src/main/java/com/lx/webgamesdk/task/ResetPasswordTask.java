/*
 * Resets a password in three AsyncTask steps. onPreExecute puts up a progress dialog,
 * doInBackground sends the name and new password to the server, and onPostExecute closes the
 * dialog and toasts the server message. The name and password stay in fields from construction so
 * that the success path can hand them to the login screen. A null reply gives a generic network
 * error toast instead.
 */
package com.lx.webgamesdk.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.util.LogUtil;

import java.util.Map;

/**
 * Calls ServerApi.resetPassword off the UI thread. On code "0" it opens LoginActivity with the
 * same name and password and finishes the calling activity.
 */
public class ResetPasswordTask extends AsyncTask {
	private static final String TAG = ResetPasswordTask.class.getSimpleName();
	
	private String username;
	private String password;
	private Activity activity;
	private ProgressDialog progressDialog;
	
	public ResetPasswordTask(Activity activity, String username, String password){
		try{
			LogUtil.infoWithTag(TAG, "执行异步线程构造方法");
			
			this.activity = activity;
			this.username = username;
			this.password = password;
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected Map doInBackground(Object... params) {
		// Stays null if the call throws, and onPostExecute then shows the network error toast.
		Map responseMap = null;
		
		try{
			LogUtil.infoWithTag(TAG, "执行异步操作中");
			
			// Runs on a worker thread. The dialog and toasts are touched only in the UI-thread
			// callbacks before and after this.
			responseMap = ServerApi.resetPassword(username, password);
		}catch(Exception e){
			e.printStackTrace();
		}
		return responseMap;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		// The cast is needed because the raw AsyncTask signature delivers the result as Object.
		Map responseMap = (Map)result;
		
		// The superclass receives the same object. AsyncTask's default onPostExecute does nothing
		// with it.
		super.onPostExecute(responseMap);
		try{
			LogUtil.infoWithTag(TAG, "异步操作执行结束");
			
			if(null != progressDialog){
				//关闭进度框
				progressDialog.dismiss();
				progressDialog = null;
			}
			
			if(null != responseMap){
				String code = (String)responseMap.get("code");
				String message = (String)responseMap.get("message");
				
				// The server message is shown for every code, so a failure only produces this
				// toast.
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
				
				// Only the exact string "0" counts as success. A missing code is null and falls
				// through.
				if("0".equals(code)){
					//成功 跳转到登录界面
					Intent  intent = new Intent(activity, com.lx.webgamesdk.activity.login.LoginActivity.class);
					intent.putExtra("name", username);
					intent.putExtra("password", password);
					activity.startActivity(intent);
					// Finishing takes the reset screen off the back stack, so pressing Back on the
					// login screen does not return here.
					activity.finish();
				}
				
			}else{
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
			// show() must come first because setContentView needs a dialog. The layout is looked
			// up by name in the activity's package. If the name is absent, getIdentifier returns
			// 0.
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
