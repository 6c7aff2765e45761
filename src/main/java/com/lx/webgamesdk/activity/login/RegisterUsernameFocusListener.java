/*
 * Swaps the registration name row's background: the lx_input_bg_p drawable while the field has
 * focus and lx_input_bg_n after it loses focus, both looked up by name in the host package at each
 * change.
 */
package com.lx.webgamesdk.activity.login;

import android.view.View;

final class RegisterUsernameFocusListener implements View.OnFocusChangeListener {
	private RegisterActivity activity;

	RegisterUsernameFocusListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.nameLayout.setBackgroundResource(activity.getResources().getIdentifier("lx_input_bg_p", "drawable",
					activity.getPackageName()));
		} else {
			activity.nameLayout.setBackgroundResource(activity.getResources().getIdentifier("lx_input_bg_n", "drawable",
					activity.getPackageName()));
		}
	}
}
