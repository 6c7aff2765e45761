/*
 * Gives the unbind page's code input row a focus highlight by changing its background on every
 * focus change. The drawables are resolved by name in the activity's package each time, and the
 * view argument is not used.
 */
package com.lx.webgamesdk.activity.account;

import android.view.View;

/**
 * Swaps the unbind-code box background: the "lx_input_bg_p" drawable while focused and
 * "lx_input_bg_n" otherwise.
 */
final class UnbindCodeFocusListener implements View.OnFocusChangeListener {
	private AccountCenterActivity activity;

	UnbindCodeFocusListener(AccountCenterActivity activity) {
		this.activity = activity;
	}

	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.unbindSecurityCodeLayout.setBackgroundResource(activity.getResources().getIdentifier("lx_input_bg_p", "drawable", activity.getPackageName()));
		} else {
			activity.unbindSecurityCodeLayout.setBackgroundResource(activity.getResources().getIdentifier("lx_input_bg_n", "drawable", activity.getPackageName()));
		}
	}
}
