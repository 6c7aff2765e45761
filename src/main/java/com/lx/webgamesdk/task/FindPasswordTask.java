/*
 * Requests a verification code for password recovery in the background and handles the reply on
 * the UI thread. onPreExecute shows a progress dialog, and doInBackground calls
 * ServerApi.sendVerifyCode with the account, phone and type. onPostExecute dismisses the dialog
 * and toasts the message. On code "0" it stores the returned skey in the static
 * FindPasswordActivity.skey before sending what 1 to the handler, so the receiver can read the key
 * when it handles the message.
 */
package com.lx.webgamesdk.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lx.webgamesdk.activity.login.FindPasswordActivity;
import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.util.LogUtil;

import java.util.Map;

/**
 * 找回密码异步任务
 */
public class FindPasswordTask extends AsyncTask<Object, Integer, Object> {
    private static final String logTag = FindPasswordTask.class.getSimpleName();
    private Activity activity;
    private String account;
    private String phone;
    private String type;
    private ProgressDialog progressDialog;
    /**
     * Gets a message with what 1, sent only after a successful request.
     */
    private Handler handler;

    public FindPasswordTask(Activity activity, String account, String phone, String type, Handler handler) {
        try {
            LogUtil.infoWithTag(logTag, "执行异步线程构造方法");
            this.activity = activity;
            this.account = account;
            this.phone = phone;
            this.type = type;
            this.handler = handler;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onPreExecute() {
        try {
            LogUtil.infoWithTag(logTag, "开始执行异步线程");
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            progressDialog = ProgressDialog.show(activity, null, null);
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

            // A null map comes from an exception in sendRequest, which is reported as a network
            // problem.
            if (returnMap != null) {
                String code = returnMap.get("code");
                String message = returnMap.get("message");
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();

                if ("0".equals(code)) {
                    String skey = returnMap.get("skey");
                    // Written before the message is sent, so code reacting to what 1 already sees
                    // the new key; a reply without skey stores null.
                    FindPasswordActivity.skey = skey;

                    Message mes = new Message();
                    mes.what = 1;
                    handler.sendMessage(mes);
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
     * Any exception is printed and null is returned, which onPostExecute turns into the
     * network-error toast.
     */
    private Map<String, String> sendRequest() {
        Map<String, String> returnMap = null;
        try {
            LogUtil.infoWithTag(logTag, "执行异步操作中");
            returnMap = ServerApi.sendVerifyCode(account, phone, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnMap;
    }
}
