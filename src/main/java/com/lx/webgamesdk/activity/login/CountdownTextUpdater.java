/*
 * Posted once per tick by the countdown thread, it writes the activity's current countdown value
 * into the time view, followed by a "seconds until the game opens automatically" message.
 */
package com.lx.webgamesdk.activity.login;

final class CountdownTextUpdater implements Runnable {
	private AutoEnterCountdownThread countdownThread;

	CountdownTextUpdater(AutoEnterCountdownThread countdownThread) {
		this.countdownThread = countdownThread;
	}

	@Override
	public final void run() {
		try {
			countdownThread.activity.timeView.setText(countdownThread.activity.countdown + "秒后自动进入游戏");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
