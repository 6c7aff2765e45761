/*
 * Swaps the fee input frame's background when focus changes: drawable "lx_input_bg_p" while the
 * input has focus and "lx_input_bg_n" when it loses focus, each looked up by name in the app's
 * package.
 */
package com.lx.webgamesdk.activity.pay;

import android.view.View;

//充值中心输入焦点监听器
final class PayCenterFocusListener implements View.OnFocusChangeListener{

  private PayCenterActivity activity;

  PayCenterFocusListener(PayCenterActivity activity){
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(final View view,final boolean hasFocus) {
    if(hasFocus){ //获得焦点
      this.activity.feeLayout.setBackgroundResource(this.activity.getResources().getIdentifier("lx_input_bg_p", "drawable", this.activity.getPackageName()));
    }else{  //失去焦点
      this.activity.feeLayout.setBackgroundResource(this.activity.getResources().getIdentifier("lx_input_bg_n", "drawable", this.activity.getPackageName()));
    }
  }

}
