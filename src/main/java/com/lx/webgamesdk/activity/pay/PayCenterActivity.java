/*
 * Shows the pay center screen. onCreate reads the order fields from the launching intent, finds
 * every view by resource name, fills the user name, the prompt and up to seven contact rows from
 * shared GameConfig data, wires the amount views to one click listener, and starts a PayInfoTask
 * built with a PayCenterHandler around this activity. The fields are package-private so those
 * listener and handler classes can read and change this screen. Closing by back key or by a 2001
 * result finishes the screen, and onDestroy then passes WebGameSdkConnect.payType to notifyPay.
 */
package com.lx.webgamesdk.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lx.webgamesdk.api.UserCache;
import com.lx.webgamesdk.constants.GameConfig;
import com.lx.webgamesdk.external.WebGameSdkConnect;
import com.lx.webgamesdk.floatwindow.FloatWindowManager;
import com.lx.webgamesdk.task.PayInfoTask;
import com.lx.webgamesdk.util.LogUtil;

import java.util.List;
import java.util.Map;

public class PayCenterActivity extends Activity {
	private static final String TAG = PayCenterActivity.class.getSimpleName();
	/**
	 * Request code matched in onActivityResult; only a result returned under this code can close
	 * this screen.
	 */
	private static final int REQUEST_CODE = 1001;
	/**
	 * Order fields copied from the launching intent. userId comes from the "uid" extra, and each
	 * field stays null when its extra is absent.
	 */
	String userId;
	String areaId;
	String areaName;
	String roleId;
	String callbackInfo;
	String notifyUrl;
	String payExtra;
	private TextView nameView;
	private LinearLayout connectionLayout;

	LinearLayout backLayout;
	LinearLayout backGameLayout;
	TextView promptView;
	LinearLayout feeLayout;
	EditText feeInput;
	TextView fee10View;
	TextView fee30View;
	TextView fee50View;
	TextView fee100View;
	TextView fee200View;
	TextView fee500View;
	TextView fee1000View;
	TextView fee2000View;
	TextView agreeView;
	/**
	 * Created with the activity itself at construction, so a single listener instance serves every
	 * clickable view and can reach these fields.
	 */
	private View.OnClickListener clickListener = new PayCenterClickListener(this);

