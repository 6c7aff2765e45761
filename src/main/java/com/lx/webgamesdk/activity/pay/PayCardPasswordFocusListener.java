/*
 * Swaps passwordLayout's background to the lx_input_bg_p drawable when the watched view gains
 * focus and back to lx_input_bg_n when it loses it, resolving both by name from the app package at
 * each change.
 */
package com.lx.webgamesdk.activity.pay;

import android.view.View;

final class PayCardPasswordFocusListener implements
		View.OnFocusChangeListener {
	private PayCardActivity activity;

	PayCardPasswordFocusListener(PayCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			this.activity.passwordLayout.setBackgroundResource(activity
					.getResources().getIdentifier("lx_input_bg_p", "drawable",
							activity.getPackageName()));
		} else {
			this.activity.passwordLayout.setBackgroundResource(activity
					.getResources().getIdentifier("lx_input_bg_n", "drawable",
							activity.getPackageName()));
		}
	}
}
