/*
 * Tells whether the activity's current configuration reports portrait; landscape or undefined
 * gives false.
 */
package com.lx.webgamesdk.util;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * 屏幕方向
 */
public final class OrientationUtil {

	public static boolean isPortrait(Activity activity) {
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}
}
