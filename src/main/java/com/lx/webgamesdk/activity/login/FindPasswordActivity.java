/*
 * Password recovery form with name, phone and security-code fields, prefilled from the name and
 * phone extras. One shared click listener serves the back layout, the agree view, the connection
 * view and the security-code button. Each EditText gets its own focus listener, also built with
 * this activity. Most fields are package-private, so classes in this package that receive the
 * activity can reach them directly. skey and stepCount are static and so shared by every instance.
 */
package com.lx.webgamesdk.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FindPasswordActivity extends Activity {

	TextView agreeView;

	TextView connectionView;

	TextView securityCodeButton;

	LinearLayout nameLayout;

	LinearLayout phoneLayout;

	LinearLayout securityCodeLayout;

	LinearLayout backLayout;

	EditText nameEdit;

	EditText phoneEdit;

	EditText securityCodeEdit;
	
	/**
	 * Not set in this class, so it starts at 0.
	 */
	int countdown;
	
	/**
	 * Static and public: its value outlives any one screen and starts as null.
	 */
	public static String skey=null;

	 /**
	  * Static and set to 1 once, when the class loads, not each time a screen is created.
	  */
	 private static int stepCount = 1;
	
    String securityCode;
    String name ;
    String phone;
	
	/**
	 * A single listener instance handles all four clickable views, so it must tell them apart by
	 * the view it receives.
	 */
	private View.OnClickListener clickListener = new FindPasswordClickListener(this);

	/**
	 * Absent extras leave name and phone null, which gives a blank form later.
	 */
	private void readIntent() {
		try {
			Intent intent = getIntent();
			if (null != intent) {
				this.name = intent.getStringExtra("name");
				this.phone = intent.getStringExtra("phone");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initView() {
		try {
			setContentView(getResources().getIdentifier("lx_login_findpassword_activity", "layout", getPackageName()));
			backLayout = (LinearLayout) findViewById(getResources().getIdentifier("back", "id", getPackageName()));
			agreeView = (TextView) findViewById(getResources().getIdentifier("agree", "id", getPackageName()));
			connectionView = (TextView) findViewById(getResources().getIdentifier("connection", "id", getPackageName()));
			securityCodeButton = (TextView) findViewById(getResources().getIdentifier("securityCodeBtn", "id", getPackageName()));
			nameLayout = (LinearLayout) findViewById(getResources().getIdentifier("name_ll", "id", getPackageName()));
			phoneLayout = (LinearLayout) findViewById(getResources().getIdentifier("phone_ll", "id", getPackageName()));
			securityCodeLayout = (LinearLayout) findViewById(getResources().getIdentifier("securityCodeLl", "id", getPackageName()));
			nameEdit = (EditText) findViewById(getResources().getIdentifier("name", "id", getPackageName()));
			phoneEdit = (EditText) findViewById(getResources().getIdentifier("phone", "id", getPackageName()));
			securityCodeEdit = (EditText) findViewById(getResources().getIdentifier("securityCodeEt", "id", getPackageName()));
			
			// setText with null shows an empty field, so starting without extras gives empty name
			// and phone inputs.
			nameEdit.setText(name);
			phoneEdit.setText(phone);
			
			backLayout.setOnClickListener(clickListener);
			agreeView.setOnClickListener(clickListener);
			connectionView.setOnClickListener(clickListener);
			securityCodeButton.setOnClickListener(clickListener);

			nameEdit.setOnFocusChangeListener(new NameFocusListener(this));
			phoneEdit.setOnFocusChangeListener(new PhoneFocusListener(this));
			securityCodeEdit.setOnFocusChangeListener(new SecurityCodeFocusListener(this));
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Starts LoginActivity without extras, so that screen falls back to the cached last user, then
	 * finishes this one.
	 */
	final void toLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * super is not called; back always leads to the login screen instead of only closing this one.
	 */
	@Override
	public void onBackPressed() {
		try {
			toLogin();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Extras must be read before the views are filled below, because the name and phone fields
		// are set from them.
		try {
			Intent intent = getIntent();
			if (null != intent) {
				this.name = intent.getStringExtra("name");
				this.phone = intent.getStringExtra("phone");
			}
		} catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception el) {
				el.printStackTrace();
			}
		}

		try {
			setContentView(getResources().getIdentifier("lx_login_findpassword_activity", "layout", getPackageName()));
			backLayout = (LinearLayout) findViewById(getResources().getIdentifier("back", "id", getPackageName()));
			agreeView = (TextView) findViewById(getResources().getIdentifier("agree", "id", getPackageName()));
			connectionView = (TextView) findViewById(getResources().getIdentifier("connection", "id", getPackageName()));
			securityCodeButton = (TextView) findViewById(getResources().getIdentifier("securityCodeBtn", "id", getPackageName()));
			nameLayout = (LinearLayout) findViewById(getResources().getIdentifier("name_ll", "id", getPackageName()));
			phoneLayout = (LinearLayout) findViewById(getResources().getIdentifier("phone_ll", "id", getPackageName()));
			securityCodeLayout = (LinearLayout) findViewById(getResources().getIdentifier("securityCodeLl", "id", getPackageName()));
			nameEdit = (EditText) findViewById(getResources().getIdentifier("name", "id", getPackageName()));
			phoneEdit = (EditText) findViewById(getResources().getIdentifier("phone", "id", getPackageName()));
			securityCodeEdit = (EditText) findViewById(getResources().getIdentifier("securityCodeEt", "id", getPackageName()));
			// Only name and phone are prefilled; the security-code field always starts empty.
			nameEdit.setText(name);
			phoneEdit.setText(phone);

			backLayout.setOnClickListener(clickListener);
			agreeView.setOnClickListener(clickListener);
			connectionView.setOnClickListener(clickListener);
			securityCodeButton.setOnClickListener(clickListener);

			// Each field gets a separate listener instance, so focus handling can differ per
			// field.
			nameEdit.setOnFocusChangeListener(new NameFocusListener(this));
			phoneEdit.setOnFocusChangeListener(new PhoneFocusListener(this));
			securityCodeEdit.setOnFocusChangeListener(new SecurityCodeFocusListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
