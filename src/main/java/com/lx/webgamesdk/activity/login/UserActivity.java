/*
 * Lists up to five accounts from UserCache, starting from the end of the list, each with a delete
 * button, and builds the confirmation dialog for deleting one. onCreate inflates the layout, finds
 * the ten slot views and the back view by resource name, fills them through refreshAccountViews,
 * then wires the single UserClickListener to all eleven. refreshAccountViews also records each
 * shown slot's account and title in the package-visible accountN and secretN fields.
 * showDeleteDialog binds the dialog's OK button to one account name.
 */
package com.lx.webgamesdk.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.lx.webgamesdk.api.UserCache;
import com.lx.webgamesdk.constants.TextData;

import java.util.List;

public class UserActivity extends Activity {
    private View.OnClickListener clickListener;
    TextView nameView1;
    TextView nameView2;
    TextView nameView3;
    TextView nameView4;
    TextView nameView5;
    TextView deleteButton1;
    TextView deleteButton2;
    TextView deleteButton3;
    TextView deleteButton4;
    TextView deleteButton5;
    TextView backButton;
    /**
     * Holds the dialog from the latest showDeleteDialog call; each call replaces it.
     */
    Dialog dialog;
    /**
     * Created with the no-argument constructor while the activity is built, so it is bound to the
     * main thread's looper.
     */
    Handler handler;
    /**
     * Slot N maps to the Nth entry counted from the end of the cache list: accountN is its content
     * and secretN its title, which RegisterActivity fills with the password.
     */
    String account1;
    String secret1;
    String account2;
    String secret2;
    String account3;
    String secret3;
    String account4;
    String secret4;
    String account5;
    String secret5;

    /**
     * The listener is made here, before onCreate, so it already exists when onCreate wires the
     * views.
     */
    public UserActivity() {
        handler = new Handler();
        clickListener = new UserClickListener(this);
    }

