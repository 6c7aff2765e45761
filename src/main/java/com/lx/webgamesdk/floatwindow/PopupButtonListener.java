/*
 * Routes clicks from the float popup menu. The account button opens the account center, the hide
 * button asks for confirmation, and the gift button starts a gift-list fetch. Both the account and
 * gift paths hide the float window right after starting their work. Any exception is printed
 * instead of reaching the click dispatcher.
 */
package com.lx.webgamesdk.floatwindow;

import android.content.Intent;
import android.view.View;

import com.lx.webgamesdk.activity.account.AccountCenterActivity;
import com.lx.webgamesdk.task.GiftListTask;

/**
 * Compares the clicked view with the owner's three buttons. Any other view is ignored.
 */
final class PopupButtonListener implements View.OnClickListener {

   private FloatPopupMenu owner;

   PopupButtonListener(FloatPopupMenu owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      try {
         // View does not override equals, so each of these tests is an identity check against the
         // owner's button fields.
         if (view.equals(owner.accountButton)) {
            Intent intent = new Intent(owner.activity, AccountCenterActivity.class);
            owner.activity.startActivity(intent);
            // Leaving for the account center also removes the float window, and with it the popup.
            FloatWindowManager.hideFloatWindow(owner.activity);
         } else if (view.equals(owner.hideButton)) {
            // 询问是否隐藏浮窗
            owner.showCloseDialog();
         } else if (view.equals(owner.giftButton)) {
            GiftListTask giftListTask = new GiftListTask(owner.activity, "startFromFloatPopupWindow");
            // Takes no arguments. The string tells the task where it was started from.
            giftListTask.execute(new Integer[0]);
            FloatWindowManager.hideFloatWindow(owner.activity);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
