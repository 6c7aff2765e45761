/*
 * Click handler for ConnectionActivity: a click on its backView calls toFindPassword, clicks on
 * other views do nothing, and exceptions are printed instead of thrown.
 */
package com.lx.webgamesdk.activity.login;

import android.view.View;

final class ConnectionClickListener implements View.OnClickListener {
    private ConnectionActivity activity;

    ConnectionClickListener(ConnectionActivity connectionActivity) {
        activity = connectionActivity;
    }

    public final void onClick(View v) {
        try {
            if (v.equals(activity.backView)) {
                activity.toFindPassword();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
