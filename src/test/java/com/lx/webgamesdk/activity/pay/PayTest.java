package com.lx.webgamesdk.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lx.webgamesdk.AppTestBase;
import com.lx.webgamesdk.activity.AccountActivity;
import com.lx.webgamesdk.external.WebGameSdkConnect;
import com.unionpay.uppay.PayActivity;
import com.ipaynow.plugin.api.IpaynowPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends AppTestBase {
	private final String[] paid = new String[1];
	private Activity game;

	@Before
	public void loggedInGame() {
		game = Robolectric.buildActivity(AccountActivity.class).setup().get();
		cacheUser("payer001", "secret01", "");
	}

	private PayCategoryActivity quota() {
		WebGameSdkConnect.getInstance().payQuota(game, 8, 3, "10001", "1", "测试服", "roleId", "callbackInfo",
				"http://pay-notice.example/testNotice.jsp", 6, code -> paid[0] = code);
		PayCategoryActivity category = open(PayCategoryActivity.class, nextStarted(game));
		waitUntil(() -> view(category, "payCategoryLlParent02").getVisibility() == View.VISIBLE);
		return category;
	}

	private static String channelName(Activity category, String parent, int row) {
		LinearLayout item = (LinearLayout) ((LinearLayout) view(category, parent)).getChildAt(row);
		return ((TextView) item.getChildAt(1)).getText().toString();
	}

	@Test
	public void quotaPayListsTheChannelsAndBackReportsToTheGame() {
		PayCategoryActivity category = quota();
		assertEquals("6 元", text(category, "fee"));
		assertEquals("payer001", text(category, "name"));
		assertTrue(text(category, "prompt").startsWith("充值比例"));
		assertEquals("支付宝", channelName(category, "payCategoryLlParent01", 0));
		assertEquals("银联信用卡", channelName(category, "payCategoryLlParent01", 3));
		assertEquals("微信支付", channelName(category, "payCategoryLlParent02", 3));
		click(category, "payCategory02");
		assertEquals("财付通支付", ShadowToast.getTextOfLatestToast());

		category.onBackPressed();
		assertTrue(category.isFinishing());
		assertEquals("2", paid[0]);
	}

	@Test
	public void alipayOrderEndsUnpaid() {
		PayCategoryActivity category = quota();
		int orders = server.orders().size();
		click(category, "payCategory01");
		waitForToast("支付取消");
		assertEquals("/alipay/pay.do", server.orders().get(orders));
	}

	@Test
	public void unionPayAndWechatComeBackCancelled() {
		PayCategoryActivity category = quota();
		click(category, "payCategory03");
		Intent union = nextStarted(category);
		PayActivity unionScreen = open(PayActivity.class, union);
		shadowOf(category).receiveResult(union, shadowOf(unionScreen).getResultCode(), shadowOf(unionScreen).getResultIntent());
		assertEquals("支付取消,如有问题请联系客服.", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		click(category, "payCategory08");
		Intent wechat = nextStarted(category);
		assertTrue(wechat.getStringExtra("payInfo").contains("consumerId=10001"));
		IpaynowPayActivity wechatScreen = open(IpaynowPayActivity.class, wechat);
		shadowOf(category).receiveResult(wechat, shadowOf(wechatScreen).getResultCode(), shadowOf(wechatScreen).getResultIntent());
		assertEquals("支付取消,如有问题请联系客服.", ShadowToast.getTextOfLatestToast());
		assertTrue(server.orders().contains("/chinapay/pay.do"));
		assertTrue(server.orders().contains("/wxpay/pay.do"));
	}

	@Test
	public void cardPayIsRefusedAndEndsOnTheFailurePage() {
		PayCategoryActivity category = quota();
		click(category, "payCategory05");
		Intent cardIntent = nextStarted(category);
		PayCardActivity card = open(PayCardActivity.class, cardIntent);
		assertEquals("移动", text(card, "card"));
		click(card, "agree");
		assertEquals("请输入充值卡号码.", ShadowToast.getTextOfLatestToast());
		type(card, "number", "1234567890");
		click(card, "agree");
		assertEquals("请输入充值卡密码.", ShadowToast.getTextOfLatestToast());
		type(card, "password", "9876543210");
		click(card, "agree");

		Intent message = nextStarted(card);
		assertEquals(3001, shadowOf(card).getResultCode());
		assertEquals(false, message.getBooleanExtra("success", true));
		PayMessageActivity page = open(PayMessageActivity.class, message);
		assertTrue(text(page, "message").startsWith("充值卡支付暂不可用"));
		assertEquals(Color.parseColor("#ff0000"), ((TextView) view(page, "message")).getCurrentTextColor());
		shadowOf(category).receiveResult(cardIntent, 3001, null);
		assertTrue(category.isFinishing());
		assertEquals("1", paid[0]);
	}

	@Test
	public void paymentResultsFromTheSdkScreens() {
		PayCategoryActivity category = quota();
		String[][] cases = { { "pay_result", "success", "true" }, { "pay_result", "fail", "false" },
				{ "respCode", "00", "true" }, { "respCode", "01", "false" }, { "respCode", "03", "false" },
				{ "respCode", "99", "false" } };
		for (String[] c : cases) {
			Intent data = new Intent();
			data.putExtra(c[0], c[1]);
			data.putExtra("respMsg", "原因");
			category.onActivityResult(10, Activity.RESULT_OK, data);
			Intent message = shadowOf(category).getNextStartedActivity();
			assertEquals(c[1], Boolean.parseBoolean(c[2]), message.getBooleanExtra("success", !Boolean.parseBoolean(c[2])));
			assertEquals(c[1], "01".equals(c[1]) || "03".equals(c[1]), message.getStringExtra("message").endsWith("失败原因：原因"));
		}
		Intent cancel = new Intent();
		cancel.putExtra("respCode", "02");
		category.onActivityResult(20, Activity.RESULT_OK, cancel);
		assertEquals("支付取消,如有问题请联系客服.", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(category).getNextStartedActivity());
	}

	@Test
	public void unquotaPayTakesAPresetOrTypedAmount() {
		WebGameSdkConnect.getInstance().payUnquota(game, 8, 3, "10001", "1", "测试服", "roleId", "callbackInfo",
				"http://pay-notice.example/testNotice.jsp", code -> paid[0] = code);
		PayCenterActivity center = open(PayCenterActivity.class, nextStarted(game));
		click(center, "agree");
		assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
		type(center, "fee", "0");
		click(center, "agree");
		assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

		click(center, "fee_30");
		assertEquals("30", text(center, "fee"));
		click(center, "agree");
		Intent category = nextStarted(center);
		assertEquals("30", category.getStringExtra("fee"));
		assertEquals(PayCenterActivity.class.getSimpleName(), category.getStringExtra("activityType"));
		waitUntil(() -> text(center, "prompt").startsWith("充值比例"));
	}
}
