/*
 * Screen that inflates a layout looked up by name at run time, fills one TextView with the text
 * returned by AgreementLoader.loadAgreement and wires the back view to a click listener built with
 * this activity. onCreate and initView do the same lookups, so a renamed layout or id must be
 * changed in both places. Any failure is only printed, which can leave the screen partly built.
 */
package com.lx.webgamesdk.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lx.webgamesdk.util.AgreementLoader;

/**
 * Shows the agreement text from AgreementLoader. Pressing back always goes to the registration
 * screen.
 */
public class AgreementActivity extends Activity {

	TextView backView;

	private TextView agreementView;

	/**
	 * Created when the instance is constructed, so the same listener object is attached by both
	 * onCreate and initView.
	 */
	private View.OnClickListener backClickListener = new AgreementClickListener(this);

	private void initView() {
		try {
			// getIdentifier resolves the name in the running package and returns 0 when it is
			// missing; the resulting exception from setContentView is caught below.
			setContentView(getResources().getIdentifier("lx_login_agreement_activity", "layout", getPackageName()));
			backView = (TextView) findViewById(getResources().getIdentifier("back", "id", getPackageName()));
			agreementView = (TextView) findViewById(getResources().getIdentifier("agreement", "id", getPackageName()));
			backView.setOnClickListener(backClickListener);
			agreementView.setText(AgreementLoader.loadAgreement(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Finishes this screen after starting RegisterActivity, so the agreement screen does not stay
	 * in the back stack.
	 */
	final void toRegister() {
		Intent intent = new Intent(this, RegisterActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * super.onBackPressed is not called; the default close is replaced by toRegister, which
	 * finishes the screen itself.
	 */
	@Override
	public void onBackPressed() {
		try {
			toRegister();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(getResources().getIdentifier("lx_login_agreement_activity", "layout", getPackageName()));
			backView = (TextView) findViewById(getResources().getIdentifier("back", "id", getPackageName()));
			agreementView = (TextView) findViewById(getResources().getIdentifier("agreement", "id", getPackageName()));
			backView.setOnClickListener(backClickListener);
			agreementView.setText(AgreementLoader.loadAgreement(this));
		} catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception el) {
				el.printStackTrace();
			}
		}
	}
}
