/*
 * Click handler for AgreementActivity: a click on its backView calls toRegister, clicks on other
 * views do nothing, and exceptions are printed instead of thrown.
 */
package com.lx.webgamesdk.activity.login;

import android.view.View;

final class AgreementClickListener implements View.OnClickListener {
    private AgreementActivity activity;

    AgreementClickListener(AgreementActivity agreementActivity) {
        activity = agreementActivity;
    }

    public final void onClick(View v) {
        try {
            if (v.equals(activity.backView)) {
                activity.toRegister();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
