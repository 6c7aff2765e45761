/*
 * Applies the pay-center load result. what 0 puts GameConfig.prompt into the prompt view, and what
 * 1 leaves the screen unchanged. Both dismiss the ProgressDialog carried in msg.obj.
 */
package com.lx.webgamesdk.activity.pay;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.lx.webgamesdk.constants.GameConfig;

//充值中心消息处理器
final class PayCenterHandler extends Handler{

  private ProgressDialog progressDialog;
  private PayCenterActivity activity;

  PayCenterHandler(PayCenterActivity activity){
    this.activity = activity;
  }

  @Override
  public final void handleMessage(final Message msg) {
    super.handleMessage(msg);
    try{
      // The field holds the dialog only for this message; it is cleared after dismissal, and for
      // any other what value the dialog stays showing.
      this.progressDialog = (ProgressDialog)msg.obj;
      switch(msg.what){
        case 0:
          this.activity.promptView.setText(GameConfig.prompt);
          //关闭加载框
          if(this.progressDialog != null){
            this.progressDialog.dismiss();
            this.progressDialog = null;
          }
          break;
        case 1:
          //关闭加载框
          if(this.progressDialog != null){
            this.progressDialog.dismiss();
            this.progressDialog = null;
          }
          break;
      }
    }catch(Exception e){
      e.printStackTrace();
    }
  }

}
