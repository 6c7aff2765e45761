package com.lx.webgamesdk.activity.login;

/**
 * Redraws the saved-account views after an account is removed.
 */
final class LogoutFinishRunnable implements Runnable {
	private LogoutClickListener logoutListener;

	LogoutFinishRunnable(LogoutClickListener logoutListener) {
		this.logoutListener = logoutListener;
	}

	@Override
	public final void run() {
		try {
			logoutListener.activity.refreshAccountViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
