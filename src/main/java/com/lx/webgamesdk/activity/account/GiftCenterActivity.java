/*
 * Shows the gift list for a game, using the intent extras "startType", "gameName", "gameType" and
 * "giftlist". The "giftlist" string is parsed by ResponseParser.parseGiftList and handed, with the
 * game name and type, to a GiftListAdapter for the list view. The header shows the host
 * application's icon. Both back controls share one GiftCenterClickListener. goBack either returns
 * accountResultCode to the account center or shows the float window, depending on "startType".
 */
package com.lx.webgamesdk.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lx.webgamesdk.api.ResponseParser;
import com.lx.webgamesdk.external.WebGameSdkConnect;
import com.lx.webgamesdk.floatwindow.FloatWindowManager;
import com.lx.webgamesdk.gift.GiftListAdapter;

import java.util.List;

public class GiftCenterActivity extends Activity
{
    /**
     * goBack runs only when a child finishes with this result after being started with this
     * request code.
     */
    public static int giftRequestCode = 1001;
    public static int giftResultCode = 1002;
    LinearLayout backLayout;
    TextView backGameText;
    private TextView nameText;
    private TextView typeText;
    private ImageView appIconView;
    private String gameName;
    private String gameType;
    private GiftListAdapter giftAdapter;
    private String giftListData;
    private List gifts;
    private String startType;
    private View.OnClickListener clickListener = new GiftCenterClickListener(this);

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            startType = this.getIntent().getStringExtra("startType");
            gameName = this.getIntent().getStringExtra("gameName");
            gameType = this.getIntent().getStringExtra("gameType");
            // Any of these extras can be null. If parsing throws, gifts stays null and view setup
            // below still runs.
            giftListData = this.getIntent().getStringExtra("giftlist");
            gifts = ResponseParser.parseGiftList(giftListData);
        }
        catch (Exception e)
        {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
        // Runs even when the extras step failed, so name, type and gift list may be null here.
        try
        {
            setContentView(this.getResources().getIdentifier("lx_account_gift_activity", "layout", this.getPackageName()));
            backLayout = (LinearLayout) this.findViewById(this.getResources().getIdentifier("back", "id", this.getPackageName()));
            backGameText = (TextView) this.findViewById(this.getResources().getIdentifier("backGame", "id", this.getPackageName()));
            nameText = (TextView) this.findViewById(this.getResources().getIdentifier("name", "id", this.getPackageName()));
            typeText = (TextView) this.findViewById(this.getResources().getIdentifier("type", "id", this.getPackageName()));
            appIconView = (ImageView) this.findViewById(this.getResources().getIdentifier("appIcom", "id", this.getPackageName()));
            ListView giftListView = (ListView) this.findViewById(this.getResources().getIdentifier("gift_listView", "id", this.getPackageName()));
            // loadAppIcon returns null on failure, which leaves the icon view empty.
            appIconView.setImageDrawable(loadAppIcon());
            nameText.setText(gameName);
            typeText.setText(gameType);
            backLayout.setOnClickListener(clickListener);
            backGameText.setOnClickListener(clickListener);
            // The adapter receives this activity together with the game name and type as well as
            // the parsed gifts.
            giftAdapter = new GiftListAdapter(this, gifts, gameName, gameType);
            giftListView.setAdapter(giftAdapter);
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
            // Only this pair triggers goBack; any other result leaves the gift list open.
            if ((requestCode == giftRequestCode) && (resultCode == giftResultCode))
            {
                this.goBack();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Repeats the extras parsing done in onCreate, with the same null handling.
     */
    private void initData()
    {
        try
        {
            startType = this.getIntent().getStringExtra("startType");
            gameName = this.getIntent().getStringExtra("gameName");
            gameType = this.getIntent().getStringExtra("gameType");
            giftListData = this.getIntent().getStringExtra("giftlist");
            gifts = ResponseParser.parseGiftList(giftListData);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Repeats the view setup from onCreate, replacing the content view and building a new adapter
     * from the current gifts.
     */
    private void initView() {
        try {
            setContentView(this.getResources().getIdentifier("lx_account_gift_activity", "layout", this.getPackageName()));
            backLayout = (LinearLayout) this.findViewById(this.getResources().getIdentifier("back", "id", this.getPackageName()));
            backGameText = (TextView) this.findViewById(this.getResources().getIdentifier("backGame", "id", this.getPackageName()));
            nameText = (TextView) this.findViewById(this.getResources().getIdentifier("name", "id", this.getPackageName()));
            typeText = (TextView) this.findViewById(this.getResources().getIdentifier("type", "id", this.getPackageName()));
            appIconView = (ImageView) this.findViewById(this.getResources().getIdentifier("appIcom", "id", this.getPackageName()));
            ListView giftListView = (ListView) this.findViewById(this.getResources().getIdentifier("gift_listView", "id", this.getPackageName()));
            appIconView.setImageDrawable(loadAppIcon());
            nameText.setText(gameName);
            typeText.setText(gameType);
            backLayout.setOnClickListener(clickListener);
            backGameText.setOnClickListener(clickListener);
            giftAdapter = new GiftListAdapter(this, gifts, gameName, gameType);
            giftListView.setAdapter(giftAdapter);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Loads the host application's icon, or returns null if it cannot be read.
     */
    private Drawable loadAppIcon()
    {
        PackageManager pm;
        Drawable icon = null;
        try
        {
            pm = this.getPackageManager();
            // Reads this package's own info, then its application info by that package name, so
            // the icon is the host app's icon. A lookup failure is caught and null is returned.
            PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
            ApplicationInfo ai = pm.getApplicationInfo(pi.packageName, 0);
            icon = ai.loadIcon(pm);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return icon;
    }

    final void goBack() {
        try
        {
            // A null startType throws here; the catch logs it and the activity stays open.
            if (startType.equals("startFromAccountCenterActivity"))
            {
                // Returning accountResultCode makes AccountCenterActivity close itself as well, if
                // it started this screen with accountRequestCode.
                this.setResult(AccountCenterActivity.accountResultCode);
                this.finish();
            }
            else
            {
                // Started from anywhere else, the float window is restored over the current game
                // activity before finishing.
                FloatWindowManager.showFloatWindow(WebGameSdkConnect.currentActivity);
                this.finish();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
