/*
 * Shows the outcome of a payment. onCreate reads a success flag and a message from the launching
 * intent, sets the shared WebGameSdkConnect.payType to "0" on success or "1" otherwise, picks a
 * matching text color and icon, and fills up to seven contact rows from GameConfig. Leaving
 * through exitPage finishes the screen and passes payType to notifyPay. The back key uses
 * exitPage, and the package-private click listener can call it too.
 */
package com.lx.webgamesdk.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lx.webgamesdk.api.UserCache;
import com.lx.webgamesdk.constants.GameConfig;
import com.lx.webgamesdk.external.WebGameSdkConnect;
import com.lx.webgamesdk.util.LogUtil;

import java.util.List;
import java.util.Map;

public class PayMessageActivity extends Activity {
	private static final String TAG = PayMessageActivity.class.getSimpleName();
	private static int MESSAGE_REQUEST_CODE = 4001;
	/**
	 * Defaults to false when the extra is missing, which sends the screen down the failure branch.
	 */
	private boolean success;
	private String message;
	private TextView nameView;
	private TextView messageView;
	private LinearLayout connectionLayout;
	private ImageView messageIcon;

	TextView backView;
	LinearLayout backGameLayout;
	TextView messageBackView;
	/**
	 * Built with this activity at construction and attached to the back, back-to-game and
	 * message-back views.
	 */
	private View.OnClickListener clickListener = new PayMessageClickListener(this);

	/**
	 * Copies the same two extras that onCreate reads inline; with no intent both keep their
	 * defaults, false and null.
	 */
	private void loadIntentExtras() {
		try {
			Intent intent = this.getIntent();
			if (intent != null) {
				this.success = intent.getBooleanExtra("success", false);
				this.message = intent.getStringExtra("message");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the same view setup as onCreate's second block; an exception at any step skips the
	 * rest, including the listener wiring.
	 */
	private void initViews() {
		try {
			this.setContentView(this.getResources().getIdentifier("lx_pay_message_activity", "layout", this.getPackageName()));
			this.backView = (TextView) this.findViewById(this.getResources().getIdentifier("back", "id", this.getPackageName()));
			this.backGameLayout = (LinearLayout) this.findViewById(this.getResources().getIdentifier("backGame", "id", this.getPackageName()));
			this.nameView = (TextView) this.findViewById(this.getResources().getIdentifier("name", "id", this.getPackageName()));
			this.messageView = (TextView) this.findViewById(this.getResources().getIdentifier("message", "id", this.getPackageName()));
			this.messageIcon = (ImageView) this.findViewById(this.getResources().getIdentifier("message_icon", "id", this.getPackageName()));
			this.messageBackView = (TextView) this.findViewById(this.getResources().getIdentifier("message_back", "id", this.getPackageName()));
			this.connectionLayout = (LinearLayout) this.findViewById(this.getResources().getIdentifier("connectionLl", "id", this.getPackageName()));
			this.nameView.setText(UserCache.getLastUser().getContent());
			this.messageView.setText(this.message);
			if (this.success) {
				WebGameSdkConnect.payType = "0";
				this.messageView.setTextColor(Color.parseColor("#83CB3C"));
				this.messageIcon.setImageResource(this.getResources().getIdentifier("lx_pay_message_success", "drawable", this.getPackageName()));
			} else {
				WebGameSdkConnect.payType = "1";
				this.messageView.setTextColor(Color.parseColor("#ff0000"));
				this.messageIcon.setImageResource(this.getResources().getIdentifier("lx_pay_message_fail", "drawable", this.getPackageName()));
			}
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
			this.backView.setOnClickListener(this.clickListener);
			this.backGameLayout.setOnClickListener(this.clickListener);
			this.messageBackView.setOnClickListener(this.clickListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Rebuilds the contact rows with the seven-row rule used in onCreate. When code is "0" it
	 * needs connectionLayout already found, with at least seven TextView children, and it has no
	 * catch of its own.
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

	/**
	 * finish only asks the system to close the screen, so notifyPay still runs right after it with
	 * the payType set in onCreate. If onCreate failed before setting it, the last value written
	 * elsewhere is sent.
	 */
	final void exitPage() {
		try {
			this.finish();
			WebGameSdkConnect.getInstance().notifyPay(WebGameSdkConnect.payType);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		try {
			// The back key reports the payment result through exitPage instead of the default back
			// handling.
			this.exitPage();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Read in a separate try so that a failure here still lets the layout below be built.
			Intent intent = this.getIntent();
			if (intent != null) {
				this.success = intent.getBooleanExtra("success", false);
				this.message = intent.getStringExtra("message");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			this.setContentView(this.getResources().getIdentifier("lx_pay_message_activity", "layout", this.getPackageName()));
			this.backView = (TextView) this.findViewById(this.getResources().getIdentifier("back", "id", this.getPackageName()));
			this.backGameLayout = (LinearLayout) this.findViewById(this.getResources().getIdentifier("backGame", "id", this.getPackageName()));
			this.nameView = (TextView) this.findViewById(this.getResources().getIdentifier("name", "id", this.getPackageName()));
			this.messageView = (TextView) this.findViewById(this.getResources().getIdentifier("message", "id", this.getPackageName()));
			this.messageIcon = (ImageView) this.findViewById(this.getResources().getIdentifier("message_icon", "id", this.getPackageName()));
			this.messageBackView = (TextView) this.findViewById(this.getResources().getIdentifier("message_back", "id", this.getPackageName()));
			this.connectionLayout = (LinearLayout) this.findViewById(this.getResources().getIdentifier("connectionLl", "id", this.getPackageName()));
			this.nameView.setText(UserCache.getLastUser().getContent());
			// A null message leaves the text view empty.
			this.messageView.setText(this.message);
			// payType is static and shared. exitPage sends it, and PayCenterActivity.onDestroy
			// reports it too, so both report the value set here.
			if (this.success) {
				WebGameSdkConnect.payType = "0";
				this.messageView.setTextColor(Color.parseColor("#83CB3C"));
				this.messageIcon.setImageResource(this.getResources().getIdentifier("lx_pay_message_success", "drawable", this.getPackageName()));
			} else {
				WebGameSdkConnect.payType = "1";
				this.messageView.setTextColor(Color.parseColor("#ff0000"));
				this.messageIcon.setImageResource(this.getResources().getIdentifier("lx_pay_message_fail", "drawable", this.getPackageName()));
			}
			Map<String, Object> contactMap = GameConfig.contactInfo;
			if (contactMap != null) {
				String code = (String) contactMap.get("code");
				// This local message shadows the field; it only feeds the log line and does not
				// change the text already shown.
				String message = (String) contactMap.get("message");
				LogUtil.infoWithTag(TAG, "message=" + message);
				if ("0".equals(code)) {
					List<Map<String, Object>> connectionList = (List<Map<String, Object>>) contactMap.get("connectinfoList");
					// A list of 2 fills rows 0 and 1 as name：number and hides rows 2 to 6, so the
					// layout must hold at least seven TextView children.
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
				// state.
				LogUtil.infoWithTag(TAG, "message=" + "系统异常，请检查网络!");
			}
			// Listeners are attached last, so any earlier exception leaves these views inactive,
			// while the system back key still closes the screen through exitPage.
			this.backView.setOnClickListener(this.clickListener);
			this.backGameLayout.setOnClickListener(this.clickListener);
			this.messageBackView.setOnClickListener(this.clickListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
