package com.lx.webgamesdk.floatwindow;

import android.view.KeyEvent;
import android.view.View;

/**
 * Dismisses the popup on key code 4 (BACK). Returns false so the event still reaches other
 * handlers.
 */
final class PopupKeyListener implements View.OnKeyListener {

   private FloatPopupMenu owner;

   PopupKeyListener(FloatPopupMenu owner) {
      this.owner = owner;
   }

   @Override
   public final boolean onKey(View view, int cur, KeyEvent evt) {
      // 返回键关闭弹出框
      if (cur == 4)
         owner.popupWindow.dismiss();
      return false;
   }
}
