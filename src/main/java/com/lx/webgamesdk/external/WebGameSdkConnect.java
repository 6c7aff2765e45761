/*
 * Entry point that a game calls into. It resolves the product id and channel into GameConfig,
 * keeps the game's login and pay callbacks, hides the float window when it is marked shown, and
 * launches the login, pay or account activities, which later answer through notifyLogin and
 * notifyPay. Static fields hold process-wide state shared with those activities and the float
 * window, while statistics and contact loading run on fresh threads. Every public method catches
 * and prints all exceptions, so failures never reach the game and results arrive only through
 * callbacks.
 */
package com.lx.webgamesdk.external;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lx.webgamesdk.activity.account.AccountCenterActivity;
import com.lx.webgamesdk.activity.login.LoginActivity;
import com.lx.webgamesdk.activity.pay.PayCategoryActivity;
import com.lx.webgamesdk.activity.pay.PayCenterActivity;
import com.lx.webgamesdk.api.UserCache;
import com.lx.webgamesdk.callback.LoginCallback;
import com.lx.webgamesdk.callback.PayCallback;
import com.lx.webgamesdk.callback.StartLogoCallback;
import com.lx.webgamesdk.constants.GameConfig;
import com.lx.webgamesdk.prefs.SharedPrefs;
import com.lx.webgamesdk.floatwindow.FloatWindowManager;
import com.lx.webgamesdk.util.ConfigLoader;
import com.lx.webgamesdk.util.LogUtil;

import java.net.URLEncoder;

/**
 * sdk的连接类，搭建起游戏与sdk之间的桥梁
 */
public class WebGameSdkConnect {
    static final String TAG = WebGameSdkConnect.class.getSimpleName();
    /**
     * Set to "2" by both pay entry points; public and static, so it can be read from anywhere.
     */
    public static String payType;
    /**
     * Created lazily by getInstance; LogoAnimationListener reads startLogoCallback through it.
     */
    static WebGameSdkConnect instance;
    /**
     * Holds the last activity passed to showFloatWindow; nothing here clears it.
     */
    public static Activity currentActivity;
    /**
     * Replaced on each login call; notifyLogin forwards to whichever callback was set last.
     */
    private LoginCallback loginCallback;
    /**
     * Replaced on each pay call; a notifyPay before any pay call meets null, which is only
     * printed.
     */
    private PayCallback payCallback;
    /**
     * True after showFloatWindow until closeFloatWindow. login and the pay methods hide the window
     * only while it is true, whereas accountCenter hides it regardless and leaves the flag
     * unchanged.
     */
    public static boolean floatWindowShown = false;
    /**
     * Set by startLogo and invoked by LogoAnimationListener when the fade ends.
     */
    StartLogoCallback startLogoCallback;

