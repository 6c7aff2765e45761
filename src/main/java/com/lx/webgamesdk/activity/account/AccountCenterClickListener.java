/*
 * Routes every click on the account center screen to an action. Navigation buttons swap the panel
 * shown in accountCenterLayout, and form buttons check input lengths before starting a background
 * task. A panel swap removes the layout's last child and then calls one of the activity's show
 * methods, so the current panel is expected to be that last child. Most tasks get a fresh
 * AccountCenterHandler, created here on the click's thread, and report their results through it.
 * Input problems are reported only by toast, and any exception from a click is printed and the
 * click is dropped.
 */
package com.lx.webgamesdk.activity.account;

import android.view.View;
import android.widget.Toast;

import com.lx.webgamesdk.api.UserCache;
import com.lx.webgamesdk.task.BindPhoneCodeTask;
import com.lx.webgamesdk.task.AccountSaveTask;
import com.lx.webgamesdk.task.AccountUpdateTask;
import com.lx.webgamesdk.task.GiftListTask;
import com.lx.webgamesdk.task.UnbindPhoneCodeTask;
import com.lx.webgamesdk.task.BindPhoneTask;

final class AccountCenterClickListener implements View.OnClickListener {
    /**
     * Activity whose view fields are compared with the clicked view, and whose panels and tasks
     * this listener drives.
     */
    private AccountCenterActivity activity;

    AccountCenterClickListener(AccountCenterActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        try {
            // Clicked views are compared with the activity's fields in this order, and a view that
            // matches none of them does nothing.
            if (v.equals(activity.backLayout)) {
                activity.closeActivity();
            } else if (v.equals(activity.modifyPasswordButton)) {
                // Removes the panel now shown, the layout's last child, before the password form
                // is added.
                activity.accountCenterLayout.removeViewAt(activity.accountCenterLayout.getChildCount() - 1);
                activity.showModifyPassword();
            } else if (v.equals(activity.bindPhoneButton)) {
                activity.accountCenterLayout.removeViewAt(activity.accountCenterLayout.getChildCount() - 1);
                // An empty remark on the cached last user leads to the bind form, and any other
                // remark leads to the unbind form.
                if (UserCache.getLastUser().getRemark().equals("")) {
                    activity.showBindPhone();
                } else {
                    activity.showUnbindPhone();
                }
            } else if (v.equals(activity.connectionButton)) {
                activity.accountCenterLayout.removeViewAt(activity.accountCenterLayout.getChildCount() - 1);
                activity.showConnection();
            } else if (v.equals(activity.moreButton)) {
                Toast.makeText(activity.getApplicationContext(), "更多精彩，敬请期待！", Toast.LENGTH_SHORT).show();
            } else if (v.equals(activity.modifyAgreeText)) {
                String password = activity.newPasswordEdit.getText().toString();
                // The password must have 6 to 20 characters before it is saved.
                if (password != null && password.length() >= 6 && password.length() <= 20) {
                    // Task results come back as message codes handled by AccountCenterHandler.
                    new AccountSaveTask(activity, activity.modifyNameText.getText().toString(), password, new AccountCenterHandler(activity)).execute(new Integer[0]);
                } else {
                    Toast.makeText(activity, "密码为6到20位数字或字母", Toast.LENGTH_LONG).show();
                }
            } else if (v.equals(activity.modifyBackText)) {
                activity.accountCenterLayout.removeViewAt(activity.accountCenterLayout.getChildCount() - 1);
                // Going back from the password form returns to the category panel, and the message
                // and connection back texts below do the same.
                activity.showCategory();
            } else if (v.equals(activity.messageBackText)) {
                activity.accountCenterLayout.removeViewAt(activity.accountCenterLayout.getChildCount() - 1);
                activity.showCategory();
            } else if (v.equals(activity.connectionBackText)) {
                activity.accountCenterLayout.removeViewAt(activity.accountCenterLayout.getChildCount() - 1);
                activity.showCategory();
            } else if (v.equals(activity.bindSecurityCodeButton)) {
                String phone = activity.bindPhoneEdit.getText().toString();
                // Only the length is checked, so a 10-character entry is rejected while any
                // 11-character string is accepted.
                if (phone == null || phone.length() != 11) {
                    Toast.makeText(activity, "手机号码为11位数字", Toast.LENGTH_LONG).show();
                } else {
                    // Bind requests pass "1" where the unbind requests below pass "2", and the
                    // name comes from the bind form's name text.
                    new BindPhoneCodeTask(activity, activity.bindNameText.getText().toString(), phone, "1", new AccountCenterHandler(activity)).execute(new Integer[0]);
                }
            } else if (v.equals(activity.bindAgreeText)) {
                String phone = activity.bindPhoneEdit.getText().toString();
                String code = activity.bindSecurityCodeEdit.getText().toString();
                // The phone is checked before the code, so when both are wrong only the phone
                // toast appears.
                if (phone == null || phone.length() != 11) {
                    Toast.makeText(activity, "手机号码为11位数字", Toast.LENGTH_LONG).show();
                } else if (code == null || code.length() != 6) {
                    Toast.makeText(activity, "短信验证码为6位数字", Toast.LENGTH_LONG).show();
                } else {
                    // Sends the phone, the code and the activity's static skey together to finish
                    // binding.
                    new BindPhoneTask(activity, activity.bindNameText.getText().toString(), phone, code, AccountCenterActivity.skey, "1", new AccountCenterHandler(activity)).execute(new Integer[0]);
                }
            } else if (v.equals(activity.bindCancelText)) {
                activity.accountCenterLayout.removeViewAt(activity.accountCenterLayout.getChildCount() - 1);
                activity.showCategory();
            } else if (v.equals(activity.unbindSecurityCodeButton)) {
                String phone = activity.unbindPhoneEdit.getText().toString();
                if (phone == null || phone.length() != 11) {
                    Toast.makeText(activity, "手机号码为11位数字", Toast.LENGTH_LONG).show();
                } else {
                    new UnbindPhoneCodeTask(activity, activity.unbindNameText.getText().toString(), phone, "2", new AccountCenterHandler(activity)).execute(new Integer[0]);
                }
            } else if (v.equals(activity.unbindAgreeText)) {
                String phone = activity.unbindPhoneEdit.getText().toString();
                String code = activity.unbindSecurityCodeEdit.getText().toString();
                if (phone == null || phone.length() != 11) {
                    Toast.makeText(activity, "手机号码为11位数字", Toast.LENGTH_LONG).show();
                } else if (code == null || code.length() != 6) {
                    Toast.makeText(activity, "短信验证码为6位数字", Toast.LENGTH_LONG).show();
                } else {
                    // Unbinding goes through AccountUpdateTask with the same kinds of fields as
                    // binding, but with "2" and the unbind form's inputs.
                    new AccountUpdateTask(activity, activity.unbindNameText.getText().toString(), phone, code, AccountCenterActivity.skey, "2", new AccountCenterHandler(activity)).execute(new Integer[0]);
                }
            } else if (v.equals(activity.unbindCancelText)) {
                activity.accountCenterLayout.removeViewAt(activity.accountCenterLayout.getChildCount() - 1);
                activity.showCategory();
            } else if(v.equals(activity.giftButton)) {
                // Opens the gift list from here; the task is given a caller string and no handler.
                new GiftListTask(activity, "startFromAccountCenterActivity").execute(new Integer[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
