/*
 * Lets the user skip the automatic countdown: clicking the enter-game button calls returnResult at
 * once, the same call AutoEnterRunnable makes when the countdown reaches zero.
 */
package com.lx.webgamesdk.activity.login;

import android.view.View;

final class RegisterSuccessClickListener implements View.OnClickListener {
	private RegisterSuccessActivity activity;

	RegisterSuccessClickListener(RegisterSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		try {
			if (v.equals(activity.enterGameButton)) {
				activity.returnResult();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
