/*
 * Builds the popup menu that opens beside the floating logo: a row of three inflated buttons
 * between two side images, ordered by which half of the screen the logo is on. The static button
 * and side sizes are recomputed on each build and read by FloatWindowManager to place the popup,
 * so createPopupWindow must run before placement. All three buttons share one click listener.
 * showCloseDialog builds a confirmation dialog whose OK and cancel listeners read and clear the
 * dialog field. All resources are looked up by name at run time in the host app's package.
 */
package com.lx.webgamesdk.floatwindow;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lx.webgamesdk.util.LogUtil;
import com.lx.webgamesdk.util.OrientationUtil;

/**
 * 浮窗弹出框中的菜单样式
 *
 */
public class FloatPopupMenu {
   private static final String TAG = FloatPopupMenu.class.getSimpleName();
   /**
    * Shared pixel sizes; createButtonLayout overwrites buttonWidth and buttonHeight, so these
    * defaults hold only until the first build.
    */
   public static int buttonWidth = 100;
   public static int buttonHeight = 80;
   /**
    * Widths of the two images around the buttons: sideWidth goes to the image next to the logo,
    * sideGap to the far one.
    */
   public static int sideWidth = 10;
   public static int sideGap = 3;
   /**
    * Last built popup; PopupKeyListener dismisses it on the back key.
    */
   PopupWindow popupWindow = null;
   TextView accountButton;
   TextView giftButton;
   TextView hideButton;
   Activity activity;
   /**
    * Open confirmation dialog; both dialog listeners dismiss it and reset it to null.
    */
   Dialog dialog;
   /**
    * One listener instance, given this menu as owner, handles all three buttons.
    */
   private View.OnClickListener buttonClickListener = new PopupButtonListener(this);

