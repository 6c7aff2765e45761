/*
 * Shows the name and password passed in the launching intent, and sends uid, name, phone,
 * timestamp and sign back to the caller with result code 2001. onCreate reads the intent extras
 * into fields, displays them, wires the enter-game button and starts an AutoEnterCountdownThread
 * for this activity. returnResult sets the result, marks finished and closes the screen. Back is
 * ignored.
 */
package com.lx.webgamesdk.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

public class RegisterSuccessActivity extends Activity {
    private View.OnClickListener clickListener;
    TextView enterGameButton;
    TextView timeView;
    private TextView nameView;
    private TextView passwordView;
    /**
     * Starts false and is set true only by returnResult, just before finish.
     */
    boolean finished;
    String userName;
    private String userPassword;
    int countdown;
    /**
     * Created by the no-argument Handler constructor while the activity is built, so it is tied to
     * that thread's looper, which for an activity is the main thread.
     */
    Handler handler;
    static final String TAG = RegisterSuccessActivity.class.getSimpleName();
    String uid;
    String phone;
    String timestamp;
    String sign;
    /**
     * Must equal the 2001 that RegisterActivity checks in onActivityResult, or the result is
     * ignored there.
     */
    private static int RESULT_OK_CODE = 2001;

    public RegisterSuccessActivity() {
        finished = false;
        handler = new Handler();
        clickListener = new RegisterSuccessClickListener(this);
    }

    private void readIntentExtras() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                uid = intent.getStringExtra("uid");
                phone = intent.getStringExtra("phone");
                timestamp = intent.getStringExtra("timestamp");
                sign = intent.getStringExtra("sign");
                userName = intent.getStringExtra("name");
                userPassword = intent.getStringExtra("password");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        try {
            setContentView(getResources().getIdentifier(
                    "lx_login_registersuccess_activity", "layout", getPackageName()));
            enterGameButton = (TextView) findViewById(getResources().getIdentifier(
                    "enterGame", "id", this.getPackageName()));
            nameView = (TextView) findViewById(getResources().getIdentifier(
                    "name", "id", this.getPackageName()));
            passwordView = (TextView) findViewById(getResources().getIdentifier(
                    "password", "id", this.getPackageName()));
            timeView = (TextView) findViewById(getResources().getIdentifier(
                    "time", "id", this.getPackageName()));
            nameView.setText(userName);
            passwordView.setText(userPassword);
            enterGameButton.setOnClickListener(clickListener);
            new AutoEnterCountdownThread(this).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The password is not put in the result; RegisterActivity caches its own password field
     * instead. finished is set before finish is called.
     */
    void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("uid", uid);
        intent.putExtra("name", userName);
        intent.putExtra("phone", phone);
        intent.putExtra("timestamp", timestamp);
        intent.putExtra("sign", sign);
        setResult(RESULT_OK_CODE, intent);
        finished = true;
        finish();
    }

    /**
     * Empty, so the default finish is not called and back leaves this screen open.
     */
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A missing intent or extra leaves its field null, and setText(null) below then shows
            // empty text.
            Intent intent = getIntent();
            if (intent != null) {
                uid = intent.getStringExtra("uid");
                phone = intent.getStringExtra("phone");
                timestamp = intent.getStringExtra("timestamp");
                sign = intent.getStringExtra("sign");
                userName = intent.getStringExtra("name");
                userPassword = intent.getStringExtra("password");
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
        try {
            setContentView(getResources().getIdentifier(
                    "lx_login_registersuccess_activity", "layout", getPackageName()));
            enterGameButton = (TextView) findViewById(getResources().getIdentifier(
                    "enterGame", "id", this.getPackageName()));
            nameView = (TextView) findViewById(getResources().getIdentifier(
                    "name", "id", this.getPackageName()));
            passwordView = (TextView) findViewById(getResources().getIdentifier(
                    "password", "id", this.getPackageName()));
            timeView = (TextView) findViewById(getResources().getIdentifier(
                    "time", "id", this.getPackageName()));
            nameView.setText(userName);
            passwordView.setText(userPassword);
            enterGameButton.setOnClickListener(clickListener);
            // The countdown starts last, after the views are found and the button is wired, and it
            // receives this activity.
            new AutoEnterCountdownThread(this).start();
            return;
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
