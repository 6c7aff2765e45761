/*
 * Runs on the handler's thread when the countdown thread reaches zero, calling the
 * registration-success activity's returnResult and printing any exception instead of letting it
 * propagate.
 */
package com.lx.webgamesdk.activity.login;

final class AutoEnterRunnable implements Runnable {
	private AutoEnterCountdownThread countdownThread;

	AutoEnterRunnable(AutoEnterCountdownThread countdownThread) {
		this.countdownThread = countdownThread;
	}

	@Override
	public final void run() {
		try {
			countdownThread.activity.returnResult();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
