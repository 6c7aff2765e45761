/*
 * Turns messages posted by the Alipay payment flow into UI feedback on the activity held by
 * AlipayTask. Message 1 carries Alipay's raw result string, which PayResult splits into a status
 * and an info text. Status 9000 and most other statuses close the activity and open
 * PayMessageActivity with a success flag and a text. Message 2 only shows its payload in a toast.
 * Handling runs on the Looper of the thread that constructed the AlipayTask.
 */
package com.lx.webgamesdk.task;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.lx.webgamesdk.activity.pay.PayMessageActivity;
import com.lx.webgamesdk.alipay.PayResult;
import com.lx.webgamesdk.util.LogUtil;

final class AlipayResultHandler extends Handler {

	private AlipayTask task;

	/**
	 * The no-argument super() binds this handler to the current thread's Looper, so constructing
	 * it on a thread without one throws.
	 */
	AlipayResultHandler(AlipayTask task) {
		super();
		this.task = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			PayResult payResult = new PayResult((String) msg.obj);
			String resultInfo = payResult.getResultInfo();
			String resultStatus = payResult.getResultStatus();
			LogUtil.infoWithTag(AlipayTask.TAG, "resultInfo=" + resultInfo);
			LogUtil.infoWithTag(AlipayTask.TAG, "resultStatus=" + resultStatus);
			// resultStatus 为 9000 代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				// The activity gets result code 2001 and is finished before PayMessageActivity is
				// started from it, so the message screen replaces the payment screen; success=true
				// selects the success text.
				try {
					task.activity.setResult(2001);
					task.activity.finish();
					Intent intent = new Intent(task.activity, PayMessageActivity.class);
					intent.putExtra("success", true);
					intent.putExtra("message", "支付成功,一般在1-2分钟到账，如未到账，请联系游戏客服，谢谢。");
					task.activity.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// Statuses 8000 and 4000, and any unrecognised or null status, end exactly like
				// success but with success=false and the same failure text; only 6001 and 6002
				// keep the activity open and just show a toast.
				if (TextUtils.equals(resultStatus, "8000")) {
					try {
						task.activity.setResult(2001);
						task.activity.finish();
						Intent intent = new Intent(task.activity, PayMessageActivity.class);
						intent.putExtra("success", false);
						intent.putExtra("message", "支付失败，如发现金额被扣，请联系客服，谢谢。");
						task.activity.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (TextUtils.equals(resultStatus, "4000")) {
					try {
						task.activity.setResult(2001);
						task.activity.finish();
						Intent intent = new Intent(task.activity, PayMessageActivity.class);
						intent.putExtra("success", false);
						intent.putExtra("message", "支付失败，如发现金额被扣，请联系客服，谢谢。");
						task.activity.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (TextUtils.equals(resultStatus, "6001")) {
					Toast.makeText(task.activity, "支付取消", Toast.LENGTH_SHORT).show();
				} else if (TextUtils.equals(resultStatus, "6002")) {
					Toast.makeText(task.activity, "网络连接出错", Toast.LENGTH_SHORT).show();
				} else {
					try {
						task.activity.setResult(2001);
						task.activity.finish();
						Intent intent = new Intent(task.activity, PayMessageActivity.class);
						intent.putExtra("success", false);
						intent.putExtra("message", "支付失败，如发现金额被扣，请联系客服，谢谢。");
						task.activity.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			break;
		case 2:
			// String concatenation renders a null obj as the text "null" rather than throwing.
			Toast.makeText(task.activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
