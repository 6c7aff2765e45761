/*
 * Static holder, for the whole process, of the floating logo window and its popup. showFloatWindow
 * adds a single FloatLogoView to the window manager with shared layout params, and hideFloatWindow
 * removes it and closes the popup. switchPopup, reached from a tap on the logo, opens or closes
 * the popup at the logo's position. The window manager, logo, popup and params live in static
 * fields, so one logo exists at a time and later calls reuse the first params and window manager.
 * Popup toggles are limited to one per 500 ms.
 */
package com.lx.webgamesdk.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lx.webgamesdk.util.LogUtil;

/**
 * 浮窗管理器
 *
 */
public final class FloatWindowManager {
   private static final String TAG = "FloatWindowManager";
   /**
    * Fetched on first use and then reused for every later context.
    */
   private static WindowManager windowManager;
   /**
    * Guards only the dismiss inside switchPopup.
    */
   private static Object lock = new Object();
   /**
    * Non-null while the logo is attached; showFloatWindow checks it so the view is added once.
    */
   static FloatLogoView floatWindow;
   private static PopupWindow popupWindow = null;
   /**
    * Created once and kept after hiding, so a logo shown again starts at its last position.
    */
   public static WindowManager.LayoutParams layoutParams;
   /**
    * Starts at class load time, so a toggle within 500 ms of loading is ignored.
    */
   private static long lastSwitchTime = System.currentTimeMillis();

