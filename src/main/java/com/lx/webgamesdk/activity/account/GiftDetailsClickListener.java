/*
 * Handles the gift details buttons. Back finishes the activity, back-to-game finishes it with the
 * gift result code, and copy shows a toast and then puts the displayed gift code on the clipboard.
 */
package com.lx.webgamesdk.activity.account;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

final class GiftDetailsClickListener implements View.OnClickListener {
    private GiftDetailsActivity activity;

    GiftDetailsClickListener(GiftDetailsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        try {
            if (v.equals(activity.backButton)) {
                activity.finish();
            } else if (v.equals(activity.backGameButton)) {
                activity.finishWithResult();
            } else if (v.equals(activity.copyButton)) {
                Toast.makeText(activity.getApplicationContext(), "已复制到黏贴板", Toast.LENGTH_SHORT).show();
                // Uses the older android.text.ClipboardManager, whose setText copies the code
                // view's current text as plain text.
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(activity.codeView.getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
