/*
 * Stand-in for the Ipaynow plug-in's payment screen, which cannot be had here. It takes no
 * payment: it hands respCode "02" (cancelled) with a respMsg back to the activity that opened it.
 */
package com.ipaynow.plugin.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class IpaynowPayActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = new Intent();
		data.putExtra("respCode", "02");
		data.putExtra("respMsg", "支付取消");
		setResult(RESULT_OK, data);
		finish();
	}
}
