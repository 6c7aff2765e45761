/*
 * Closes the contact-details activity when its back button is clicked. Clicks from any other view
 * are ignored.
 */
package com.lx.webgamesdk.activity.account;

import android.view.View;

/**
 * 联系方式界面的返回按钮
 */
final class BackClickListener implements View.OnClickListener {
	private AccountConnectionActivity activity;

	BackClickListener(AccountConnectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.equals(activity.backButton)) {
			activity.finish();
		}
	}
}
