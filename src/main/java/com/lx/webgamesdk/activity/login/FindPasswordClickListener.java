/*
 * Handles clicks on FindPasswordActivity. Back returns to login, the agree view sends a
 * new-password request, the connection view hands off to ConnectionActivity, and the security-code
 * button asks for a code. Each branch first copies the edit texts into the activity's name, phone
 * and securityCode fields, so those fields hold the typed text even when a check then fails.
 * Requests go out as NewPasswordTask or FindPasswordTask, built from those fields. Any exception
 * is printed and the click is dropped.
 */
package com.lx.webgamesdk.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lx.webgamesdk.task.FindPasswordTask;
import com.lx.webgamesdk.task.NewPasswordTask;

final class FindPasswordClickListener implements View.OnClickListener {
    private FindPasswordActivity activity;

    FindPasswordClickListener(FindPasswordActivity findPasswordActivity) {
        activity = findPasswordActivity;
    }

    public final void onClick(View v) {
        try {
            if (v.equals(activity.backLayout)) {
                activity.toLogin();
            } else if (v.equals(activity.agreeView)) {
                activity.name = activity.nameEdit.getText().toString();
                activity.phone = activity.phoneEdit.getText().toString();
                activity.securityCode = activity.securityCodeEdit.getText().toString();
                // Checks run in order, and the first failure shows its toast and stops. The name
                // needs at least 6 characters, the phone exactly 11 and the code exactly 6. Only
                // lengths are checked.
                if (activity.name == null || activity.name.length() < 6) {
                    Toast.makeText(activity, "账号为6到20位数字或字母", Toast.LENGTH_LONG).show();
                    return;
                } else if (activity.phone == null || activity.phone.length() != 11) {
                    Toast.makeText(activity, "手机号码为11位数字", Toast.LENGTH_LONG).show();
                    return;
                } else if (activity.securityCode == null || activity.securityCode.length() != 6) {
                    Toast.makeText(activity, "短信验证码为6位数字", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Reached only when all three checks pass; the static
                    // FindPasswordActivity.skey and "0" are passed along with the three typed
                    // fields.
                    new NewPasswordTask(activity, activity.name, activity.phone, activity.securityCode, FindPasswordActivity.skey, "0").execute();
                }
            } else if (v.equals(activity.connectionView)) {
                // This branch checks no lengths: name and phone go to ConnectionActivity as typed,
                // and this activity finishes; ConnectionClickListener's back view leads back
                // through toFindPassword.
                activity.name = activity.nameEdit.getText().toString();
                activity.phone = activity.phoneEdit.getText().toString();
                Intent intent = new Intent(activity, ConnectionActivity.class);
                intent.putExtra("name", activity.name);
                intent.putExtra("phone", activity.phone);
                activity.startActivity(intent);
                activity.finish();
            } else if (v.equals(activity.securityCodeButton)) {
                activity.name = activity.nameEdit.getText().toString();
                activity.phone = activity.phoneEdit.getText().toString();
                // Uses the same name and phone checks as the agree branch but never reads the code
                // field; a failed check shows its toast and falls through to the end of onClick.
                if (activity.name == null || activity.name.length() < 6) {
                    Toast.makeText(activity, "账号为6到20位数字或字母", Toast.LENGTH_LONG).show();
                } else if (activity.phone == null || activity.phone.length() != 11) {
                    Toast.makeText(activity, "手机号码为11位数字", Toast.LENGTH_LONG).show();
                } else {
                    new FindPasswordTask(activity, activity.name, activity.phone, "0", new SecurityCodeHandler(activity)).execute();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
