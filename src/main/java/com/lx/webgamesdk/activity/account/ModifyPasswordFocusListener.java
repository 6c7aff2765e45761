/*
 * Highlights the account center's new-password row while focus is inside it. The listener ignores
 * the view it receives and always restyles newPasswordLayout, so attaching it to a child view
 * still restyles the whole row.
 */
package com.lx.webgamesdk.activity.account;

import android.view.View;

/**
 * Swaps the new-password box background: the "lx_input_bg_p" drawable while focused and
 * "lx_input_bg_n" otherwise.
 */
final class ModifyPasswordFocusListener implements View.OnFocusChangeListener {
	private AccountCenterActivity activity;

	ModifyPasswordFocusListener(AccountCenterActivity activity) {
		this.activity = activity;
	}

	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.newPasswordLayout.setBackgroundResource(activity.getResources().getIdentifier("lx_input_bg_p", "drawable", activity.getPackageName()));
		} else {
			activity.newPasswordLayout.setBackgroundResource(activity.getResources().getIdentifier("lx_input_bg_n", "drawable", activity.getPackageName()));
		}
	}
}
