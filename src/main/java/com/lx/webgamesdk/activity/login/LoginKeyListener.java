/*
 * Logs the view id and key codes of each key event on a login field, clears the whole field when
 * the delete key is reported, and returns false so the key still reaches the field's own handling.
 */
package com.lx.webgamesdk.activity.login;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.lx.webgamesdk.util.LogUtil;

final class LoginKeyListener implements View.OnKeyListener {
	private LoginActivity activity;

	LoginKeyListener(LoginActivity activity) {
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		try {
			LogUtil.info(LoginActivity.TAG, "onKey v=" + v.getId());
			LogUtil.info(LoginActivity.TAG, "onKey keyCode=" + keyCode);
			LogUtil.info(LoginActivity.TAG, "onKey keyCode=" + event.getKeyCode());
			if (keyCode == KeyEvent.KEYCODE_DEL) {
				((EditText) v).setText("");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
