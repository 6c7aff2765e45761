/*
 * Routes clicks on the pay-category screen to an action, chosen by which view was clicked or, for
 * payment tiles, by the string tag on the view. Back closes the page, and back-to-game first sets
 * result 2001 and then closes it. Refresh reruns PayInfoTask with a new PayCategoryHandler, which
 * rebuilds the tiles and their tags. Tags "1", "3"/"4" and "8" start AlipayTask, UnionPayTask or
 * WechatPayTask with the order fields read from the activity. Tags "5" to "7" open PayCardActivity
 * for result 2002 with the same fields, and tag "2" only shows a toast.
 */
package com.lx.webgamesdk.activity.pay;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lx.webgamesdk.task.AlipayTask;
import com.lx.webgamesdk.task.PayInfoTask;
import com.lx.webgamesdk.task.WechatPayTask;
import com.lx.webgamesdk.task.UnionPayTask;

//充值类别界面监听器
final class PayCategoryClickListener implements View.OnClickListener{

  /**
   * Shared state for every branch: views and order fields (uid, fee, area, role, callback info,
   * notify URL) are read from it at click time, so whatever the activity holds at that moment is
   * what gets sent.
   */
  private PayCategoryActivity activity;

  PayCategoryClickListener(PayCategoryActivity activity){
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    try{
      // The back, back-to-game and refresh views are matched by identity first, and only other
      // views reach getTag(); an untagged view gives null there, the equals call throws, and the
      // catch below swallows it, so nothing happens.
      if(view.equals(this.activity.backLayout)){
        this.activity.closePayPage();
      }else if(view.equals(this.activity.backGameLayout)){
        this.activity.setResult(2001);
        this.activity.closePayPage();
      }else if(view.equals(this.activity.refreshView)){
        // A fresh handler is built on every refresh and passed to the task, so the tiles and their
        // tags are rebuilt from the newly loaded pay info.
        new PayInfoTask(this.activity,new PayCategoryHandler(this.activity)).execute(new Integer[0]);
      }else if(view.getTag().equals("1")){
        // Tags are the "id" values that PayCategoryHandler copies onto each tile, so a tile
        // reaches this branch only if the server listed id "1".
        new AlipayTask(
              this.activity,
              this.activity.uid,
              this.activity.fee,
              this.activity.areaId,
              this.activity.areaName,
              this.activity.roleId,
              this.activity.callbackInfo,
              this.activity.notifyUrl
        ).execute(new Integer[0]);
      }else if(view.getTag().equals("2")){  //财付通支付
        Toast.makeText(this.activity.getApplicationContext(),"\u8d22\u4ed8\u901a\u652f\u4ed8",Toast.LENGTH_SHORT).show();
      }else if(view.getTag().equals("3")){
        // Tags "3" and "4" both build UnionPayTask with identical arguments, so those two tiles
        // behave the same.
        new UnionPayTask(
              this.activity,
              this.activity.uid,
              this.activity.fee,
              this.activity.areaId,
              this.activity.areaName,
              this.activity.roleId,
              this.activity.callbackInfo,
              this.activity.notifyUrl
        ).execute(new Integer[0]);
      }else if(view.getTag().equals("4")){
        new UnionPayTask(
              this.activity,
              this.activity.uid,
              this.activity.fee,
              this.activity.areaId,
              this.activity.areaName,
              this.activity.roleId,
              this.activity.callbackInfo,
              this.activity.notifyUrl
        ).execute(new Integer[0]);
      }else if(view.getTag().equals("5")){
        // The three card branches differ only in cardType, which equals the tag; the result comes
        // back to this activity under request code 2002.
        Intent intent = new Intent(this.activity,PayCardActivity.class);
        intent.putExtra("fee",this.activity.fee);
        intent.putExtra("cardType", "5");
        intent.putExtra("uid", this.activity.uid);
        intent.putExtra("areaId", this.activity.areaId);
        intent.putExtra("areaName", this.activity.areaName);
        intent.putExtra("roleId", this.activity.roleId);
        intent.putExtra("callbackInfo", this.activity.callbackInfo);
        intent.putExtra("notifyUrl",this.activity.notifyUrl);
        this.activity.startActivityForResult(intent, 2002);
      }else if(view.getTag().equals("6")){
        Intent intent = new Intent(this.activity,PayCardActivity.class);
        intent.putExtra("fee",this.activity.fee);
        intent.putExtra("cardType", "6");
        intent.putExtra("uid", this.activity.uid);
        intent.putExtra("areaId", this.activity.areaId);
        intent.putExtra("areaName", this.activity.areaName);
        intent.putExtra("roleId", this.activity.roleId);
        intent.putExtra("callbackInfo", this.activity.callbackInfo);
        intent.putExtra("notifyUrl",this.activity.notifyUrl);
        this.activity.startActivityForResult(intent, 2002);
      }else if(view.getTag().equals("7")){
        Intent intent = new Intent(this.activity,PayCardActivity.class);
        intent.putExtra("fee",this.activity.fee);
        intent.putExtra("cardType", "7");
        intent.putExtra("uid", this.activity.uid);
        intent.putExtra("areaId", this.activity.areaId);
        intent.putExtra("areaName", this.activity.areaName);
        intent.putExtra("roleId", this.activity.roleId);
        intent.putExtra("callbackInfo", this.activity.callbackInfo);
        intent.putExtra("notifyUrl",this.activity.notifyUrl);
        this.activity.startActivityForResult(intent, 2002);
      }else if(view.getTag().equals("8")){
        // Tag "8" starts WechatPayTask with the same eight arguments as the other task branches.
        new WechatPayTask(
              this.activity,
              this.activity.uid,
              this.activity.fee,
              this.activity.areaId,
              this.activity.areaName,
              this.activity.roleId,
              this.activity.callbackInfo,
              this.activity.notifyUrl
        ).execute(new Integer[0]);
      }
    }catch(Exception e){
      // Any failure in a branch is only printed, so the click has no other visible effect.
      e.printStackTrace();
    }
  }

}
