/*
 * Single click handler for the login screen that dispatches on which view was clicked. It opens
 * registration or password recovery and finishes the login screen, or starts a LoginTask after
 * length checks. It can also open the saved-user list for a result, or toggle the
 * remember-password flag and its checkbox image.
 */
package com.lx.webgamesdk.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lx.webgamesdk.api.UserCache;
import com.lx.webgamesdk.constants.TextData;
import com.lx.webgamesdk.task.LoginTask;

import java.util.List;

final class LoginClickListener implements View.OnClickListener {
	private LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		try {
			if (v.equals(activity.registerView)) {
				Intent intent = new Intent(activity, RegisterActivity.class);
				activity.startActivity(intent);
				activity.finish();
			} else if (v.equals(activity.findPasswordView)) {
				activity.name = activity.nameEdit.getText().toString();
				String phone = "";
				List<TextData> users = UserCache.getUsers();
				if (users != null) {
					// Scans every cached user without breaking, so if two entries share the typed
					// name, the last one's remark is used as the phone; with no match or no cache,
					// the phone stays empty.
					for (TextData user : users) {
						if (user.getContent().equals(activity.name)) {
							phone = user.getRemark();
						}
					}
				}
				Intent intent = new Intent(activity, FindPasswordActivity.class);
				intent.putExtra("name", activity.name);
				intent.putExtra("phone", phone);
				activity.startActivity(intent);
				activity.finish();
			} else if (v.equals(activity.loginView)) {
				activity.name = activity.nameEdit.getText().toString();
				activity.password = activity.passwordEdit.getText().toString();
				// Only the six-character minimum is checked; a five-character name such as abcde
				// shows the account message, and the password is not examined.
				if (activity.name == null || activity.name.length() < 6) {
					Toast.makeText(activity, "账号为6到20位数字或字母", Toast.LENGTH_LONG).show();
				} else if (activity.password == null || activity.password.length() < 6) {
					Toast.makeText(activity, "密码为6到20位数字或字母", Toast.LENGTH_LONG).show();
				} else {
					new LoginTask(activity, activity.name, activity.password, activity.rememberEnabled).execute();
				}
			} else if (v.equals(activity.userIcon)) {
				Intent intent = new Intent(activity, UserActivity.class);
				// Request code 1; UserClickListener answers with result code 2 and the chosen name
				// and password extras.
				activity.startActivityForResult(intent, 1);
			} else if (v.equals(activity.rememberPasswordView)) {
				if (activity.rememberEnabled) {
					activity.rememberEnabled = false;
					activity.rememberPasswordView.setImageResource(activity.getResources().getIdentifier("lx_checkbox_off", "drawable",
							activity.getPackageName()));
				} else {
					activity.rememberEnabled = true;
					activity.rememberPasswordView.setImageResource(activity.getResources().getIdentifier("lx_checkbox_on", "drawable",
							activity.getPackageName()));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
