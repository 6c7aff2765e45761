package com.lx.webgamesdk.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.lx.webgamesdk.AppTestBase;
import com.lx.webgamesdk.activity.pay.PayMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AlipayResultHandlerTest extends AppTestBase {

	private static Activity pay(String status) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AlipayTask task = new AlipayTask(activity, "1", "6", "1", "s", "r", "c", "n");
		Message msg = new Message();
		msg.what = 1;
		msg.obj = "resultStatus={" + status + "};memo={};result={}";
		task.resultHandler.handleMessage(msg);
		return activity;
	}

	@Test
	public void successAndFailuresEndOnTheMessagePage() {
		String[][] cases = { { "9000", "true" }, { "8000", "false" }, { "4000", "false" }, { "9999", "false" } };
		for (String[] c : cases) {
			Activity activity = pay(c[0]);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(PayMessageActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(c[0], Boolean.parseBoolean(c[1]), intent.getBooleanExtra("success", !Boolean.parseBoolean(c[1])));
			assertEquals(2001, shadowOf(activity).getResultCode());
		}
	}

	@Test
	public void cancelAndNetworkErrorOnlyToast() {
		Activity cancelled = pay("6001");
		assertEquals("支付取消", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(cancelled).getNextStartedActivity());
		pay("6002");
		assertEquals("网络连接出错", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}
}
