package com.lx.webgamesdk.floatwindow;

import android.view.KeyEvent;
import android.view.View;

/**
 * Dismisses the popup on the back key. Returns false so the event still reaches other handlers.
 */
final class PopupKeyListener implements View.OnKeyListener {

   private FloatPopupMenu owner;

   PopupKeyListener(FloatPopupMenu owner) {
      this.owner = owner;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      // 返回键关闭弹出框
      if (keyCode == KeyEvent.KEYCODE_BACK)
         owner.popupWindow.dismiss();
      return false;
   }
}
