/*
 * Starts a WeChat payment in two stages. First, as an AsyncTask behind a progress dialog, it asks
 * ServerApi.payWechat to create an order from the user, amount, area, role, callback data and
 * notify URL. On code "0" it copies the order fields from the reply into XqtPay's static fields
 * and calls XqtPay.Transit with itself as listener. success then passes the returned pay info to
 * IpaynowPlugin.pay, and error toasts the message. Failures before Transit show the server message
 * or a network error toast.
 */
package com.lx.webgamesdk.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.util.LogUtil;
import com.xqt.now.paysdk.XqtPay;

import java.util.Map;

public class WechatPayTask extends AsyncTask implements XqtPay.XqtPayListener {
    private static final String TAG = WechatPayTask.class.getSimpleName();
    private Activity activity;
    private ProgressDialog progressDialog;

    private String uid;
    private String amount;
    private String areaId;
    private String areaName;
    private String roleId;
    private String callbackInfo;
    /**
     * Sent to the server as given. The notify URL handed to XqtPay is the one that comes back in
     * the server reply.
     */
    private String notifyUrl;

    public WechatPayTask(Activity activity, String uid, String amount, String areaId,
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
        Map map = null;
        try {
            LogUtil.infoWithTag(TAG, "执行异步操作中");
            map = ServerApi.payWechat(
                    uid,
                    amount, areaId,
                    areaName, roleId,
                    callbackInfo, notifyUrl);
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
                // 获取返回码
                String code = (String) map.get("code");
                String message = (String) map.get("message");
                // 成功*******************************************************************//
                if ("0".equals(code)) {
                    // XqtPay is configured through static fields, so all of these must be set
                    // before Transit is called. A second payment overwrites the values from the
                    // first.
                    XqtPay.mhtOrderNo = (String) map.get("orderId");
                    XqtPay.payChannelType = (String) map.get("payChannelType");
                    XqtPay.consumerId = (String) map.get("consumerId");
                    XqtPay.mhtOrderName = (String) map.get("mhtOrderName");
                    XqtPay.mhtOrderDetail = (String) map.get("mhtOrderDetail");
                    // Built by string concatenation, not arithmetic: an amount of "6" becomes
                    // "600". The reply is not consulted for this field.
                    XqtPay.mhtOrderAmt = amount + "00";
                    XqtPay.notifyUrl = (String) map.get("notifyUrl");
                    XqtPay.superid = (String) map.get("superid");
                    XqtPay.sign = (String) map.get("sign");
                    // Passing this makes the task its own XqtPay listener, so the outcome arrives
                    // through success or error below.
                    XqtPay.Transit(activity, this);
                } else {
                    // On a non-zero code nothing reaches XqtPay, and only the server message is
                    // shown.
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
            progressDialog = ProgressDialog.show(activity, null, null);
            progressDialog.setContentView(activity.getResources().getIdentifier(
                    "lx_progressbar_dialog", "layout", activity.getPackageName()));

            super.onPreExecute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void success(String payInfo) {
        try {
            // Turns off IpaynowPlugin's confirmation dialog before starting payment with the
            // payInfo string XqtPay delivered.
            IpaynowPlugin.setShowConfirmDialog(false);
            IpaynowPlugin.pay(activity, payInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(String msg) {
        try {
            // XqtPay's error text is shown as is. No retry or state reset happens here.
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
