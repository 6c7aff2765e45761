/*
 * Builds an account center screen whose layouts and view ids are resolved by name at runtime. Each
 * panel (category menu, password change, phone bind or unbind, contact list, message) is inflated
 * on demand and appended to one shared container, with its clickable views wired to a single
 * AccountCenterClickListener built with this activity. Panel data comes from
 * UserCache.getLastUser(): content fills the name fields, title is the masked password, and remark
 * is the phone number, where an empty remark selects the bind label. Closing shows the float
 * window over WebGameSdkConnect.currentActivity and then finishes.
 */
package com.lx.webgamesdk.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lx.webgamesdk.constants.GameConfig;
import com.lx.webgamesdk.external.WebGameSdkConnect;
import com.lx.webgamesdk.floatwindow.FloatWindowManager;
import com.lx.webgamesdk.api.UserCache;
import com.lx.webgamesdk.util.LogUtil;

import java.util.List;
import java.util.Map;

public class AccountCenterActivity extends Activity
{
    private static int stateNone = 0;
    private static int stateFirst = 1;
    private static int stateSecond = 2;
    private static int stateThird = 3;
    private static int stateFourth = 4;
    private static final String logTag = AccountCenterActivity.class.getSimpleName();
    /**
     * Request and result pair checked in onActivityResult; GiftCenterActivity.goBack sets
     * accountResultCode as its result when it was started from this screen.
     */
    public static int accountRequestCode = 101;
    public static int accountResultCode = 102;
    LinearLayout accountCenterLayout;
    LinearLayout backLayout;
    private TextView accountNameText;
    private View categoryView;
    ImageView modifyPasswordButton;
    ImageView bindPhoneButton;
    ImageView connectionButton;
    ImageView moreButton;
    ImageView giftButton;
    private TextView bindPhoneText;

    View modifyPasswordView;
    EditText newPasswordEdit;
    TextView modifyAgreeText;
    TextView modifyBackText;
    TextView modifyNameText;
    TextView passwordText;
    LinearLayout newPasswordLayout;

    View bindPhoneView;
    EditText bindPhoneEdit;
    EditText bindSecurityCodeEdit;
    TextView bindAgreeText;
    TextView bindCancelText;
    TextView bindNameText;
    TextView bindSecurityCodeButton;
    LinearLayout bindPhoneLayout;
    LinearLayout bindSecurityCodeLayout;

    View unbindPhoneView;
    EditText unbindPhoneEdit;
    EditText unbindSecurityCodeEdit;
    TextView unbindAgreeText;
    TextView unbindCancelText;
    TextView unbindNameText;
    TextView unbindSecurityCodeButton;
    LinearLayout unbindPhoneLayout;
    LinearLayout unbindSecurityCodeLayout;

    View connectionView;
    TextView connectionBackText;
    LinearLayout connectionLayout;

    View messageView;
    TextView messageText;
    TextView messageBackText;

    int countdown;
    public static String skey;

    /**
     * Created with this activity at construction, so one listener instance serves the back button
     * and every clickable view of every panel.
     */
    View.OnClickListener clickListener = new AccountCenterClickListener(this);

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            // The layout and ids are looked up by resource name in the host package; a missing
            // resource or a null last user throws here, the catch only logs, and the category
            // panel is not added.
            setContentView(this.getResources().getIdentifier("lx_account_center_activity", "layout", this.getPackageName()));
            this.accountCenterLayout = (LinearLayout) this.findViewById(this.getResources().getIdentifier("accountCenterLl", "id", this.getPackageName()));
            this.backLayout = (LinearLayout) this.findViewById(this.getResources().getIdentifier("back", "id", this.getPackageName()));
            this.accountNameText = (TextView) this.findViewById(this.getResources().getIdentifier("name", "id", this.getPackageName()));
            this.accountNameText.setText(UserCache.getLastUser().getContent());