    private void initViews() {
        try {
            setContentView(getResources().getIdentifier(
                    "lx_login_user_activity", "layout", this.getPackageName()));
            nameView1 = (TextView) findViewById(this.getResources().getIdentifier(
                    "name_01", "id", getPackageName()));
            nameView2 = (TextView) findViewById(this.getResources().getIdentifier(
                    "name_02", "id", getPackageName()));
            nameView3 = (TextView) findViewById(this.getResources().getIdentifier(
                    "name_03", "id", getPackageName()));
            nameView4 = (TextView) findViewById(this.getResources().getIdentifier(
                    "name_04", "id", getPackageName()));
            nameView5 = (TextView) findViewById(this.getResources().getIdentifier(
                    "name_05", "id", getPackageName()));

            deleteButton1 = (TextView) findViewById(this.getResources().getIdentifier(
                    "delete_01", "id", getPackageName()));
            deleteButton2 = (TextView) findViewById(this.getResources().getIdentifier(
                    "delete_02", "id", getPackageName()));
            deleteButton3 = (TextView) findViewById(this.getResources().getIdentifier(
                    "delete_03", "id", getPackageName()));
            deleteButton4 = (TextView) findViewById(this.getResources().getIdentifier(
                    "delete_04", "id", getPackageName()));
            deleteButton5 = (TextView) findViewById(this.getResources().getIdentifier(
                    "delete_05", "id", getPackageName()));

            backButton = (TextView) findViewById(this.getResources().getIdentifier(
                    "back", "id", getPackageName()));
            refreshAccountViews();

            nameView1.setOnClickListener(clickListener);
            nameView2.setOnClickListener(clickListener);
            nameView3.setOnClickListener(clickListener);
            nameView4.setOnClickListener(clickListener);
            nameView5.setOnClickListener(clickListener);

            deleteButton1.setOnClickListener(clickListener);
            deleteButton2.setOnClickListener(clickListener);
            deleteButton3.setOnClickListener(clickListener);
            deleteButton4.setOnClickListener(clickListener);
            deleteButton5.setOnClickListener(clickListener);

            backButton.setOnClickListener(clickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the confirmation dialog for deleting the given account name. Back or a touch outside
     * dismisses it. OK gets a DeleteUserClickListener bound to this name.
     */
    void showDeleteDialog(Activity activity, String name) {
        try {
            // Style, layout and view ids are looked up in the activity argument's resources, while
            // both button listeners get this UserActivity. If lx_customDialog is not found the id
            // is 0, and Dialog then uses the default dialog theme.
            dialog = new Dialog(activity, activity.getResources().getIdentifier(
                    "lx_customDialog", "style", activity.getPackageName()));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(activity.getResources().getIdentifier(
                    "lx_dialog", "layout", activity.getPackageName()));
            TextView title = (TextView) dialog.findViewById(activity.getResources().getIdentifier(
                    "lx_dialog_title", "id", activity.getPackageName()));
            TextView message = (TextView) dialog.findViewById(activity.getResources().getIdentifier(
                    "lx_dialog_message", "id", activity.getPackageName()));
            TextView okButton = (TextView) dialog.findViewById(activity.getResources().getIdentifier(
                    "lx_dialog_ok", "id", activity.getPackageName()));
            TextView cancelButton = (TextView) dialog.findViewById(activity.getResources().getIdentifier(
                    "lx_dialog_cancle", "id", activity.getPackageName()));
            // Title and message are fixed text; only the account name varies, and it reaches the
            // action through the OK listener.
            title.setText("温馨提示");
            message.setText("您确定删除该账号吗?");
            okButton.setOnClickListener(new DeleteUserClickListener(this, name));
            cancelButton.setOnClickListener(new DismissClickListener(this));
            // A missing dialog view throws before show, so nothing is displayed, though the dialog
            // field may already hold the new Dialog.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides all ten slot views, then shows one slot per entry counting back from the end of the
     * list, so the last entry lands in slot 1. With seven entries u0..u6, slots 1 to 5 show u6,
     * u5, u4, u3 and u2, and u0 and u1 are not listed. With two entries only slots 1 and 2 appear.
     * INVISIBLE keeps each hidden slot's space in the layout.
     */
    final void refreshAccountViews() {
        nameView1.setVisibility(View.INVISIBLE);
        nameView2.setVisibility(View.INVISIBLE);
        nameView3.setVisibility(View.INVISIBLE);
        nameView4.setVisibility(View.INVISIBLE);
        nameView5.setVisibility(View.INVISIBLE);

        deleteButton1.setVisibility(View.INVISIBLE);
        deleteButton2.setVisibility(View.INVISIBLE);
        deleteButton3.setVisibility(View.INVISIBLE);
        deleteButton4.setVisibility(View.INVISIBLE);
        deleteButton5.setVisibility(View.INVISIBLE);

        // A null or empty list leaves every slot hidden.
        List<TextData> textDataList = UserCache.getUsers();
        if (textDataList != null) {
            int size = textDataList.size();
            if (size > 0) {
                // accountN is assigned before the emptiness check, so a null or empty name still
                // overwrites it, while secretN keeps its earlier value and the slot stays hidden.
                account1 = textDataList.get(size - 1).getContent();
                if (account1 != null && !"".equals(account1)) {
                    secret1 = textDataList.get(size - 1).getTitle();
                    nameView1.setText(account1);
                    nameView1.setVisibility(View.VISIBLE);
                    // Name and delete button are made visible together, so in this method a delete
                    // button is never shown without its name.
                    deleteButton1.setVisibility(View.VISIBLE);
                }
            }
            // Each later slot repeats slot 1's steps one entry further back. Slots beyond the list
            // size keep their earlier accountN and secretN values, but their views stay hidden.
            if (size > 1) {
                account2 = textDataList.get(size - 2).getContent();
                if (account2 != null && !"".equals(account2)) {
                    secret2 = textDataList.get(size - 2).getTitle();
                    nameView2.setText(account2);
                    nameView2.setVisibility(View.VISIBLE);
                    deleteButton2.setVisibility(View.VISIBLE);
                }
            }
            if (size > 2) {
                account3 = textDataList.get(size - 3).getContent();
                if (account3 != null && !"".equals(account3)) {
                    secret3 = textDataList.get(size - 3).getTitle();
                    nameView3.setText(account3);
                    nameView3.setVisibility(View.VISIBLE);
                    deleteButton3.setVisibility(View.VISIBLE);
                }
            }
            if (size > 3) {
                account4 = textDataList.get(size - 4).getContent();
                if (account4 != null && !"".equals(account4)) {
                    secret4 = textDataList.get(size - 4).getTitle();
                    nameView4.setText(account4);
                    nameView4.setVisibility(View.VISIBLE);
                    deleteButton4.setVisibility(View.VISIBLE);
                }
            }
            if (size > 4) {
                account5 = textDataList.get(size - 5).getContent();
                if (account5 != null && !"".equals(account5)) {
                    secret5 = textDataList.get(size - 5).getTitle();
                    nameView5.setText(account5);
                    nameView5.setVisibility(View.VISIBLE);
                    deleteButton5.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The views must be found before refreshAccountViews runs, since it sets their visibility.
     * Listeners are attached only after the refresh, so an exception there leaves every view
     * without a click listener.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            this.setContentView(getResources().getIdentifier(
                    "lx_login_user_activity", "layout", this.getPackageName()));
            // Five name slots (name_01 to name_05) and five delete buttons (delete_01 to
            // delete_05), matched by number in refreshAccountViews.
            nameView1 = (TextView) findViewById(this.getResources().getIdentifier(
                    "name_01", "id", getPackageName()));
            nameView2 = (TextView) findViewById(this.getResources().getIdentifier(
                    "name_02", "id", getPackageName()));
            nameView3 = (TextView) findViewById(this.getResources().getIdentifier(
                    "name_03", "id", getPackageName()));
            nameView4 = (TextView) findViewById(this.getResources().getIdentifier(
                    "name_04", "id", getPackageName()));
            nameView5 = (TextView) findViewById(this.getResources().getIdentifier(
                    "name_05", "id", getPackageName()));

            deleteButton1 = (TextView) findViewById(this.getResources().getIdentifier(
                    "delete_01", "id", getPackageName()));
            deleteButton2 = (TextView) findViewById(this.getResources().getIdentifier(
                    "delete_02", "id", getPackageName()));
            deleteButton3 = (TextView) findViewById(this.getResources().getIdentifier(
                    "delete_03", "id", getPackageName()));
            deleteButton4 = (TextView) findViewById(this.getResources().getIdentifier(
                    "delete_04", "id", getPackageName()));
            deleteButton5 = (TextView) findViewById(this.getResources().getIdentifier(
                    "delete_05", "id", getPackageName()));

            backButton = (TextView) findViewById(this.getResources().getIdentifier(
                    "back", "id", getPackageName()));
            refreshAccountViews();

            nameView1.setOnClickListener(clickListener);
            nameView2.setOnClickListener(clickListener);
            nameView3.setOnClickListener(clickListener);
            nameView4.setOnClickListener(clickListener);
            nameView5.setOnClickListener(clickListener);

            deleteButton1.setOnClickListener(clickListener);
            deleteButton2.setOnClickListener(clickListener);
            deleteButton3.setOnClickListener(clickListener);
            deleteButton4.setOnClickListener(clickListener);
            deleteButton5.setOnClickListener(clickListener);

            // The back view uses the same listener as the ten slot views.
            backButton.setOnClickListener(clickListener);
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }
}
