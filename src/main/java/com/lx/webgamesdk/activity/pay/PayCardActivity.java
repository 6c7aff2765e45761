/*
 * Shows a card payment form for one order. onCreate copies the order details from the launching
 * Intent into fields, then builds the screen from a layout found by name. It fills in the user
 * name, the fee, a carrier label derived from cardType, the prompt text and up to seven contact
 * rows, then attaches the click and focus listeners. The order matters because the fee text and
 * operatorType read fields set in the first step. When a child screen started with request code
 * 3002 returns 4001, this screen passes 3001 to its own caller and closes.
 */
package com.lx.webgamesdk.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lx.webgamesdk.api.UserCache;
import com.lx.webgamesdk.constants.GameConfig;
import com.lx.webgamesdk.util.LogUtil;

import java.util.List;
import java.util.Map;

public class PayCardActivity extends Activity {
    String fee;
    private String cardType;
    /**
     * Set only in initViews from cardType: "5" gives "0", "6" gives "1", "7" gives "2"; any other
     * cardType leaves it null.
     */
    String operatorType;
    String uid;
    String areaId;
    String areaName;
    String roleId;
    String callbackInfo;
    String notifyUrl;
    LinearLayout numberLayout;
    LinearLayout passwordLayout;
    LinearLayout backLayout;
    LinearLayout backGameLayout;
    TextView agreeButton;
    TextView cancelButton;
    EditText numberEdit;
    EditText passwordEdit;
    private TextView nameView;
    private TextView feeView;
    private TextView cardView;
    private TextView promptView;
    private LinearLayout connectionLayout;
    /**
     * PayCategoryActivity's onActivityResult treats 3001 under its request code 2002 as a reason
     * to set its own result and close.
     */
    private static int resultCode = 3001;
    private static int requestCode = 3002;

    /**
     * Built during field initialisation, so the listener gets this activity before onCreate has
     * run and before any view exists.
     */
    private View.OnClickListener clickListener = new PayCardClickListener(this);
    private static final String TAG = PayCardActivity.class.getSimpleName();


    /**
     * Each extra is read with getStringExtra, so a missing key leaves the field null; a null fee
     * later shows as "null 元".
     */
    private void loadIntentExtras() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                this.fee = intent.getStringExtra("fee");
                this.cardType = intent.getStringExtra("cardType");
                this.uid = intent.getStringExtra("uid");
                this.areaId = intent.getStringExtra("areaId");
                this.areaName = intent.getStringExtra("areaName");
                this.roleId = intent.getStringExtra("roleId");
                this.callbackInfo = intent.getStringExtra("callbackInfo");
                this.notifyUrl = intent.getStringExtra("notifyUrl");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ids are resolved at runtime with getIdentifier, which returns 0 for an unknown name;
     * setContentView then throws and findViewById returns null. One try block wraps everything, so
     * the first failure skips every later step, including the listener wiring at the end.
     */
    private void initViews() {
        try {
            setContentView(getResources().getIdentifier("lx_pay_card_activity", "layout", getPackageName()));
            backLayout = (LinearLayout)findViewById(getResources().getIdentifier("back", "id", getPackageName()));
            backGameLayout = (LinearLayout)findViewById(getResources().getIdentifier("backGame", "id", getPackageName()));
            agreeButton = (TextView)findViewById(getResources().getIdentifier("agree", "id", getPackageName()));
            cancelButton = (TextView)findViewById(getResources().getIdentifier("cancel", "id", getPackageName()));
            nameView = (TextView)findViewById(getResources().getIdentifier("name", "id", getPackageName()));
            feeView = (TextView)findViewById(getResources().getIdentifier("fee", "id", getPackageName()));
            cardView = (TextView)findViewById(getResources().getIdentifier("card", "id", getPackageName()));
            numberLayout = (LinearLayout)findViewById(getResources().getIdentifier("number_ll", "id", getPackageName()));
            passwordLayout = (LinearLayout)findViewById(getResources().getIdentifier("password_ll", "id", getPackageName()));
            numberEdit = (EditText)findViewById(getResources().getIdentifier("number", "id", getPackageName()));
            passwordEdit = (EditText)findViewById(getResources().getIdentifier("password", "id", getPackageName()));
            promptView=(TextView)findViewById(getResources().getIdentifier("prompt", "id", getPackageName()));
            connectionLayout = (LinearLayout)findViewById(getResources().getIdentifier("connectionLl", "id", getPackageName()));
            nameView.setText(UserCache.getLastUser().getContent());
            feeView.setText(this.fee + " 元");
            // Each known card type sets both the visible label and the operatorType code; an
            // unknown type leaves the label as the layout defines it.
            if ("5".equals(this.cardType)) {
                cardView.setText("移动");
                this.operatorType = "0";
            } else if ("6".equals(this.cardType)) {
                cardView.setText("联通");
                this.operatorType = "1";
            } else if ("7".equals(this.cardType)) {
                cardView.setText("电信");
                this.operatorType = "2";
            }
            promptView.setText(GameConfig.prompt);

        /*
         * 显示客服信息
         */
            showConnectionInfo();
            backLayout.setOnClickListener(this.clickListener);
            backGameLayout.setOnClickListener(this.clickListener);
            agreeButton.setOnClickListener(this.clickListener);
            cancelButton.setOnClickListener(this.clickListener);
            numberEdit.setOnFocusChangeListener(new PayCardFocusListener(this));
            passwordEdit.setOnFocusChangeListener(new PayCardPasswordFocusListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * 显示客服信息
     */
    private void showConnectionInfo(){
        // 得到客服信息
        Map<String, Object> connectInfoMap = GameConfig.contactInfo;
        String code = null;
        String message = null;
        // Rows are filled only when contactInfo exists and its code is "0"; with a null map only a
        // log line is written.
        if (connectInfoMap != null) {
            code = (String) connectInfoMap.get("code");
            message = (String) connectInfoMap.get("message");
            LogUtil.infoWithTag(TAG, "message=" + message);
            if ("0".equals(code)) {
                List<Map<String, Object>> connectInfoList = (List<Map<String, Object>>) connectInfoMap.get("connectinfoList");
                int length=connectInfoList.size();
                // Both loops index children up to 6, so connectionLayout needs at least seven
                // TextView children; with 3 entries, rows 0 to 2 show "name：number".
                for(int i=0;i<length && i <7;i++){
                    String name = (String)connectInfoList.get(i).get("name");
                    String number = (String)connectInfoList.get(i).get("number");
                    ((TextView)connectionLayout.getChildAt(i)).setText(name + "："+number);
                    ((TextView)connectionLayout.getChildAt(i)).setVisibility(View.VISIBLE);
                }

                // With 3 entries, rows 3 to 6 are set GONE; with 7 or more entries this loop does
                // not run.
                for(int i=connectInfoList.size();i<7;i++){
                    ((TextView)connectionLayout.getChildAt(i)).setVisibility(View.GONE);
                }

            }
        } else {
            LogUtil.infoWithTag(TAG, "message=系统异常，请检查网络!");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        try {

            loadIntentExtras();
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // this. reaches the static fields that the parameters of the same names shadow; only
            // the pair 3002 and 4001 closes the screen.
            if (requestCode == this.requestCode && resultCode == 4001) {
                setResult(this.resultCode);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Closes without setResult, so the caller sees the default cancelled result rather
            // than 3001.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
