/*
 * Stand-in for Alipay's payment SDK (com.alipay.sdk.app.PayTask), which cannot be had here.
 * It takes no payment: every order comes back unpaid, as a cancelled payment (resultStatus 6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {
	private final Activity activity;

	public PayTask(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Answers in Alipay's result form: resultStatus={..};memo={..};result={..}.
	 */
	public String pay(String orderInfo) {
		Log.i("PayTask", "stand-in, unpaid: " + orderInfo);
		return "resultStatus={6001};memo={支付取消};result={}";
	}
}
