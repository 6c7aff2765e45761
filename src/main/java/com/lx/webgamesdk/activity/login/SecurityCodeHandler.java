/*
 * Handler for the find-password screen. Message 1 starts a 90-second countdown on the
 * security-code button: it sets the counter, disables clicks and posts the first CountdownTicker,
 * which keeps rescheduling itself through startCountdown.
 */
package com.lx.webgamesdk.activity.login;

import android.os.Handler;
import android.os.Message;

final class SecurityCodeHandler extends Handler {
	final FindPasswordActivity activity;

	SecurityCodeHandler(FindPasswordActivity activity) {
		this.activity = activity;
	}

	final void startCountdown() {
		postDelayed(new CountdownTicker(this), 1000);
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			switch (msg.what) {
			case 1:
				activity.countdown = 90;
				activity.securityCodeButton.setClickable(false);
				startCountdown();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
