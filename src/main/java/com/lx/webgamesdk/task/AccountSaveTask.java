/*
 * Runs a password change off the UI thread and reports the outcome on it. onPreExecute shows a
 * progress dialog, doInBackground calls ServerApi.changePassword through sendRequest, and
 * onPostExecute closes the dialog and toasts the server message. On code "0" it also signals the
 * handler and stores the new password in UserCache. The map returned by the background step is the
 * only data passed between the two threads, and a null map means the request threw.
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
 * 保存账号异步任务
 */
public class AccountSaveTask extends AsyncTask<Object, Integer, Object> {
    private static final String logTag = AccountSaveTask.class.getSimpleName();
    private Activity activity;
    private String account;
    private String password;
    private ProgressDialog progressDialog;
    /**
     * Receives a message with what 0, sent only after a successful change.
     */
    private Handler handler;

    public AccountSaveTask(Activity activity, String account, String password, Handler handler) {
        try {
            LogUtil.infoWithTag(logTag, "执行异步线程构造方法");
            this.activity = activity;
            this.account = account;
            this.password = password;
            this.handler = handler;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onPreExecute() {
        try {
            LogUtil.infoWithTag(logTag, "开始执行异步线程");
            // Drops any dialog still held by this instance before showing a new one, so the task
            // never holds two at once.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            progressDialog = ProgressDialog.show(activity, null, null);
            // The dialog layout is looked up by name at run time, so the host app must package a
            // layout called lx_progressbar_dialog.
            int rid = activity.getResources().getIdentifier("lx_progressbar_dialog", "layout", activity.getPackageName());
            progressDialog.setContentView(rid);
            super.onPreExecute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

            // A null map means sendRequest caught an exception, so the generic network-error toast
            // is shown instead of a server message.
            if (returnMap != null) {
                String code = returnMap.get("code");
                String message = returnMap.get("message");
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();

                // Code "0" is success; comparing from the literal side means a missing code counts
                // as failure rather than throwing.
                if ("0".equals(code)) {

                    Message mes = new Message();
                    mes.what = 0;
                    handler.sendMessage(mes);

                    // 如果操作成功，刷新本地缓存用户密码
                    TextData textData = new TextData();
                    textData.setContent(account);
                    textData.setTitle(password);
                    // The remark is carried over from the last cached user, so the refreshed entry
                    // keeps it while the password changes.
                    textData.setRemark(UserCache.getLastUser().getRemark());
                    UserCache.addUser(textData);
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

    /**
     * Returns null instead of throwing, which lets onPostExecute tell a failed request from a
     * server-side error code.
     */
    private Map<String, String> sendRequest() {
        Map<String, String> returnMap = null;

        try {
            LogUtil.infoWithTag(logTag, "执行异步操作中");
            returnMap = ServerApi.changePassword(account, password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnMap;
    }
}