    private void notifyStartLogoEnd(Activity activity) {
        try {
            startLogoCallback.onStartLogoEnd(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static WebGameSdkConnect getInstance() {
        try {
            // The outer test skips the lock once the instance exists; the inner test stops two
            // threads that both saw null from each creating one.
            if (instance == null) {
                synchronized (WebGameSdkConnect.class) {
                    if (instance == null) {
                        instance = new WebGameSdkConnect();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * 游戏开启时播放logo
     */
    public void startLogo(
            final Activity activity,
            StartLogoCallback callback) {
        try {
            // Every public entry point turns file logging off first.
            LogUtil.setFileLogging(false);
            startLogoCallback = callback;
            // Replaces the activity's whole content with a black full-screen layout that centres
            // the logo, so this must run on the UI thread.
            LinearLayout linearLayout = new LinearLayout(activity);
            android.view.ViewGroup.LayoutParams containerParams = new android.view.ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayout.setLayoutParams(containerParams);
            linearLayout.setBackgroundColor(Color.BLACK);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);

            ImageView imageView = new ImageView(activity);
            android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.addView(imageView, params);
            activity.setContentView(linearLayout);

            // Fades from 30% to full opacity over 2000 ms.
            AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
            animation.setDuration(2000);
            imageView.startAnimation(animation);
            animation.setAnimationListener(new LogoAnimationListener(
                    this,
                    imageView,
                    activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void notifyPay(String payType) {
        try {
            payCallback.callback(payType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void notifyLogin(String code, String uid, String timestamp, String sign) {
        try {
            loginCallback.callback(code, uid, timestamp, sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开用户登录界面，登录结果通过回调返回
     */
    public void login(
            final Activity activity,
            int gameId,
            int channelId,
            LoginCallback loginCallback) {
        try {
            LogUtil.setFileLogging(false);
            // The returned value is discarded.
            UserCache.getUsers();

            // A pid from ConfigLoader wins unless it is null or "0", in which case gameId is used.
            // For example, raw "0" with gameId 1001 gives pid "1001", and raw "77" gives "77"
            // whatever gameId is.
            String rawPid = ConfigLoader.getPid(activity);
            if (rawPid == null || "0".equals(rawPid)) {
                GameConfig.pid = "" + gameId;
                LogUtil.infoWithTag(TAG, "使用了游戏传进来的pid=" + GameConfig.pid);
            } else {
                GameConfig.pid = rawPid;
                LogUtil.infoWithTag(TAG, "使用了raw下的pid=" + GameConfig.pid);
            }
            // Stored as text, so channelId 5 becomes "5".
            GameConfig.channelId = "" + channelId;

            //激活
            String value = SharedPrefs.getValue(activity, "active", "active");
            if (!"active".equals(value)) {
                new Thread(new StatisticsActivateTask(this, activity)).start();
            }

            // Stored before LoginActivity starts, so a notifyLogin from that screen reaches this
            // callback.
            this.loginCallback = loginCallback;

            //隐藏浮动窗口
            if (floatWindowShown) {
                FloatWindowManager.hideFloatWindow(activity);
            }
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);

            // 加载联系信息
            new Thread(new ConfigLoadTask(this)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定额支付
     *
     * @param payCallback 支付结果会通过回调接口传回，需要实现回调接口
     */
    public void payQuota(
            final Activity activity,
            int gameId,
            int channelId,
            String userId,
            String areaId,
            String areaName,
            String roleId,
            String callbackInfo,
            String notifyUrl,
            int fee,
            PayCallback payCallback) {
        try {
            LogUtil.setFileLogging(false);
            // Replaces any earlier pay callback, so notifyPay reports only to the latest one.
            this.payCallback = payCallback;

            payType = "2";

            // Same pid and channel rule as login.
            String rawPid = ConfigLoader.getPid(activity);
            if (rawPid == null || "0".equals(rawPid)) {
                GameConfig.pid = "" + gameId;
                LogUtil.infoWithTag(TAG, "使用了游戏传进来的pid=" + GameConfig.pid);
            } else {
                GameConfig.pid = rawPid;
                LogUtil.infoWithTag(TAG, "使用了raw下的pid=" + GameConfig.pid);
            }
            GameConfig.channelId = "" + channelId;

            //隐藏浮动窗口
            if (floatWindowShown) {
                FloatWindowManager.hideFloatWindow(activity);
            }
            Intent intent = new Intent(activity, PayCategoryActivity.class);
            intent.putExtra("uid", userId);
            intent.putExtra("areaId", areaId);
            // Only areaName is URL-encoded as UTF-8, so a space becomes "+". A null areaName
            // throws, is caught, and the pay screen does not open.
            intent.putExtra("areaName", URLEncoder.encode(areaName, "UTF-8"));
            intent.putExtra("roleId", roleId);
            intent.putExtra("callbackInfo", callbackInfo);
            intent.putExtra("notifyUrl", notifyUrl);
            // Sent as a string, so 600 becomes "600".
            intent.putExtra("fee", fee + "");
            intent.putExtra("activityType", WebGameSdkConnect.class.getSimpleName());
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Open-amount variant of payQuota with the same callback, pid and float-window handling. It
     * opens PayCenterActivity instead and sends no fee or activityType extras.
     */
    public void payUnquota(
            final Activity activity,
            int gameId,
            int channelId,
            String userId,
            String areaId,
            String areaName,
            String roleId,
            String callbackInfo,
            String notifyUrl,
            PayCallback payCallback) {
        try {
            LogUtil.setFileLogging(false);
            this.payCallback = payCallback;
            payType = "2";

            String rawPid = ConfigLoader.getPid(activity);
            if (rawPid == null || "0".equals(rawPid)) {
                GameConfig.pid = "" + gameId;
                LogUtil.infoWithTag(TAG, "使用了游戏传进来的pid=" + GameConfig.pid);
            } else {
                GameConfig.pid = rawPid;
                LogUtil.infoWithTag(TAG, "使用了raw下的pid=" + GameConfig.pid);
            }
            GameConfig.channelId = "" + channelId;

            //隐藏浮动窗口
            if (floatWindowShown) {
                FloatWindowManager.hideFloatWindow(activity);
            }
            Intent intent = new Intent(activity, PayCenterActivity.class);
            intent.putExtra("uid", userId);
            intent.putExtra("areaId", areaId);
            intent.putExtra("areaName", URLEncoder.encode(areaName, "UTF-8"));
            intent.putExtra("roleId", roleId);
            intent.putExtra("callbackInfo", callbackInfo);
            intent.putExtra("notifyUrl", notifyUrl);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出用户中心界面
     */
    public void accountCenter(
            final Activity activity) {
        try {
            LogUtil.setFileLogging(false);
            // Hides the float window without touching floatWindowShown, so the flag can stay true
            // while the window is hidden.
            Intent intent = new Intent(activity, AccountCenterActivity.class);
            activity.startActivity(intent);
            //隐藏浮动窗口
            FloatWindowManager.hideFloatWindow(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示浮动窗口
     */
    public void showFloatWindow(
            Activity activity) {
        try {
            LogUtil.setFileLogging(false);
            // The fields change before the window is shown, so they stay set even if showing
            // fails.
            currentActivity = activity;
            floatWindowShown = true;
            FloatWindowManager.showFloatWindow(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭悬浮窗
     */
    public void closeFloatWindow(
            Activity activity) {
        try {
            LogUtil.setFileLogging(false);
            // Clearing the flag makes later login and pay calls skip hiding.
            floatWindowShown = false;
            FloatWindowManager.hideFloatWindow(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 游戏退出
     */
    public void exit(
            Context context,
            String userId) {
        try {
            LogUtil.setFileLogging(false);
            // Only starts the exit report thread; nothing here finishes the activity or closes the
            // float window.
            new Thread(new ExitStatisticsTask(this, context, userId)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
