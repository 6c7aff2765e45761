/*
 * Runs Alipay's PayTask for one order string on whatever thread executes it, and posts the raw
 * result string to the owning task's resultHandler.
 */
package com.lx.webgamesdk.task;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.lx.webgamesdk.util.LogUtil;

final class AlipayPayRunnable implements Runnable {

	private AlipayTask task;
	private String orderInfo;

	AlipayPayRunnable(AlipayTask task, String orderInfo) {
		this.task = task;
		this.orderInfo = orderInfo;
	}

	@Override
	public final void run() {
		PayTask alipay = new PayTask(task.activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(orderInfo);
		LogUtil.infoWithTag(AlipayTask.TAG, "result=" + result);

		// what=1 selects the pay-result branch in AlipayResultHandler, and obj carries the result
		// string unparsed.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		task.resultHandler.sendMessage(msg);
	}

}
