package com.lx.webgamesdk.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lx.webgamesdk.AppTestBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebGameSdkConnectTest extends AppTestBase {

	@Test
	public void exitIsLoggedToTheServer() {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		int logs = server.logFlags().size();
		WebGameSdkConnect.getInstance().exit(game, "10001");
		waitUntil(() -> server.logFlags().size() > logs);
		assertEquals("4", server.logFlags().get(logs));
	}

	@Test
	public void startLogoFadesInThenCallsTheGameBack() {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		Activity[] ended = new Activity[1];
		WebGameSdkConnect.getInstance().startLogo(game, act -> ended[0] = act);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertSame(game, ended[0]);
	}
}
