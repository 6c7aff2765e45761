/*
 * Drives the unbind page's code-request button as a countdown that reposts itself through the
 * handler. Each run writes the remaining count onto the button, schedules the next run through
 * scheduleUnbindCountdown, and then decrements the shared activity.countdown. A negative value
 * restores the normal label and clickability instead.
 */
package com.lx.webgamesdk.activity.account;

/**
 * Runs one tick of the unbind page's code countdown, using activity.countdown as the remaining
 * count.
 */
final class UnbindCodeCountdownTask implements Runnable {
	private AccountCenterHandler handler;

	UnbindCodeCountdownTask(AccountCenterHandler handler) {
		this.handler = handler;
	}

	public final void run() {
		try {
			// Below zero the countdown ends: the label is restored and the button re-enabled, and
			// no further tick is posted.
			if (handler.activity.countdown < 0) {
				handler.activity.unbindSecurityCodeButton.setText(handler.activity.getResources().getIdentifier("lx_securityCodeBtn", "string", handler.activity.getPackageName()));
				handler.activity.unbindSecurityCodeButton.setClickable(true);
			} else {
				// Because the format string is resolved by name on every tick, a missing resource
				// throws before the next tick is scheduled, and the catch below ends the chain.
				final String securityCodeStr = handler.activity.getResources().getString(handler.activity.getResources().getIdentifier("lx_securityCodeBtn_number", "string", handler.activity.getPackageName()));
				// Single digits get a leading zero, so 7 shows as "07".
				if (handler.activity.countdown < 10) {
					handler.activity.unbindSecurityCodeButton.setText(securityCodeStr + "0" + handler.activity.countdown + securityCodeStr);
				} else {
					handler.activity.unbindSecurityCodeButton.setText(securityCodeStr + handler.activity.countdown + securityCodeStr);
				}
				// The next tick is posted before the decrement. It runs on the same thread a
				// second later, so it sees the lowered value.
				handler.scheduleUnbindCountdown();
				handler.activity.countdown -= 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
