/*
 * Click handler for fixed-amount payment. Once logged in, it passes the activity's gameId,
 * channelId, userId and fee, plus fixed server, role and callback values, to payQuota; otherwise
 * it shows a login-first toast.
 */
package com.lx.webgamesdk.activity;

import android.view.View;
import android.widget.Toast;

import com.lx.webgamesdk.external.WebGameSdkConnect;

final class PayQuotaClickListener
  implements View.OnClickListener
{
  private AccountActivity activity;

  PayQuotaClickListener(AccountActivity activity)
  {
	  this.activity = activity;
  }

  public final void onClick(View v)
  {
	if(activity.userId != null && !"".equals(activity.userId)){
		WebGameSdkConnect.getInstance().payQuota(this.activity, this.activity.gameId, this.activity.channelId, this.activity.userId, "1", "测试服", "roleId", "callbackInfo", "http://pay-notice.example/testNotice.jsp", this.activity.fee, new QuotaPayCallback(this));
	}else{
		Toast.makeText(this.activity, "请先登录", Toast.LENGTH_SHORT).show();
	}
  }
}
