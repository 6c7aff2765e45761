/*
 * One tick of the security-code button countdown: while the activity's counter is non-negative it
 * shows the remaining seconds, schedules the next tick a second later through the handler and
 * decrements the counter; once the counter is negative it restores the button label and makes it
 * clickable again.
 */
package com.lx.webgamesdk.activity.login;

final class CountdownTicker implements Runnable {
	private SecurityCodeHandler handler;

	CountdownTicker(SecurityCodeHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		try {
			if (handler.activity.countdown < 0) {
				handler.activity.securityCodeButton
						.setText(handler.activity.getResources().getIdentifier("lx_securityCodeBtn", "string",
								handler.activity.getPackageName()));
				handler.activity.securityCodeButton.setClickable(true);
			} else {
				String secondStr = handler.activity.getResources().getString(
						handler.activity.getResources().getIdentifier("lx_securityCodeBtn_number", "string",
								handler.activity.getPackageName()));
				// Pads single digits, so 7 is shown as 07 between the two copies of the looked-up
				// string.
				if (handler.activity.countdown < 10) {
					handler.activity.securityCodeButton
							.setText(secondStr + "0" + handler.activity.countdown + secondStr);
				} else {
					handler.activity.securityCodeButton
							.setText(secondStr + handler.activity.countdown + secondStr);
				}
				// Starting from 90, the button shows 90 down to 00, and the 92nd tick resets it.
				handler.startCountdown();
				handler.activity.countdown--;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
