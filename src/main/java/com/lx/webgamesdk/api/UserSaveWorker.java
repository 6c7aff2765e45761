/*
 * Runnable started by removeUser that logs a message and then writes the cached users to file
 * through UserCache.saveUsers.
 */
package com.lx.webgamesdk.api;

import com.lx.webgamesdk.util.LogUtil;

final class UserSaveWorker implements Runnable {
    @Override
    public final void run() {
        try {
            LogUtil.infoWithTag(UserCache.TAG, "保存用户信息到文件");
            UserCache.saveUsers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
