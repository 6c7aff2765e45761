/*
 * Stand-in for UnionPay's payment screen (com.unionpay.uppay.PayActivity), which cannot be had
 * here. It takes no payment: it hands pay_result "cancel" back to the activity that started it.
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = new Intent();
		data.putExtra("pay_result", "cancel");
		setResult(RESULT_OK, data);
		finish();
	}
}
