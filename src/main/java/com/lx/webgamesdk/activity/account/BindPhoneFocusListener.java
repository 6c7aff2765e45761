/*
 * Highlights the bind page's phone row while it holds focus. The view passed in is never read:
 * every focus change restyles bindPhoneLayout, resolving the drawable by name in the activity's
 * package.
 */
package com.lx.webgamesdk.activity.account;

import android.view.View;

/**
 * Swaps the bind-phone box background: the "lx_input_bg_p" drawable while focused and
 * "lx_input_bg_n" otherwise.
 */
final class BindPhoneFocusListener implements View.OnFocusChangeListener {
	private AccountCenterActivity activity;

	BindPhoneFocusListener(AccountCenterActivity activity) {
		this.activity = activity;
	}

	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.bindPhoneLayout.setBackgroundResource(activity.getResources().getIdentifier("lx_input_bg_p", "drawable", activity.getPackageName()));
		} else {
			activity.bindPhoneLayout.setBackgroundResource(activity.getResources().getIdentifier("lx_input_bg_n", "drawable", activity.getPackageName()));
		}
	}
}
