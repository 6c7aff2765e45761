/*
 * Requests a verification code for unbinding a phone. onPreExecute shows a progress dialog,
 * doInBackground calls ServerApi.sendVerifyCode with the name, phone and type, and onPostExecute
 * dismisses the dialog and toasts the server message. On code "0" it saves the returned skey in
 * the static AccountCenterActivity.skey before sending message 4 to the supplied handler. A thrown
 * network call leaves the result null, which gives the network error toast.
 */
package com.lx.webgamesdk.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lx.webgamesdk.activity.account.AccountCenterActivity;
import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.util.LogUtil;

import java.util.Map;

public class UnbindPhoneCodeTask extends AsyncTask {
    private static final String TAG = UnbindPhoneCodeTask.class.getSimpleName();
    private Activity activity;
    private String username;
    private String phone;
    private String type;
    /**
     * Receives message 4 after a code is sent. BindPhoneCodeTask sends 3 for its own code.
     */
    private Handler handler;
    private ProgressDialog progressDialog;

    public UnbindPhoneCodeTask(Activity activity, String username, String phone,
                      String type, Handler phoneHandler) {
        try {
            LogUtil.infoWithTag(TAG, "执行异步线程构造方法");
            this.activity = activity;
            this.username = username;
            this.phone = phone;
            this.type = type;
            this.handler = phoneHandler;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Object doInBackground(Object[] params) {
        Map map = null;
        try {
            LogUtil.infoWithTag(TAG, "执行异步操作中");
            // This is the same ServerApi call BindPhoneCodeTask makes. The two tasks differ only
            // in the caller-supplied type and in the message id sent on success.
            map = ServerApi.sendVerifyCode(username, phone, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Object object) {
        Map map = (Map) object;
        super.onPostExecute(map);
        try {
            LogUtil.infoWithTag(TAG, "异步操作执行结束");
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (map != null) {
                String code = (String) map.get("code");
                String message = (String) map.get("message");
                // Shown for every reply, so a failing code surfaces only through this toast.
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                // 验证码发送成功
                if ("0".equals(code)) {
                    // The skey is stored before the message is sent, so whatever the handler does
                    // on message 4 can already read it.
                    AccountCenterActivity.skey = (String) map.get("skey");
                    Message msg = new Message();
                    msg.what = 4;
                    handler.sendMessage(msg);
                }
            } else {
                Toast.makeText(activity, "系统异常，请检查网络!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
    }

    @Override
    protected void onPreExecute() {
        try {
            LogUtil.infoWithTag(TAG, "开始执行异步线程");
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            progressDialog = ProgressDialog.show(activity, null, null);
            // A missing layout name makes getIdentifier return 0. The failure that follows is
            // caught and printed.
            progressDialog.setContentView(activity.getResources().getIdentifier(
                    "lx_progressbar_dialog", "layout", activity.getPackageName()));
            super.onPreExecute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
