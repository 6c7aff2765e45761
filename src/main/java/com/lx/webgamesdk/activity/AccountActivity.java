/*
 * Test screen for the web game SDK, with four buttons that start login, fixed-amount payment,
 * free-amount payment and the account center. Each button's listener holds this activity, reads
 * gameId, channelId and fee, and the login callback writes userId back. A non-empty userId counts
 * as logged in and gates payments, the account center and the float window.
 */
package com.lx.webgamesdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dalraren.kaixinuc.R;
import com.lx.webgamesdk.external.WebGameSdkConnect;

public final class AccountActivity extends Activity {
	
	int gameId = 8;
	
	int channelId = 3;
	
	int fee = 1;
	
	/**
	 * Stays null until LoginResultCallback stores the uid; null and empty both count as not logged
	 * in.
	 */
	String userId = null;

	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lx_account_gift_list_item);	
		
		
		Button btn = (Button)findViewById(R.id.appIcom);
		btn.setVisibility(View.VISIBLE);
		btn.setText("登录");
		btn.setOnClickListener(new LoginClickListener(this));
		
		
		Button btn1 = (Button)findViewById(R.id.type);
		btn1.setVisibility(View.VISIBLE);
		btn1.setText("定额充值");
		btn1.setOnClickListener(new PayQuotaClickListener(this));
		
		Button btn2 = (Button)findViewById(R.id.backGame);
		btn2.setVisibility(View.VISIBLE);
		btn2.setText("非定额充值");
		btn2.setOnClickListener(new PayUnquotaClickListener(this));
		
		Button btn3 = (Button)findViewById(R.id.gift_listView);
		btn3.setVisibility(View.VISIBLE);
		btn3.setText("账户中心");
		btn3.setOnClickListener(new AccountCenterClickListener(this));
		
	}

	protected final void onDestroy() {
		super.onDestroy();
		// With a login, the float window is closed before the SDK exit call; without one, only a
		// toast is shown.
		if(userId != null && !"".equals(userId)){
			WebGameSdkConnect.getInstance().closeFloatWindow(this);
			WebGameSdkConnect.getInstance().exit(getApplicationContext(), userId);
		}else{
			Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
		}
		
	}



	protected final void onPause() {
		if(userId != null && !"".equals(userId)){
			WebGameSdkConnect.getInstance().closeFloatWindow(this);
		}
		super.onPause();
	}

	/**
	 * Pairs with onPause so the float window shows only while a logged-in activity is in the
	 * foreground.
	 */
	protected final void onResume() {
		if(userId != null && !"".equals(userId)){
			WebGameSdkConnect.getInstance().showFloatWindow(this);
		}
		super.onResume();
	}
	
}
