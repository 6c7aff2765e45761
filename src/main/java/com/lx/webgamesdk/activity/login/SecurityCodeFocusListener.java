/*
 * Gives the find-password screen's security code row a focus highlight. FindPasswordActivity
 * exposes the row as securityCodeLayout, and every focus change restyles that row, whichever view
 * reported it.
 */
package com.lx.webgamesdk.activity.login;

import android.view.View;

final class SecurityCodeFocusListener implements View.OnFocusChangeListener {
    /**
     * Set once in the constructor. Each focus change uses it to reach both the row and the
     * resources used to resolve the drawable names.
     */
    private FindPasswordActivity activity;

    SecurityCodeFocusListener(FindPasswordActivity findPasswordActivity) {
        activity = findPasswordActivity;
    }

    /**
     * Toggles the security code row's background: lx_input_bg_p while focused, lx_input_bg_n
     * otherwise. The drawables are looked up by name in the host package.
     */
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.securityCodeLayout.setBackgroundResource(
                    activity.getResources().getIdentifier(
                            "lx_input_bg_p", "drawable", activity.getPackageName()));
        } else {
            activity.securityCodeLayout.setBackgroundResource(
                    activity.getResources().getIdentifier(
                            "lx_input_bg_n", "drawable", activity.getPackageName()));
        }
    }
}
