package com.lx.webgamesdk.activity.login;

import android.view.View;
import android.widget.Toast;

import com.lx.webgamesdk.task.ResetPasswordTask;

/**
 * Submits the new password for the activity's name once it has at least six characters.
 */
final class NewPasswordClickListener implements View.OnClickListener {
	private NewPasswordActivity activity;

	NewPasswordClickListener(NewPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		try {
			if (v.equals(activity.agreeView)) {
				// The typed password is kept in sourceName and sent to ResetPasswordTask with the
				// existing name.
				activity.sourceName = activity.passwordEdit.getText().toString();
				if (activity.sourceName == null || activity.sourceName.length() < 6 || activity.sourceName.length() > 20) {
					Toast.makeText(activity, "密码为6到20位数字或字母", Toast.LENGTH_LONG).show();
				} else {
					new ResetPasswordTask(activity, activity.name, activity.sourceName).execute();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
