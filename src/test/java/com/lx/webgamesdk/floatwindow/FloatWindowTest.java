package com.lx.webgamesdk.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lx.webgamesdk.AppTestBase;
import com.lx.webgamesdk.activity.AccountActivity;
import com.lx.webgamesdk.external.WebGameSdkConnect;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class FloatWindowTest extends AppTestBase {
	private Activity game;
	private WindowManager windowManager;

	@Before
	public void showLogo() {
		game = Robolectric.buildActivity(AccountActivity.class).setup().get();
		windowManager = (WindowManager) game.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		WebGameSdkConnect.getInstance().showFloatWindow(game);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private List<View> windows() {
		return windowViews(game);
	}

	private FloatLogoView logo() {
		for (View view : windows()) {
			if (view instanceof FloatLogoView) {
				return (FloatLogoView) view;
			}
		}
		return null;
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		logo().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private static PopupWindow popup() throws Exception {
		Field field = FloatWindowManager.class.getDeclaredField("popupWindow");
		field.setAccessible(true);
		return (PopupWindow) field.get(null);
	}

	private static TextView button(View root, String label) {
		if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = button(((ViewGroup) root).getChildAt(i), label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void tapOpensTheMenuAndHideRemovesTheLogoAfterAsking() throws Exception {
		assertTrue(logo() != null);
		touch(MotionEvent.ACTION_DOWN, 20, 20);
		touch(MotionEvent.ACTION_UP, 20, 20);
		assertTrue(popup().isShowing());
		View menu = popup().getContentView();
		assertTrue(button(menu, "账号") != null);
		assertTrue(button(menu, "礼包") != null);

		button(menu, "隐藏").performClick();
		View ok = ShadowDialog.getLatestDialog().findViewById(
				game.getResources().getIdentifier("lx_dialog_ok", "id", game.getPackageName()));
		ok.performClick();
		assertEquals(null, logo());
		assertFalse(popup() != null && popup().isShowing());
	}

	@Test
	public void dragSnapsToTheNearerEdge() throws Exception {
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		touch(MotionEvent.ACTION_MOVE, screenWidth - 60, 300);
		touch(MotionEvent.ACTION_UP, screenWidth - 60, 300);
		assertEquals(screenWidth - 10, FloatWindowManager.layoutParams.x);

		touch(MotionEvent.ACTION_DOWN, 300, 10);
		touch(MotionEvent.ACTION_MOVE, 100, 300);
		touch(MotionEvent.ACTION_UP, 100, 300);
		assertEquals(-300, FloatWindowManager.layoutParams.x);

		// a 100 px drag from near the left edge snaps back there without opening the menu
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		touch(MotionEvent.ACTION_MOVE, 110, 10);
		touch(MotionEvent.ACTION_UP, 110, 10);
		assertEquals(-10, FloatWindowManager.layoutParams.x);
		assertFalse(popup() != null && popup().isShowing());
	}

	@Test
	public void accountButtonOpensTheAccountCenter() throws Exception {
		cacheUser("player01", "secret01", "");
		touch(MotionEvent.ACTION_DOWN, 20, 20);
		touch(MotionEvent.ACTION_UP, 20, 20);
		button(popup().getContentView(), "账号").performClick();
		assertEquals("com.lx.webgamesdk.activity.account.AccountCenterActivity",
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertEquals(null, logo());
	}
}
