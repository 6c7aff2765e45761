/*
 * Swaps the background of FindPasswordActivity's phoneLayout as focus changes: lx_input_bg_p while
 * focused, lx_input_bg_n otherwise, each looked up by name among the package's drawables.
 */
package com.lx.webgamesdk.activity.login;

import android.view.View;

final class PhoneFocusListener implements View.OnFocusChangeListener {
    private FindPasswordActivity activity;

    PhoneFocusListener(FindPasswordActivity findPasswordActivity) {
        activity = findPasswordActivity;
    }

    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // If the name is not found the id is 0, and setBackgroundResource(0) clears the
            // background.
            activity.phoneLayout.setBackgroundResource(
                    activity.getResources().getIdentifier(
                            "lx_input_bg_p", "drawable", activity.getPackageName()));
        } else {
            activity.phoneLayout.setBackgroundResource(
                    activity.getResources().getIdentifier(
                            "lx_input_bg_n", "drawable", activity.getPackageName()));
        }
    }
}
