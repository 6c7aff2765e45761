/*
 * Stand-in for UnionPay's payment plug-in (com.unionpay.UPPayAssistEx), which cannot be had here.
 * It opens the stand-in PayActivity, which takes no payment and returns pay_result "cancel".
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
	/**
	 * Request code under which the result comes back to the calling activity's onActivityResult.
	 */
	public static final int REQUEST_CODE = 10;

	public static int startPayByJAR(Activity activity, Class payActivity, String spId, String sysProvider,
			String tn, String mode) {
		Intent intent = new Intent(activity, payActivity);
		intent.putExtra("tn", tn);
		intent.putExtra("mode", mode);
		activity.startActivityForResult(intent, REQUEST_CODE);
		return 0;
	}
}