   /**
    * Only stores the activity; every view is built later by createPopupWindow.
    */
   public FloatPopupMenu(Activity activity) {
      try {
         this.activity = activity;

      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Returns null or a partly built row if any step throws, for example when the button layout is
    * missing.
    */
   private LinearLayout createButtonLayout(Activity act) {
      LinearLayout buttonLayout = null;
      try {
         buttonLayout = new LinearLayout(act);
         buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
         // 获得屏幕宽高
         DisplayMetrics outMetrics = new DisplayMetrics();
         act.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
         int windowsWidth = outMetrics.widthPixels;

         outMetrics = new DisplayMetrics();
         act.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
         int windowHeight = outMetrics.heightPixels;

         LogUtil.infoWithTag(TAG, "判断是否为竖屏=" + OrientationUtil.isPortrait(act));
         // Scales by screen size: portrait 1080x1920 gives (int)(100*1080/720) = 150 wide and
         // (int)(80*1920/1280) = 120 high; landscape 1920x1080 gives (int)(100*1920/1280) = 150
         // and (int)(80*1080/720) = 120.
         if (OrientationUtil.isPortrait(act)) {
            buttonWidth = (int)(100.0 * (windowsWidth / 720.0));
            buttonHeight = (int)(80.0 * (windowHeight / 1280.0));
         } else {
            buttonWidth = (int)(100.0 * (windowsWidth / 1280.0));
            buttonHeight = (int)(80.0 * (windowHeight / 720.0));
         }


         // One params object is used for all three buttons, so they get equal size.
         ViewGroup.LayoutParams buttonParams = new ViewGroup.LayoutParams(buttonWidth, buttonHeight);

         int widgetButtonId = act.getResources().getIdentifier("lx_popup_button", "layout", act.getPackageName());

         // Each inflate makes a separate view from the same layout, whose root must be a TextView
         // or the cast throws.
         accountButton = (TextView)LayoutInflater.from(act).inflate(widgetButtonId, null);

         giftButton = (TextView)LayoutInflater.from(act).inflate(widgetButtonId, null);

         hideButton = (TextView)LayoutInflater.from(act).inflate(widgetButtonId, null);
         accountButton.setText("账号");
         giftButton.setText("礼包");
         hideButton.setText("隐藏");

         accountButton.setOnClickListener(buttonClickListener);
         giftButton.setOnClickListener(buttonClickListener);
         hideButton.setOnClickListener(buttonClickListener);

         buttonLayout.addView(accountButton, buttonParams);
         buttonLayout.addView(giftButton, buttonParams);
         buttonLayout.addView(hideButton, buttonParams);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return buttonLayout;
   }

   /**
    * Builds and shows the hide-confirmation dialog from named resources; each call stores a new
    * dialog instance in the field.
    */
   void showCloseDialog() {
      try {
         int styleId = activity.getResources().getIdentifier("lx_customDialog", "style", activity.getPackageName());
         dialog = new Dialog(activity, styleId);
         dialog.setCancelable(true);
         dialog.setCanceledOnTouchOutside(true);
         // The layout must contain the four ids looked up below; a missing id makes findViewById
         // return null, and the later setText throws into the catch before show is reached.
         dialog.setContentView(activity.getResources().getIdentifier("lx_dialog", "layout", activity.getPackageName()));

         TextView titleView = (TextView)dialog.findViewById(activity.getResources()
            .getIdentifier("lx_dialog_title", "id", activity.getPackageName()));
         TextView msgView = (TextView)dialog.findViewById(activity.getResources()
            .getIdentifier("lx_dialog_message", "id", activity.getPackageName()));
         TextView okView = (TextView)dialog.findViewById(activity.getResources()
            .getIdentifier("lx_dialog_ok", "id", activity.getPackageName()));
         TextView cancleView = (TextView)dialog.findViewById(activity.getResources()
            .getIdentifier("lx_dialog_cancle", "id", activity.getPackageName()));

         titleView.setText("关闭浮窗?");
         msgView.setText("关闭后下次登录后将重新开启");

         // OK removes the whole floating window, while cancel only closes the dialog.
         okView.setOnClickListener(new DialogOkListener(this));
         cancleView.setOnClickListener(new DialogCancelListener(this));

         dialog.show();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * 创建PopupWindow
    *
    * @param act      Activity
    * @param location 屏幕位置(x,y)
    * @return 创建完成的弹出框
    */

   public final PopupWindow createPopupWindow(Activity act, int[] location) {
      // Returns the popupWindow field, which keeps its earlier value, possibly null, if this build
      // throws before assigning it.
      try {
         LinearLayout buttonLayout = createButtonLayout(act);
         // 填充窗口样式
         int windowId = act.getResources().getIdentifier("lx_popup", "layout", act.getPackageName());
         View viewPopupWindow = LayoutInflater.from(act).inflate(windowId, null);
         // 窗口中放置按钮和两侧背景的容器
         int layId = act.getResources().getIdentifier("lx_popup_window", "id", act.getPackageName());
         LinearLayout layout = (LinearLayout)viewPopupWindow.findViewById(layId);
         // 判断浮窗在哪半边屏幕并添加相应的背景
         int screenWidth = FloatWindowManager.getWindowManager(act).getDefaultDisplay().getWidth();
         ViewGroup.LayoutParams sideParams = new ViewGroup.LayoutParams(sideWidth, ViewGroup.LayoutParams.MATCH_PARENT);
         ViewGroup.LayoutParams middleParams = new ViewGroup.LayoutParams(sideGap, ViewGroup.LayoutParams.MATCH_PARENT);
         ImageView imageViewFront = new ImageView(act);
         ImageView imageViewBack = new ImageView(act);
         if (location[0] - (screenWidth / 2) > 0) {
            int frontId = act.getResources().getIdentifier("lx_popup_footer_r", "drawable", act.getPackageName());

            imageViewFront.setBackgroundResource(frontId);
            int backId = act.getResources().getIdentifier("lx_popup_header_r", "drawable", act.getPackageName());

            imageViewBack.setBackgroundResource(backId);
            // Logo on the right: the thin sideGap image comes first and the wider side image comes
            // last, next to the logo.
            layout.addView(imageViewFront, middleParams);
            // 创建装按钮的layout
            layout.addView(buttonLayout);
            layout.addView(imageViewBack, sideParams);

         } else {
            int frontId = act.getResources().getIdentifier("lx_popup_header_l", "drawable", act.getPackageName());

            imageViewFront.setBackgroundResource(frontId);
            int backId = act.getResources().getIdentifier("lx_popup_footer_l", "drawable", act.getPackageName());

            imageViewBack.setBackgroundResource(backId);
            // Logo on the left: the wider side image comes first, next to the logo, and the thin
            // one comes last.
            layout.addView(imageViewFront, sideParams);
            // 创建装按钮的layout
            layout.addView(buttonLayout);
            layout.addView(imageViewBack, middleParams);
         }
         int measuredWidth = layout.getMeasuredWidth();
         int width = layout.getWidth();
         LogUtil.infoWithTag(TAG, "measuredWidth=" + measuredWidth);
         LogUtil.infoWithTag(TAG, "width=" + width);
         // 创建PopupWindow
         popupWindow = new PopupWindow(viewPopupWindow, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
         // Non-focusable so the game keeps input. The popup closes through the logo toggle or
         // dismissPopup; key events, back included, go to the game.
         popupWindow.setFocusable(false);
         popupWindow.setOutsideTouchable(false);

         viewPopupWindow.setFocusable(true);
         viewPopupWindow.setFocusableInTouchMode(true);
         // PopupKeyListener reads this menu's popupWindow field, which is assigned just above.
         viewPopupWindow.setOnKeyListener(new PopupKeyListener(this));
      } catch (Exception e) {
         e.printStackTrace();
      }
      return popupWindow;
   }
}
