/*
 * Sends each account, payment, gift and log request to a fixed server endpoint and passes the
 * reply text to a matching ResponseParser method. Every method follows the same steps. It reads
 * the configured pid and game id where needed and draws a fresh 10-character random salt. It
 * derives an AES key from that salt through Hasher.hash and StringUtil.oddChars, encrypts
 * '|'-joined fields with AesCbcUtil, and POSTs the ciphertexts plus the salt as a form map. The
 * only state the calls share is the static GameConfig values, which are read anew on every call,
 * and any exception is printed and swallowed, so a null result means either a failure or a null
 * response body.
 */
package com.lx.webgamesdk.api;

import android.content.Context;

import com.lx.webgamesdk.constants.GameConfig;
import com.lx.webgamesdk.util.AesCbcUtil;
import com.lx.webgamesdk.util.DeviceInfo;
import com.lx.webgamesdk.util.Hasher;
import com.lx.webgamesdk.util.HttpRequest;
import com.lx.webgamesdk.util.LogUtil;
import com.lx.webgamesdk.util.RandomStrings;
import com.lx.webgamesdk.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * All methods are static and return a raw Map built by ResponseParser, or null, so callers must
 * check for null before reading any entry.
 */
public class ServerApi {

    /**
     * Tag for every LogUtil line in this class, taken from the simple class name so it follows a
     * rename.
     */
    private static final String TAG = ServerApi.class.getSimpleName();

