/*
 * Screen that shows up to seven contact rows taken from the shared GameConfig.contactInfo map and
 * keeps the name and phone it was started with. onCreate reads the extras first, then inflates the
 * layout and fills the rows. When the map's code is "0", the rows come from its connectinfoList
 * entry. Any other code leaves the rows as the layout defines them, and a null map only logs a
 * fixed message. readIntent, initView and updateConnectionList each repeat one of these steps on
 * their own.
 */
package com.lx.webgamesdk.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lx.webgamesdk.constants.GameConfig;
import com.lx.webgamesdk.util.LogUtil;

import java.util.List;
import java.util.Map;

/**
 * Lists contact entries from GameConfig.contactInfo. Pressing back returns to FindPasswordActivity
 * and hands back the name and phone this screen was started with, so that form is refilled.
 */
public class ConnectionActivity extends Activity {

    private static final String TAG = ConnectionActivity.class.getSimpleName();
	
	TextView backView;

	// holds up to 7 TextViews, one per contact entry
	private LinearLayout connectionLayout;

	private String name;

	private String phone;

	/**
	 * Built at construction with this activity, before any view exists; it is attached to the back
	 * view once the layout is inflated.
	 */
	private View.OnClickListener backClickListener = new ConnectionClickListener(this);

	/**
	 * getStringExtra yields null for an absent key, and that null is passed on unchanged by
	 * toFindPassword.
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
			setContentView(getResources().getIdentifier("lx_login_connection_activity", "layout", getPackageName()));
			backView = (TextView) findViewById(getResources().getIdentifier("back", "id", getPackageName()));
			connectionLayout = (LinearLayout) findViewById(getResources().getIdentifier("connectionLl", "id", getPackageName()));

			backView.setOnClickListener(backClickListener);
            
            // contactInfo is read only when a fill runs, so later changes to the map show only
            // after another fill.
            Map<String, Object> configMap = GameConfig.contactInfo;
            if(configMap!=null){
                String code = (String)configMap.get("code");
                String message = (String)configMap.get("message");
                LogUtil.infoWithTag(TAG, "message="+message);
                // The message is logged whatever the code is, but only a code of "0" changes the
                // rows.
                if("0".equals(code)){
                	List<Map<String,String>> list = (List<Map<String,String>>)configMap.get("connectinfoList");
                	// Each row text is the entry's name, a separator and its number; the i<7 bound
                	// keeps the index within the seven rows. Example: a list of 9 entries fills
                	// rows 0 to 6 and leaves out the last two.
                	for(int i=0;i<list.size()&&i<7;i++){
                		String connctName = list.get(i).get("name");
                		String connctNumber = list.get(i).get("number");
                		((TextView)connectionLayout.getChildAt(i)).setText(connctName+"\uff1a"+connctNumber);
                		((TextView)connectionLayout.getChildAt(i)).setVisibility(View.VISIBLE);
                	}
                	// Hides the rows past the end of the list. Example: 3 entries hide rows 3 to
                	// 6, while a list of 7 or more skips this loop entirely.
                	for(int i=list.size();i<7;i++){
                		((TextView)connectionLayout.getChildAt(i)).setVisibility(View.GONE);
                	}
                	
                }
            }else{
            	LogUtil.infoWithTag(TAG, "message=\u7cfb\u7edf\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc!");
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Refills the rows from the current contactInfo by the same rules as onCreate. It relies on
	 * connectionLayout already being bound and, unlike the other methods, catches nothing.
	 */
	private void updateConnectionList(){
		Map<String, Object> configMap = GameConfig.contactInfo;
        if(configMap!=null){
            String code = (String)configMap.get("code");
            String message = (String)configMap.get("message");
            LogUtil.infoWithTag(TAG, "message="+message);
            if("0".equals(code)){
            	List<Map<String,String>> list = (List<Map<String,String>>)configMap.get("connectinfoList");
            	for(int i=0;i<list.size()&&i<7;i++){
            		String connctName = list.get(i).get("name");
            		String connctNumber = list.get(i).get("number");
            		((TextView)connectionLayout.getChildAt(i)).setText(connctName+"\uff1a"+connctNumber);
            		((TextView)connectionLayout.getChildAt(i)).setVisibility(View.VISIBLE);
            	}
            	for(int i=list.size();i<7;i++){
            		((TextView)connectionLayout.getChildAt(i)).setVisibility(View.GONE);
            	}
            	
            }
        }else{
        	LogUtil.infoWithTag(TAG, "message=\u7cfb\u7edf\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc!");
        }
	}


	/**
	 * Hands the stored name and phone back as extras so FindPasswordActivity refills its form,
	 * then finishes this screen so it is not left in the back stack.
	 */
	final void toFindPassword() {
		Intent intent = new Intent(this, FindPasswordActivity.class);
		intent.putExtra("name", name);
		intent.putExtra("phone", phone);
		startActivity(intent);
		finish();
	}

	/**
	 * super is not called, so back is fully replaced by toFindPassword.
	 */
	@Override
	public void onBackPressed() {
		try {
			toFindPassword();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Extras are read before the views are built, so the fields are set by the time
			// toFindPassword needs them.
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
			setContentView(getResources().getIdentifier("lx_login_connection_activity", "layout", getPackageName()));
			backView = (TextView) findViewById(getResources().getIdentifier("back", "id", getPackageName()));
			connectionLayout = (LinearLayout) findViewById(getResources().getIdentifier("connectionLl", "id", getPackageName()));

			backView.setOnClickListener(backClickListener);
            
            // Same fill as initView and updateConnectionList; this copy is the one that runs when
            // the screen starts.
            Map<String, Object> configMap = GameConfig.contactInfo;
            if(configMap!=null){
                String code = (String)configMap.get("code");
                String message = (String)configMap.get("message");
                LogUtil.infoWithTag(TAG, "message="+message);
                if("0".equals(code)){
                	List<Map<String,String>> list = (List<Map<String,String>>)configMap.get("connectinfoList");
                	for(int i=0;i<list.size()&&i<7;i++){
                		String connctName = list.get(i).get("name");
                		String connctNumber = list.get(i).get("number");
                		((TextView)connectionLayout.getChildAt(i)).setText(connctName+"\uff1a"+connctNumber);
                		((TextView)connectionLayout.getChildAt(i)).setVisibility(View.VISIBLE);
                	}
                	for(int i=list.size();i<7;i++){
                		((TextView)connectionLayout.getChildAt(i)).setVisibility(View.GONE);
                	}
                	
                }
            }else{
            	LogUtil.infoWithTag(TAG, "message=\u7cfb\u7edf\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc!");
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
