/*
 * Drives the splash logo that WebGameSdkConnect.startLogo fades in. When the fade starts it looks
 * up a drawable by name and sets it as the image background, and when it ends it hands the
 * activity to the registered StartLogoCallback.
 */
package com.lx.webgamesdk.external;

import android.app.Activity;
import android.view.animation.Animation;
import android.widget.ImageView;

final class LogoAnimationListener implements Animation.AnimationListener {
	private Activity activity;
	private ImageView view;
	private WebGameSdkConnect connect;

	LogoAnimationListener(
			WebGameSdkConnect connect,
			ImageView view, Activity activity){
		this.view = view;
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		try {
			// The callback is read through the static singleton, so getInstance must have created
			// it and startLogo must have set the callback; a null at either step is caught and
			// printed.
			WebGameSdkConnect.instance.startLogoCallback.onStartLogoEnd(activity);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		try {
			// getIdentifier returns 0 when no drawable has this name, and setBackgroundResource(0)
			// then leaves the view without a background.
			int id = activity.getResources().getIdentifier("lx_kaixinuc_start_icon", "drawable", activity.getPackageName());
			view.setBackgroundResource(id);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

}
