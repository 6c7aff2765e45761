package com.lx.webgamesdk.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lx.webgamesdk.AppTestBase;
import com.lx.webgamesdk.activity.AccountActivity;
import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.api.UserCache;
import com.lx.webgamesdk.constants.GameConfig;
import com.lx.webgamesdk.external.WebGameSdkConnect;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountCenterTest extends AppTestBase {
	private Activity game;
	private String name;
	private AccountCenterActivity center;

	@Before
	public void openCenter() {
		game = Robolectric.buildActivity(AccountActivity.class).setup().get();
		name = newName();
		register(game, name, "secret01");
		// The empty phone makes the center offer binding ("设置密保") rather than unbinding.
		cacheUser(name, "secret01", "");
		WebGameSdkConnect.getInstance().accountCenter(game);
		// The center is opened through the SDK's public entry point and then built from the
		// recorded intent.
		center = open(AccountCenterActivity.class, nextStarted(game));
	}

	/** The panel on screen: the last child of accountCenterLl. */
	private View panel() {
		ViewGroup panels = view(center, "accountCenterLl");
		return panels.getChildAt(panels.getChildCount() - 1);
	}

	private void clickInPanel(String id) {
		view(panel(), id).performClick();
	}

	private void typeInPanel(String id, String value) {
		((TextView) view(panel(), id)).setText(value);
	}

	private void waitForMessage(String message) {
		// The message view is missing until the result panel appears, so the null check comes
		// first. Each round re-reads the top panel because the panels change while the test waits.
		waitUntil(() -> view(panel(), "message") != null
				&& message.equals(((TextView) view(panel(), "message")).getText().toString()));
		// After a success message only one panel may remain in the stack.
		assertEquals(1, ((ViewGroup) view(center, "accountCenterLl")).getChildCount());
	}

	@Test
	public void changePasswordUpdatesServerAndCache() {
		assertEquals(name, text(center, "name"));
		clickInPanel("modifypassword");
		// The current password is shown masked: "secret01" keeps its first two and last two
		// characters, with four stars in between.
		assertEquals("se****01", ((TextView) view(panel(), "password")).getText().toString());
		// "12345" has five characters, below the 6-to-20 rule, so the click only toasts.
		typeInPanel("newPassword", "12345");
		clickInPanel("agree");
		assertEquals("密码为6到20位数字或字母", ShadowToast.getTextOfLatestToast());
		typeInPanel("newPassword", "changed01");
		clickInPanel("agree");
		waitForMessage("修改密码成功！");
		// The cache and the server must both hold the new password.
		assertEquals("changed01", UserCache.getLastUser().getTitle());
		assertEquals("0", ServerApi.login(game, name, "changed01").get("code"));
		clickInPanel("back");
		// Back returns to the main panel, which has the modify-password entry again.
		assertTrue(view(panel(), "modifypassword") != null);
	}

	@Test
	public void bindThenUnbindPhoneWithSmsCodes() {
		assertEquals("设置密保", ((TextView) view(panel(), "bindphoneTv")).getText().toString());
		clickInPanel("bindphone");
		// Seven digits fail the 11-digit rule before any code is requested.
		typeInPanel("phone", "1390000");
		clickInPanel("securityCodeBtn");
		assertEquals("手机号码为11位数字", ShadowToast.getTextOfLatestToast());
		typeInPanel("phone", "13900000003");
		clickInPanel("securityCodeBtn");
		// The button stops being clickable once the countdown starts, which happens after the code
		// request went out.
		waitUntil(() -> !view(panel(), "securityCodeBtn").isClickable());
		// Five digits fail the 6-digit code rule before anything is sent.
		typeInPanel("securityCodeEt", "12345");
		clickInPanel("agree");
		assertEquals("短信验证码为6位数字", ShadowToast.getTextOfLatestToast());
		typeInPanel("securityCodeEt", server.smsSentTo("13900000003"));
		clickInPanel("agree");
		waitForMessage("绑定手机成功！");
		assertEquals("13900000003", UserCache.getLastUser().getRemark());

		clickInPanel("back");
		assertEquals("解除密保", ((TextView) view(panel(), "bindphoneTv")).getText().toString());
		clickInPanel("bindphone");
		// The unbind panel is prefilled with the bound phone, so the code is requested without
		// typing one.
		assertEquals("13900000003", ((TextView) view(panel(), "phone")).getText().toString());
		clickInPanel("securityCodeBtn");
		waitUntil(() -> !view(panel(), "securityCodeBtn").isClickable());
		typeInPanel("securityCodeEt", server.smsSentTo("13900000003"));
		clickInPanel("agree");
		waitForMessage("解绑手机成功！");
		// After unbinding, the cached user's phone is empty again.
		assertEquals("", UserCache.getLastUser().getRemark());
	}

	@Test
	public void contactsPanelAndMore() {
		// The contacts panel reads GameConfig.contactInfo, which the base class clears, so the
		// test fetches it first.
		GameConfig.contactInfo = ServerApi.fetchContactInfo();
		clickInPanel("more");
		assertEquals("更多精彩，敬请期待！", ShadowToast.getTextOfLatestToast());
		clickInPanel("connection");
		ViewGroup rows = view(panel(), "connectionLl");
		assertEquals("客服QQ：800012345", ((TextView) rows.getChildAt(0)).getText().toString());
		assertEquals(View.GONE, rows.getChildAt(3).getVisibility());
	}

	@Test
	public void giftCodeIsClaimedCopiedAndBackToGameClosesTheScreens() {
		clickInPanel("gift");
		// Each screen is built by hand from the intent its parent started, and the intents are
		// kept to deliver results later.
		Intent giftsIntent = nextStarted(center);
		GiftCenterActivity gifts = open(GiftCenterActivity.class, giftsIntent);
		assertEquals("测试游戏", text(gifts, "name"));
		ListView list = view(gifts, "gift_listView");
		assertEquals(2, list.getAdapter().getCount());
		// The first row is built straight from the adapter, since the list is not laid out on
		// screen.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("新手礼包", ((TextView) view(row, "name")).getText().toString());
		view(row, "item").performClick();

		Intent detailsIntent = nextStarted(gifts);
		GiftDetailsActivity details = open(GiftDetailsActivity.class, detailsIntent);
		String code = text(details, "code");
		// The claimed code is checked only for its 12-character length.
		assertEquals(12, code.length());
		assertEquals("元宝x100，铜钱x5000", text(details, "content"));
		click(details, "copy");
		ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(code, clipboard.getText().toString());

		click(details, "backGame");
		// Robolectric does not pass results between hand-built activities, so each result code is
		// fed back by hand. Each parent must then finish in turn, from the details screen up to
		// the center.
		shadowOf(gifts).receiveResult(detailsIntent, shadowOf(details).getResultCode(), null);
		assertTrue(gifts.isFinishing());
		shadowOf(center).receiveResult(giftsIntent, shadowOf(gifts).getResultCode(), null);
		assertTrue(center.isFinishing());
		assertFalse(game.isFinishing());
	}
}