	/**
	 * Copies the same intent extras that onCreate reads inline; with no intent every field stays
	 * null, and any exception is only printed.
	 */
	private void loadIntentExtras() {
		try {
			Intent intent = this.getIntent();
			if (intent != null) {
				this.userId = intent.getStringExtra("uid");
				this.areaId = intent.getStringExtra("areaId");
				this.areaName = intent.getStringExtra("areaName");
				this.roleId = intent.getStringExtra("roleId");
				this.callbackInfo = intent.getStringExtra("callbackInfo");
				this.notifyUrl = intent.getStringExtra("notifyUrl");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Performs the same layout, contact-row and listener setup as onCreate's second block, ending
	 * by starting a PayInfoTask; an exception at any step skips everything after it.
	 */
	private void initViews() {
		try {
			// Resources are looked up by name at runtime. A name missing from the package gives id
			// 0, findViewById then returns null, and the first use of that view throws into the
			// catch below.
			this.setContentView(this.getResources().getIdentifier("lx_pay_center_activity", "layout", this.getPackageName()));
			this.backLayout = (LinearLayout) this.findViewById(this.getResources().getIdentifier("back", "id", this.getPackageName()));
			this.backGameLayout = (LinearLayout) this.findViewById(this.getResources().getIdentifier("backGame", "id", this.getPackageName()));
			this.nameView = (TextView) this.findViewById(this.getResources().getIdentifier("name", "id", this.getPackageName()));
			this.agreeView = (TextView) this.findViewById(this.getResources().getIdentifier("agree", "id", this.getPackageName()));
			this.feeLayout = (LinearLayout) this.findViewById(this.getResources().getIdentifier("fee_ll", "id", this.getPackageName()));
			this.feeInput = (EditText) this.findViewById(this.getResources().getIdentifier("fee", "id", this.getPackageName()));
			this.fee10View = (TextView) this.findViewById(this.getResources().getIdentifier("fee_10", "id", this.getPackageName()));
			this.fee30View = (TextView) this.findViewById(this.getResources().getIdentifier("fee_30", "id", this.getPackageName()));
			this.fee50View = (TextView) this.findViewById(this.getResources().getIdentifier("fee_50", "id", this.getPackageName()));
			this.fee100View = (TextView) this.findViewById(this.getResources().getIdentifier("fee_100", "id", this.getPackageName()));
			this.fee200View = (TextView) this.findViewById(this.getResources().getIdentifier("fee_200", "id", this.getPackageName()));
			this.fee500View = (TextView) this.findViewById(this.getResources().getIdentifier("fee_500", "id", this.getPackageName()));
			this.fee1000View = (TextView) this.findViewById(this.getResources().getIdentifier("fee_1000", "id", this.getPackageName()));
			this.fee2000View = (TextView) this.findViewById(this.getResources().getIdentifier("fee_2000", "id", this.getPackageName()));
			this.connectionLayout = (LinearLayout) this.findViewById(this.getResources().getIdentifier("connectionLl", "id", this.getPackageName()));
			this.promptView = (TextView) this.findViewById(this.getResources().getIdentifier("prompt", "id", this.getPackageName()));
			this.nameView.setText(UserCache.getLastUser().getContent());
			this.promptView.setText(GameConfig.prompt);
			Map<String, Object> contactMap = GameConfig.contactInfo;
			if (contactMap != null) {
				String code = (String) contactMap.get("code");
				String message = (String) contactMap.get("message");
				LogUtil.infoWithTag(TAG, "message=" + message);
				if ("0".equals(code)) {
					List<Map<String, Object>> connectionList = (List<Map<String, Object>>) contactMap.get("connectinfoList");
					for (int i = 0; i < connectionList.size(); i++) {
						if (i >= 7) {
							break;
						}
						String name = (String) connectionList.get(i).get("name");
						String number = (String) connectionList.get(i).get("number");
						((TextView) connectionLayout.getChildAt(i)).setText(name + "：" + number);
						((TextView) connectionLayout.getChildAt(i)).setVisibility(View.VISIBLE);
					}
					for (int i = connectionList.size(); i < 7; i++) {
						((TextView) connectionLayout.getChildAt(i)).setVisibility(View.GONE);
					}
				}

			} else {
				LogUtil.infoWithTag(TAG, "message=" + "系统异常，请检查网络!");
			}
			this.backLayout.setOnClickListener(this.clickListener);
			this.backGameLayout.setOnClickListener(this.clickListener);
			this.agreeView.setOnClickListener(this.clickListener);
			this.fee10View.setOnClickListener(this.clickListener);
			this.fee30View.setOnClickListener(this.clickListener);
			this.fee50View.setOnClickListener(this.clickListener);
			this.fee100View.setOnClickListener(this.clickListener);
			this.fee200View.setOnClickListener(this.clickListener);
			this.fee500View.setOnClickListener(this.clickListener);
			this.fee1000View.setOnClickListener(this.clickListener);
			this.fee2000View.setOnClickListener(this.clickListener);
			this.feeInput.setOnFocusChangeListener(new PayCenterFocusListener(this));
			PayInfoTask payTask = new PayInfoTask(this, new PayCenterHandler(this));
			payTask.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Refreshes the contact rows from GameConfig.contactInfo using the seven-row rule from
	 * onCreate. When code is "0" it needs connectionLayout already found, with at least seven
	 * TextView children, and it has no catch of its own, so a failure reaches the caller.
	 */
	private void updateConnectionInfo() {
		Map<String, Object> contactMap = GameConfig.contactInfo;
		if (contactMap != null) {
			String code = (String) contactMap.get("code");
			String message = (String) contactMap.get("message");
			LogUtil.infoWithTag(TAG, "message=" + message);
			if ("0".equals(code)) {
				List<Map<String, Object>> connectionList = (List<Map<String, Object>>) contactMap.get("connectinfoList");
				for (int i = 0; i < connectionList.size(); i++) {
					if (i >= 7)
						break;
					String name = (String) connectionList.get(i).get("name");
					String number = (String) connectionList.get(i).get("number");
					((TextView) connectionLayout.getChildAt(i)).setText(name + "：" + number);
					((TextView) connectionLayout.getChildAt(i)).setVisibility(View.VISIBLE);
				}
				for (int i = connectionList.size(); i < 7; i++) {
					((TextView) connectionLayout.getChildAt(i)).setVisibility(View.GONE);
				}
			}
		} else {
			LogUtil.infoWithTag(TAG, "message=" + "系统异常，请检查网络!");
		}
	}

	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent
	 data) {
	 super.onActivityResult(requestCode, resultCode, data);
	 // Closes this screen only when the screen started with code 1001 returns 2001; other codes
	 // and results leave it open.
	 if (requestCode == REQUEST_CODE) {
	 if (resultCode == 2001) {
	 try {
	 this.finish();
	 } catch (Exception e) {
	 e.printStackTrace();
	 }
	 }
	 }
	 }

	@Override
	public void onBackPressed() {
		// Finishes directly instead of calling super.onBackPressed, first hiding the floating
		// window on the SDK's current activity if it is showing.
		try {
			if (WebGameSdkConnect.floatWindowShown) {
				FloatWindowManager.hideFloatWindow(WebGameSdkConnect.currentActivity);
			}
			this.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Extras are read in their own try so that a failure here still lets the layout below
			// be built.
			Intent intent = this.getIntent();
			if (intent != null) {
				this.userId = intent.getStringExtra("uid");
				this.areaId = intent.getStringExtra("areaId");
				this.areaName = intent.getStringExtra("areaName");
				this.roleId = intent.getStringExtra("roleId");
				this.callbackInfo = intent.getStringExtra("callbackInfo");
				this.notifyUrl = intent.getStringExtra("notifyUrl");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			this.setContentView(this.getResources().getIdentifier("lx_pay_center_activity", "layout", this.getPackageName()));
			this.backLayout = (LinearLayout) this.findViewById(this.getResources().getIdentifier("back", "id", this.getPackageName()));
			this.backGameLayout = (LinearLayout) this.findViewById(this.getResources().getIdentifier("backGame", "id", this.getPackageName()));
			this.nameView = (TextView) this.findViewById(this.getResources().getIdentifier("name", "id", this.getPackageName()));
			this.agreeView = (TextView) this.findViewById(this.getResources().getIdentifier("agree", "id", this.getPackageName()));
			this.feeLayout = (LinearLayout) this.findViewById(this.getResources().getIdentifier("fee_ll", "id", this.getPackageName()));
			this.feeInput = (EditText) this.findViewById(this.getResources().getIdentifier("fee", "id", this.getPackageName()));
			this.fee10View = (TextView) this.findViewById(this.getResources().getIdentifier("fee_10", "id", this.getPackageName()));
			this.fee30View = (TextView) this.findViewById(this.getResources().getIdentifier("fee_30", "id", this.getPackageName()));
			this.fee50View = (TextView) this.findViewById(this.getResources().getIdentifier("fee_50", "id", this.getPackageName()));
			this.fee100View = (TextView) this.findViewById(this.getResources().getIdentifier("fee_100", "id", this.getPackageName()));
			this.fee200View = (TextView) this.findViewById(this.getResources().getIdentifier("fee_200", "id", this.getPackageName()));
			this.fee500View = (TextView) this.findViewById(this.getResources().getIdentifier("fee_500", "id", this.getPackageName()));
			this.fee1000View = (TextView) this.findViewById(this.getResources().getIdentifier("fee_1000", "id", this.getPackageName()));
			this.fee2000View = (TextView) this.findViewById(this.getResources().getIdentifier("fee_2000", "id", this.getPackageName()));
			this.connectionLayout = (LinearLayout) this.findViewById(this.getResources().getIdentifier("connectionLl", "id", this.getPackageName()));
			this.promptView = (TextView) this.findViewById(this.getResources().getIdentifier("prompt", "id", this.getPackageName()));
			// Assumes UserCache has a last user; otherwise this throws and every later step in the
			// block is skipped, including the listeners and the PayInfoTask.
			this.nameView.setText(UserCache.getLastUser().getContent());
			this.promptView.setText(GameConfig.prompt);
			// contactInfo is shared static state. It may be null if it has not been loaded yet.
			Map<String, Object> contactMap = GameConfig.contactInfo;
			if (contactMap != null) {
				String code = (String) contactMap.get("code");
				String message = (String) contactMap.get("message");
				LogUtil.infoWithTag(TAG, "message=" + message);
				// Only code "0" fills the rows; any other code leaves the contact rows as the
				// layout defines them.
				if ("0".equals(code)) {
					List<Map<String, Object>> connectionList = (List<Map<String, Object>>) contactMap.get("connectinfoList");
					// connectionLayout must hold at least seven TextView children. A list of 3
					// shows rows 0 to 2 as name：number and hides rows 3 to 6. A list of 9 stops at
					// row 7, and the hide loop then never runs.
					for (int i = 0; i < connectionList.size(); i++) {
						if (i >= 7) {
							break;
						}
						String name = (String) connectionList.get(i).get("name");
						String number = (String) connectionList.get(i).get("number");
						((TextView) connectionLayout.getChildAt(i)).setText(name + "：" + number);
						((TextView) connectionLayout.getChildAt(i)).setVisibility(View.VISIBLE);
					}
					for (int i = connectionList.size(); i < 7; i++) {
						((TextView) connectionLayout.getChildAt(i)).setVisibility(View.GONE);
					}
				}

			} else {
				// Without contact data only a log line is written, and the rows keep their layout
				// defaults.
				LogUtil.infoWithTag(TAG, "message=" + "系统异常，请检查网络!");
			}
			// Listeners are attached only after the contact rows, so a failure in the row code
			// leaves every button inactive.
			this.backLayout.setOnClickListener(this.clickListener);
			this.backGameLayout.setOnClickListener(this.clickListener);
			this.agreeView.setOnClickListener(this.clickListener);
			this.fee10View.setOnClickListener(this.clickListener);
			this.fee30View.setOnClickListener(this.clickListener);
			this.fee50View.setOnClickListener(this.clickListener);
			this.fee100View.setOnClickListener(this.clickListener);
			this.fee200View.setOnClickListener(this.clickListener);
			this.fee500View.setOnClickListener(this.clickListener);
			this.fee1000View.setOnClickListener(this.clickListener);
			this.fee2000View.setOnClickListener(this.clickListener);
			this.feeInput.setOnFocusChangeListener(new PayCenterFocusListener(this));
			// Started only after all views and listeners are set up, and built with a
			// PayCenterHandler that wraps this activity.
			PayInfoTask payTask = new PayInfoTask(this, new PayCenterHandler(this));
			payTask.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		try {
			// Runs on every destroy, however the screen was closed, and reports whatever payType
			// was last set. PayMessageActivity sets it to "0" or "1", so if that screen never ran,
			// the earlier value is sent.
			WebGameSdkConnect.getInstance().notifyPay(WebGameSdkConnect.payType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// super.onDestroy still runs when notifyPay throws, because that exception is caught
		// above.
		super.onDestroy();
	}
}
