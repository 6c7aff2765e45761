/*
 * Handles clicks on the pay-center screen. Preset amount views copy their label into feeInput.
 * Confirm parses that text and, if it is a non-zero number, opens PayCategoryActivity for result
 * 1001 with the user, area, role, callback and notify fields plus the fee. Back and back-to-game
 * both hide the float window when WebGameSdkConnect.floatWindowShown is set, then finish the
 * activity.
 */
package com.lx.webgamesdk.activity.pay;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lx.webgamesdk.external.WebGameSdkConnect;
import com.lx.webgamesdk.floatwindow.FloatWindowManager;

//充值中心点击监听器
final class PayCenterClickListener implements View.OnClickListener{

  private PayCenterActivity activity;

  PayCenterClickListener(PayCenterActivity activity){
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    try{
      if(view.equals(this.activity.backLayout)){  //返回
        if(WebGameSdkConnect.floatWindowShown){
          FloatWindowManager.hideFloatWindow(WebGameSdkConnect.currentActivity);
        }
        this.activity.finish();
      }else if(view.equals(this.activity.backGameLayout)){  //返回游戏
        if(WebGameSdkConnect.floatWindowShown){
          FloatWindowManager.hideFloatWindow(WebGameSdkConnect.currentActivity);
        }
        this.activity.finish();
      }else if(view.equals(this.activity.agreeView)){ //确定购买
        // The raw text is kept on the activity as payExtra; text from getText().toString() is not
        // null, so the null checks below never fire.
        this.activity.payExtra = this.activity.feeInput.getText().toString();
        int feeInt = 0;
        if(!"".equals(this.activity.payExtra)&&this.activity.payExtra != null){
        	// Integer.valueOf throws on text that is not a whole int, such as "12.5" or
        	// "99999999999". The catch below only prints it, so the user gets no toast.
        	feeInt = Integer.valueOf(this.activity.payExtra);
        }
        // Empty text leaves feeInt at 0, and "0" or "00" parse to 0, so all of these show the
        // toast and start nothing.
        if("".equals(this.activity.payExtra)||this.activity.payExtra == null||this.activity.payExtra.length() <= 0||feeInt==0){
          Toast.makeText(this.activity,"\u8bf7\u8f93\u5165\u91d1\u989d",Toast.LENGTH_SHORT).show();
        }else{
          Intent intent = new Intent(this.activity,PayCategoryActivity.class);
          intent.putExtra("uid", this.activity.userId);
          intent.putExtra("areaId", this.activity.areaId);
          intent.putExtra("areaName", this.activity.areaName);
          intent.putExtra("roleId", this.activity.roleId);
          intent.putExtra("callbackInfo", this.activity.callbackInfo);
          intent.putExtra("notifyUrl",this.activity.notifyUrl);
          // The fee is sent as the parsed int turned back into text, so an input of "050" arrives
          // as "50".
          intent.putExtra("fee",""+feeInt);
          intent.putExtra("activityType", PayCenterActivity.class.getSimpleName());
          this.activity.startActivityForResult(intent, 1001);
        }
      }else if(view.equals(this.activity.fee10View)){  //充值金额设定1
        // Each preset copies its own label text, so the confirm parse only succeeds if that label
        // is a plain whole number.
        this.activity.feeInput.setText(this.activity.fee10View.getText());
      }else if(view.equals(this.activity.fee30View)){  //充值金额设定2
        this.activity.feeInput.setText(this.activity.fee30View.getText());
      }else if(view.equals(this.activity.fee50View)){  //充值金额设定3
        this.activity.feeInput.setText(this.activity.fee50View.getText());
      }else if(view.equals(this.activity.fee100View)){  //充值金额设定4
        this.activity.feeInput.setText(this.activity.fee100View.getText());
      }else if(view.equals(this.activity.fee200View)){  //充值金额设定5
        this.activity.feeInput.setText(this.activity.fee200View.getText());
      }else if(view.equals(this.activity.fee500View)){  //充值金额设定6
        this.activity.feeInput.setText(this.activity.fee500View.getText());
      }else if(view.equals(this.activity.fee1000View)){  //充值金额设定7
        this.activity.feeInput.setText(this.activity.fee1000View.getText());
      }else if(view.equals(this.activity.fee2000View)){  //充值金额设定8
        this.activity.feeInput.setText(this.activity.fee2000View.getText());
      }
    }catch(Exception e){
      e.printStackTrace();
    }
  }

}
