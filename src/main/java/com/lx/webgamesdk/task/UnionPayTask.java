/*
 * Requests a UnionPay transaction number from the server and opens the UnionPay payment activity
 * with it. onPreExecute shows a spinner, doInBackground calls ServerApi.payChinaPay on the worker
 * thread, and onPostExecute dismisses the spinner and then either launches payment or shows a
 * toast. This class only starts the payment screen and contains nothing that receives the payment
 * outcome.
 */
package com.lx.webgamesdk.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.util.LogUtil;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.Map;

public class UnionPayTask extends AsyncTask {
    private static final String TAG = UnionPayTask.class.getSimpleName();
    /**
     * It is passed unchanged as the last argument to startPayByJAR.
     */
    private String payMode = "00";
    private Activity activity;
    private ProgressDialog progressDialog;

    private String uid;
    private String amount;
    private String areaId;
    private String areaName;
    private String roleId;
    private String callbackInfo;
    private String notifyUrl;

    public UnionPayTask(Activity activity, String uid, String amount, String areaId,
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
        // It stays null when the request throws, which onPostExecute reports as a network problem.
        Map map = null;
        try {
            LogUtil.infoWithTag(TAG, "执行异步操作中");
            map = ServerApi.payChinaPay(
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
            // The dismissal comes first, so the spinner closes whether the reply is null, a
            // failure or a success.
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
                    // onPostExecute runs on the UI thread, which is where the UnionPay screen is
                    // launched from the activity.
                    String tn = (String) map.get("tn");
                    // 用服务端返回的 tn 调起银联支付控件
                    UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, tn, payMode);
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
            // The spinner uses a layout resolved by name from the activity's package at runtime;
            // if the lookup or the show fails, the exception is caught and the request still
            // proceeds.
            progressDialog = ProgressDialog.show(activity, null, null);
            progressDialog.setContentView(activity.getResources().getIdentifier(
                    "lx_progressbar_dialog", "layout", activity.getPackageName()));
            super.onPreExecute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
