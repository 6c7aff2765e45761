/*
 * Click handler that starts SDK login with the activity's gameId and channelId, handing itself to
 * LoginResultCallback so the result can reach the activity.
 */
package com.lx.webgamesdk.activity;

import android.view.View;

import com.lx.webgamesdk.external.WebGameSdkConnect;

final class LoginClickListener
  implements View.OnClickListener
{
  final AccountActivity activity;

  LoginClickListener(AccountActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v)
  {
    WebGameSdkConnect.getInstance().login(this.activity,this.activity.gameId,this.activity.channelId, new LoginResultCallback(this));
  }
}