    /**
     * Sends only the encrypted pid|game_id pair as l together with its salt s; for example pid
     * "10" and game id "7" make the plaintext "10|7", and a null GameConfig value would become the
     * text "null" through concatenation.
     */
    public static Map fetchContactInfo() {
        try {
            String pid = GameConfig.pid;
            String game_id = GameConfig.gameId;
            String url = "http://sdk-api.example/info/contact.do";
            LogUtil.infoWithTag(TAG, "pid=" + pid);
            LogUtil.infoWithTag(TAG, "gameId=" + game_id);
            LogUtil.infoWithTag(TAG, "url=" + url);
            // the request key is derived from a random salt, which is sent along as "s"
            String s = RandomStrings.randomAlphanumeric(10);
            // A new salt is drawn on every call, so the derived key changes from request to
            // request unless two random salts happen to match.
            String key = StringUtil.oddChars(Hasher.hash(s));
            String l = AesCbcUtil.encrypt(pid + "|" + game_id, key);
            // Raw HashMap whose keys are the short parameter names and whose values are all
            // Strings.
            Map params = new HashMap();
            params.put("l", l);
            params.put("s", s);
            String responseBody = HttpRequest.post(url, params);
            // A null body skips parsing and falls through to the null return at the end, the same
            // result an exception gives.
            if (responseBody != null) {
                return ResponseParser.parseContacts(responseBody);
            }
        } catch (Exception e) {
            // Catching Exception covers hashing, encryption and network failures alike;
            // printStackTrace writes to standard error rather than through LogUtil, and the method
            // then returns null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encrypts name, device IMEI and password into u, in that order, next to the usual pid|game_id
     * in l; both are encrypted under the one key derived from s, so a single salt accompanies
     * them.
     */
    public static Map login(
        Context context,
        String username,
        String password) {
        try {
            String mobile = DeviceInfo.getImei(context);
            String pid = GameConfig.pid;
            String game_id = GameConfig.gameId;
            String url = "http://sdk-api.example/user/login.do";
            LogUtil.infoWithTag(TAG, "name=" + username);
            LogUtil.infoWithTag(TAG, "mobile=" + mobile);
            LogUtil.infoWithTag(TAG, "pid=" + pid);
            LogUtil.infoWithTag(TAG, "gameId=" + game_id);
            LogUtil.infoWithTag(TAG, "url=" + url);
            String s = RandomStrings.randomAlphanumeric(10);
            String key = StringUtil.oddChars(Hasher.hash(s));
            // Fields are joined with '|' and no value is escaped, so a '|' typed inside the
            // username or password becomes one more separator in the plaintext.
            String u = AesCbcUtil.encrypt((username + "|" + mobile) + "|" + password, key);
            String l = AesCbcUtil.encrypt(pid + "|" + game_id, key);
            Map params = new HashMap();
            params.put("u", u);
            params.put("l", l);
            params.put("s", s);
            // The post result is the raw response text; ResponseParser.parseUserInfo turns it into
            // the returned Map.
            String responseBody = HttpRequest.post(url, params);
            if (responseBody != null) {
                return ResponseParser.parseUserInfo(responseBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike login, reads no GameConfig values and sends no l; only name|password goes into u
     * beside its salt.
     */
    public static Map resetPassword(String name, String password) {
        try {
            String url = "http://sdk-api.example/usermanager/resetpwd.do";
            LogUtil.infoWithTag(TAG, "name=" + name);
            LogUtil.infoWithTag(TAG, "url=" + url);
            String s = RandomStrings.randomAlphanumeric(10);
            String key = StringUtil.oddChars(Hasher.hash(s));
            String u = AesCbcUtil.encrypt(name + "|" + password, key);
            Map params = new HashMap();
            params.put("u", u);
            params.put("s", s);
            String responseBody = HttpRequest.post(url, params);
            if (responseBody != null) {
                return ResponseParser.parseResetPasswordResult(responseBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encrypts name|phone|type into u; the reply goes through ResponseParser.parseSkey, and
     * resetAccount takes an skey argument alongside a verify code.
     */
    public static Map sendVerifyCode(String name, String phone, String type) {
        try {
            String url = "http://sdk-api.example/usermanager/sendyzm.do";
            LogUtil.infoWithTag(TAG, "name=" + name);
            LogUtil.infoWithTag(TAG, "phone=" + phone);
            LogUtil.infoWithTag(TAG, "type=" + type);
            LogUtil.infoWithTag(TAG, "url=" + url);
            String s = RandomStrings.randomAlphanumeric(10);
            String key = StringUtil.oddChars(Hasher.hash(s));
            String u = AesCbcUtil.encrypt((name + "|" + phone) + "|" + type, key);
            Map params = new HashMap();
            params.put("u", u);
            params.put("s", s);
            String responseBody = HttpRequest.post(url, params);
            if (responseBody != null) {
                return ResponseParser.parseSkey(responseBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encrypts five fields in the order name, phone, verifyCode, skey, type; reordering the
     * arguments in the concatenation changes the plaintext the request carries.
     */
    public static Map resetAccount(
        String name,
        String phone,
        String verifyCode,
        String skey,
        String type) {
        try {
            String url = "http://sdk-api.example/usermanager/reset.do";
            LogUtil.infoWithTag(TAG, "name=" + name);
            LogUtil.infoWithTag(TAG, "phone=" + phone);
            // The verify code is logged under the label "key", not under its own name, which
            // matters when searching the log output.
            LogUtil.infoWithTag(TAG, "key=" + verifyCode);
            LogUtil.infoWithTag(TAG, "skey=" + skey);
            LogUtil.infoWithTag(TAG, "type=" + type);
            LogUtil.infoWithTag(TAG, "url=" + url);
            String s = RandomStrings.randomAlphanumeric(10);
            String key = StringUtil.oddChars(Hasher.hash(s));
            String u = AesCbcUtil.encrypt(name + "|" + phone + "|" + verifyCode + "|" + skey + "|" + type, key);
            Map params = new HashMap();
            params.put("u", u);
            params.put("s", s);

            String responseBody = HttpRequest.post(url, params);
            if (responseBody != null) {
                return ResponseParser.parseResetAccountResult(responseBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds p from seven order fields and l from pid|game_id, both under the same key, and hands
     * the reply to parseAlipayParams.
     */
    public static Map payAlipay(
        String uid,
        String amount,
        String areaId,
        String areaName,
        String roleId,
        String callbackInfo,
        String notifyUrl) {
        try {
            String pid = GameConfig.pid;
            String game_id = GameConfig.gameId;
            String url = "http://sdk-api.example/alipay/pay.do";
            // fee is built by text concatenation, not arithmetic: amount "6" gives "600", "6.5"
            // would give "6.500", and a null amount gives "null00".
            String fee = amount + "00";
            LogUtil.infoWithTag(TAG, "uid=" + uid);
            LogUtil.infoWithTag(TAG, "fee=" + fee);
            LogUtil.infoWithTag(TAG, "areaId=" + areaId);
            LogUtil.infoWithTag(TAG, "areaName=" + areaName);
            LogUtil.infoWithTag(TAG, "roleId=" + roleId);
            LogUtil.infoWithTag(TAG, "callbackInfo=" + callbackInfo);
            LogUtil.infoWithTag(TAG, "notifyUrl=" + notifyUrl);
            LogUtil.infoWithTag(TAG, "url=" + url);
            String s = RandomStrings.randomAlphanumeric(10);
            String key = StringUtil.oddChars(Hasher.hash(s));
            // Field order in p is uid, fee, areaId, areaName, roleId, callbackInfo, notifyUrl;
            // payCard, payChinaPay and payWechat start with the same seven fields in the same
            // order.
            String p = AesCbcUtil.encrypt(uid +
                "|" + fee +
                "|" + areaId +
                "|" + areaName +
                "|" + roleId +
                "|" + callbackInfo +
                "|" + notifyUrl, key);
            // l repeats the pid|game_id pair under the same key as p, so the one salt s serves
            // both values.
            String l = AesCbcUtil.encrypt(pid + "|" + game_id, key);
            Map params = new HashMap();
            params.put("p", p);
            params.put("l", l);
            params.put("s", s);

            String responseBody = HttpRequest.post(url, params);
            if (responseBody != null) {
                return ResponseParser.parseAlipayParams(responseBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same seven order fields as payAlipay followed by cardType, cardSn and cardPwd, ten
     * '|'-joined fields in all, and parses the reply with parseCardPayResult.
     */
    public static Map payCard(
        String uid,
        String amount,
        String areaId,
        String areaName,
        String roleId,
        String callbackInfo,
        String notifyUrl,
        String cardType,
        String cardSn,
        String cardPwd) {
        try {
            String pid = GameConfig.pid;
            String game_id = GameConfig.gameId;
            String url = "http://sdk-api.example/szfpay/pay.do";
            String fee = amount + "00";
            LogUtil.infoWithTag(TAG, "uid=" + uid);
            LogUtil.infoWithTag(TAG, "fee=" + fee);
            LogUtil.infoWithTag(TAG, "areaId=" + areaId);
            LogUtil.infoWithTag(TAG, "areaName=" + areaName);
            LogUtil.infoWithTag(TAG, "roleId=" + roleId);
            LogUtil.infoWithTag(TAG, "callbackInfo=" + callbackInfo);
            LogUtil.infoWithTag(TAG, "notifyUrl=" + notifyUrl);
            // cardType and cardSn are logged but cardPwd is not; it travels only inside the
            // encrypted p.
            LogUtil.infoWithTag(TAG, "cardtype=" + cardType);
            LogUtil.infoWithTag(TAG, "cardsn=" + cardSn);
            LogUtil.infoWithTag(TAG, "url=" + url);
            String s = RandomStrings.randomAlphanumeric(10);
            String key = StringUtil.oddChars(Hasher.hash(s));
            String p = AesCbcUtil.encrypt(uid +
                "|" + fee +
                "|" + areaId +
                "|" + areaName +
                "|" + roleId +
                "|" + callbackInfo +
                "|" + notifyUrl +
                "|" + cardType +
                "|" + cardSn +
                "|" + cardPwd, key);
            String l = AesCbcUtil.encrypt(pid + "|" + game_id, key);
            Map params = new HashMap();
            params.put("p", p);
            params.put("l", l);
            params.put("s", s);

            String responseBody = HttpRequest.post(url, params);
            if (responseBody != null) {
                return ResponseParser.parseCardPayResult(responseBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same request shape as fetchContactInfo, with only l and s, but posted to the pay-info
     * endpoint and parsed with parsePayInfoList.
     */
    public static Map fetchPayInfo() {
        try {
            String pid = GameConfig.pid;
            String game_id = GameConfig.gameId;
            String url = "http://sdk-api.example/info/payinfo2.do";
            LogUtil.infoWithTag(TAG, "pid=" + pid);
            LogUtil.infoWithTag(TAG, "gameId=" + game_id);
            LogUtil.infoWithTag(TAG, "url=" + url);
            String s = RandomStrings.randomAlphanumeric(10);
            String key = StringUtil.oddChars(Hasher.hash(s));
            String l = AesCbcUtil.encrypt(pid + "|" + game_id, key);
            Map params = new HashMap();
            params.put("l", l);
            params.put("s", s);
            String responseBody = HttpRequest.post(url, params);
            if (responseBody != null) {
                return ResponseParser.parsePayInfoList(responseBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds exactly the same u, l and s as login, name|IMEI|password and pid|game_id; only the
     * endpoint and the parser, parseUserProfile, differ.
     */
    public static Map register(
        Context context,
        String username,
        String password) {
        try {
            String mobile = DeviceInfo.getImei(context);
            String pid = GameConfig.pid;
            String game_id = GameConfig.gameId;
            String url = "http://sdk-api.example/user/register.do";
            LogUtil.infoWithTag(TAG, "name=" + username);
            LogUtil.infoWithTag(TAG, "mobile=" + mobile);
            LogUtil.infoWithTag(TAG, "pid=" + pid);
            LogUtil.infoWithTag(TAG, "gameId=" + game_id);
            LogUtil.infoWithTag(TAG, "url=" + url);
            String s = RandomStrings.randomAlphanumeric(10);
            String key = StringUtil.oddChars(Hasher.hash(s));
            String u = AesCbcUtil.encrypt((username + "|" + mobile) + "|" + password, key);
            String l = AesCbcUtil.encrypt(pid + "|" + game_id, key);
            Map params = new HashMap();
            params.put("u", u);
            params.put("l", l);
            params.put("s", s);
            String responseBody = HttpRequest.post(url, params);
            if (responseBody != null) {
                return ResponseParser.parseUserProfile(responseBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The payload is identical to resetPassword's, name|password in u with no l; only the endpoint
     * and the parser tell the two apart.
     */
    public static Map changePassword(String name, String password) {
        try {
            String url = "http://sdk-api.example/user/changpwd.do";
            LogUtil.infoWithTag(TAG, "name=" + name);
            LogUtil.infoWithTag(TAG, "url=" + url);
            String s = RandomStrings.randomAlphanumeric(10);
            String key = StringUtil.oddChars(Hasher.hash(s));
            String u = AesCbcUtil.encrypt(name + "|" + password, key);
            Map params = new HashMap();
            params.put("u", u);
            params.put("s", s);
            String responseBody = HttpRequest.post(url, params);
            if (responseBody != null) {
                return ResponseParser.parseChangePasswordResult(responseBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the identical seven-field p and l as payAlipay; the reply goes to
     * ResponseParser.parseTn instead.
     */
    public static Map payChinaPay(
        String uid,
        String amount,
        String areaId,
        String areaName,
        String roleId,
        String callbackInfo,
        String notifyUrl) {
        try {
            String pid = GameConfig.pid;
            String game_id = GameConfig.gameId;
            String url = "http://sdk-api.example/chinapay/pay.do";
            String fee = amount + "00";
            LogUtil.infoWithTag(TAG, "uid=" + uid);
            LogUtil.infoWithTag(TAG, "fee=" + fee);
            LogUtil.infoWithTag(TAG, "areaId=" + areaId);
            LogUtil.infoWithTag(TAG, "areaName=" + areaName);
            LogUtil.infoWithTag(TAG, "roleId=" + roleId);
            LogUtil.infoWithTag(TAG, "callbackInfo=" + callbackInfo);
            LogUtil.infoWithTag(TAG, "notifyUrl=" + notifyUrl);
            LogUtil.infoWithTag(TAG, "url=" + url);
            String s = RandomStrings.randomAlphanumeric(10);
            String key = StringUtil.oddChars(Hasher.hash(s));
            String p = AesCbcUtil.encrypt(uid +
                "|" + fee +
                "|" + areaId +
                "|" + areaName +
                "|" + roleId +
                "|" + callbackInfo +
                "|" + notifyUrl, key);
            String l = AesCbcUtil.encrypt(pid + "|" + game_id, key);
            Map params = new HashMap();
            params.put("p", p);
            params.put("l", l);
            params.put("s", s);
            String responseBody = HttpRequest.post(url, params);
            if (responseBody != null) {
                return ResponseParser.parseTn(responseBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Logs only the endpoint, not pid or game id, then sends the usual l and s pair; the reply is
     * parsed with parseGameInfo.
     */
    public static Map fetchGiftInfo() {

        try {
            String pid = GameConfig.pid;
            String game_id = GameConfig.gameId;
            String url = "http://sdk-api.example/gift/giftinfo.do";
            LogUtil.infoWithTag(TAG, "url=" + url);
            String s = RandomStrings.randomAlphanumeric(10);
            String key = StringUtil.oddChars(Hasher.hash(s));
            String l = AesCbcUtil.encrypt(pid + "|" + game_id, key);
            Map params = new HashMap();
            params.put("l", l);
            params.put("s", s);
            String responseBody = HttpRequest.post(url, params);
            if (responseBody != null) {
                return ResponseParser.parseGameInfo(responseBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gathers device details through DeviceInfo and packs them with uid, flag and the configured
     * ids into one encrypted log parameter instead of separate u and l values.
     */
    public static Map uploadLog(
        Context context,
        String uid,
        String flag) {
        try {
            String pid = GameConfig.pid;
            String game_id = GameConfig.gameId;
            String url = "http://sdk-api.example/log/log.do";

            // Here the device id comes from getDeviceUniqueId, whereas login and register take
            // getImei for their mobile field.
            String mobile = DeviceInfo.getDeviceUniqueId(context);
            String operators = DeviceInfo.getOperatorType(context);
            String net = DeviceInfo.getNetworkType(context);
            String sysversion = DeviceInfo.getSystemVersion();
            String phonetype = DeviceInfo.getDeviceModel();

            LogUtil.infoWithTag(TAG, "uid=" + uid);
            LogUtil.infoWithTag(TAG, "type=" + flag);
            LogUtil.infoWithTag(TAG, "mobile=" + mobile);
            LogUtil.infoWithTag(TAG, "operators=" + operators);
            LogUtil.infoWithTag(TAG, "net=" + net);
            LogUtil.infoWithTag(TAG, "sysversion=" + sysversion);
            LogUtil.infoWithTag(TAG, "pid=" + pid);
            LogUtil.infoWithTag(TAG, "gameId=" + game_id);
            LogUtil.infoWithTag(TAG, "phonetype=" + phonetype);
            LogUtil.infoWithTag(TAG, "url=" + url);
            String s = RandomStrings.randomAlphanumeric(10);
            String key = StringUtil.oddChars(Hasher.hash(s));
            // Eight fields in the order uid, pid, mobile, operators, net, sysversion, flag,
            // game_id; pid and game_id sit inside this one string instead of in a separate l.
            String aesStr = uid + "|" + pid + "|" +
                mobile + "|" + operators + "|" +
                net + "|" + sysversion + "|" + flag + "|" + game_id;


            String log = AesCbcUtil.encrypt(aesStr, key);
            Map params = new HashMap();
            params.put("log", log);
            params.put("s", s);
            // phonetype is the only parameter in this class sent as plain text beside the
            // encrypted values and the salt.
            params.put("phonetype", phonetype);
            String responseBody = HttpRequest.post(url, params);
            if (responseBody != null) {
                return ResponseParser.parseLogResult(responseBody);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encrypts name|giftId into p and pid|game_id into l with the same key, here named aesKey; the
     * reply goes to parseGiftCode.
     */
    public static Map getGift(String name, String giftId) {
        try {
            String pid = GameConfig.pid;
            String game_id = GameConfig.gameId;
            String url = "http://sdk-api.example/gift/getgift.do";
            LogUtil.infoWithTag(TAG, "name=" + name);
            LogUtil.infoWithTag(TAG, "id=" + giftId);
            LogUtil.infoWithTag(TAG, "url=" + url);
            String s = RandomStrings.randomAlphanumeric(10);
            String aesKey = StringUtil.oddChars(Hasher.hash(s));
            String p = AesCbcUtil.encrypt(name + "|" + giftId, aesKey);
            String l = AesCbcUtil.encrypt(pid + "|" + game_id, aesKey);
            Map params = new HashMap();
            params.put("p", p);
            params.put("l", l);
            params.put("s", s);
            String responseBody = HttpRequest.post(url, params);
            if (responseBody != null) {
                return ResponseParser.parseGiftCode(responseBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same seven-field p and l as payAlipay; only the endpoint and the parser, parseOrder, differ.
     */
    public static Map payWechat(
        String uid,
        String amount,
        String areaId,
        String areaName,
        String roleId,
        String callbackInfo,
        String notifyUrl) {
        try {
            String pid = GameConfig.pid;
            String game_id = GameConfig.gameId;
            String url = "http://sdk-api.example/wxpay/pay.do";
            // Same two-zero suffix as the other pay methods, so amount "30" becomes fee "300".
            String fee = amount + "00";
            LogUtil.infoWithTag(TAG, "uid=" + uid);
            LogUtil.infoWithTag(TAG, "fee=" + fee);
            LogUtil.infoWithTag(TAG, "areaId=" + areaId);
            LogUtil.infoWithTag(TAG, "areaName=" + areaName);
            LogUtil.infoWithTag(TAG, "roleId=" + roleId);
            LogUtil.infoWithTag(TAG, "callbackInfo=" + callbackInfo);
            LogUtil.infoWithTag(TAG, "notifyUrl=" + notifyUrl);
            LogUtil.infoWithTag(TAG, "url=" + url);

            String s = RandomStrings.randomAlphanumeric(10);
            String key = StringUtil.oddChars(Hasher.hash(s));
            String p = AesCbcUtil.encrypt(uid +
                "|" + fee +
                "|" + areaId +
                "|" + areaName +
                "|" + roleId +
                "|" + callbackInfo +
                "|" + notifyUrl, key);
            String l = AesCbcUtil.encrypt(pid + "|" + game_id, key);
            Map params = new HashMap();
            params.put("p", p);
            params.put("l", l);
            params.put("s", s);
            String responseBody = HttpRequest.post(url, params);
            if (responseBody != null) {
                return ResponseParser.parseOrder(responseBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
