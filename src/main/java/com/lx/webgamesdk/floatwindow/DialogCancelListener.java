/*
 * Closes the hide-confirmation dialog of its FloatPopupMenu and clears the owner's dialog
 * reference, leaving the floating logo in place.
 */
package com.lx.webgamesdk.floatwindow;

import android.view.View;

final class DialogCancelListener implements View.OnClickListener {

   private FloatPopupMenu owner;

   DialogCancelListener(FloatPopupMenu owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      if (owner.dialog != null) {
         owner.dialog.dismiss();
         owner.dialog = null;
      }
   }
}