   /**
    * Builds a new menu and popup for the given anchor and stores it in the shared field.
    */
   private static PopupWindow createPopup(Activity act, int[] location) {

      try {
         popupWindow = new FloatPopupMenu(act).createPopupWindow(act, location);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return popupWindow;
   }

   /**
    * Dismisses and forgets the popup, so the next switchPopup builds a fresh one.
    */
   public static void dismissPopup() {
      try {
         if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static void showFloatWindow(Activity act) {
      try {
         int screenWidth;
         LogUtil.infoWithTag(TAG, "createLogoWindow");
         // getWindowManager returns the cached manager if one exists, whatever context is passed
         // here.
         windowManager = getWindowManager(act.getApplicationContext());
         // 获取屏幕的宽高
         screenWidth = windowManager.getDefaultDisplay().getWidth();
         int screenHeight = windowManager.getDefaultDisplay().getHeight();
         // 浮动窗口按钮
         if (floatWindow == null) {

            floatWindow = new FloatLogoView(act);

            if (layoutParams == null) {
               layoutParams = new WindowManager.LayoutParams();
               // TYPE_PHONE with these flags makes a window that lets touches outside it pass to
               // windows behind and never takes key focus from the game.
               layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
               layoutParams.format = PixelFormat.RGBA_8888;
               layoutParams.flags =
                  WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
               layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

               layoutParams.width = FloatLogoView.logoWidth;
               layoutParams.height = FloatLogoView.logoHeight;
               // Starts at the right edge, halfway down; with LEFT|TOP gravity, x and y are
               // offsets from the top-left corner.
               layoutParams.x = screenWidth;
               layoutParams.y = screenHeight / 2;

            }
            floatWindow.setParams(layoutParams);
            windowManager.addView(floatWindow, layoutParams);
         }
         Handler handler = new Handler();
         // new Handler() binds to the calling thread's looper, so this must run on a thread that
         // has one, such as the UI thread; LogoMoveTask runs there 500 ms later with the activity.
         handler.postDelayed(new LogoMoveTask(act), 500L);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Three cases: a showing popup is dismissed and the logo gets its normal image; a built but
    * hidden popup is shown again with the pressed image; with no popup, one is built for this
    * anchor and shown.
    */
   public static void switchPopup(Activity act, int[] location, LinearLayout logoLay) {
      try {
         long sysTime = System.currentTimeMillis();
         // With the last switch at t=1000, a tap at t=1400 is ignored, and a tap at t=1600 is
         // accepted and becomes the new reference.
         if ((sysTime - lastSwitchTime) > 500) {
            lastSwitchTime = sysTime;
            LogUtil.infoWithTag(TAG, "switchPopupWindow");
            if (popupWindow != null) {
               if (popupWindow.isShowing()) {
                  int floatBackId = act.getResources()
                     .getIdentifier("lx_floatlogo_n", "drawable", act.getPackageName());

                  logoLay.setBackgroundResource(floatBackId);
                  synchronized (lock) {
                     if (popupWindow != null) {
                        popupWindow.dismiss();
                     }
                  }
               } else {
                  // 点中logo弹出PopupWindow
                  int floatBackId = act.getResources().getIdentifier("lx_floatlogo_p", "drawable", act.getPackageName());

                  logoLay.setBackgroundResource(floatBackId);
                  showPopupAt(act, location);
               }
            } else {
               int floatBackId = act.getResources()
                  .getIdentifier("lx_floatlogo_p", "drawable", act.getPackageName());

               logoLay.setBackgroundResource(floatBackId);
               popupWindow = createPopup(act, location);
               showPopupAt(act, location);
            }
         } else {
            LogUtil.infoWithTag(TAG, "点击太频繁，改点击无效");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static void hideFloatWindow(Context context) {
      try {
         if (floatWindow != null) {
            windowManager = getWindowManager(context.getApplicationContext());
            windowManager.removeView(floatWindow);
            floatWindow = null;
            dismissPopup();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Places the stored popup relative to the logo's screen position; popupWindow must already be
    * non-null.
    */
   private static void showPopupAt(Context context, int[] location) {
      try {
         int x = location[0];
         int y = location[1];
         LogUtil.warnWithTag(TAG, "float图片的X坐标：" + x);
         LogUtil.warnWithTag(TAG, "float图片的Y坐标：" + y);
         // 获取屏幕的宽高
         int screenWidth = getWindowManager(context).getDefaultDisplay().getWidth();
         LogUtil.infoWithTag(TAG, "screenWidth=" + screenWidth);

         View popupWindowView = popupWindow.getContentView();

         // 根据logo与按钮的高度差调整纵坐标
         int logoHeight = FloatLogoView.logoHeight;
         // Centres the button row on the logo vertically: a 100 px logo and 120 px buttons give y
         // -= 10.
         if (logoHeight > FloatPopupMenu.buttonHeight) {
            y += Math.abs(logoHeight - FloatPopupMenu.buttonHeight) / 2;
         } else {
            y -= Math.abs(logoHeight - FloatPopupMenu.buttonHeight) / 2;
         }

         // Logo on the right half: the popup, three buttons plus both side images wide, ends at
         // the logo's x. For example x 980 and buttons 150 give 980 - 450 - 10 - 3 = 517.
         int newX = x - (FloatPopupMenu.buttonWidth * 3) - FloatPopupMenu.sideWidth - FloatPopupMenu.sideGap;
         // Left half: the popup starts one logo width from the screen's left edge, which places it
         // just right of a logo snapped to x 0.
         if ((x - (screenWidth / 2)) <= 0) {
            // 浮窗在左半边时弹出框的X坐标为logo的宽度
            newX = FloatLogoView.logoWidth;
            popupWindow.showAtLocation(popupWindowView, Gravity.NO_GRAVITY, newX, y);
         } else {
            popupWindow.showAtLocation(popupWindowView, Gravity.NO_GRAVITY, newX, y);
         }
         LogUtil.warnWithTag(TAG, "PopupWindow 的X坐标：" + newX);
         LogUtil.warnWithTag(TAG, "PopupWindow 的Y坐标：" + y);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Lazily fetches and caches the window manager from the first context given; later contexts do
    * not change it.
    */
   public static WindowManager getWindowManager(Context act) {
      try {
         if (windowManager == null) {
            windowManager = (WindowManager)act.getSystemService(Context.WINDOW_SERVICE);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      return windowManager;
   }
}
