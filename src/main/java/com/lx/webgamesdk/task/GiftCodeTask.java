/*
 * Claims a gift code for an account and opens the gift details screen with it. doInBackground
 * calls ServerApi.getGift with the account and the gift's userName field. onPostExecute closes the
 * progress dialog opened in onPreExecute. On code "0" it starts GiftDetailsActivity for a result,
 * passing the game name and type given to the constructor, the returned gift code and two fields
 * of the LoginFormData. The server message is toasted for both success and failure.
 */
package com.lx.webgamesdk.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lx.webgamesdk.activity.account.GiftCenterActivity;
import com.lx.webgamesdk.activity.account.GiftDetailsActivity;
import com.lx.webgamesdk.constants.LoginFormData;
import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.util.LogUtil;

import java.util.Map;

/**
 * 领取礼包异步任务
 */
public class GiftCodeTask extends AsyncTask<Object, Integer, Object> {
    private static final String logTag = GiftCodeTask.class.getSimpleName();
    private Activity activity;
    /**
     * Gift record carried in a LoginFormData: its userName is sent as the gift identifier, and its
     * phone and code values travel as the content and remark extras.
     */
    private LoginFormData gift;
    private String account;
    private ProgressDialog progressDialog;
    private String gameName;
    private String gameType;

    public GiftCodeTask(Activity activity, String account, LoginFormData gift, String gameName, String gameType) {
        try {
            LogUtil.infoWithTag(logTag, "执行异步线程构造方法");
            this.activity = activity;
            this.account = account;
            this.gift = gift;
            this.gameName = gameName;
            this.gameType = gameType;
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

            if (returnMap != null) {
                String code = returnMap.get("code");
                String message = returnMap.get("message");

                // Only success opens the details screen; any other code just falls through to the
                // toast below.
                if ("0".equals(code)) {
                    String giftcode = returnMap.get("giftcode");
                    Intent intent = new Intent(activity, GiftDetailsActivity.class);
                    intent.putExtra("gameName", gameName);
                    intent.putExtra("gameType", gameType);
                    intent.putExtra("giftcode", giftcode);
                    intent.putExtra("content", gift.getPhone());
                    intent.putExtra("remark", gift.getCode());
                    // Started with the gift center's request code, so the launching activity
                    // receives the details screen's result in onActivityResult.
                    activity.startActivityForResult(intent, GiftCenterActivity.giftRequestCode);
                }

                // Shown after the activity is started, for success and error codes alike.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "系统异常，请检查网络!", Toast.LENGTH_SHORT).show();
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
            // A null gift throws inside the try, so null is returned and the network-error toast
            // follows.
            returnMap = ServerApi.getGift(account, gift.getUserName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnMap;
    }
}
