/*
 * Keeps saved login accounts in a static list that is loaded lazily from the file at
 * StoragePaths.userPropertiesPath and written back to it as a JSON array. getUsers loads the list
 * on first use. addUser and removeUser change the cached list, then start a new thread that runs
 * saveUsers, so the file write finishes after the call returns. Each entry is a TextData holding
 * name in content, password in title and phone in remark. Order matters: addUser moves a re-added
 * account to the end, and getLastUser reads that end.
 */
package com.lx.webgamesdk.api;

import com.lx.webgamesdk.constants.StoragePaths;
import com.lx.webgamesdk.constants.TextData;
import com.lx.webgamesdk.util.FileUtil;
import com.lx.webgamesdk.util.JsonHelper;
import com.lx.webgamesdk.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 存取用户信息
 */
public class UserCache {
    static final String TAG = UserCache.class.getSimpleName();
    /**
     * Null until a load finds non-empty file text. Every method shares it, and addUser replaces it
     * with a new list.
     */
    private static List users;

    public static List getUsers() {
        List result = null;
        try {
            // While users is null the file is read again on each call, so an empty or unreadable
            // file is re-read every time.
            if (users == null) {
                LogUtil.infoWithTag(TAG, "缓存用户信息为空，从文件中获取...");
                // 从配置文件中获取用户信息
                try {
                    String jsonUsers = new FileUtil().readFile(StoragePaths.userPropertiesPath);
                    LogUtil.infoWithTag(TAG, "jsonUsers length=" + (jsonUsers == null ? 0 : jsonUsers.length()));
                    if (jsonUsers != null && !"".equals(jsonUsers)) {
                        List userlist = new ArrayList();
                        JSONArray jau = new JSONArray(jsonUsers);
                        for (int i = 0; i < jau.length(); i++) {
                            String name = JsonHelper.getString(jau.optJSONObject(i), "name");
                            String password = JsonHelper.getString(jau.optJSONObject(i), "password");
                            String phone = JsonHelper.getString(jau.optJSONObject(i), "phone");
                            TextData user = new TextData();
                            user.setContent(name);
                            user.setTitle(password);
                            user.setRemark(phone);
                            userlist.add(user);
                        }
                        // Assigned only after every element has been read, so a parse failure
                        // leaves users null instead of half filled.
                        users = userlist;
                    } else {
                        LogUtil.infoWithTag(TAG, "json字符串为空，或者为null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returns the cached list itself, so changes a caller makes to it alter the cache.
            result = users;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Drops cached entries whose name equals the argument and returns the cached list, or null
     * when nothing is cached or an exception occurs.
     */
    public static List removeUser(String name) {
        List result = null;
        try {
            result = UserCache.getUsers();
            // Both calls return the same cached object, so removing through result changes users
            // directly rather than a copy.
            List users = UserCache.getUsers();
            if (users != null) {
                for (int i = 0; i < users.size(); i++) {
                    TextData userData = (TextData) users.get(i);
                    if (userData.getContent().equals(name)) {
                        result.remove(i);
                    }
                }
            }
            UserCache.users = result;
            // Saving runs on a separate thread, so the file can still hold the old list when this
            // method returns.
            Thread thread = new Thread(new UserSaveWorker());
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Removes any entry with the same name, then appends user last, so it becomes the last user.
     * For example, cached [a, b] plus a new a gives [b, a].
     */
    public static void addUser(TextData user) {
        try {
            List users = new ArrayList();
            // Calling getUsers first ensures the file has been loaded before UserCache.users is
            // iterated.
            if (UserCache.getUsers() != null) {
                for (Iterator it = UserCache.users.iterator(); it.hasNext();) {
                    TextData userData = (TextData) it.next();
                    if (!userData.getContent().equals(user.getContent())) {
                        users.add(userData);
                    }
                }
            }
            users.add(user);
            // The cache is replaced by a new list, so a list returned earlier by getUsers no
            // longer reflects this change.
            UserCache.users = users;
            new Thread(new UserSaveTask()).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only what is already cached and never loads the file. It returns null until getUsers,
     * addUser or removeUser has filled users.
     */
    public static TextData getLastUser() {
        try {
            if (users != null && users.size() > 0) {
                TextData lastUser = (TextData) users.get(users.size() - 1);
                return lastUser;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Synchronized on the class, so two save threads never write the file at the same time.
     */
    public static synchronized void saveUsers() {
        try {
            if (users != null) {
                String jsonUsers = "";
                // An empty list writes an empty string, which a later load treats as no users and
                // leaves users null.
                if (users.size() > 0) {
                    jsonUsers += "";
                    jsonUsers += "[";
                    for (int i = 0; i < users.size(); i++) {
                        TextData user = (TextData) users.get(i);
                        // JSONObject.quote escapes and wraps each value in quotes; every object is
                        // followed by a comma.
                        jsonUsers += "{" + "\"name\":" + JSONObject.quote(String.valueOf(user.getContent())) + "," + "\"password\":" + JSONObject.quote(String.valueOf(user.getTitle())) + "," + "\"phone\":" + JSONObject.quote(String.valueOf(user.getRemark())) + "},";
                    }
                    // Cuts the trailing comma before closing the array; for example, two users
                    // become [{...},{...}].
                    jsonUsers = jsonUsers.substring(0, jsonUsers.length() - 1);
                    jsonUsers += "]";
                }
                LogUtil.infoWithTag(TAG, "保存用户信息jsonUser length=" + jsonUsers.length());
                new FileUtil().writeFile(jsonUsers, StoragePaths.userPropertiesPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats the loading step of getUsers, replacing users only when the file has content and
     * parses fully.
     */
    private static void loadUsersFromFile() {
        try {
            String jsonUsers = new FileUtil().readFile(StoragePaths.userPropertiesPath);
            LogUtil.infoWithTag(TAG, "jsonUsers length=" + (jsonUsers == null ? 0 : jsonUsers.length()));
            if (jsonUsers != null && !"".equals(jsonUsers)) {
                List userlist = new ArrayList();
                JSONArray jau = new JSONArray(jsonUsers);
                for (int i = 0; i < jau.length(); i++) {
                    String name = JsonHelper.getString(jau.optJSONObject(i), "name");
                    String password = JsonHelper.getString(jau.optJSONObject(i), "password");
                    String phone = JsonHelper.getString(jau.optJSONObject(i), "phone");
                    TextData user = new TextData();
                    user.setContent(name);
                    user.setTitle(password);
                    user.setRemark(phone);
                    userlist.add(user);
                }
                users = userlist;
            } else {
                LogUtil.infoWithTag(TAG, "json字符串为空，或者为null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
