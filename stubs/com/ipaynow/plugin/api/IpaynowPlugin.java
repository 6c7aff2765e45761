/*
 * Stand-in for the Ipaynow payment plug-in (com.ipaynow.plugin.api.IpaynowPlugin), which cannot be
 * had here. pay opens the stand-in IpaynowPayActivity, which takes no payment.
 */
package com.ipaynow.plugin.api;

import android.app.Activity;
import android.content.Intent;

public class IpaynowPlugin {
	/**
	 * Request code under which the result comes back to the calling activity's onActivityResult.
	 */
	public static final int REQUEST_CODE = 20;

	/**
	 * The stand-in never shows a confirmation dialog, so there is nothing to switch.
	 */
	public static void setShowConfirmDialog(boolean show) {
	}

	public static void pay(Activity activity, String payInfo) {
		Intent intent = new Intent(activity, IpaynowPayActivity.class);
		intent.putExtra("payInfo", payInfo);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}
}
