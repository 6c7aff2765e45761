/*
 * Covers the login screen reached through WebGameSdkConnect.login. A success reports code "0", the
 * uid, a timestamp and a sign, then caches the user and sends log flags; turning "remember" off
 * caches the name without the password. Bad input and a refused login only toast. Back reports
 * "2", and a cached user prefills the form.
 */
package com.lx.webgamesdk.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lx.webgamesdk.AppTestBase;
import com.lx.webgamesdk.activity.AccountActivity;
import com.lx.webgamesdk.api.UserCache;
import com.lx.webgamesdk.constants.GameConfig;
import com.lx.webgamesdk.external.WebGameSdkConnect;
import com.lx.webgamesdk.prefs.SharedPrefs;
import com.lx.webgamesdk.util.Hasher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {
	/**
	 * The login callback stores code, id, timestamp and sign here, in that order. A new test
	 * instance starts with all four null.
	 */
	private final String[] reported = new String[4];

	private Activity game() {
		return Robolectric.buildActivity(AccountActivity.class).setup().get();
	}

	@Test
	public void loginReportsSignedUserCachesItAndLogs() throws Exception {
		Activity game = game();
		String name = newName();
		String uid = register(game, name, "secret01");
		// The flag count before login lets the checks below look only at flags sent by this login.
		int logs = server.logFlags().size();

		login(game, name, "secret01", (code, id, timestamp, sign) -> {
			reported[0] = code;
			reported[1] = id;
			reported[2] = timestamp;
			reported[3] = sign;
		});
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertEquals("0", reported[0]);
		assertEquals(uid, reported[1]);
		// The sign is the MD5 of the uid, the reported timestamp and the secret string joined in
		// that order. For example, uid "1001" with timestamp "1700000000" is hashed as
		// "10011700000000" followed by the secret.
		assertEquals(Hasher.hash(uid + reported[2] + "testsecret"), reported[3]);

		// cached in the encrypted user file, password kept while "remember" is on
		waitUntil(() -> userFile().contains("\"name\":\"" + name + "\",\"password\":\"secret01\""));
		// login "2" and the first start's activation "3" reach the server; activation is then marked done
		waitUntil(() -> server.logFlags().subList(logs, server.logFlags().size()).contains("2")
				&& server.logFlags().subList(logs, server.logFlags().size()).contains("3")
				&& "active".equals(SharedPrefs.getValue(game, "active", "active")) && GameConfig.contactInfo != null);
		// The contact info fetched after login carries code "0".
		assertEquals("0", GameConfig.contactInfo.get("code"));
	}

	@Test
	public void rememberOffKeepsNoPassword() {
		Activity game = game();
		String name = newName();
		register(game, name, "secret01");
		WebGameSdkConnect.getInstance().login(game, 8, 3, (code, id, timestamp, sign) -> reported[0] = code);
		LoginActivity login = open(LoginActivity.class, nextStarted(game));
		type(login, "name", name);
		type(login, "password", "secret01");
		// "Remember" starts out on, as the first test shows, so this click turns it off.
		click(login, "rememberPassword");
		click(login, "login");
		waitUntil(() -> "0".equals(reported[0]));
		assertEquals(name, UserCache.getLastUser().getContent());
		// With "remember" off, the cached user keeps an empty password.
		assertEquals("", UserCache.getLastUser().getTitle());
	}

	@Test
	public void formChecksAndServerRefusalToast() {
		Activity game = game();
		WebGameSdkConnect.getInstance().login(game, 8, 3, (code, id, timestamp, sign) -> reported[0] = code);
		LoginActivity login = open(LoginActivity.class, nextStarted(game));
		// A five-character name breaks the 6-to-20 rule before any request.
		type(login, "name", "abc12");
		type(login, "password", "secret01");
		click(login, "login");
		assertEquals("账号为6到20位数字或字母", ShadowToast.getTextOfLatestToast());
		type(login, "name", "abcdef12");
		type(login, "password", "12345");
		click(login, "login");
		assertEquals("密码为6到20位数字或字母", ShadowToast.getTextOfLatestToast());
		// A fresh name that was never registered makes the server refuse. The callback is never
		// called, so reported[0] stays null.
		type(login, "name", newName());
		type(login, "password", "secret01");
		click(login, "login");
		waitForToast("账号或密码错误");
		assertEquals(null, reported[0]);
	}

	@Test
	public void backCancelsTheLogin() {
		Activity game = game();
		WebGameSdkConnect.getInstance().login(game, 8, 3, (code, id, timestamp, sign) -> reported[0] = code);
		LoginActivity login = open(LoginActivity.class, nextStarted(game));
		// Back finishes the screen and reports code "2" to the game.
		login.onBackPressed();
		assertTrue(login.isFinishing());
		assertEquals("2", reported[0]);
	}

	@Test
	public void formIsPrefilledWithTheLastCachedUser() {
		cacheUser("cached01", "pw0001", "");
		// Opened without any intent, the screen fills its form from the last cached user alone.
		LoginActivity login = open(LoginActivity.class, null);
		assertEquals("cached01", text(login, "name"));
		assertEquals("pw0001", text(login, "password"));
	}
}
