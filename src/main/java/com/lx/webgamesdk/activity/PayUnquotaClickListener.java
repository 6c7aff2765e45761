/*
 * Click handler for free-amount payment, with the same login check and fixed arguments as the
 * fixed-amount handler. It calls payUnquota and passes no fee, so this code sets no amount.
 */
package com.lx.webgamesdk.activity;

import android.view.View;
import android.widget.Toast;

import com.lx.webgamesdk.external.WebGameSdkConnect;

final class PayUnquotaClickListener implements View.OnClickListener {

	private AccountActivity activity;
	
	PayUnquotaClickListener(AccountActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if(activity.userId != null && !"".equals(activity.userId)){
			WebGameSdkConnect.getInstance().payUnquota(this.activity, this.activity.gameId, this.activity.channelId, this.activity.userId, "1", "测试服", "roleId", "callbackInfo", "http://pay-notice.example/testNotice.jsp", new UnquotaPayCallback(this));
		}else{
			Toast.makeText(this.activity, "请先登录", Toast.LENGTH_SHORT).show();
		}
	}

}
