/*
 * Shows a contact-information screen filled from the shared static map GameConfig.contactInfo.
 * onCreate inflates a layout found by resource name and wires a back control. It then writes up to
 * seven "name：number" entries into the first seven TextView children of a LinearLayout and hides
 * the slots left unused. Setup exceptions are printed rather than thrown, so a failure can leave
 * the screen partly built.
 */
package com.lx.webgamesdk.activity.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lx.webgamesdk.constants.GameConfig;
import com.lx.webgamesdk.util.LogUtil;

import java.util.List;
import java.util.Map;

/**
 * 联系方式界面
 */
public class AccountConnectionActivity extends Activity {


	private static final String logTag = AccountConnectionActivity.class
			.getSimpleName();
	
	private LinearLayout connectionLayout;
	/**
	 * Created during construction, before onCreate, so it is bound to this activity instance.
	 */
	private View.OnClickListener backClickListener = new BackClickListener(
			AccountConnectionActivity.this);
	TextView backButton;

	@Override
	public void onBackPressed() {
		try {
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// 初始化视图
			initConnectionView();

		} catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			}

		}
	}

	private void initConnectionView() {
		try {
			// Layout and view ids are resolved by name through getIdentifier, so they must exist
			// in the running package's resources.
			this.setContentView(getResources().getIdentifier(
					"lx_login_connection_activity", "layout", getPackageName()));
			backButton = (TextView) findViewById(getResources().getIdentifier(
					"back", "id", getPackageName()));
			connectionLayout = (LinearLayout) findViewById(getResources().getIdentifier(
					"connectionLl", "id", getPackageName()));
			backButton.setOnClickListener(backClickListener);

			Map mapData = GameConfig.contactInfo;
			if (mapData != null) {
				String code = (String) mapData.get("code");
				String message = (String) mapData.get("message");

				LogUtil.infoWithTag(logTag, "message=" + message);

				// Only code "0" fills the rows; any other code leaves the layout as inflated,
				// after logging the message.
				if ("0".equals(code)) {
					// The layout must hold at least seven TextView children, because getChildAt(i)
					// is cast directly. For example, with 3 entries, children 0 to 2 show text and
					// children 3 to 6 are hidden below.
					List connectinfoList = (List) mapData.get("connectinfoList");

					// 最多显示7条联系方式，其余的隐藏
					for (int i = 0; i < connectinfoList.size() && i < 7; i++) {
						String connectName = (String) ((Map) connectinfoList
								.get(i)).get("name");
						String connectContent = (String) ((Map) connectinfoList
								.get(i)).get("number");
						((TextView) connectionLayout.getChildAt(i)).setText(connectName+"："+connectContent);
						((TextView) connectionLayout.getChildAt(i)).setVisibility(View.VISIBLE);
					}

					// With seven or more entries nothing is hidden, and entries past the seventh
					// are ignored.
					if (connectinfoList.size()<7) {
						for (int i = connectinfoList.size(); i < 7; i++) {
							((TextView) connectionLayout.getChildAt(i)).setVisibility(View.GONE);
						}
					}
				}
			} else {
				LogUtil.infoWithTag(logTag, "message=系统异常，请检查网络!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Repeats the fill logic without its own try/catch, so errors reach the caller. It needs
	 * connectionLayout, which is set in initConnectionView.
	 */
	private void refreshConnectionInfo() {
		Map mapData = GameConfig.contactInfo;
		if (mapData != null) {
			String code = (String) mapData.get("code");
			String message = (String) mapData.get("message");

			LogUtil.infoWithTag(logTag, "message=" + message);

			if ("0".equals(code)) {
				List connectinfoList = (List) mapData.get("connectinfoList");

				for (int i = 0; i < connectinfoList.size()&& i < 7; i++) {
					String connectName = (String) ((Map) connectinfoList
							.get(i)).get("name");
					String connectContent = (String) ((Map) connectinfoList
							.get(i)).get("number");
					((TextView) connectionLayout.getChildAt(i)).setText(connectName+"："+connectContent);
					((TextView) connectionLayout.getChildAt(i)).setVisibility(View.VISIBLE);
				}

				if (connectinfoList.size()<7) {
					for (int i = connectinfoList.size(); i < 7; i++) {
						((TextView) connectionLayout.getChildAt(i)).setVisibility(View.GONE);
					}
				}
			}
		} else {
			LogUtil.infoWithTag(logTag, "message=系统异常，请检查网络!");
		}
	}

}
