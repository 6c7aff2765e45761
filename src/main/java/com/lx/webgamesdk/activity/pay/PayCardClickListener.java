/*
 * Handles every tap on the card payment screen by matching the tapped view against the activity's
 * control fields. Back and cancel close the screen, back-to-game closes it with result 3001, and
 * agree checks the card number and password before starting a PayOrderTask with them and the
 * activity's order fields.
 */
package com.lx.webgamesdk.activity.pay;

import android.view.View;
import android.widget.Toast;

import com.lx.webgamesdk.task.PayOrderTask;

final class PayCardClickListener implements View.OnClickListener {
	private PayCardActivity activity;

	PayCardClickListener(PayCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		try {
			if (view.equals(this.activity.backLayout)) {
				this.activity.finish();
			} else if (view.equals(this.activity.backGameLayout)) {
				this.activity.setResult(3001);
				this.activity.finish();
			} else if (view.equals(this.activity.agreeButton)) {
				String number = this.activity.numberEdit.getText().toString();
				String password = this.activity.passwordEdit.getText().toString();
				// The number is checked first, so with both fields empty only the number prompt
				// appears and no task is started.
				if (number == null || number.length() == 0) {
					Toast.makeText(this.activity, "请输入充值卡号码.", Toast.LENGTH_SHORT).show();
				} else if (password == null || password.length() == 0) {
					Toast.makeText(this.activity, "请输入充值卡密码.", Toast.LENGTH_SHORT).show();
				} else {
					PayOrderTask task = new PayOrderTask(this.activity, this.activity.uid, this.activity.fee, this.activity.areaId, this.activity.areaName, this.activity.roleId, this.activity.callbackInfo, this.activity.notifyUrl, this.activity.operatorType, number, password);
					task.execute();
				}
			} else if (view.equals(this.activity.cancelButton)) {
				this.activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
