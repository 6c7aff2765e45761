/*
 * Exercises finding a password. A full run goes from the login screen through the SMS code and a
 * new password, back to a login screen with the new credentials, and the server must then accept
 * them. Other tests cover the form's validation toasts and a wrong code, the code button's
 * countdown driven through SecurityCodeHandler, and the contact screens built from
 * GameConfig.contactInfo.
 */
package com.lx.webgamesdk.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lx.webgamesdk.AppTestBase;
import com.lx.webgamesdk.api.ServerApi;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FindPasswordTest extends AppTestBase {

	@Test
	public void smsCodeThenNewPasswordReturnsToLoginWithIt() {
		// This screen serves only as a Context for the server calls below.
		LoginActivity probe = open(LoginActivity.class, null);
		String name = newName();
		register(probe, name, "secret01");
		bindPhone(name, "13900000001");
		// Caching the user with the phone makes the find screen open prefilled with both.
		cacheUser(name, "secret01", "13900000001");

		LoginActivity login = open(LoginActivity.class, null);
		click(login, "findPassword");
		FindPasswordActivity find = open(FindPasswordActivity.class, nextStarted(login));
		assertEquals(name, text(find, "name"));
		assertEquals("13900000001", text(find, "phone"));

		click(find, "securityCodeBtn");
		waitForToast("验证码已发送");
		// The button becomes unclickable once the countdown has started.
		waitUntil(() -> !view(find, "securityCodeBtn").isClickable());
		type(find, "securityCodeEt", server.smsSentTo("13900000001"));
		click(find, "agree");
		NewPasswordActivity newPassword = open(NewPasswordActivity.class, nextStarted(find));
		type(newPassword, "password", "newpass01");
		click(newPassword, "agree");

		// The new-password screen starts a login screen that carries the name and password as
		// extras.
		Intent back = nextStarted(newPassword);
		assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(name, back.getStringExtra("name"));
		assertEquals("newpass01", back.getStringExtra("password"));
		assertEquals("0", ServerApi.login(probe, name, "newpass01").get("code"));
	}

	@Test
	public void formChecksAndWrongCode() {
		Intent intent = new Intent();
		intent.putExtra("name", "abc12");
		// The five-character name "abc12" fails the 6-to-20 rule at the first click.
		FindPasswordActivity find = open(FindPasswordActivity.class, intent);
		click(find, "securityCodeBtn");
		assertEquals("账号为6到20位数字或字母", ShadowToast.getTextOfLatestToast());
		type(find, "name", "abcdef12");
		type(find, "phone", "1390000");
		click(find, "agree");
		assertEquals("手机号码为11位数字", ShadowToast.getTextOfLatestToast());
		type(find, "phone", "13900000002");
		type(find, "securityCodeEt", "123");
		click(find, "agree");
		assertEquals("短信验证码为6位数字", ShadowToast.getTextOfLatestToast());
		// "123456" passes the format check, so the refusal comes from the server.
		type(find, "securityCodeEt", "123456");
		click(find, "agree");
		waitForToast("验证码错误");
	}

	@Test
	public void codeButtonCountsDownThenComesBack() {
		FindPasswordActivity find = open(FindPasswordActivity.class, new Intent());
		View button = view(find, "securityCodeBtn");
		// Sending the handler's message starts the countdown without asking for an SMS.
		new SecurityCodeHandler(find).sendEmptyMessage(1);
		List<String> shown = new ArrayList<>();
		for (int second = 0; second < 95; second++) {
			// Each round moves the fake clock one second and runs the messages that fall due.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			shown.add(text(find, "securityCodeBtn"));
			// The button is clickable exactly when it shows the label text and not a number.
			assertEquals(shown.get(second).equals("获取验证码"), button.isClickable());
		}
		// Reading i, taken after i+1 seconds, shows 90−i padded to two digits: reading 81 gives "
		// 09 " and reading 90 gives " 00 ". One second later the label returns, and the 95 rounds
		// run a few seconds past that.
		assertEquals(" 90 ", shown.get(0));
		assertEquals(" 89 ", shown.get(1));
		assertEquals(" 09 ", shown.get(81));
		assertEquals(" 00 ", shown.get(90));
		assertEquals("获取验证码", shown.get(91));
	}

	@Test
	public void contactScreensListTheServersContacts() {
		com.lx.webgamesdk.constants.GameConfig.contactInfo = ServerApi.fetchContactInfo();
		Intent intent = new Intent();
		intent.putExtra("name", "abcdef12");
		ConnectionActivity connection = open(ConnectionActivity.class, intent);
		assertContacts(view(connection, "connectionLl"));
		connection.onBackPressed();
		// Back from the contact screen starts another screen that carries the name back.
		assertEquals("abcdef12", nextStarted(connection).getStringExtra("name"));

		// The account-side contact screen must list the same rows.
		assertContacts(view(open(com.lx.webgamesdk.activity.account.AccountConnectionActivity.class, null), "connectionLl"));
	}

	static void assertContacts(android.view.ViewGroup rows) {
		assertEquals("客服QQ：800012345", ((android.widget.TextView) rows.getChildAt(0)).getText().toString());
		assertEquals(View.VISIBLE, rows.getChildAt(2).getVisibility());
		assertEquals(View.GONE, rows.getChildAt(3).getVisibility());
		assertEquals(View.GONE, rows.getChildAt(6).getVisibility());
	}
}
