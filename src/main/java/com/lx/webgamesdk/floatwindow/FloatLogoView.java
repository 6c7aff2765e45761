/*
 * Draggable logo shown in its own window over the activity, driven entirely by touch. ACTION_DOWN
 * records the start point. ACTION_MOVE drags the window with the finger and closes any popup.
 * ACTION_UP snaps the logo to the left or right edge and treats a small movement as a tap that
 * toggles the popup menu. setParams must be called before the first touch, because every position
 * update writes into those layout params. The static location array is shared with
 * FloatRefreshTask and FloatWindowManager as the popup's anchor point.
 */
package com.lx.webgamesdk.floatwindow;

import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

import com.lx.webgamesdk.util.LogUtil;

/**
 * 游戏内的悬浮窗
 *
 */
public final class FloatLogoView extends LinearLayout {
   private static final String TAG = "FloatWindow";
   /**
    * Cached across instances; zero means not looked up yet.
    */
   private static int statusBarHeight;
   /**
    * Logo size in pixels, set by the constructor and read by FloatWindowManager for the window
    * size and popup offsets.
    */
   public static int logoWidth;
   public static int logoHeight;
   /**
    * Last known screen position of the logo, shared statically; all zeros means unknown and makes
    * togglePopup measure it.
    */
   static int[] location = new int[2];
   /**
    * Touch point inside the view at ACTION_DOWN; updateLayout subtracts it so the logo keeps the
    * same spot under the finger.
    */
   private float touchOffsetX;
   private float touchOffsetY;
   /**
    * Raw screen point at ACTION_DOWN, compared with windowX/windowY to tell a tap from a drag.
    */
   private float downRawX;
   private float downRawY;
   /**
    * Current raw finger position; snapToEdge later overwrites windowX with an edge value.
    */
   private float windowX;
   private float windowY;
   private WindowManager windowManager;
   private WindowManager.LayoutParams layoutParams;
   private LinearLayout logoView;
   private int screenWidth;
   private Activity activity;
   /**
    * Time of the last accepted toggle; togglePopup ignores taps within 500 ms of it.
    */
   private long lastToggleTime;

