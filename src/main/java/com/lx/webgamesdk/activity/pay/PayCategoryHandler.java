/*
 * Applies the result of the pay-info load to the pay-category screen, on the thread whose Looper
 * this handler is bound to. Each message carries the loading ProgressDialog in obj, and it is
 * dismissed for both known outcomes. what 0 sets the prompt and shows up to eight payment tiles
 * from GameConfig.payInfoList, four per row, tagging each tile's frame with its id so
 * PayCategoryClickListener can route clicks. what 1 hides both rows and shows the refresh message
 * and button so the user can retry.
 */
package com.lx.webgamesdk.activity.pay;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lx.webgamesdk.constants.GameConfig;

import java.util.List;
import java.util.Map;

//充值类别界面消息处理器
final class PayCategoryHandler extends Handler{

  private ProgressDialog progressDialog;
  private PayCategoryActivity activity;

  PayCategoryHandler(PayCategoryActivity activity){
    this.activity = activity;
  }

  @Override
  public final void handleMessage(final Message msg) {
    super.handleMessage(msg);
    try{
      // A null obj is allowed; the dismissal steps below are then skipped, and for any what other
      // than 0 or 1 the dialog is never dismissed.
      this.progressDialog = (ProgressDialog)msg.obj;
      switch(msg.what){
        case 0:
          this.activity.promptView.setText(GameConfig.prompt);
          List<Map<String,String>> typeList = GameConfig.payInfoList;
          // A null or empty list leaves the rows and refresh views as they were, but the dialog is
          // still dismissed below.
          if(typeList != null&&typeList.size() > 0){
            this.activity.refreshMessageView.setVisibility(View.GONE);
            this.activity.refreshView.setVisibility(View.GONE);
            this.activity.categoryParent1Layout.setVisibility(View.VISIBLE);
            // Row 1 takes items 0 to 3. Each child LinearLayout must hold a FrameLayout (icon at
            // index 0, badge at index 1) at index 0 and a TextView at index 1. The icon name is
            // built from the id, so id "3" looks up drawable "lx_paycategory_03".
            for(int i=0;i<typeList.size()&&i<4;i++){
              String id = typeList.get(i).get("id");
              String paytype = typeList.get(i).get("paytype");
              String recommend = typeList.get(i).get("recommend");
              ((LinearLayout)this.activity.categoryParent1Layout.getChildAt(i)).setVisibility(View.VISIBLE);
              ((FrameLayout)((LinearLayout)this.activity.categoryParent1Layout.getChildAt(i)).getChildAt(0)).setTag(id);
              ((ImageView)((FrameLayout)((LinearLayout)this.activity.categoryParent1Layout.getChildAt(i)).getChildAt(0)).getChildAt(0)).setImageResource(this.activity.getResources().getIdentifier("lx_paycategory_0"+id, "drawable", this.activity.getPackageName()));
              // The badge is only ever made visible here, never hidden, so the recommend value "0"
              // turns it on.
              if("0".equals(recommend)){
            	  ((ImageView)((FrameLayout)((LinearLayout)this.activity.categoryParent1Layout.getChildAt(i)).getChildAt(0)).getChildAt(1)).setVisibility(View.VISIBLE);
              }
              ((TextView)((LinearLayout)this.activity.categoryParent1Layout.getChildAt(i)).getChildAt(1)).setText(paytype);
            }
            // Row 2 is used only when there are more than four items; i-4 maps item 4 to child 0
            // and item 7 to child 3, and items past index 7 are not shown.
            if(typeList.size() > 4){
              this.activity.categoryParent2Layout.setVisibility(View.VISIBLE);
              for(int i=4;i<typeList.size()&&i<8;i++){
                String id = typeList.get(i).get("id");
                String paytype = typeList.get(i).get("paytype");
                String recommend = typeList.get(i).get("recommend");
                ((LinearLayout)this.activity.categoryParent2Layout.getChildAt(i-4)).setVisibility(View.VISIBLE);
                ((FrameLayout)((LinearLayout)this.activity.categoryParent2Layout.getChildAt(i-4)).getChildAt(0)).setTag(id);
                ((ImageView)((FrameLayout)((LinearLayout)this.activity.categoryParent2Layout.getChildAt(i-4)).getChildAt(0)).getChildAt(0)).setImageResource(this.activity.getResources().getIdentifier("lx_paycategory_0"+id, "drawable", this.activity.getPackageName()));
                if("0".equals(recommend)){
              	  ((ImageView)((FrameLayout)((LinearLayout)this.activity.categoryParent2Layout.getChildAt(i-4)).getChildAt(0)).getChildAt(1)).setVisibility(View.VISIBLE);
                }
                ((TextView) ((LinearLayout)this.activity.categoryParent2Layout.getChildAt(i-4)).getChildAt(1)).setText(paytype);
              }
            }
          }
          //关闭加载框
          if(this.progressDialog != null){
            this.progressDialog.dismiss();
            this.progressDialog = null;
          }
          break;
        case 1:
          // On failure both tile rows are hidden and the refresh controls shown, so the user sees
          // the retry button instead of an empty grid.
          this.activity.refreshMessageView.setVisibility(View.VISIBLE);
          this.activity.refreshView.setVisibility(View.VISIBLE);
          this.activity.categoryParent1Layout.setVisibility(View.GONE);
          this.activity.categoryParent2Layout.setVisibility(View.GONE);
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
