/*
 * Handles clicks on the new-password screen. Only the agree view acts: it reads the typed
 * password, checks its length, then starts a ResetPasswordTask for the activity's existing name.
 */
package com.lx.webgamesdk.activity.login;

import android.view.View;
import android.widget.Toast;

import com.lx.webgamesdk.task.ResetPasswordTask;

final class NewPasswordClickListener implements View.OnClickListener {
	private NewPasswordActivity activity;

	NewPasswordClickListener(NewPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		try {
			if (v.equals(activity.agreeView)) {
				// The typed password is kept in newPassword and sent to ResetPasswordTask with the
				// existing name.
				activity.newPassword = activity.passwordEdit.getText().toString();
				// Accepts 6 to 20 characters inclusive; a 21-character entry shows the toast and
				// no task starts.
				if (activity.newPassword == null || activity.newPassword.length() < 6 || activity.newPassword.length() > 20) {
					Toast.makeText(activity, "密码为6到20位数字或字母", Toast.LENGTH_LONG).show();
				} else {
					new ResetPasswordTask(activity, activity.name, activity.newPassword).execute();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
