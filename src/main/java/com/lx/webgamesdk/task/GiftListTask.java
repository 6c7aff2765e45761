/*
 * Loads the gift list and opens the gift center with it. doInBackground calls
 * ServerApi.fetchGiftInfo, a request that needs no state from the task. On code "0", onPostExecute
 * closes the progress dialog and passes the returned game name, game type and raw gift list
 * string, plus startType, to GiftCenterActivity. Only failures are toasted, because success moves
 * straight to the new screen.
 */
package com.lx.webgamesdk.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lx.webgamesdk.activity.account.AccountCenterActivity;
import com.lx.webgamesdk.activity.account.GiftCenterActivity;
import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.util.LogUtil;

import java.util.Map;

/**
 * 获取礼包列表异步任务
 */
public class GiftListTask extends AsyncTask<Object, Integer, Object> {
    private static final String logTag = GiftListTask.class.getSimpleName();
    private Activity activity;
    private ProgressDialog progressDialog;
    /**
     * Tag telling where the task was started; it is forwarded to GiftCenterActivity and also picks
     * how that screen is launched.
     */
    private String startType;
    private static String START_FROM_ACCOUNT_CENTER = "startFromAccountCenterActivity";
    private static String START_FROM_FLOAT_POPUP = "startFromFloatPopupWindow";

    public GiftListTask(Activity activity, String startType) {
        try {
            LogUtil.infoWithTag(logTag, "执行异步线程构造方法");
            this.activity = activity;
            this.startType = startType;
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

                // On success no toast is shown; the server message only appears when the code is
                // not "0".
                if ("0".equals(code)) {
                    String gameName = returnMap.get("gameName");
                    String gameType = returnMap.get("gameType");
                    String giftlist = returnMap.get("giftlist");

                    Intent intent = new Intent(activity, GiftCenterActivity.class);
                    intent.putExtra("gameName", gameName);
                    intent.putExtra("gameType", gameType);
                    intent.putExtra("giftlist", giftlist);
                    // Forwarded so the gift center knows which screen opened it.
                    intent.putExtra("startType", startType);

                    // Only the account-center tag launches for a result with
                    // AccountCenterActivity.accountRequestCode; any other value uses a plain
                    // startActivity. A null startType throws here, is caught below, and nothing
                    // opens.
                    if (startType.equals(START_FROM_ACCOUNT_CENTER)) {
                        activity.startActivityForResult(intent, AccountCenterActivity.accountRequestCode);
                    } else {
                        activity.startActivity(intent);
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
    protected Object doInBackground(Object... params) {
        return sendRequest();
    }

    /**
     * Static because it touches only the static logTag and no instance fields.
     */
    private static Map<String, String> sendRequest() {
        Map<String, String> returnMap = null;
        try {
            LogUtil.infoWithTag(logTag, "执行异步操作中");
            returnMap = ServerApi.fetchGiftInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnMap;
    }
}
