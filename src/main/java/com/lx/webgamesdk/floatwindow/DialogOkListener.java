/*
 * Confirms hiding: it dismisses and clears the owner's dialog, then removes the floating logo
 * window through FloatWindowManager.hideFloatWindow.
 */
package com.lx.webgamesdk.floatwindow;

import android.view.View;

final class DialogOkListener implements View.OnClickListener {

   private FloatPopupMenu owner;

   DialogOkListener(FloatPopupMenu owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      if (owner.dialog != null) {
         owner.dialog.dismiss();
         owner.dialog = null;
      }
      FloatWindowManager.hideFloatWindow(owner.activity);
   }
}
