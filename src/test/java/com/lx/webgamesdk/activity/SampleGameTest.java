/*
 * Checks the sample game's four buttons end to end. Before a login, the pay and account center
 * buttons only toast and start no screen. After an account is registered and logged in through the
 * login form, the float logo sits in the window manager while the game is resumed and is removed
 * on pause. The pay button then opens PayCategoryActivity.
 */
package com.lx.webgamesdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.lx.webgamesdk.AppTestBase;
import com.lx.webgamesdk.activity.login.LoginActivity;
import com.lx.webgamesdk.activity.pay.PayCategoryActivity;
import com.lx.webgamesdk.floatwindow.FloatLogoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SampleGameTest extends AppTestBase {

	@Test
	public void fourButtonsAskForLoginFirstThenPayAndFloatWindowFollowTheLogin() {
		ActivityController<AccountActivity> controller = Robolectric.buildActivity(AccountActivity.class).setup();
		AccountActivity game = controller.get();
		assertEquals("登录", text(game, "appIcom"));
		assertEquals("定额充值", text(game, "type"));
		assertEquals("非定额充值", text(game, "backGame"));
		assertEquals("账户中心", text(game, "gift_listView"));
		click(game, "type");
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		// Clearing the toasts makes the next assertion see a toast from the second click and not a
		// leftover from the first.
		ShadowToast.reset();
		click(game, "gift_listView");
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		// Neither refused button may have started an activity.
		assertNull(shadowOf(game).getNextStartedActivity());

		String name = newName();
		String uid = register(game, name, "secret01");
		click(game, "appIcom");
		LoginActivity login = open(LoginActivity.class, nextStarted(game));
		type(login, "name", name);
		type(login, "password", "secret01");
		click(login, "login");
		// The game's userId is filled only once the login's answer has come back, so the test
		// waits for it to match the registered uid.
		waitUntil(() -> uid.equals(game.userId));

		assertTrue(floatLogoShown(game));
		// Pausing the game must take the logo off the window manager, and resuming must put it
		// back.
		controller.pause();
		assertFalse(floatLogoShown(game));
		controller.resume();
		assertTrue(floatLogoShown(game));

		click(game, "type");
		assertEquals(PayCategoryActivity.class.getName(), nextStarted(game).getComponent().getClassName());
	}

	private static boolean floatLogoShown(AccountActivity game) {
		// Looks for the logo among the views added to the window manager, not in the activity's
		// own layout.
		return windowViews(game).stream().anyMatch(v -> v instanceof FloatLogoView);
	}
}
