/*
 * Requests a signed Alipay order from the server and then launches payment. onPreExecute shows a
 * spinner on the UI thread, doInBackground calls ServerApi.payAlipay with the order fields, and
 * onPostExecute dismisses the spinner. When the reply code is "0", onPostExecute builds the order
 * string and starts AlipayPayRunnable on a new thread. The runnable reports back through
 * resultHandler. The activity and resultHandler fields are package-private and are read directly
 * by AlipayPayRunnable and AlipayResultHandler.
 */
package com.lx.webgamesdk.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.lx.webgamesdk.activity.pay.PayMessageActivity;
import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.util.LogUtil;

import java.net.URLDecoder;
import java.util.Map;

public class AlipayTask extends AsyncTask {
    static final String TAG = AlipayTask.class.getSimpleName();

    /**
     * It is created in the field initializer, so it binds to the Looper of the thread running the
     * constructor, and pay results are handled on that thread.
     */
    Handler resultHandler = new AlipayResultHandler(this);

    Activity activity;
    private static final int MSG_PAY_DONE = 1;
    private static final int MSG_CHECK_RESULT = 2;
    private ProgressDialog progressDialog;
    private String orderInfo;
    private String uid;
    private String amount;
    private String areaId;
    private String areaName;
    private String roleId;
    private String callbackInfo;
    private String notifyUrl;

    public AlipayTask(Activity activity, String uid, String amount, String areaId,
                      String areaName, String roleId, String callbackInfo, String notifyUrl) {
        try {
            LogUtil.infoWithTag(TAG, "执行异步线程构造方法");
            this.activity = activity;
            this.uid = uid;
            this.amount = amount;
            this.areaId = areaId;
            this.areaName = areaName;
            this.roleId = roleId;
            this.callbackInfo = callbackInfo;
            this.notifyUrl = notifyUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Object doInBackground(Object[] params) {
        // It stays null if the request throws; onPostExecute treats null as a network failure and
        // shows a toast.
        Map map = null;
        try {
            LogUtil.infoWithTag(TAG, "执行异步操作中");
            map = ServerApi.payAlipay(uid, amount, areaId, areaName, roleId, callbackInfo, notifyUrl);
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
            // The spinner is dismissed before the reply is examined, so it closes on every
            // outcome, including a null map.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (map != null) {
                // 获取返回码
                String code = (String) map.get("code");
                String message = (String) map.get("message");
                // 成功*******************************************************************//
                if ("0".equals(code)) {
                    String content = (String) map.get("content");
                    String sign = (String) map.get("sign");
                    map.get("alipayPublicKey");
                    try {
                        // content arrives URL-encoded and is decoded as UTF-8; a null or malformed
                        // content throws here and ends in the failure toast without starting
                        // payment.
                        String encodedContent = URLDecoder.decode(content, "UTF-8");
                        // For example, with content a%3D1 and sign S the order string becomes
                        // a=1&sign="S"&sign_type="RSA".
                        orderInfo = encodedContent + "&sign=\"" + sign + "\"&" + AlipayTask.getSignType();
                        LogUtil.infoWithTag(TAG, "info=" + orderInfo);
                        Runnable payRunnable = new AlipayPayRunnable(this, orderInfo);
                        Thread payThread = new Thread(payRunnable);
                        // pay runs on this plain thread, not on the AsyncTask worker thread, and
                        // its result comes back only through resultHandler.
                        payThread.start();
                    } catch (Exception e) {
                        Toast.makeText(activity, "调用支付宝服务失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "系统异常，请检查网络!", Toast.LENGTH_SHORT).show();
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
            // ProgressDialog.show needs the activity's window. The layout is looked up by name in
            // the activity's package at runtime, and any failure here is caught so the task still
            // runs.
            progressDialog = ProgressDialog.show(activity, null, null);
            progressDialog.setContentView(activity.getResources().getIdentifier(
                    "lx_progressbar_dialog", "layout", activity.getPackageName()));
            super.onPreExecute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启支付宝支付
     */
    private void startAlipayPayment(String content, String sign) {
        try {
            String encodedContent = URLDecoder.decode(content, "UTF-8");
            orderInfo = encodedContent + "&sign=\"" + sign + "\"&" + getSignType();
            LogUtil.infoWithTag(TAG, "info=" + orderInfo);

            Runnable payRunnable = new AlipayPayRunnable(this, orderInfo);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            Toast.makeText(activity, "调用支付宝服务失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void finishWithResult(boolean success, String message) {
        try {
            activity.setResult(2001);
            activity.finish();
            Intent intent = new Intent(activity, PayMessageActivity.class);
            intent.putExtra("success", success);
            intent.putExtra("message", message);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sign_type签名类型
     */
    private static String getSignType() {
        // This is appended as the last parameter of the order string, after sign.
        return "sign_type=\"RSA\"";
    }

}
