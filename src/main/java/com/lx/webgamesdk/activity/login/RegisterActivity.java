/*
 * Registration screen. onCreate inflates the layout by resource name and wires one
 * RegisterClickListener to the back, agree, agreement and checkbox views. It prefills the account
 * and password fields with "kx" plus RandomStrings.randomDigits output and adds focus listeners to
 * both. When RegisterSuccessActivity returns result code 2001 for this screen's request code,
 * onActivityResult closes the screen, stores the account in UserCache, may reshow the float window
 * and reports the login through WebGameSdkConnect. Back leads to LoginActivity instead of simply
 * closing.
 */
package com.lx.webgamesdk.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lx.webgamesdk.constants.TextData;
import com.lx.webgamesdk.external.WebGameSdkConnect;
import com.lx.webgamesdk.api.UserCache;
import com.lx.webgamesdk.floatwindow.FloatWindowManager;
import com.lx.webgamesdk.util.RandomStrings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends Activity {
    private View.OnClickListener clickListener;
    boolean agreeChecked;
    LinearLayout backLayout;
    TextView agreeText;
    TextView agreementText;
    LinearLayout nameLayout;
    LinearLayout passwordLayout;
    EditText nameEdit;
    EditText passwordEdit;
    ImageView agreementCheckBox;
    /**
     * onActivityResult handles a result only when this request code and result code 2001 arrive
     * together.
     */
    private static int REQUEST_CODE_REGISTER = 1001;
    String account;
    /**
     * account and password are not assigned in this class; onActivityResult caches this password
     * field because the result intent carries no password.
     */
    String password;

    public RegisterActivity() {
        agreeChecked = true;
        // Built in the constructor, before onCreate, so every view wired in onCreate shares this
        // one listener.
        clickListener = new RegisterClickListener(this);
    }

    private void initViews() {
        try {
            setContentView(this.getResources().getIdentifier(
                    "lx_login_register_activity", "layout", this.getPackageName()));
            backLayout = (LinearLayout) findViewById(getResources().getIdentifier(
                    "back", "id", this.getPackageName()));
            agreeText = (TextView) findViewById(getResources().getIdentifier(
                    "agree", "id", this.getPackageName()));
            agreementText = (TextView) findViewById(getResources().getIdentifier(
                    "agreement", "id", this.getPackageName()));

            nameLayout = (LinearLayout) findViewById(getResources().getIdentifier(
                    "name_ll", "id", this.getPackageName()));
            passwordLayout = (LinearLayout) findViewById(getResources().getIdentifier(
                    "password_ll", "id", this.getPackageName()));

            nameEdit = (EditText) findViewById(getResources().getIdentifier(
                    "name", "id", this.getPackageName()));
            passwordEdit = (EditText) findViewById(getResources().getIdentifier(
                    "pw", "id", this.getPackageName()));
            agreementCheckBox = (ImageView) findViewById(getResources().getIdentifier(
                    "agreementCheckBox", "id", this.getPackageName()));

            backLayout.setOnClickListener(clickListener);
            agreeText.setOnClickListener(clickListener);
            agreementText.setOnClickListener(clickListener);
            agreementCheckBox.setOnClickListener(clickListener);

            nameEdit.setText("kx" + RandomStrings.randomDigits(8));
            passwordEdit.setText("kx" + RandomStrings.randomDigits(6));

            nameEdit.setOnFocusChangeListener(new RegisterUsernameFocusListener(this));
            passwordEdit.setOnFocusChangeListener(new RegisterPasswordFocusListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the string has at least one ASCII letter A-Z or a-z. For example,
     * "kx12345678" matches the lowercase pattern and gives true, while "12345678" matches neither
     * and gives false. Letters outside ASCII do not count. If matching throws, the error is
     * printed and the method returns true.
     */
    static boolean containsLetter(String string) {
        try {
            Pattern upperCase = Pattern.compile("[A-Z]+");
            Pattern lowerCase = Pattern.compile("[a-z]+");
            Matcher matcher = upperCase.matcher(string);
            if (!matcher.find(0) && !lowerCase.matcher(string).find(0)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Starts a new LoginActivity and finishes this one, so the registration screen does not stay
     * on the back stack beneath it.
     */
    final void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2001 is the result code set by RegisterSuccessActivity
        if (requestCode == REQUEST_CODE_REGISTER && resultCode == 2001) {
            try {
                // finish only schedules the close, so the caching and login reporting below still
                // run in this call.
                finish();
                // Without a data intent nothing is stored or reported, but the screen still
                // closes.
                if (data != null) {
                    String uid = data.getStringExtra("uid");
                    String name = data.getStringExtra("name");
                    String phone = data.getStringExtra("phone");
                    String timestamp = data.getStringExtra("timestamp");
                    String sign = data.getStringExtra("sign");
                    TextData textData = new TextData();
                    // Cache entry layout that UserActivity reads back: content is the account
                    // name, title is this activity's password field, and remark is the phone.
                    textData.setContent(name);
                    textData.setTitle(password);
                    textData.setRemark(phone);
                    UserCache.addUser(textData);
                    // The float window is reshown over WebGameSdkConnect.currentActivity only when
                    // the floatWindowShown flag is set.
                    if (WebGameSdkConnect.floatWindowShown) {
                        FloatWindowManager.showFloatWindow(WebGameSdkConnect.currentActivity);
                    }
                    // The login is reported last, after the user is cached, with "0" and the uid,
                    // timestamp and sign that RegisterSuccessActivity returned.
                    WebGameSdkConnect.getInstance().notifyLogin("0", uid, timestamp, sign);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does not call the default back handling; back always goes through goToLogin.
     */
    public void onBackPressed() {
        try {
            goToLogin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resource ids are looked up by name at run time. A missing layout or view name ends in an
     * exception that is caught below, and every step after the failing one is skipped.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            this.setContentView(this.getResources().getIdentifier(
                    "lx_login_register_activity", "layout", this.getPackageName()));
            backLayout = (LinearLayout) findViewById(getResources().getIdentifier(
                    "back", "id", this.getPackageName()));
            agreeText = (TextView) findViewById(getResources().getIdentifier(
                    "agree", "id", this.getPackageName()));
            agreementText = (TextView) findViewById(getResources().getIdentifier(
                    "agreement", "id", this.getPackageName()));

            nameLayout = (LinearLayout) findViewById(getResources().getIdentifier(
                    "name_ll", "id", this.getPackageName()));
            passwordLayout = (LinearLayout) findViewById(getResources().getIdentifier(
                    "password_ll", "id", this.getPackageName()));

            nameEdit = (EditText) findViewById(getResources().getIdentifier(
                    "name", "id", this.getPackageName()));
            passwordEdit = (EditText) findViewById(getResources().getIdentifier(
                    "pw", "id", this.getPackageName()));
            agreementCheckBox = (ImageView) findViewById(getResources().getIdentifier(
                    "agreementCheckBox", "id", this.getPackageName()));

            // All four views share the listener built in the constructor.
            backLayout.setOnClickListener(clickListener);
            agreeText.setOnClickListener(clickListener);
            agreementText.setOnClickListener(clickListener);
            agreementCheckBox.setOnClickListener(clickListener);

            // Both fields start filled, the account with "kx" plus randomDigits(8) and the
            // password with "kx" plus randomDigits(6), and the user can edit either one.
            nameEdit.setText("kx" + RandomStrings.randomDigits(8));
            passwordEdit.setText("kx" + RandomStrings.randomDigits(6));

            nameEdit.setOnFocusChangeListener(new RegisterUsernameFocusListener(this));
            passwordEdit.setOnFocusChangeListener(new RegisterPasswordFocusListener(this));
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
