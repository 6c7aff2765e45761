/*
 * Shows the details of one gift passed in by the launching intent: game name, type, gift code,
 * content and remark, beside the host app's icon. onCreate reads the extras first and then builds
 * the views, because the views are filled from the fields that the first step sets. The layout and
 * view ids are found by name at runtime. A single GiftDetailsClickListener handles back,
 * back-to-game and copy.
 */
package com.lx.webgamesdk.activity.account;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GiftDetailsActivity extends Activity {
    /**
     * Package-private so GiftDetailsClickListener can match clicked views and read the shown code.
     */
    TextView backGameButton;
    TextView copyButton;
    TextView codeView;
    LinearLayout backButton;
    private ImageView appIconView;
    private TextView nameView;
    private TextView typeView;
    private TextView contentView;
    private TextView remarkView;
    private String gameName;
    private String gameType;
    private String giftCode;
    private String content;
    private String remark;

    /**
     * Created with this at construction, so one listener instance serves all three buttons.
     */
    private View.OnClickListener clickListener = new GiftDetailsClickListener(this);

    /**
     * The keys must match the sender's. A missing extra leaves its field null, and setText then
     * shows empty text.
     */
    private void loadIntentExtras() {
        try {
            gameName = getIntent().getStringExtra("gameName");
            gameType = getIntent().getStringExtra("gameType");
            giftCode = getIntent().getStringExtra("giftcode");
            content = getIntent().getStringExtra("content");
            remark = getIntent().getStringExtra("remark");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        try {
            // getIdentifier looks names up in the host app's resources and returns 0 when none is
            // found. A missing layout or id then makes a later call throw, and the catch below
            // skips the rest of the setup.
            int layoutRes = getResources().getIdentifier("lx_account_gift_details_activity", "layout", getPackageName());
            setContentView(layoutRes);

            appIconView = (ImageView) findViewById(getResources().getIdentifier("appIcom", "id", getPackageName()));
            backButton = (LinearLayout) findViewById(getResources().getIdentifier("back", "id", getPackageName()));
            backGameButton = (TextView) findViewById(getResources().getIdentifier("backGame", "id", getPackageName()));
            nameView = (TextView) findViewById(getResources().getIdentifier("name", "id", getPackageName()));
            typeView = (TextView) findViewById(getResources().getIdentifier("type", "id", getPackageName()));
            codeView = (TextView) findViewById(getResources().getIdentifier("code", "id", getPackageName()));
            contentView = (TextView) findViewById(getResources().getIdentifier("content", "id", getPackageName()));
            remarkView = (TextView) findViewById(getResources().getIdentifier("remark", "id", getPackageName()));
            copyButton = (TextView) findViewById(getResources().getIdentifier("copy", "id", getPackageName()));

            appIconView.setImageDrawable(loadAppIcon());
            nameView.setText(gameName);
            typeView.setText(gameType);
            codeView.setText(giftCode);
            contentView.setText(content);
            remarkView.setText(remark);

            backButton.setOnClickListener(clickListener);
            backGameButton.setOnClickListener(clickListener);
            copyButton.setOnClickListener(clickListener);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishing with GiftCenterActivity.giftResultCode lets an activity that started this one for
     * a result tell back-to-game apart from plain back, which finishes without setting a result.
     */
    void finishWithResult() {
        try {
            setResult(GiftCenterActivity.giftResultCode);
            finish();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads this app's own package info and then its application info to load the application
     * icon. On any failure it returns null, which leaves the image view empty.
     */
    private Drawable loadAppIcon() {
        Drawable icon = null;
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            icon = packageManager.getApplicationInfo(packageInfo.packageName, 0).loadIcon(packageManager);
        } catch(Exception e) {
            e.printStackTrace();
            return icon;
        }
        return icon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            loadIntentExtras();
            initViews();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
