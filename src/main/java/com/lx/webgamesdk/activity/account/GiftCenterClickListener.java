/*
 * Handles the gift center's two clicks: the back layout closes the screen, and the back-to-game
 * text passes control to the activity's goBack.
 */
package com.lx.webgamesdk.activity.account;

import android.view.View;

final class GiftCenterClickListener implements View.OnClickListener {
	private GiftCenterActivity activity;
	GiftCenterClickListener(GiftCenterActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		try {
			if(v.equals(activity.backLayout)) {
				activity.finish();
			} else if(v.equals(activity.backGameText)) {
				activity.goBack();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
