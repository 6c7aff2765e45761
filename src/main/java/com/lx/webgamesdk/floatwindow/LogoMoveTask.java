/*
 * Applies the position stored in FloatWindowManager.layoutParams to the shared float window. If
 * the window was removed before this runs, the null check makes the task do nothing.
 */
package com.lx.webgamesdk.floatwindow;

import android.app.Activity;

/**
 * Runs 500 ms after showFloatWindow and moves the logo to its saved layout position.
 */
final class LogoMoveTask implements Runnable {

   private Activity activity;

   LogoMoveTask(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      if (null != FloatWindowManager.floatWindow) {
         FloatWindowManager.floatWindow.moveTo(
            FloatWindowManager.layoutParams.x, FloatWindowManager.layoutParams.y);
      }
   }
}
