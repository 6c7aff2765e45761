/*
 * Turns task result codes into changes on the account center screen. Codes 0 to 2 replace the
 * current panel with a success message, and codes 3 and 4 start a 90-step countdown for the code
 * request. The countdown shares the activity's countdown field and goes on through tasks posted to
 * this handler one second apart.
 */
package com.lx.webgamesdk.activity.account;

import android.os.Handler;
import android.os.Message;

final class AccountCenterHandler extends Handler {
	final AccountCenterActivity activity;

	AccountCenterHandler(AccountCenterActivity activity) {
		this.activity = activity;
	}

	final void scheduleBindCountdown() {
		postDelayed(new BindCodeCountdownTask(this), 1000);
	}

	final void scheduleUnbindCountdown() {
		postDelayed(new UnbindCodeCountdownTask(this), 1000);
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			switch (msg.what) {
			case 0:  //修改密码
				activity.accountCenterLayout.removeViewAt(activity.accountCenterLayout.getChildCount() - 1);
				activity.showMessage("修改密码成功！");
				break;
			case 1:  //绑定手机
				activity.accountCenterLayout.removeViewAt(activity.accountCenterLayout.getChildCount() - 1);
				activity.showMessage("绑定手机成功！");
				break;
			case 2:  //解绑手机
				activity.accountCenterLayout.removeViewAt(activity.accountCenterLayout.getChildCount() - 1);
				activity.showMessage("解绑手机成功！");
				break;
			case 3:
				// Resets the shared countdown to 90 and makes the bind code button unclickable, so
				// no second code request can be sent while it runs.
				activity.countdown = 90;
				activity.bindSecurityCodeButton.setClickable(false);
				scheduleBindCountdown();
				break;
			case 4:
				activity.countdown = 90;
				activity.unbindSecurityCodeButton.setClickable(false);
				scheduleUnbindCountdown();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
