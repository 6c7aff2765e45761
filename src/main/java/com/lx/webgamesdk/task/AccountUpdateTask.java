/*
 * Runs an account reset request on an AsyncTask so the network call stays off the UI thread, with
 * a progress dialog shown while it runs. onPreExecute shows the dialog on the UI thread,
 * doInBackground performs the request and yields a response map or null, and onPostExecute closes
 * the dialog and reports the outcome. The progressDialog field is the only state shared between
 * the two UI-thread callbacks.
 */
package com.lx.webgamesdk.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lx.webgamesdk.constants.TextData;
import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.api.UserCache;
import com.lx.webgamesdk.util.LogUtil;

import java.util.Map;

/**
 * Calls ServerApi.resetAccount with the username, phone, verify code, skey and type. On code "0" it
 * notifies the handler with what 2 and records the username as the last-used account.
 */
public class AccountUpdateTask extends AsyncTask {

	private static final String TAG = AccountUpdateTask.class.getSimpleName();
	
	private Activity activity;
	private ProgressDialog progressDialog;
	
	private String username;
	private String phone;
	private String verifyCode;
	private String skey;
	private String type;
	
	/**
	 * Receives the success signal; the caller must pass a non-null handler, since a null one
	 * throws inside onPostExecute, where the exception is only printed.
	 */
	private Handler handler;
	
	public AccountUpdateTask(Activity activity, String username, String phone,
			String verifyCode, String skey, String type, Handler handler){
		try{
			LogUtil.infoWithTag(TAG, "执行异步线程构造方法");
			
			this.activity = activity;
			this.username = username;
			this.phone = phone;
			this.verifyCode = verifyCode;
			this.skey = skey;
			this.type = type;
			
			this.handler = handler;
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected Map doInBackground(Object... params) {
		// Any exception from the request leaves this null, which onPostExecute turns into the
		// network error toast.
		Map responseMap = null;
		
		try{
			LogUtil.infoWithTag(TAG, "执行异步操作中");
			
			responseMap = ServerApi.resetAccount(username, phone, verifyCode, skey, type);
			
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
			
			if(null != progressDialog){
				//关闭进度框
				progressDialog.dismiss();
				progressDialog = null;
			}
			
			if(null != responseMap){
				//用户程序正常返回信息
				
				String code = (String)responseMap.get("code");
				String message = (String)responseMap.get("message");
				
				// The server message is shown for both success and failure codes.
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
				
				if("0".equals(code)){
					//修改成功，通知界面
					Message msg = new Message();
					msg.what = 2;
					handler.sendMessage(msg);
					
					//更新本地上次登录账号记录
					TextData textData = new TextData();
					textData.setContent(username);
					textData.setTitle(UserCache.getLastUser().getTitle());
					textData.setRemark("");
					UserCache.addUser(textData);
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
			// The layout is looked up by name in the host app's package; if that fails, the
			// exception is caught and printed and super.onPreExecute is skipped.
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
