/*
 * Closes the pay-message page through exitPage from either the back-to-game layout or the message
 * back view, while clicks on backView are matched and ignored so they do nothing.
 */
package com.lx.webgamesdk.activity.pay;

import android.view.View;

//充值信息提示界面监听器
final class PayMessageClickListener implements View.OnClickListener{

  private PayMessageActivity activity;

  PayMessageClickListener(PayMessageActivity activity){
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    try{
      if(view.equals(this.activity.backView)){  //返回按钮不做处理
      }else if(view.equals(this.activity.backGameLayout)){  //返回
        this.activity.exitPage();
      }else if(view.equals(this.activity.messageBackView)){ //返回
        this.activity.exitPage();
      }
    }catch(Exception e){
      e.printStackTrace();
    }
  }

}
