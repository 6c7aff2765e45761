/*
 * Shows eight payment category frames for an order and reports payment outcomes. onCreate copies
 * the order details from the Intent and builds the screen from a layout found by name, showing the
 * user name, fee, prompt and contact rows. It attaches one shared click listener to the back
 * buttons, the refresh button and the eight frames, then starts PayInfoTask with a
 * PayCategoryHandler bound to this activity. In onActivityResult, two request and result code
 * pairs close the page directly, while other returns with data are read as payment outcomes and
 * shown through PayMessageActivity. The closing paths in this class go through closePayPage, which
 * can also notify WebGameSdkConnect.
 */
package com.lx.webgamesdk.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lx.webgamesdk.api.UserCache;
import com.lx.webgamesdk.constants.GameConfig;
import com.lx.webgamesdk.external.WebGameSdkConnect;
import com.lx.webgamesdk.task.PayInfoTask;
import com.lx.webgamesdk.util.LogUtil;

import java.util.List;
import java.util.Map;

public class PayCategoryActivity extends Activity {
    /**
     * Result handed to the caller when a child result or a payment outcome closes this page;
     * onBackPressed closes without setting it.
     */
    private static int resultCode = 2001;
    /**
     * Paired with child results in onActivityResult: 2002 closes the page only with 3001, and 2003
     * only with 4001.
     */
    private static int firstRequestCode = 2002;
    private static int secondRequestCode = 2003;
    private static int reserved;
    private static int defaultCategory = 1;
    private static String categoryId1 = "1";
    private static String categoryId2 = "2";
    private static String categoryId3 = "3";
    private static String categoryId4 = "4";
    private static String categoryId5 = "5";
    private static String categoryId6 = "6";
    private static String categoryId7 = "7";
    private static String categoryId8 = "8";
    LinearLayout categoryParent1Layout;
    LinearLayout categoryParent2Layout;
    private FrameLayout category1Frame;
    private FrameLayout category2Frame;
    private FrameLayout category3Frame;
    private FrameLayout category4Frame;
    private FrameLayout category5Frame;
    private FrameLayout category6Frame;
    private FrameLayout category7Frame;
    private FrameLayout category8Frame;
    LinearLayout backLayout;
    LinearLayout backGameLayout;
    String uid;
    String fee;
    String areaId;
    String areaName;
    String roleId;
    String callbackInfo;
    String notifyUrl;
    /**
     * Compared in closePayPage with the simple name of WebGameSdkConnect to decide whether that
     * connector is notified on close.
     */
    private String activityType;
    private TextView titleView;
    private TextView feeView;
    TextView promptView;
    TextView refreshMessageView;
    TextView refreshView;
    private LinearLayout connectionLayout;
    /**
     * Created during field initialisation, so the listener receives this activity before any view
     * has been looked up.
     */
    private View.OnClickListener clickListener = new PayCategoryClickListener(this);
    private static final String TAG = PayCategoryActivity.class.getSimpleName();
    /**
     * The result is set before closePayPage so the caller receives 2001. finish() only schedules
     * the close, so starting PayMessageActivity afterwards still works from this context. The
     * success flag and text travel as the "success" and "message" extras.
     */
    private void showPayMessage(boolean flag, String message) {
        try {
            setResult(resultCode);
            closePayPage();
            Intent intent = new Intent(this, PayMessageActivity.class);
            intent.putExtra("success", flag);
            intent.putExtra("message", message);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the same extras as onCreate. A missing key leaves the field null, and a null
     * activityType makes the equals call in closePayPage throw; that method catches it and skips
     * the notification.
     */
    private void loadIntentExtras() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                this.uid = intent.getStringExtra("uid");
                this.areaId = intent.getStringExtra("areaId");
                this.areaName = intent.getStringExtra("areaName");
                this.roleId = intent.getStringExtra("roleId");
                this.callbackInfo = intent.getStringExtra("callbackInfo");
                this.notifyUrl = intent.getStringExtra("notifyUrl");
                this.fee = intent.getStringExtra("fee");
                this.activityType = intent.getStringExtra("activityType");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the same view setup as onCreate. Ids are looked up by name, and one try block means
     * the first missing resource or null view skips every later step, the PayInfoTask start
     * included.
     */
    private void initViews() {
        try {
            setContentView(getResources().getIdentifier("lx_pay_category_activity", "layout", getPackageName()));
            backLayout = (LinearLayout) findViewById(getResources().getIdentifier("back", "id", getPackageName()));
            backGameLayout = (LinearLayout) findViewById(getResources().getIdentifier("backGame", "id", getPackageName()));
            titleView = (TextView) findViewById(getResources().getIdentifier("name", "id", getPackageName()));
            feeView = (TextView) findViewById(getResources().getIdentifier("fee", "id", getPackageName()));
            refreshMessageView = (TextView) findViewById(getResources().getIdentifier("refreshMessage", "id", getPackageName()));
            refreshView = (TextView) findViewById(getResources().getIdentifier("refresh", "id", getPackageName()));
            categoryParent1Layout = (LinearLayout) findViewById(getResources().getIdentifier("payCategoryLlParent01", "id", getPackageName()));
            categoryParent2Layout = (LinearLayout) findViewById(getResources().getIdentifier("payCategoryLlParent02", "id", getPackageName()));
            category1Frame = (FrameLayout) findViewById(getResources().getIdentifier("payCategory01", "id", getPackageName()));
            category2Frame = (FrameLayout) findViewById(getResources().getIdentifier("payCategory02", "id", getPackageName()));
            category3Frame = (FrameLayout) findViewById(getResources().getIdentifier("payCategory03", "id", getPackageName()));
            category4Frame = (FrameLayout) findViewById(getResources().getIdentifier("payCategory04", "id", getPackageName()));
            category5Frame = (FrameLayout) findViewById(getResources().getIdentifier("payCategory05", "id", getPackageName()));
            category6Frame = (FrameLayout) findViewById(getResources().getIdentifier("payCategory06", "id", getPackageName()));
            category7Frame = (FrameLayout) findViewById(getResources().getIdentifier("payCategory07", "id", getPackageName()));
            category8Frame = (FrameLayout) findViewById(getResources().getIdentifier("payCategory08", "id", getPackageName()));
            connectionLayout = (LinearLayout) findViewById(getResources().getIdentifier("connectionLl", "id", getPackageName()));
            promptView = (TextView) findViewById(getResources().getIdentifier("prompt", "id", getPackageName()));
            titleView.setText(UserCache.getLastUser().getContent());
            // Example: fee "50" is shown as "50 元".
            feeView.setText(this.fee + " 元");
            // 设置提示信息
            promptView.setText(GameConfig.prompt);

            // 显示客服信息
            showConnectionInfo();

            backLayout.setOnClickListener(this.clickListener);
            backGameLayout.setOnClickListener(this.clickListener);
            refreshView.setOnClickListener(this.clickListener);
            category1Frame.setOnClickListener(this.clickListener);
            category2Frame.setOnClickListener(this.clickListener);
            category3Frame.setOnClickListener(this.clickListener);
            category4Frame.setOnClickListener(this.clickListener);
            category5Frame.setOnClickListener(this.clickListener);
            category6Frame.setOnClickListener(this.clickListener);
            category7Frame.setOnClickListener(this.clickListener);
            category8Frame.setOnClickListener(this.clickListener);
            // Reached only when every earlier step succeeded, since any failure above jumps
            // straight to the catch.
            PayInfoTask payInfoTask = new PayInfoTask(this, new PayCategoryHandler(this));
            payInfoTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 显示客服信息
     */
    private void showConnectionInfo() {
        // 得到客服信息
        Map<String, Object> connectInfoMap = GameConfig.contactInfo;
        String code = null;
        String message = null;
        // Contact rows are filled only when contactInfo exists and its code is "0"; a null map
        // only produces a log line.
        if (connectInfoMap != null) {
            code = (String) connectInfoMap.get("code");
            message = (String) connectInfoMap.get("message");
            LogUtil.infoWithTag(TAG, "message=" + message);
            if ("0".equals(code)) {
                // A missing connectinfoList makes size() throw; the exception reaches the caller's
                // catch block, which skips the listener setup that follows.
                List<Map<String, Object>> connectInfoList = (List<Map<String, Object>>) connectInfoMap.get("connectinfoList");
                int length = connectInfoList.size();
                // Shows at most seven rows as "name：number"; with 9 entries, only the first 7
                // appear.
                for (int i = 0; i < length && i < 7; i++) {
                    String name = (String) connectInfoList.get(i).get("name");
                    String number = (String) connectInfoList.get(i).get("number");
                    ((TextView) connectionLayout.getChildAt(i)).setText(name + "："
                            + number);
                    ((TextView) connectionLayout.getChildAt(i))
                            .setVisibility(View.VISIBLE);
                }

                // Hides rows from the list size up to index 6. With 2 entries, rows 2 to 6 become
                // GONE; connectionLayout must therefore hold at least seven TextView children.
                for (int i = connectInfoList.size(); i < 7; i++) {
                    ((TextView) connectionLayout.getChildAt(i))
                            .setVisibility(View.GONE);
                }

            }
        } else {
            LogUtil.infoWithTag(TAG, "message=系统异常，请检查网络!");
        }
    }

    /**
     * finish() runs before the check, so the page closes even when activityType is null and the
     * equals call throws; that exception is caught here and the notification is skipped. The
     * notification passes the static WebGameSdkConnect.payType and happens only when activityType
     * equals "WebGameSdkConnect".
     */
    protected final void closePayPage() {
        try {
            finish();
            if (this.activityType.equals(WebGameSdkConnect.class.getSimpleName())) {
                WebGameSdkConnect.getInstance().notifyPay(WebGameSdkConnect.payType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // && binds tighter than ||, so this reads (2002 and 3001) or (2003 and 4001); either
            // pair sets 2001 and closes the page without showing a message.
            if (requestCode == this.firstRequestCode && resultCode == 3001 || requestCode == this.secondRequestCode && resultCode == 4001) {
                setResult(this.resultCode);
                closePayPage();
            } else if (data != null) {
                LogUtil.infoWithTag(TAG, "银联手机支付控件返回的支付结果 ");
                // getExtras returns null for an Intent without extras, and the calls below then
                // throw; the outer catch only prints the trace.
                Bundle bundle = data.getExtras();
                // 结果result : success(成功) fail(失败) cancel(取消)
                String highLevelResult = bundle.getString("pay_result");
                // The first result format is the pay_result extra, compared ignoring case. success
                // and fail close the page through showPayMessage, while cancel only shows a toast
                // and keeps the page open. Any other value does nothing.
                if (highLevelResult != null && !"".equals(highLevelResult)) {
                    if (highLevelResult.equalsIgnoreCase("success")) {
                        showPayMessage(true, "支付成功,一般在1-2分钟到账，如未到账，请联系游戏客服，谢谢。");
                    } else if (highLevelResult.equalsIgnoreCase("fail")) {
                        showPayMessage(false, "支付失败，如发现金额被扣，请联系客服，谢谢。");
                    } else if (highLevelResult.equalsIgnoreCase("cancel")) {
                        Toast.makeText(this, "支付取消,如有问题请联系客服.", Toast.LENGTH_SHORT).show();
                    }
                }

                LogUtil.infoWithTag(TAG, "微信支付返回结果");
                // The second result format is checked independently of the first, so an Intent
                // carrying both extras is handled by both blocks.
                String respCode = data.getExtras().getString("respCode");
                String respMsg = data.getExtras().getString("respMsg");
                if (respCode != null && !"".equals(respCode)) {
                    LogUtil.infoWithTag(TAG, "respCode" + respCode);
                    LogUtil.infoWithTag(TAG, "respMsg" + respMsg);
                    // "00" means success and "02" only shows a toast. "01" and "03" report failure
                    // with respMsg appended, and any other non-empty code reports a generic
                    // failure. Example: respCode "01" with respMsg "timeout" shows the failure
                    // text ending in "失败原因：timeout".
                    if (respCode.equals("00")) {
                        showPayMessage(true, "支付成功,一般在1-2分钟到账，如未到账，请联系游戏客服，谢谢。");
                    } else if (respCode.equals("02")) {
                        Toast.makeText(this, "支付取消,如有问题请联系客服.", Toast.LENGTH_SHORT).show();
                    } else if (respCode.equals("01")) {
                        showPayMessage(false, "支付失败，如发现金额被扣，请联系客服，谢谢。失败原因："
                                + respMsg);
                    } else if (respCode.equals("03")) {
                        showPayMessage(false, "支付失败，如发现金额被扣，请联系客服，谢谢。失败原因："
                                + respMsg);
                    } else {
                        showPayMessage(false, "支付失败，如发现金额被扣，请联系客服，谢谢。");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Uses closePayPage rather than finish, so the connector notification also happens on
            // back; no result is set, so the caller gets the default cancelled result.
            closePayPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the extras and building the view sit in separate try blocks, so a failure while
        // reading extras does not stop the screen from being built.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                this.uid = intent.getStringExtra("uid");
                this.areaId = intent.getStringExtra("areaId");
                this.areaName = intent.getStringExtra("areaName");
                this.roleId = intent.getStringExtra("roleId");
                this.callbackInfo = intent.getStringExtra("callbackInfo");
                this.notifyUrl = intent.getStringExtra("notifyUrl");
                this.fee = intent.getStringExtra("fee");
                this.activityType = intent.getStringExtra("activityType");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {

            // Same steps as initViews. Ids come from getIdentifier by name, and the first failure
            // skips every later step in this block.
            setContentView(getResources().getIdentifier("lx_pay_category_activity", "layout", getPackageName()));
            backLayout = (LinearLayout) findViewById(getResources().getIdentifier("back", "id", getPackageName()));
            backGameLayout = (LinearLayout) findViewById(getResources().getIdentifier("backGame", "id", getPackageName()));
            titleView = (TextView) findViewById(getResources().getIdentifier("name", "id", getPackageName()));
            feeView = (TextView) findViewById(getResources().getIdentifier("fee", "id", getPackageName()));
            refreshMessageView = (TextView) findViewById(getResources().getIdentifier("refreshMessage", "id", getPackageName()));
            refreshView = (TextView) findViewById(getResources().getIdentifier("refresh", "id", getPackageName()));
            categoryParent1Layout = (LinearLayout) findViewById(getResources().getIdentifier("payCategoryLlParent01", "id", getPackageName()));
            categoryParent2Layout = (LinearLayout) findViewById(getResources().getIdentifier("payCategoryLlParent02", "id", getPackageName()));
            category1Frame = (FrameLayout) findViewById(getResources().getIdentifier("payCategory01", "id", getPackageName()));
            category2Frame = (FrameLayout) findViewById(getResources().getIdentifier("payCategory02", "id", getPackageName()));
            category3Frame = (FrameLayout) findViewById(getResources().getIdentifier("payCategory03", "id", getPackageName()));
            category4Frame = (FrameLayout) findViewById(getResources().getIdentifier("payCategory04", "id", getPackageName()));
            category5Frame = (FrameLayout) findViewById(getResources().getIdentifier("payCategory05", "id", getPackageName()));
            category6Frame = (FrameLayout) findViewById(getResources().getIdentifier("payCategory06", "id", getPackageName()));
            category7Frame = (FrameLayout) findViewById(getResources().getIdentifier("payCategory07", "id", getPackageName()));
            category8Frame = (FrameLayout) findViewById(getResources().getIdentifier("payCategory08", "id", getPackageName()));
            connectionLayout = (LinearLayout) findViewById(getResources().getIdentifier("connectionLl", "id", getPackageName()));
            promptView = (TextView) findViewById(getResources().getIdentifier("prompt", "id", getPackageName()));

            // Assumes UserCache has a last user; if getLastUser returns null, the call throws and
            // the listeners below are never attached.
            titleView.setText(UserCache.getLastUser().getContent());
            feeView.setText(this.fee + " 元");

            // 设置提示信息
            promptView.setText(GameConfig.prompt);

            // 显示客服信息
            showConnectionInfo();

            backLayout.setOnClickListener(this.clickListener);
            backGameLayout.setOnClickListener(this.clickListener);
            refreshView.setOnClickListener(this.clickListener);
            category1Frame.setOnClickListener(this.clickListener);
            category2Frame.setOnClickListener(this.clickListener);
            category3Frame.setOnClickListener(this.clickListener);
            category4Frame.setOnClickListener(this.clickListener);
            category5Frame.setOnClickListener(this.clickListener);
            category6Frame.setOnClickListener(this.clickListener);
            category7Frame.setOnClickListener(this.clickListener);
            category8Frame.setOnClickListener(this.clickListener);
            // Started last, so it runs only when every view lookup and listener assignment above
            // succeeded.
            PayInfoTask payInfoTask = new PayInfoTask(this, new PayCategoryHandler(this));
            payInfoTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
