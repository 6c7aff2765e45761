/*
 * Dismisses the user activity's open dialog, if there is one, and clears the field so a repeated
 * click does nothing.
 */
package com.lx.webgamesdk.activity.login;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	private UserActivity activity;

	DismissClickListener(UserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.dialog != null) {
			activity.dialog.dismiss();
			activity.dialog = null;
		}
	}
}
