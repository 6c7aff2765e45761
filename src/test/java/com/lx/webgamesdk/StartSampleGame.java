package com.lx.webgamesdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lx.webgamesdk.activity.AccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: launches the sample game's launcher AccountActivity under Robolectric, with the SDK's
 * server stand-in on 127.0.0.1 behind the JVM's proxy setting, and prints what the screen shows.
 * Run it with the README's start command; it is no test of its own.
 */
public class StartSampleGame extends AppTestBase {

	@Test
	public void start() {
		Activity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
		System.out.println("SDK server stand-in on 127.0.0.1:" + server.port());
		System.out.println("== " + activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo())
				+ " (" + activity.getComponentName().getClassName() + ") ==");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A hidden or gone view ends the walk for its whole subtree, even for children that are
		// themselves visible.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons and edit fields are TextViews too, so they print, tagged with their own class
		// name.
		if (view instanceof TextView) {
			System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
