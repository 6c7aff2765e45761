/*
 * Turns JSON response bodies into plain maps, or a list for gifts, that callers read by string
 * key. Each object parser follows the same path. It rejects null or empty input with a log line
 * and parses the top-level object. It always copies code and message, and copies the payload
 * fields only when code is the string 0. Any exception, such as malformed JSON or a failed number
 * parse, is printed and makes the whole result null. Callers must therefore treat null as failure,
 * and a map holding only code and message as a non-zero code. Values are the strings
 * JsonHelper.getString yields, or lists of maps for list-valued responses.
 */
package com.lx.webgamesdk.api;

import com.lx.webgamesdk.constants.LoginFormData;
import com.lx.webgamesdk.util.JsonHelper;
import com.lx.webgamesdk.util.LogUtil;
import com.lx.webgamesdk.util.ListSorter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 从API解析后得到的业务数据类型为Map
 * 解析json为Map
 * key字符串
 * value String或者List
 */
public class ResponseParser {
    /**
     * Log tag passed to LogUtil when a parser receives null or empty input.
     */
    private static final String TAG = ResponseParser.class.getSimpleName();


    /**
     * Reads a login-style response: the top-level code and message, then on code 0 the nested user
     * object's uid, name, phone, timestamp and sign. The user field is fetched as a string and
     * parsed again with new JSONObject, so it must come back as text that is itself a JSON object.
     * Otherwise the constructor throws and the method returns null rather than a partial map.
     */
    public static Map parseUserInfo(String json) {
        // Stays null for null or empty input, so from the return value alone a caller cannot tell
        // that case from a parse failure.
        Map result = null;
        try {
            // Null and empty input skip parsing and leave result null after a log line;
            // whitespace-only text still reaches the JSONObject constructor and throws there.
            if (json != null && !"".equals(json)) {
                result = new HashMap();
                JSONObject jo = new JSONObject(json);
                String code = JsonHelper.getString(jo, "code");
                String message = JsonHelper.getString(jo, "message");
                // code and message go in before any payload lookup, so a non-zero code still
                // returns a map holding exactly these two keys.
                result.put("code", code);
                result.put("message", message);
                // Exact string match: a code of 00, 1 or null skips the payload block.
                if ("0".equals(code)) {
                    String name = "";
                    String user = JsonHelper.getString(jo, "user");
                    // Rebinds jo to the nested object, so every following lookup reads user
                    // fields, not top-level ones.
                    jo = new JSONObject(user);
                    String uid = JsonHelper.getString(jo, "uid");
                    name = JsonHelper.getString(jo, "name");
                    String phone = JsonHelper.getString(jo, "phone");
                    String timestamp = JsonHelper.getString(jo, "timestamp");
                    String sign = JsonHelper.getString(jo, "sign");
                    result.put("uid", uid);
                    result.put("name", name);
                    result.put("phone", phone);
                    result.put("timestamp", timestamp);
                    result.put("sign", sign);
                }
            } else {
                LogUtil.infoWithTag(TAG, "json字符串为空，或者为null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The map may already hold code and message when the payload step throws; resetting to
            // null makes every failure look the same to callers.
            result = null;
        }
        return result;
    }

    /**
     * Same input shape, keys, success test and failure handling as parseUserInfo; the two produce
     * identical maps for identical input.
     */
    public static Map parseUserProfile(String json) {
        Map result = null;
        try {
            if (json != null && !"".equals(json)) {
                result = new HashMap();
                JSONObject jo = new JSONObject(json);
                String code = JsonHelper.getString(jo, "code");
                String message = JsonHelper.getString(jo, "message");
                result.put("code", code);
                result.put("message", message);
                if ("0".equals(code)) {
                    String name = "";
                    String user = JsonHelper.getString(jo, "user");
                    jo = new JSONObject(user);
                    String uid = JsonHelper.getString(jo, "uid");
                    name = JsonHelper.getString(jo, "name");
                    String phone = JsonHelper.getString(jo, "phone");
                    String timestamp = JsonHelper.getString(jo, "timestamp");
                    String sign = JsonHelper.getString(jo, "sign");
                    result.put("uid", uid);
                    result.put("name", name);
                    result.put("phone", phone);
                    result.put("timestamp", timestamp);
                    result.put("sign", sign);
                }
            } else {
                LogUtil.infoWithTag(TAG, "json字符串为空，或者为null");
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * On code 0 builds a list of maps with name and number keys, one per element of the
     * contactinfo array, in array order. The list is stored under connectinfoList, which is not
     * the key the response uses.
     */
    public static Map parseContacts(String json) {
        Map result = null;
        try {
            if (json != null && !"".equals(json)) {
                result = new HashMap();
                JSONObject jo = new JSONObject(json);
                String code = JsonHelper.getString(jo, "code");
                String message = JsonHelper.getString(jo, "message");
                result.put("code", code);
                result.put("message", message);
                if ("0".equals(code)) {
                    List connectlist = new ArrayList();
                    String connectinfo = JsonHelper.getString(jo, "contactinfo");
                    // An empty array gives an empty list under connectinfoList, not a missing key;
                    // text that is not an array makes the whole result null.
                    JSONArray ja = new JSONArray(connectinfo);
                    for (int i = 0; i < ja.length(); i++) {
                        // optJSONObject returns null instead of throwing when element i is not a
                        // JSON object.
                        String name = JsonHelper.getString(ja.optJSONObject(i), "name");
                        String number = JsonHelper.getString(ja.optJSONObject(i), "number");
                        Map map = new HashMap();
                        map.put("name", name);
                        map.put("number", number);
                        connectlist.add(map);
                    }
                    // Put only on code 0; any other code returns a map without connectinfoList.
                    result.put("connectinfoList", connectlist);
                }
            } else {
                LogUtil.infoWithTag(TAG, "json字符串为空，或者为null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * On code 0 returns prompt plus payinfolist, a list of maps with id, index, paytype, recommend
     * and view. The list keeps only some entries and is reordered before it is stored.
     */
    public static Map parsePayInfoList(String json) {
        Map result = null;
        try {
            if (json != null && !"".equals(json)) {
                result = new HashMap();
                JSONObject jo = new JSONObject(json);
                String code = JsonHelper.getString(jo, "code");
                String message = JsonHelper.getString(jo, "message");
                result.put("code", code);
                result.put("message", message);
                if ("0".equals(code)) {
                    String prompt = JsonHelper.getString(jo, "prompt");
                    result.put("prompt", prompt);
                    // The payinfolist text is parsed again as an array below; if it is not valid
                    // array text, the whole result becomes null.
                    String payinfolist = JsonHelper.getString(jo, "payinfolist");
                    List paylist = new ArrayList();
                    JSONArray ja = new JSONArray(payinfolist);
                    for (int i = 0; i < ja.length(); i++) {
                        String id = JsonHelper.getString(ja.optJSONObject(i), "id");
                        String index = JsonHelper.getString(ja.optJSONObject(i), "index");
                        String paytype = JsonHelper.getString(ja.optJSONObject(i), "paytype");
                        String recommend = JsonHelper.getString(ja.optJSONObject(i), "recommend");
                        String view = JsonHelper.getString(ja.optJSONObject(i), "view");
                        // Keeps an entry only if its id parses to at most 8 and its view is
                        // exactly 0. For example, id 3 with view 0 is kept, while id 9, or id 3
                        // with view 1, is dropped. Integer.valueOf throws on a missing or
                        // non-numeric id, which ends the whole parse with null instead of skipping
                        // that entry.
                        if (Integer.valueOf(id) <= 8 && "0".equals(view)) {
                            Map map = new HashMap();
                            map.put("id", id);
                            map.put("index", index);
                            map.put("paytype", paytype);
                            map.put("recommend", recommend);
                            map.put("view", view);
                            paylist.add(map);
                        }
                    }
                    // Sorting runs after filtering, keyed on index. The list ListSorter.sortByKey
                    // returns, not paylist, is what callers receive.
                    List sortedPayinfoList = ListSorter.sortByKey(paylist, "index");
                    result.put("payinfolist", sortedPayinfoList);
                }
            } else {
                LogUtil.infoWithTag(TAG, "json字符串为空，或者为null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * On code 0 adds the single skey field next to code and message.
     */
    public static Map parseSkey(String json) {
        Map result = null;
        try {
            if (json != null && !"".equals(json)) {
                result = new HashMap();
                JSONObject jo = new JSONObject(json);
                String code = JsonHelper.getString(jo, "code");
                String message = JsonHelper.getString(jo, "message");
                result.put("code", code);
                result.put("message", message);
                if ("0".equals(code)) {
                    String skey = JsonHelper.getString(jo, "skey");
                    result.put("skey", skey);
                }
            } else {
                LogUtil.infoWithTag(TAG, "json字符串为空，或者为null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Reads only code and message, so success is judged by the caller from code alone; no payload
     * is ever copied, whatever the code.
     */
    public static Map parseResetAccountResult(String json) {
        Map result = null;
        try {
            if (json != null && !"".equals(json)) {
                result = new HashMap();
                JSONObject jo = new JSONObject(json);
                String code = JsonHelper.getString(jo, "code");
                String message = JsonHelper.getString(jo, "message");
                result.put("code", code);
                result.put("message", message);
            } else {
                LogUtil.infoWithTag(TAG, "json字符串为空，或者为null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Same shape as parseResetAccountResult: the map holds only code and message, or the whole
     * result is null on null, empty or malformed input.
     */
    public static Map parseResetPasswordResult(String json) {
        Map result = null;
        try {
            if (json != null && !"".equals(json)) {
                result = new HashMap();
                JSONObject jo = new JSONObject(json);
                String code = JsonHelper.getString(jo, "code");
                String message = JsonHelper.getString(jo, "message");
                result.put("code", code);
                result.put("message", message);
            } else {
                LogUtil.infoWithTag(TAG, "json字符串为空，或者为null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Holds only code and message, like the other result-only parsers.
     */
    public static Map parseChangePasswordResult(String json) {
        Map result = null;
        try {
            if (json != null && !"".equals(json)) {
                result = new HashMap();
                JSONObject jo = new JSONObject(json);
                String code = JsonHelper.getString(jo, "code");
                String message = JsonHelper.getString(jo, "message");
                result.put("code", code);
                result.put("message", message);
            } else {
                LogUtil.infoWithTag(TAG, "json字符串为空，或者为null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * On code 0 returns content, sign and alipayPublicKey as received, with no check on their form
     * or presence.
     */
    public static Map parseAlipayParams(String json) {
        Map result = null;
        try {
            if (json != null && !"".equals(json)) {
                result = new HashMap();
                JSONObject jo = new JSONObject(json);
                String code = JsonHelper.getString(jo, "code");
                String message = JsonHelper.getString(jo, "message");
                result.put("code", code);
                result.put("message", message);
                if ("0".equals(code)) {
                    String content = JsonHelper.getString(jo, "content");
                    String sign = JsonHelper.getString(jo, "sign");
                    String alipayPublicKey = JsonHelper.getString(jo, "alipayPublicKey");
                    result.put("content", content);
                    result.put("sign", sign);
                    result.put("alipayPublicKey", alipayPublicKey);
                }
            } else {
                LogUtil.infoWithTag(TAG, "json字符串为空，或者为null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * On code 0 adds the tn field; for other codes the map holds only code and message.
     */
    public static Map parseTn(String json) {
        Map result = null;
        try {
            if (json != null && !"".equals(json)) {
                result = new HashMap();
                JSONObject jo = new JSONObject(json);
                String code = JsonHelper.getString(jo, "code");
                String message = JsonHelper.getString(jo, "message");
                result.put("code", code);
                result.put("message", message);
                if ("0".equals(code)) {
                    String tn = JsonHelper.getString(jo, "tn");
                    result.put("tn", tn);
                }
            } else {
                LogUtil.infoWithTag(TAG, "json字符串为空，或者为null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Result-only parser: code and message, nothing else.
     */
    public static Map parseLogResult(String json) {
        Map result = null;
        try {
            if (json != null && !"".equals(json)) {
                result = new HashMap();
                JSONObject jo = new JSONObject(json);
                String code = JsonHelper.getString(jo, "code");
                String message = JsonHelper.getString(jo, "message");
                result.put("code", code);
                result.put("message", message);
            } else {
                LogUtil.infoWithTag(TAG, "json字符串为空，或者为null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Result-only parser: code and message, nothing else.
     */
    public static Map parseCardPayResult(String json) {
        Map result = null;
        try {
            if (json != null && !"".equals(json)) {
                result = new HashMap();
                JSONObject jo = new JSONObject(json);
                String code = JsonHelper.getString(jo, "code");
                String message = JsonHelper.getString(jo, "message");
                result.put("code", code);
                result.put("message", message);
            } else {
                LogUtil.infoWithTag(TAG, "json字符串为空，或者为null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * On code 0 copies eight order fields under the exact key names the response uses, so callers
     * look up orderId, superid, sign and the rest by those names.
     */
    public static Map parseOrder(String json) {
        Map result = null;
        try {
            if (json != null && !"".equals(json)) {
                result = new HashMap();
                JSONObject jo = new JSONObject(json);
                String code = JsonHelper.getString(jo, "code");
                String message = JsonHelper.getString(jo, "message");
                result.put("code", code);
                result.put("message", message);
                if ("0".equals(code)) {
                    String orderId = JsonHelper.getString(jo, "orderId");
                    String payChannelType = JsonHelper.getString(jo, "payChannelType");
                    String consumerId = JsonHelper.getString(jo, "consumerId");
                    String mhtOrderName = JsonHelper.getString(jo, "mhtOrderName");
                    String mhtOrderDetail = JsonHelper.getString(jo, "mhtOrderDetail");
                    String notifyUrl = JsonHelper.getString(jo, "notifyUrl");
                    String superid = JsonHelper.getString(jo, "superid");
                    String sign = JsonHelper.getString(jo, "sign");
                    result.put("orderId", orderId);
                    result.put("payChannelType", payChannelType);
                    result.put("consumerId", consumerId);
                    result.put("mhtOrderName", mhtOrderName);
                    result.put("mhtOrderDetail", mhtOrderDetail);
                    result.put("notifyUrl", notifyUrl);
                    result.put("superid", superid);
                    result.put("sign", sign);
                }
            } else {
                LogUtil.infoWithTag(TAG, "json字符串为空，或者为null");
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * On code 0 adds gameName, gameType and giftlist. giftlist is kept as the raw string from
     * JsonHelper.getString and is not turned into a list here.
     */
    public static Map parseGameInfo(String json) {
        Map result = null;
        try {
            if (json != null && !"".equals(json)) {
                result = new HashMap();
                JSONObject jo = new JSONObject(json);
                String code = JsonHelper.getString(jo, "code");
                String message = JsonHelper.getString(jo, "message");
                result.put("code", code);
                result.put("message", message);
                if ("0".equals(code)) {
                    String gameName = JsonHelper.getString(jo, "gameName");
                    String gameType = JsonHelper.getString(jo, "gameType");
                    String giftlist = JsonHelper.getString(jo, "giftlist");
                    result.put("gameName", gameName);
                    result.put("gameType", gameType);
                    result.put("giftlist", giftlist);
                }
            } else {
                LogUtil.infoWithTag(TAG, "json字符串为空，或者为null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Unlike the other parsers, expects a bare JSON array with no code or message, and returns a
     * List of LoginFormData instead of a map. Each gift is carried through LoginFormData's
     * setters: id in userName, name in password, content in phone, remark in code. Readers must
     * use the matching getters.
     */
    public static List parseGiftList(String json) {
        List result = null;
        try {
            if (json != null && !"".equals(json)) {
                // The array is parsed before the list exists, so input that is not an array
                // returns null without building a list.
                JSONArray ja = new JSONArray(json);
                result = new ArrayList();
                for (int i = 0; i < ja.length(); i++) {
                    String id = JsonHelper.getString(ja.optJSONObject(i), "id");
                    String name = JsonHelper.getString(ja.optJSONObject(i), "name");
                    String content = JsonHelper.getString(ja.optJSONObject(i), "content");
                    String remark = JsonHelper.getString(ja.optJSONObject(i), "remark");
                    LoginFormData giftData = new LoginFormData();
                    giftData.setUserName(id);
                    giftData.setPassword(name);
                    giftData.setPhone(content);
                    giftData.setCode(remark);
                    result.add(giftData);
                }
            } else {
                LogUtil.infoWithTag(TAG, "json字符串为空，或者为null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure partway through discards the entries already added, so callers never get a
            // partial list.
            result = null;
        }
        return result;
    }

    /**
     * On code 0 adds giftcode; for other codes the map holds only code and message.
     */
    public static Map parseGiftCode(String json) {
        Map result = null;
        try {
            if (json != null && !"".equals(json)) {
                result = new HashMap();
                JSONObject jo = new JSONObject(json);
                String code = JsonHelper.getString(jo, "code");
                String message = JsonHelper.getString(jo, "message");
                result.put("code", code);
                result.put("message", message);
                if ("0".equals(code)) {
                    String giftcode = JsonHelper.getString(jo, "giftcode");
                    result.put("giftcode", giftcode);
                }
            } else {
                LogUtil.infoWithTag(TAG, "json字符串为空，或者为null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
