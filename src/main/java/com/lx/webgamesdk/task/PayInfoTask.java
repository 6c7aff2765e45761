/*
 * Fetches game prompt text and the list of pay types in the background and stores them in
 * GameConfig's static fields for later screens. onPreExecute shows a progress dialog and
 * doInBackground returns the server map or null. In each outcome branch, onPostExecute hands that
 * dialog to the handler instead of closing it, sending what 0 on code "0" and what 1 otherwise.
 */
package com.lx.webgamesdk.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lx.webgamesdk.constants.GameConfig;
import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.util.LogUtil;

import java.util.List;
import java.util.Map;

public class PayInfoTask extends AsyncTask {
	private static final String TAG = PayInfoTask.class.getSimpleName();
	
	private Activity activity;
	private ProgressDialog progressDialog;
	
	private Handler handler;
	
	//构造方法
	public PayInfoTask(Activity activity, Handler handler){
		try{
			LogUtil.infoWithTag(TAG, "执行异步线程构造方法");
			
			this.activity = activity;
			this.handler = handler;
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected Map doInBackground(Object... params) {
		// Exceptions are swallowed so a failed request reaches onPostExecute as null.
		Map responseMap = null;
		
		try{
			LogUtil.infoWithTag(TAG, "执行异步操作中");
			
			responseMap = ServerApi.fetchPayInfo();
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return responseMap;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		Map responseMap = (Map)result;
		
		super.onPostExecute(responseMap);
		
		try{
			LogUtil.infoWithTag(TAG, "异步操作执行结束");
			
			
			if(null != responseMap){
				//用户程序正常返回信息
				
				String code = (String)responseMap.get("code");
				String message = (String)responseMap.get("message");
				
				// Only code "0" counts as success; a missing code is null and takes the failure
				// branch.
				if("0".equals(code)){
					//请求成功，缓存游戏提示信息和支付类型数据
					GameConfig.prompt = (String) responseMap.get("prompt");
					GameConfig.payInfoList = (List) responseMap.get("payinfolist");
					
					Message msg = new Message();
					msg.what = 0;
					// The dialog is passed along rather than dismissed here, so the handler owns
					// closing it; this task never clears its own reference.
					msg.obj = progressDialog;
					handler.sendMessage(msg);
					
				}else{
					//请求失败，不走下一步
					Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
					
					Message msg = new Message();
					msg.what = 1;
					msg.obj = progressDialog;
					handler.sendMessage(msg);
				}
				
			}else{
				//系统异常
				
				Message msg = new Message();
				// A null response is reported to the handler like a non-zero code, with a generic
				// network error toast instead of the server message.
				msg.what = 1;
				msg.obj = progressDialog;
				handler.sendMessage(msg);
				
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
