package com.lx.webgamesdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lx.webgamesdk.activity.login.LoginActivity;
import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.api.UserCache;
import com.lx.webgamesdk.callback.LoginCallback;
import com.lx.webgamesdk.constants.StoragePaths;
import com.lx.webgamesdk.constants.TextData;
import com.lx.webgamesdk.external.WebGameSdkConnect;
import com.lx.webgamesdk.util.FileUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import sdkserver.SdkServer;

/**
 * Runs the app under Robolectric against the SDK server stand-in, reached through the JVM's proxy
 * setting, with external storage mounted as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Started once and kept in a static, so all test classes in the JVM share one server and its
	 * accounts.
	 */
	protected static SdkServer server;
	/**
	 * Counter that makes each newName differ within one run.
	 */
	private static int names;

	@Before
	public final void startApp() throws Exception {
		if (server == null) {
			server = SdkServer.start(0);
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// the SDK keeps its state in statics, which outlive one test in Robolectric's sandbox
		setStatic("com.lx.webgamesdk.api.UserCache", "users", null);
		// The singleton is cleared so each test's getInstance builds a fresh connector without the
		// last test's login.
		setStatic("com.lx.webgamesdk.external.WebGameSdkConnect", "instance", null);
		setStatic("com.lx.webgamesdk.external.WebGameSdkConnect", "floatWindowShown", false);
		setStatic("com.lx.webgamesdk.floatwindow.FloatWindowManager", "windowManager", null);
		setStatic("com.lx.webgamesdk.floatwindow.FloatWindowManager", "floatWindow", null);
		setStatic("com.lx.webgamesdk.floatwindow.FloatWindowManager", "popupWindow", null);
		setStatic("com.lx.webgamesdk.floatwindow.FloatWindowManager", "layoutParams", null);
		// 0L is a boxed Long, which reflection can unwrap only into a long field. A plain 0 would
		// not fit.
		setStatic("com.lx.webgamesdk.floatwindow.FloatWindowManager", "lastSwitchTime", 0L);
		// A fresh array, not null, since the logo view's location is a two-slot array.
		setStatic("com.lx.webgamesdk.floatwindow.FloatLogoView", "location", new int[2]);
		for (String field : new String[] { "pid", "gameId", "channelId", "contactInfo", "prompt", "payInfoList" }) {
			setStatic("com.lx.webgamesdk.constants.GameConfig", field, null);
		}
		// Removes the on-disk user cache as well as the in-memory one, so a test never sees users
		// cached by another.
		new File(StoragePaths.userPropertiesPath).delete();
	}

	/**
	 * Logs in as a game does: WebGameSdkConnect.login, then the login screen's form. Returns the
	 * login screen after the server answered.
	 */
	protected static Activity login(Activity game, String name, String password, LoginCallback callback) {
		WebGameSdkConnect.getInstance().login(game, 8, 3, callback);
		// Robolectric only records the started intent, so the login screen is built from it by
		// hand.
		Activity login = open(LoginActivity.class, nextStarted(game));
		type(login, "name", name);
		type(login, "password", password);
		click(login, "login");
		waitUntil(() -> login.isFinishing());
		return login;
	}

	protected static void setStatic(String className, String name, Object value) throws Exception {
		// Works on private static fields by name. A wrong name throws NoSuchFieldException, and a
		// null receiver in set only works for static fields.
		Field field = Class.forName(className).getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** A fresh account name, 6 to 20 letters and digits. */
	protected static String newName() {
		// For example the third call might give "player3" + "4821" = "player34821". The random
		// suffix keeps names apart across runs against the same server, and the counter keeps them
		// apart within one run.
		return "player" + (++names) + new java.util.Random().nextInt(10000);
	}

	/** Registers an account on the server through the app's own API. */
	protected static String register(Activity context, String name, String password) {
		// The server's response map carries the new account's uid, which the caller compares
		// against later logins.
		return (String) ServerApi.register(context, name, password).get("uid");
	}

	/** Binds a phone to the account on the server, answering the SMS code as the phone's owner. */
	protected static void bindPhone(String name, String phone) {
		String skey = (String) ServerApi.sendVerifyCode(name, phone, "1").get("skey");
		ServerApi.resetAccount(name, phone, server.smsSentTo(phone), skey, "1");
	}

	/** Puts a user into the SDK's user cache, as a login does. */
	protected static void cacheUser(String name, String password, String phone) {
		// The SDK stores a user with the name in content, the password in title and the phone in
		// remark; an empty remark means no phone is bound.
		TextData user = new TextData();
		user.setContent(name);
		user.setTitle(password);
		user.setRemark(phone);
		UserCache.addUser(user);
	}

	/** The user cache file as the SDK reads it back (decrypted). */
	protected static String userFile() {
		// String.valueOf turns a failed read into "null", so contains-checks simply stay false
		// while the file is not yet written.
		return String.valueOf(new FileUtil().readFile(StoragePaths.userPropertiesPath));
	}

	/** The views added to the window manager, such as the float logo. */
	protected static List<View> windowViews(Activity activity) {
		ShadowWindowManagerImpl windows = Shadow.extract(activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
		return windows.getViews();
	}

	/** Runs the main looper until the condition holds, while background tasks finish. */
	protected static void waitUntil(BooleanSupplier condition) {
		// 500 rounds with 20 ms sleeps give at least about ten seconds before the test fails. Each
		// round first runs the main looper's pending tasks, so results posted from background
		// threads reach the UI.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out waiting");
	}

	protected static void waitForToast(String text) {
		waitUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
	}

	/** The next activity started (Robolectric records every start, also those for a result), waiting for it. */
	protected static Intent nextStarted(Activity activity) {
		Intent[] next = new Intent[1];
		// The one-slot array lets the lambda keep the intent it found. Each call consumes that
		// intent from Robolectric's queue.
		waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	protected static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup() drives the activity through create, start and resume until it is visible, as a
		// real start would.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@SuppressWarnings("unchecked")
	protected static <T extends View> T view(Activity activity, String id) {
		// An unknown id name resolves to 0 and finds no view, so callers then fail with a
		// NullPointerException or ClassCastException.
		return (T) activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
	}

	@SuppressWarnings("unchecked")
	protected static <T extends View> T view(View parent, String id) {
		return (T) parent.findViewById(parent.getResources().getIdentifier(id, "id", parent.getContext().getPackageName()));
	}

	protected static String text(Activity activity, String id) {
		return ((TextView) view(activity, id)).getText().toString();
	}

	protected static void type(Activity activity, String id, String value) {
		((TextView) view(activity, id)).setText(value);
	}

	protected static void click(Activity activity, String id) {
		view(activity, id).performClick();
	}
}