            this.backLayout.setOnClickListener(clickListener);
            // The category menu is appended as the first panel of the container.
            showCategory();
        }
        catch (Exception e)
        {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }
    }

    /**
     * Repeats the onCreate setup; calling setContentView again replaces the whole content, so
     * panels added to the old container are dropped with it.
     */
    private void initView()
    {
        try
        {
            setContentView(this.getResources().getIdentifier("lx_account_center_activity", "layout", this.getPackageName()));
            this.accountCenterLayout = (LinearLayout) this.findViewById(this.getResources().getIdentifier("accountCenterLl", "id", this.getPackageName()));
            this.backLayout = (LinearLayout) this.findViewById(this.getResources().getIdentifier("back", "id", this.getPackageName()));
            this.accountNameText = (TextView) this.findViewById(this.getResources().getIdentifier("name", "id", this.getPackageName()));
            this.accountNameText.setText(UserCache.getLastUser().getContent());

            this.backLayout.setOnClickListener(clickListener);
            showCategory();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        try
        {
            // Only this exact pair closes the screen, so a child that finishes with a different
            // result leaves the account center open.
            if ((requestCode == accountRequestCode) && (resultCode == accountResultCode))
            {
                this.closeActivity();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed()
    {
        // The back key is ignored on this screen
    }

    /**
     * Each call inflates a fresh message view and points the message fields at it; earlier message
     * views stay in the container.
     */
    void showMessage(String message) {
        try {
            messageView = LayoutInflater.from(this).inflate(this.getResources().getIdentifier("lx_account_message", "layout", this.getPackageName()), null);
            messageText = (TextView) messageView.findViewById(this.getResources().getIdentifier("message", "id", this.getPackageName()));
            messageBackText = (TextView) messageView.findViewById(this.getResources().getIdentifier("back", "id", this.getPackageName()));
            messageText.setText(message);
            messageBackText.setOnClickListener(clickListener);
            messageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Appended after any panels already in the container rather than replacing them.
            accountCenterLayout.addView(messageView);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    final void closeActivity() {
        try
        {
            // The float window is shown on the SDK's current game activity, not on this one,
            // before this screen finishes.
            FloatWindowManager.showFloatWindow(WebGameSdkConnect.currentActivity);
            this.finish();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    final void showCategory()
    {
        try
        {
            // Reinflated on every call, so the button fields always refer to the most recently
            // added category view.
            categoryView = LayoutInflater.from(this).inflate(this.getResources().getIdentifier("lx_account_category", "layout", this.getPackageName()), null);
            modifyPasswordButton = (ImageView) categoryView.findViewById(this.getResources().getIdentifier("modifypassword", "id", this.getPackageName()));
            bindPhoneButton = (ImageView) categoryView.findViewById(this.getResources().getIdentifier("bindphone", "id", this.getPackageName()));
            connectionButton = (ImageView) categoryView.findViewById(this.getResources().getIdentifier("connection", "id", this.getPackageName()));
            moreButton = (ImageView) categoryView.findViewById(this.getResources().getIdentifier("more", "id", this.getPackageName()));
            giftButton = (ImageView) categoryView.findViewById(this.getResources().getIdentifier("gift", "id", this.getPackageName()));
            bindPhoneText = (TextView) categoryView.findViewById(this.getResources().getIdentifier("bindphoneTv", "id", this.getPackageName()));
            // A null remark throws here; the catch logs it and the category panel is never added
            // to the container.
            if (UserCache.getLastUser().getRemark().equals(""))
            {
                bindPhoneText.setText("设置密保");
            }
            else
            {
                bindPhoneText.setText("解除密保");
            }
            modifyPasswordButton.setOnClickListener(clickListener);
            bindPhoneButton.setOnClickListener(clickListener);
            connectionButton.setOnClickListener(clickListener);
            moreButton.setOnClickListener(clickListener);
            giftButton.setOnClickListener(clickListener);
            categoryView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Added only after every listener is set, so a failure above leaves no half-wired
            // panel on screen.
            accountCenterLayout.addView(categoryView);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    void showModifyPassword()
    {
        try
        {
            modifyPasswordView = LayoutInflater.from(this).inflate(this.getResources().getIdentifier("lx_account_modifypassword", "layout", this.getPackageName()), null);
            modifyAgreeText = (TextView) modifyPasswordView.findViewById(this.getResources().getIdentifier("agree", "id", this.getPackageName()));
            modifyBackText = (TextView) modifyPasswordView.findViewById(this.getResources().getIdentifier("back", "id", this.getPackageName()));
            modifyNameText = (TextView) modifyPasswordView.findViewById(this.getResources().getIdentifier("name", "id", this.getPackageName()));
            passwordText = (TextView) modifyPasswordView.findViewById(this.getResources().getIdentifier("password", "id", this.getPackageName()));
            newPasswordLayout = (LinearLayout) modifyPasswordView.findViewById(this.getResources().getIdentifier("newPassword_ll", "id", this.getPackageName()));
            newPasswordEdit = (EditText) modifyPasswordView.findViewById(this.getResources().getIdentifier("newPassword", "id", this.getPackageName()));
            modifyNameText.setText(UserCache.getLastUser().getContent());
            // Mask all but the first two and last two characters of the password
            StringBuilder stars = new StringBuilder();
            // The user's title is treated as the password. Tracing "abcdefgh" (length 8): the loop
            // adds 4 stars, giving "ab****gh". With fewer than 2 characters the substring call
            // throws, the catch logs it and the panel is not shown.
            String originalPassword = UserCache.getLastUser().getTitle();
            for (int i = 0; i < originalPassword.length() - 4; i++)
            {
                stars.append("*");
            }
            String password = originalPassword.substring(0, 2) + stars + originalPassword.substring(originalPassword.length() - 2, originalPassword.length());
            passwordText.setText(password);
            modifyAgreeText.setOnClickListener(clickListener);
            modifyBackText.setOnClickListener(clickListener);
            // A new focus listener bound to this activity watches the new password field.
            newPasswordEdit.setOnFocusChangeListener(new ModifyPasswordFocusListener(this));
            modifyPasswordView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            accountCenterLayout.addView(modifyPasswordView);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    void showBindPhone()
    {
        try
        {
            // Uses the same child ids ("agree", "cancel", "phone_ll", "securityCodeLl") as the
            // unbind layout, but the views are kept in separate fields per panel.
            bindPhoneView = LayoutInflater.from(this).inflate(this.getResources().getIdentifier("lx_account_bindphone", "layout", this.getPackageName()), null);
            bindAgreeText = (TextView) bindPhoneView.findViewById(this.getResources().getIdentifier("agree", "id", this.getPackageName()));
            bindCancelText = (TextView) bindPhoneView.findViewById(this.getResources().getIdentifier("cancel", "id", this.getPackageName()));
            bindPhoneLayout = (LinearLayout) bindPhoneView.findViewById(this.getResources().getIdentifier("phone_ll", "id", this.getPackageName()));
            bindSecurityCodeLayout = (LinearLayout) bindPhoneView.findViewById(this.getResources().getIdentifier("securityCodeLl", "id", this.getPackageName()));
            bindNameText = (TextView) bindPhoneView.findViewById(this.getResources().getIdentifier("name", "id", this.getPackageName()));
            bindPhoneEdit = (EditText) bindPhoneView.findViewById(this.getResources().getIdentifier("phone", "id", this.getPackageName()));
            bindSecurityCodeEdit = (EditText) bindPhoneView.findViewById(this.getResources().getIdentifier("securityCodeEt", "id", this.getPackageName()));
            bindSecurityCodeButton = (TextView) bindPhoneView.findViewById(this.getResources().getIdentifier("securityCodeBtn", "id", this.getPackageName()));
            bindNameText.setText(UserCache.getLastUser().getContent());
            bindAgreeText.setOnClickListener(clickListener);
            bindCancelText.setOnClickListener(clickListener);
            bindSecurityCodeButton.setOnClickListener(clickListener);
            // Each input gets its own focus listener bound to this activity, one for the phone
            // field and one for the code field.
            bindPhoneEdit.setOnFocusChangeListener(new BindPhoneFocusListener(this));
            bindSecurityCodeEdit.setOnFocusChangeListener(new BindCodeFocusListener(this));
            bindPhoneView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            accountCenterLayout.addView(bindPhoneView);
            // Only the two phone panels set countdown, both to -1. The other panels leave it
            // unchanged.
            countdown = -1;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    void showUnbindPhone()
    {
        try
        {
            unbindPhoneView = LayoutInflater.from(this).inflate(this.getResources().getIdentifier("lx_account_unbindphone", "layout", this.getPackageName()), null);
            unbindAgreeText = (TextView) unbindPhoneView.findViewById(this.getResources().getIdentifier("agree", "id", this.getPackageName()));
            unbindCancelText = (TextView) unbindPhoneView.findViewById(this.getResources().getIdentifier("cancel", "id", this.getPackageName()));
            unbindNameText = (TextView) unbindPhoneView.findViewById(this.getResources().getIdentifier("name", "id", this.getPackageName()));
            unbindPhoneLayout = (LinearLayout) unbindPhoneView.findViewById(this.getResources().getIdentifier("phone_ll", "id", this.getPackageName()));
            unbindSecurityCodeLayout = (LinearLayout) unbindPhoneView.findViewById(this.getResources().getIdentifier("securityCodeLl", "id", this.getPackageName()));
            unbindPhoneEdit = (EditText) unbindPhoneView.findViewById(this.getResources().getIdentifier("phone", "id", this.getPackageName()));
            unbindSecurityCodeEdit = (EditText) unbindPhoneView.findViewById(this.getResources().getIdentifier("securityCodeEt", "id", this.getPackageName()));
            unbindSecurityCodeButton = (TextView) unbindPhoneView.findViewById(this.getResources().getIdentifier("securityCodeBtn", "id", this.getPackageName()));
            unbindNameText.setText(UserCache.getLastUser().getContent());
            // The phone field is prefilled with the stored remark, the number that the category
            // label treated as bound.
            unbindPhoneEdit.setText(UserCache.getLastUser().getRemark());
            unbindAgreeText.setOnClickListener(clickListener);
            unbindCancelText.setOnClickListener(clickListener);
            unbindSecurityCodeButton.setOnClickListener(clickListener);
            unbindPhoneEdit.setOnFocusChangeListener(new UnbindPhoneFocusListener(this));
            unbindSecurityCodeEdit.setOnFocusChangeListener(new UnbindCodeFocusListener(this));
            unbindPhoneView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            accountCenterLayout.addView(unbindPhoneView);
            countdown = -1;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    void showConnection() {
        try {
            connectionView = LayoutInflater.from(this).inflate(this.getResources().getIdentifier("lx_account_connection", "layout", this.getPackageName()), null);
            connectionBackText = (TextView) connectionView.findViewById(this.getResources().getIdentifier("back", "id", this.getPackageName()));
            connectionLayout = (LinearLayout) connectionView.findViewById(this.getResources().getIdentifier("connectionLl", "id", this.getPackageName()));
            connectionBackText.setOnClickListener(clickListener);
            connectionView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Must run after connectionLayout is found, because it writes into that layout's rows;
            // an exception inside it reaches the catch below, so the view is then not added.
            fillConnectionInfo();
            accountCenterLayout.addView(connectionView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows up to seven contact entries and hides the remaining rows.
     */
    @SuppressWarnings("unchecked")
    final void fillConnectionInfo() {
        // GameConfig.contactInfo is read as an untyped map. Only code "0" fills the rows. Any other
        // code only logs the message, and the rows keep their layout defaults.
        Map map = GameConfig.contactInfo;
        // A null map means no contact data is cached and only a fixed message is logged; the rows
        // keep their layout defaults.
        if (map != null) {
            String code = (String) map.get("code");
            String errorMessage = (String) map.get("message");
            // The server message is logged for every response, whatever its code.
            LogUtil.infoWithTag(logTag, "message=" + errorMessage);
            if ("0".equals(code)) {
                List contactList = (List) map.get("connectinfoList");
                // Writes at most 7 rows and assumes the first 7 children of connectionLayout are
                // TextViews. Each list entry must be a map holding "name" and "number" strings,
                // joined with a full-width colon.
                for (int i = 0; i < contactList.size() && i < 7; i++) {
                    String name = ((String) (((Map) contactList.get(i)).get("name")));
                    String number = ((String) (((Map) contactList.get(i)).get("number")));
                    ((TextView) connectionLayout.getChildAt(i)).setText(name + "：" + number);
                    ((TextView) connectionLayout.getChildAt(i)).setVisibility(View.VISIBLE);
                }
                // Hides the rows beyond the list. With 3 contacts, rows 0 to 2 are shown and rows
                // 3 to 6 are set to GONE. With 7 or more contacts this loop does not run.
                for (int i = contactList.size(); i < 7; i++) {
                    ((TextView) connectionLayout.getChildAt(i)).setVisibility(View.GONE);
                }
            }
        } else {
            // The fixed message is logged only when no contact map is present.
            LogUtil.infoWithTag(logTag, "message=系统异常，请检查网络!");
        }
    }
}
