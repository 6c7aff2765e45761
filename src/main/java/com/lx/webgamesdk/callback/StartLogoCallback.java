package com.lx.webgamesdk.callback;

import android.app.Activity;

/**
 * 游戏启动logo播放完毕后的回调
 */
public interface StartLogoCallback {
	/**
	 * 游戏启动logo播放完毕后的回调
	 * 
	 * @param act
	 */
	public void onStartLogoEnd(Activity act);
}
