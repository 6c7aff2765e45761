/*
 * Handles a click that deletes one saved account. It closes the dialog held by UserActivity,
 * removes the captured account from UserCache, then queues DeleteUserFinishRunnable on the
 * activity's handler to redraw the list.
 */
package com.lx.webgamesdk.activity.login;

import android.view.View;

import com.lx.webgamesdk.api.UserCache;

/**
 * Confirms deletion of one saved account and then refreshes the list.
 */
final class DeleteUserClickListener implements View.OnClickListener {
	/**
	 * Package-visible because DeleteUserFinishRunnable reaches the activity through this field.
	 */
	final UserActivity activity;
	private String account;

	DeleteUserClickListener(UserActivity activity, String account) {
		this.activity = activity;
		this.account = account;
	}

	@Override
	public final void onClick(View v) {
		// Clears the dialog reference after dismissing so it is not dismissed twice.
		if (activity.dialog != null) {
			activity.dialog.dismiss();
			activity.dialog = null;
		}
		UserCache.removeUser(account);
		// Posting the refresh lets it run after this click has been handled.
		activity.handler.post(new DeleteUserFinishRunnable(this));
	}
}
