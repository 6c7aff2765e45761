/*
 * Screen for entering a new password for the account named by the name extra. The agree view gets
 * the click listener and the password field gets a focus listener, both built with this activity.
 * onCreate reads the extra and then builds the views; initView and readIntent repeat those steps
 * separately. Failures are only printed.
 */
package com.lx.webgamesdk.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NewPasswordActivity extends Activity {

	TextView agreeView;

	LinearLayout passwordLayout;

	EditText passwordEdit;

	/**
	 * Stays null when the intent carries no name extra.
	 */
	String name;
	
	/**
	 * Not set in this class; starts null.
	 */
	String newPassword;

	/**
	 * Attached only to the agree view.
	 */
	private View.OnClickListener clickListener = new NewPasswordClickListener(this);

	private void readIntent() {
		try {
			Intent intent = getIntent();
			if (null != intent) {
				this.name = intent.getStringExtra("name");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView() {
		try {
			setContentView(getResources().getIdentifier("lx_login_newpassword_activity", "layout", getPackageName()));
			agreeView = (TextView) findViewById(getResources().getIdentifier("agree", "id", getPackageName()));
			passwordLayout = (LinearLayout) findViewById(getResources().getIdentifier("password_ll", "id", getPackageName()));
			passwordEdit = (EditText) findViewById(getResources().getIdentifier("password", "id", getPackageName()));

			agreeView.setOnClickListener(clickListener);

			passwordEdit.setOnFocusChangeListener(new NewPasswordFocusListener(this));
	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	// back navigation is disabled on this screen
	@Override
	public void onBackPressed() {}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the name extra is read, since this screen takes no phone or password in.
		try {
			Intent intent = getIntent();
			if (null != intent) {
				this.name = intent.getStringExtra("name");
			}
		} catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception el) {
				el.printStackTrace();
			}
		}

		try {
			setContentView(getResources().getIdentifier("lx_login_newpassword_activity", "layout", getPackageName()));
			agreeView = (TextView) findViewById(getResources().getIdentifier("agree", "id", getPackageName()));
			passwordLayout = (LinearLayout) findViewById(getResources().getIdentifier("password_ll", "id", getPackageName()));
			passwordEdit = (EditText) findViewById(getResources().getIdentifier("password", "id", getPackageName()));

			// Same wiring as initView; this copy is the one that runs on start.
			agreeView.setOnClickListener(clickListener);
			passwordEdit.setOnFocusChangeListener(new NewPasswordFocusListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
