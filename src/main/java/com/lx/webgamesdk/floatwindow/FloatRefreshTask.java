/*
 * Runs after drag moves and copies the logo's on-screen position into the shared
 * FloatLogoView.location array that anchors the popup.
 */
package com.lx.webgamesdk.floatwindow;

import com.lx.webgamesdk.util.LogUtil;

/**
 * 刷新浮窗在屏幕上的最新坐标
 *
 */
final class FloatRefreshTask implements Runnable {

   private FloatLogoView floatWindow;

   FloatRefreshTask(FloatLogoView floatWindow) {
      this.floatWindow = floatWindow;
   }

   @Override
   public final void run() {
      LogUtil.infoWithTag("FloatWindow", "获取浮窗的最新位置，并刷新之前保存的数据");

      floatWindow.getLocationOnScreen(FloatLogoView.location);
   }
}
