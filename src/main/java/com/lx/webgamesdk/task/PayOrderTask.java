/*
 * Submits a card payment order in the background and, once the server answers, closes the current
 * payment screen and opens a result screen. The constructor captures the card details and order
 * fields, and doInBackground passes them unchanged to ServerApi.payCard on the worker thread. In
 * onPostExecute, both server answers go through finishWithResult, while a null response only shows
 * a short toast and leaves the activity open.
 */
package com.lx.webgamesdk.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lx.webgamesdk.activity.pay.PayMessageActivity;
import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.util.LogUtil;

import java.util.Map;

public class PayOrderTask extends AsyncTask { 
	
	private static final String TAG = PayOrderTask.class.getSimpleName();

	private Activity activity;
	private ProgressDialog progressDialog;
	
	private String uid;
	private String amount;
	private String areaId;
	private String areaName;
	private String roleId;
	private String callbackInfo;
	private String notifyUrl;
	private String cardType;
	private String cardSn;
	private String cardPwd;
	
	public PayOrderTask(Activity activity, String uid, String amount,
			String areaId, String areaName, String roleId, String callbackInfo,
			String notifyUrl, String cardType, String cardSn, String cardPwd){
		try{
			LogUtil.infoWithTag(TAG, "执行异步线程构造方法");
			
			this.activity = activity;
			this.uid = uid;
			this.amount = amount;
			this.areaId = areaId;
			this.areaName = areaName;
			this.roleId = roleId;
			this.callbackInfo = callbackInfo;
			this.notifyUrl = notifyUrl;
			this.cardType = cardType;
			this.cardSn = cardSn;
			this.cardPwd = cardPwd;
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected Map doInBackground(Object... params) {
		Map responseMap = null;
		
		try{
			LogUtil.infoWithTag(TAG, "执行异步操作中");
			responseMap = ServerApi.payCard(uid, amount, areaId,
					areaName, roleId, callbackInfo, notifyUrl, cardType, cardSn,
					cardPwd);
			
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
			
			// Closing the dialog first keeps it from remaining attached to the activity that
			// finishWithResult is about to finish.
			if(null != progressDialog){
				//关闭进度框
				progressDialog.dismiss();
				progressDialog = null;
			}
			
			if(null != responseMap){
				//服务器正常返回信息
				
				String code = (String)responseMap.get("code");
				String message = (String)responseMap.get("message");
				
				// Code "0" gets a fixed success text; any other code gets the server message plus
				// a contact-support suffix, so a null message yields a text starting with the word
				// null.
				if("0".equals(code)){
					//0表示支付订单提交成功
					
					finishWithResult(true, "支付订单提交成功," +
							"一般在1-2分钟到账，如未到账，" +
							"请联系游戏客服，谢谢。");//返回成功消息
					
				}else{
					finishWithResult(false, message + "，如发现金额被扣，" +
							"请联系客服，谢谢。");
				}
			}else{
				//系统异常
				Toast.makeText(activity, "系统异常，请检查网络!", Toast.LENGTH_SHORT).show();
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
			// Uses the same named progress layout as the other tasks; a lookup failure is caught
			// and printed.
			progressDialog.setContentView(activity.getResources().getIdentifier("lx_progressbar_dialog", "layout", activity.getPackageName()));
			super.onPreExecute();
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		
	}
	
	
	/**
	 * 结束任务
	 * @param success
	 * @param msg
	 */
	private void finishWithResult(boolean success, String msg){
		try{
			// Sets result code 3001 for whichever activity started this screen and finishes it,
			// then launches PayMessageActivity from the same activity with the success flag and
			// text as extras "success" and "message".
			activity.setResult(3001);
			activity.finish();
			
			//跳转到提示消息界面
			Intent intent = new Intent(activity, 
					PayMessageActivity.class);
			intent.putExtra("success", success);
			intent.putExtra("message", msg);
			activity.startActivity(intent);
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

}
