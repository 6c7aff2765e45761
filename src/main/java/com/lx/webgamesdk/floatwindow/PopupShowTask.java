package com.lx.webgamesdk.floatwindow;

import android.app.Activity;

/**
 * Runs 500 ms after showFloatWindow and moves the logo to its saved layout position.
 */
final class PopupShowTask implements Runnable {

   private Activity activity;

   PopupShowTask(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      int screenFlag = activity.getWindow().getAttributes().flags;

      if (null != FloatWindowManager.floatWindow) {
         FloatWindowManager.floatWindow.moveTo(
            FloatWindowManager.layoutParams.x, FloatWindowManager.layoutParams.y);
      }
   }
}
