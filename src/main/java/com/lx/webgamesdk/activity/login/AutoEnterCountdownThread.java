/*
 * Runs a five-second countdown off the main thread for the registration-success screen, posting a
 * text update to the activity's handler each second and the automatic return at zero.
 */
package com.lx.webgamesdk.activity.login;

import com.lx.webgamesdk.util.LogUtil;

final class AutoEnterCountdownThread extends Thread {
	final RegisterSuccessActivity activity;

	AutoEnterCountdownThread(RegisterSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			activity.countdown = 5;
			LogUtil.info(RegisterSuccessActivity.TAG, "i=" + activity.countdown);
			// Stops early once the activity's finished flag is set; starting from 5 the loop
			// sleeps five times and posts 4, 3, 2, 1, 0.
			while (activity.countdown > 0 && !activity.finished) {
				Thread.sleep(1000);
				activity.countdown--;
				LogUtil.info(RegisterSuccessActivity.TAG, "i=" + activity.countdown);
				activity.handler.post(new CountdownTextUpdater(this));
			}
			if (!activity.finished) {
				activity.handler.post(new AutoEnterRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.run();
	}
}
