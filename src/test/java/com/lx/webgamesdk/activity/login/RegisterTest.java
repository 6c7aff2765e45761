package com.lx.webgamesdk.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lx.webgamesdk.AppTestBase;
import com.lx.webgamesdk.activity.AccountActivity;
import com.lx.webgamesdk.api.UserCache;
import com.lx.webgamesdk.external.WebGameSdkConnect;
import com.lx.webgamesdk.util.Hasher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTestBase {
	private final String[] reported = new String[4];

	private RegisterActivity registerFromLogin() {
		Activity game = Robolectric.buildActivity(AccountActivity.class).setup().get();
		WebGameSdkConnect.getInstance().login(game, 8, 3, (code, uid, timestamp, sign) -> {
			reported[0] = code;
			reported[1] = uid;
			reported[2] = timestamp;
			reported[3] = sign;
		});
		LoginActivity login = open(LoginActivity.class, nextStarted(game));
		click(login, "register");
		return open(RegisterActivity.class, nextStarted(login));
	}

	@Test
	public void registerShowsTheAccountThenEntersTheGame() {
		RegisterActivity register = registerFromLogin();
		String name = text(register, "name");
		String password = text(register, "pw");
		assertTrue(name.matches("kx[0-9]{8}"));
		assertTrue(password.matches("kx[0-9]{6}"));

		click(register, "agree");
		Intent started = nextStarted(register);
		RegisterSuccessActivity success = open(RegisterSuccessActivity.class, started);
		assertEquals(name, text(success, "name"));
		assertEquals(password, text(success, "password"));

		click(success, "enterGame");
		assertTrue(success.isFinishing());
		shadowOf(register).receiveResult(started, shadowOf(success).getResultCode(), shadowOf(success).getResultIntent());
		assertEquals("0", reported[0]);
		assertEquals(Hasher.hash(reported[1] + reported[2] + "testsecret"), reported[3]);
		assertEquals(name, UserCache.getLastUser().getContent());
		assertEquals(password, UserCache.getLastUser().getTitle());
	}

	@Test
	public void successScreenCountsDownAndEntersByItself() {
		Intent intent = new Intent();
		intent.putExtra("name", "kx12345678");
		RegisterSuccessActivity success = open(RegisterSuccessActivity.class, intent);
		waitUntil(() -> "4秒后自动进入游戏".equals(text(success, "time")));
		waitUntil(() -> success.isFinishing());
		assertEquals(2001, shadowOf(success).getResultCode());
		assertEquals("kx12345678", shadowOf(success).getResultIntent().getStringExtra("name"));
	}

	@Test
	public void formChecksAndTakenName() {
		RegisterActivity register = registerFromLogin();
		type(register, "name", "12345678");
		click(register, "agree");
		assertEquals("账号为6到20位数字或字母,且至少包含1位字母", ShadowToast.getTextOfLatestToast());
		type(register, "name", newName());
		type(register, "pw", "kx1");
		click(register, "agree");
		assertEquals("密码为6到20位数字或字母", ShadowToast.getTextOfLatestToast());
		type(register, "pw", "kx123456");
		click(register, "agreementCheckBox");
		click(register, "agree");
		assertEquals("请同意“星游网络服务协议”", ShadowToast.getTextOfLatestToast());

		String taken = newName();
		register(register, taken, "secret01");
		click(register, "agreementCheckBox");
		type(register, "name", taken);
		click(register, "agree");
		waitForToast("账号已存在");
	}

	@Test
	public void agreementShowsTheTextAndBackReturnsToRegister() {
		RegisterActivity register = registerFromLogin();
		click(register, "agreement");
		AgreementActivity agreement = open(AgreementActivity.class, nextStarted(register));
		String shown = text(agreement, "agreement");
		assertTrue(shown.contains("服务协议"));
		agreement.onBackPressed();
		assertEquals(RegisterActivity.class.getName(), nextStarted(agreement).getComponent().getClassName());
	}
}
