/*
 * Login screen that fills its name and password fields from the starting intent, falling back to
 * the cached last user. Clicks on register, find password, login, the user icon and remember
 * password all go to one shared click listener. Focus listeners watch both fields, and a key
 * listener watches the password field only. A result with request code 1 and result code 2
 * overwrites both fields. Pressing back hides the floating window if it is shown, finishes the
 * screen and calls notifyLogin with "2".
 */
package com.lx.webgamesdk.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lx.webgamesdk.api.UserCache;
import com.lx.webgamesdk.external.WebGameSdkConnect;
import com.lx.webgamesdk.floatwindow.FloatWindowManager;

public class LoginActivity extends Activity {

	static final String TAG = LoginActivity.class.getSimpleName();

	String name;

	String password;

	TextView registerView;

	TextView findPasswordView;

	TextView loginView;

	ImageView userIcon;

	RelativeLayout nameLayout;

	RelativeLayout passwordLayout;

	EditText nameEdit;

	EditText passwordEdit;

	ImageView rememberPasswordView;

	/**
	 * Starts true; nothing in this class changes it.
	 */
	boolean rememberEnabled = true;

	private View.OnClickListener clickListener = new LoginClickListener(this);

	/**
	 * Attached only to the password field in both onCreate and initView.
	 */
	private View.OnKeyListener keyListener = new LoginKeyListener(this);

	/**
	 * Extras that are absent or empty are later replaced by the cached last user's values.
	 */
	private void readIntent() {
		try {
			Intent intent = getIntent();
			if (null != intent) {
				this.name = intent.getStringExtra("name");
				this.password = intent.getStringExtra("password");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView() {
		try {
			setContentView(getResources().getIdentifier("lx_login_activity", "layout", getPackageName()));
			registerView = (TextView) findViewById(getResources().getIdentifier("register", "id", getPackageName()));
			findPasswordView = (TextView) findViewById(getResources().getIdentifier("findPassword", "id", getPackageName()));
			loginView = (TextView) findViewById(getResources().getIdentifier("login", "id", getPackageName()));
			userIcon = (ImageView) findViewById(getResources().getIdentifier("user", "id", getPackageName()));
			nameEdit = (EditText) findViewById(getResources().getIdentifier("name", "id", getPackageName()));
			nameLayout = (RelativeLayout) findViewById(getResources().getIdentifier("name_ll", "id", getPackageName()));
			passwordLayout = (RelativeLayout) findViewById(getResources().getIdentifier("password_rl", "id", getPackageName()));
			passwordEdit = (EditText) findViewById(getResources().getIdentifier("password", "id", getPackageName()));
			rememberPasswordView = (ImageView) findViewById(getResources().getIdentifier("rememberPassword", "id", getPackageName()));

			registerView.setOnClickListener(clickListener);
			findPasswordView.setOnClickListener(clickListener);
			loginView.setOnClickListener(clickListener);
			userIcon.setOnClickListener(clickListener);
			rememberPasswordView.setOnClickListener(clickListener);
			// fall back to the last cached user when nothing was passed in
			if (name==null||"".equals(name)){
				if (null!=UserCache.getLastUser()){
					name = UserCache.getLastUser().getContent();
				}
			}
			// Each field falls back on its own: a passed name with an empty password still takes
			// the cached password. getContent supplies the name and getTitle the password. When
			// getLastUser returns null, both stay as passed.
			if (password==null||"".equals(password)){
				if (null!=UserCache.getLastUser()){
					password = UserCache.getLastUser().getTitle();
				}
			}
			nameEdit.setText(name);
			passwordEdit.setText(password);
			nameEdit.setOnFocusChangeListener(new LoginUsernameFocusListener(this));
			passwordEdit.setOnFocusChangeListener(new LoginPasswordFocusListener(this));

			passwordEdit.setOnKeyListener(keyListener);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * onActivityResult accepts returned data only when the request code is 1 and the result code
	 * is 2.
	 */
	static private final int REQUEST_CODE = 1;
	static private int RESULT_CODE = 2;

	/**
	 * Needs a non-null data intent. Example: request 1 with result 2 overwrites both fields, even
	 * with null extras, which empties them, while request 1 with any other result code leaves the
	 * form untouched.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (REQUEST_CODE == requestCode && RESULT_CODE == resultCode && null != data) {
			this.name = data.getStringExtra("name");
			this.password = data.getStringExtra("password");
			nameEdit.setText(name);
			passwordEdit.setText(password);
		}
	}

	/**
	 * super is not called. The floating window is hidden before finish so it does not stay over
	 * WebGameSdkConnect.currentActivity. notifyLogin still runs after finish, with "2" and three
	 * empty strings.
	 */
	@Override
	public void onBackPressed() {
		try{
			// close the floating window if it is showing
			if(WebGameSdkConnect.floatWindowShown){
				FloatWindowManager.hideFloatWindow(WebGameSdkConnect.currentActivity);
			}
			finish();
			WebGameSdkConnect.getInstance().notifyLogin("2", "", "", "");
		}catch (Exception e){
			e.printStackTrace();
		}
		return;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		try{
			// Extras are read before the views because the fallback checks below test whether name
			// and password came in empty.
			Intent intent = getIntent();
			if (null != intent) {
				this.name = intent.getStringExtra("name");
				this.password = intent.getStringExtra("password");
			}
		}catch (Exception e){
			try{
 				e.printStackTrace();
 			}catch (Exception el){
 				el.printStackTrace();
 			}
		}
		

		try {
			setContentView(getResources().getIdentifier("lx_login_activity", "layout", getPackageName()));
			registerView = (TextView) findViewById(getResources().getIdentifier("register", "id", getPackageName()));
			findPasswordView = (TextView) findViewById(getResources().getIdentifier("findPassword", "id", getPackageName()));
			loginView = (TextView) findViewById(getResources().getIdentifier("login", "id", getPackageName()));
			userIcon = (ImageView) findViewById(getResources().getIdentifier("user", "id", getPackageName()));
			nameEdit = (EditText) findViewById(getResources().getIdentifier("name", "id", getPackageName()));
			nameLayout = (RelativeLayout) findViewById(getResources().getIdentifier("name_ll", "id", getPackageName()));
			passwordLayout = (RelativeLayout) findViewById(getResources().getIdentifier("password_rl", "id", getPackageName()));
			passwordEdit = (EditText) findViewById(getResources().getIdentifier("password", "id", getPackageName()));
			rememberPasswordView = (ImageView) findViewById(getResources().getIdentifier("rememberPassword", "id", getPackageName()));

			registerView.setOnClickListener(clickListener);
			findPasswordView.setOnClickListener(clickListener);
			loginView.setOnClickListener(clickListener);
			userIcon.setOnClickListener(clickListener);
			rememberPasswordView.setOnClickListener(clickListener);

			// Same fallback as initView; this copy is the one that runs on start.
			if (name==null||"".equals(name)){
				if (null!=UserCache.getLastUser()){
					name = UserCache.getLastUser().getContent();
				}
			}
			if (password==null||"".equals(password)){
				if (null!=UserCache.getLastUser()){
					password = UserCache.getLastUser().getTitle();
				}
			}

			// setText with a null value, when neither the intent nor the cache gave one, leaves
			// the field empty.
			nameEdit.setText(name);
			passwordEdit.setText(password);
			nameEdit.setOnFocusChangeListener(new LoginUsernameFocusListener(this));
			passwordEdit.setOnFocusChangeListener(new LoginPasswordFocusListener(this));

			passwordEdit.setOnKeyListener(keyListener);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
