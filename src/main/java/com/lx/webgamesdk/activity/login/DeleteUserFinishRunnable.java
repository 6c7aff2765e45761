/*
 * Reaches UserActivity through the listener that posted it and rebuilds the account views. Any
 * exception is printed rather than thrown into the handler.
 */
package com.lx.webgamesdk.activity.login;

/**
 * Redraws the saved-account views after an account is removed.
 */
final class DeleteUserFinishRunnable implements Runnable {
	private DeleteUserClickListener deleteListener;

	DeleteUserFinishRunnable(DeleteUserClickListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	@Override
	public final void run() {
		try {
			deleteListener.activity.refreshAccountViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
