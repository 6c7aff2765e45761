/*
 * Logs a user in and hands the result to the SDK. doInBackground calls ServerApi.login.
 * onPostExecute closes the progress dialog and toasts the server message. On code "0" it finishes
 * the login activity, caches the user, calls WebGameSdkConnect.notifyLogin with code, uid,
 * timestamp and sign, and starts a LoginStatRunnable thread. activity and logTag are
 * package-visible so that runnable can read them.
 */
package com.lx.webgamesdk.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lx.webgamesdk.external.WebGameSdkConnect;
import com.lx.webgamesdk.constants.TextData;
import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.api.UserCache;
import com.lx.webgamesdk.util.LogUtil;

import java.util.Map;

/**
 * 登陆请求异步任务
 */
public class LoginTask extends AsyncTask<Object, Integer, Object> {
	static final String logTag = LoginTask.class.getSimpleName();
	/**
	 * Package-visible because LoginStatRunnable uses it as the context for both statistics calls,
	 * after this task has finished.
	 */
	Activity activity;
	private String account;
	private String password;
	private boolean savePassword;
	private ProgressDialog progressDialog;

	public LoginTask(Activity activity, String account, String password, boolean savePassword) {
		try {
			LogUtil.infoWithTag(logTag, "执行异步线程构造方法");
			this.activity = activity;
			this.account = account;
			this.password = password;
			this.savePassword = savePassword;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		try {
			LogUtil.infoWithTag(logTag, "开始执行异步线程");
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			progressDialog = ProgressDialog.show(activity, null, null);
			int rid = activity.getResources().getIdentifier("lx_progressbar_dialog", "layout",
					activity.getPackageName());
			progressDialog.setContentView(rid);
			super.onPreExecute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {

	}

	@Override
	protected void onPostExecute(Object result) {
		@SuppressWarnings("unchecked")
		Map<String, String> returnMap = (Map<String, String>) result;
		super.onPostExecute(returnMap);
		try {
			LogUtil.infoWithTag(logTag, "异步操作执行结束");
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			if (returnMap != null) {
				String code = returnMap.get("code");
				String message = returnMap.get("message");
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();

				if ("0".equals(code)) {
					String uid = returnMap.get("uid");
					String name = returnMap.get("name");
					String phone = returnMap.get("phone");
					String timestamp = returnMap.get("timestamp");
					String sign = returnMap.get("sign");

					// 结束activity
					activity.finish();

					// 添加用户信息至本地缓存
					TextData textData = new TextData();
					textData.setContent(name);
					// The password is cached only when savePassword is set; otherwise the title is
					// blanked, so the account is remembered without its password.
					if (savePassword) {
						textData.setTitle(password);
					} else {
						textData.setTitle("");
					}
					// The phone goes into remark, the field that AccountSaveTask carries over when
					// it refreshes a password.
					textData.setRemark(phone);
					UserCache.addUser(textData);

					// 调用登录回调接口
					WebGameSdkConnect.getInstance().notifyLogin(code, uid, timestamp, sign);

					// 发送登录统计及百度移动统计
					new Thread(new LoginStatRunnable(this, uid)).start();
				}
			} else {
				Toast.makeText(activity, "系统异常，请检查网络!", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return sendRequest();
	}

	private Map<String, String> sendRequest() {
		Map<String, String> returnMap = null;
		try {
			LogUtil.infoWithTag(logTag, "执行异步操作中");
			returnMap = ServerApi.login(activity, account, password);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnMap;
	}
}