   public FloatLogoView(Activity act) {
      super(act);
      try {
         LogUtil.infoWithTag(TAG, "FloatWindow");
         activity = act;
         windowManager = FloatWindowManager.getWindowManager(act);
         // 图片的宽高
         logoWidth = (int)(50 * act.getResources().getDisplayMetrics().density + 0.5f);
         logoHeight = (int)(50 * act.getResources().getDisplayMetrics().density + 0.5f);
         // 布局大小
         logoView = new LinearLayout(act);
         logoView.setLayoutParams(new LinearLayout.LayoutParams(logoWidth, logoHeight));
         // 图片
         int resId = act.getResources().getIdentifier("lx_floatlogo_n", "drawable", act.getPackageName());

         logoView.setBackgroundResource(resId);
         // 添加悬浮布局
         this.addView(logoView);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Both branches apply the same rule: a release left of or on the middle goes to x 0, otherwise
    * to screenWidth. If the release x equals the press x, nothing moves. For example, width 1080
    * and release at 600 (more than 540) gives windowX 1080.
    */
   private void snapToEdge(int screenWidth) {
      try {
         if (downRawX > windowX) {
            // 靠近屏幕左侧滑动
            if (windowX <= screenWidth / 2) { // 屏幕中线左边
               windowX = 0;
            } else { // 屏幕中线右边
               windowX = screenWidth;
            }
            updateLayout();

         } else if (downRawX < windowX) {
            // 靠近屏幕右侧滑动

            if (windowX <= screenWidth / 2) { // 屏幕中线左边
               windowX = 0;
            } else { // 屏幕中线右边
               windowX = screenWidth;
            }
            updateLayout();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Uses the cached location and measures it only when both coordinates are zero. It then asks
    * FloatWindowManager to show or hide the popup, guarded here by 500 ms on top of the manager's
    * own 500 ms guard.
    */
   private void togglePopup() {
      try {
         // 选中项的坐标数组
         if (location[0] == 0 && location[1] == 0) {
            LogUtil.infoWithTag(TAG, "初始化浮窗坐标");
            getLocationOnScreen(location);
         }
         LogUtil.infoWithTag(TAG, "location[0]=" + location[0]);
         LogUtil.infoWithTag(TAG, "location[1]=" + location[1]);
         int x = location[0];
         int y = location[1];
         LogUtil.infoWithTag(TAG, "createPopupWindow");
         LogUtil.infoWithTag(TAG, "x=" + x);
         LogUtil.infoWithTag(TAG, "y=" + y);

         if ((System.currentTimeMillis() - lastToggleTime) > 500) {
            FloatWindowManager.switchPopup(activity, location, logoView);
            lastToggleTime = System.currentTimeMillis();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Window origin is the finger position minus the touch offset; a finger at (300, 800) pressed
    * 20, 25 into the logo puts the window at (280, 775).
    */
   private void updateLayout() {
      try {
         layoutParams.x = (int)(windowX - touchOffsetX);
         layoutParams.y = (int)(windowY - touchOffsetY);
         windowManager.updateViewLayout(this, layoutParams);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Reads the status bar height by reflection on the internal dimension class and caches it; on
    * failure it stays 0, and the lookup is retried on the next call.
    */
   private int getStatusBarHeight() {
      try {
         if (statusBarHeight == 0) {
            try {
               Class<?> c = Class.forName("com.android.internal.R$dimen");
               Object o = c.newInstance();
               Field field = c.getField("status_bar_height");
               int x = (Integer)field.get(o);
               statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

      } catch (Exception e) {
         e.printStackTrace();
      }
      return statusBarHeight;
   }

   /**
    * Places the window directly, with y moved up one pixel; it needs layoutParams from setParams
    * first.
    */
   public final void moveTo(int x, int y) {
      try {
         layoutParams.x = x;
         layoutParams.y = y - 1;
         windowManager.updateViewLayout(this, layoutParams);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      switch (event.getAction()) {
         case MotionEvent.ACTION_DOWN:
            // 手指按下时候的初始位置
            touchOffsetX = event.getX();
            touchOffsetY = event.getY();
            downRawX = event.getRawX();
            downRawY = event.getRawY();
            // Starting windowX/windowY at the down point gives a displacement of zero when the
            // finger lifts without moving.
            windowX = event.getRawX();
            windowY = event.getRawY();

            break;

         case MotionEvent.ACTION_UP:
            // Under 50 px on both axes counts as a tap. For example, a 30 px drift still opens the
            // popup. Measured at the release point, before the snap moves windowX to an edge.
            float absX = Math.abs(downRawX - windowX);
            float absY = Math.abs(downRawY - windowY);

            // Read on every release, so a changed display width is picked up.
            screenWidth = windowManager.getDefaultDisplay().getWidth();
            snapToEdge(screenWidth);

            LogUtil.infoWithTag(TAG, "absX=" + absX);
            LogUtil.infoWithTag(TAG, "absY=" + absY);
            // 点击边界值
            if ((absX < 50) && (absY < 50)) {
               // 点中logo弹出PopupWindow
               togglePopup();
            }

            break;

         case MotionEvent.ACTION_MOVE:
            // 横竖屏真实的逻辑坐标
            windowX = event.getRawX();
            windowY = event.getRawY();

            // Restores the normal logo image, replacing the pressed image that switchPopup sets
            // when it opens the popup.
            int resId = activity.getResources()
               .getIdentifier("lx_floatlogo_n", "drawable", activity.getPackageName());

            logoView.setBackgroundResource(resId);

            // Any movement away from the down point closes the popup before the window follows the
            // finger.
            if ((windowX != downRawX) || (windowY != downRawY)) {
               FloatWindowManager.dismissPopup();
               updateLayout();
            }
            // 刷新最新坐标
            Handler handler = new Handler();
            handler.postDelayed(new FloatRefreshTask(this), 300L);

            break;
      }

      // Returns true for every action so this view keeps receiving the rest of the gesture.
      return true;
   }

   /**
    * Keeps the passed params object itself; moveTo and updateLayout change it, so
    * FloatWindowManager.layoutParams holds the same position.
    */
   public final void setParams(WindowManager.LayoutParams params) {
      try {
         layoutParams = params;
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
