/*
 * Click handler that opens the SDK account center for the activity, or shows a login-first toast
 * when the activity's userId is null or empty.
 */
package com.lx.webgamesdk.activity;

import android.view.View;
import android.widget.Toast;

import com.lx.webgamesdk.external.WebGameSdkConnect;

final class AccountCenterClickListener
  implements View.OnClickListener
{
  private AccountActivity activity;

  AccountCenterClickListener(AccountActivity activity)
  {
	  this.activity = activity;
  }

  public final void onClick(View v)
  {
	if(activity.userId != null && !"".equals(activity.userId)){
		WebGameSdkConnect.getInstance().accountCenter(this.activity);
	}else{
		Toast.makeText(this.activity, "请先登录", Toast.LENGTH_SHORT).show();
	}
  }
}
