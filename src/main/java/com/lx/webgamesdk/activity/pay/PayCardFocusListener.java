/*
 * Swaps numberLayout's background between the lx_input_bg_p drawable while the watched view has
 * focus and lx_input_bg_n once focus leaves, resolving each drawable by name in the app package on
 * every change.
 */
package com.lx.webgamesdk.activity.pay;

import android.view.View;

final class PayCardFocusListener implements View.OnFocusChangeListener {
	private PayCardActivity activity;

	PayCardFocusListener(PayCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			this.activity.numberLayout.setBackgroundResource(activity
					.getResources().getIdentifier("lx_input_bg_p", "drawable",
							activity.getPackageName()));
		} else {
			this.activity.numberLayout.setBackgroundResource(activity
					.getResources().getIdentifier("lx_input_bg_n", "drawable",
							activity.getPackageName()));
		}
	}
}
