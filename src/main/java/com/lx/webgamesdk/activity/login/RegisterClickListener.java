/*
 * Dispatches clicks on the registration screen. Back returns to login, and the agreement link
 * opens the agreement screen and finishes this one. The checkbox toggles agreeChecked and its
 * image, and the agree text validates account and password before starting a RegisterTask.
 */
package com.lx.webgamesdk.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lx.webgamesdk.task.RegisterTask;

final class RegisterClickListener implements View.OnClickListener {
	private RegisterActivity activity;

	RegisterClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		try {
			if (v.equals(activity.backLayout)) {
				activity.goToLogin();
			} else if (v.equals(activity.agreeText)) {
				activity.account = activity.nameEdit.getText().toString();
				activity.password = activity.passwordEdit.getText().toString();
				// The account needs at least six characters and at least one letter per
				// containsLetter, so 123456 is rejected and abc123 passes; no upper bound is
				// checked for the account.
				if (activity.account == null || activity.account.length() < 6 || !RegisterActivity.containsLetter(activity.account)) {
					Toast.makeText(activity, "账号为6到20位数字或字母,且至少包含1位字母", Toast.LENGTH_LONG).show();
				} else if (activity.password == null || activity.password.length() < 6 || activity.password.length() > 20) {
					Toast.makeText(activity, "密码为6到20位数字或字母", Toast.LENGTH_LONG)
							.show();
				} else {
					// Checked only after both fields pass, so a bad account or password is
					// reported before a missing agreement.
					if (activity.agreeChecked == false) {
						Toast.makeText(activity, "请同意“星游网络服务协议”", Toast.LENGTH_LONG)
								.show();
					} else {
						new RegisterTask(activity, activity.account, activity.password).execute();
					}
				}
			} else if (v.equals(activity.agreementText)) {
				Intent intent = new Intent(activity, AgreementActivity.class);
				activity.startActivity(intent);
				activity.finish();
			} else if (v.equals(activity.agreementCheckBox)) {
				if (activity.agreeChecked) {
					activity.agreeChecked = false;
					activity.agreementCheckBox.setImageResource(activity.getResources().getIdentifier("lx_checkbox_off", "drawable",
							activity.getPackageName()));
				} else {
					activity.agreeChecked = true;
					activity.agreementCheckBox.setImageResource(activity.getResources().getIdentifier("lx_checkbox_on", "drawable",
							activity.getPackageName()));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
