/*
 * Reads and writes app settings and user data in one private SharedPreferences file. Each method
 * opens the file by name, so calls share state only through the stored keys. save_user_msg stores
 * the login data and get_user_msg copies it into Api's static fields. Search history is one
 * comma-joined string, and the bound series is stored as JSON. Getters fall back to defaults when
 * a key is absent, so callers get empty strings, true or null rather than errors.
 */
package com.melriza.mljcaz.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melriza.mljcaz.entity.BindingVideo;
import com.melriza.mljcaz.http.Api;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PreferencesUtil {

    /**
     * Every key lives in this one file. The history methods spell out the same file name directly
     * instead of using this constant.
     */
    private static final String PREF_NAME = "app_preferences";
    private static final String KEY_PRIVACY_AGREEMENT = "privacy_agreement";

    private static final String KEY_UID = "KEY_UID";
    private static final String KEY_TOKEN = "KEY_TOKEN";
    private static final String KEY_USER_IMG = "KEY_USER_IMG";
    private static final String KEY_USER_NAME = "KEY_USER_NAME";
    private static final String KEY_PUT_UP = "KEY_PUT_UP";
    private static final String KEY_USER_ISNEW = "KEY_USER_ISNEW";
    private static final String USER_BINDING_VIDEO = "USER_BINDING_VIDEO";
    private static final String CHECK_HISTORICAL_SEARCH = "CHECK_HISTORICAL_SEARCH";

    /**
     * 判断用户是否已经同意协议
     * @param context
     * @return
     */
    public static boolean isPrivacyAgreementAccepted(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install counts as not yet agreed.
        return preferences.getBoolean(KEY_PRIVACY_AGREEMENT, false);
    }

    /**
     * 设置用户是否同意协议
     * @param context
     * @param accepted
     */
    public static void setPrivacyAgreementAccepted(Context context, boolean accepted) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_PRIVACY_AGREEMENT, accepted);
        editor.apply();
    }

    /**
     * Returns an empty string, not null, when no uid has been saved.
     */
    public static String get_user_uid(Context context){
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        String uid = sp.getString(KEY_UID,"");

        return uid;
    }
    public static void save_user_uid(Context context,String uid){
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_UID, uid);
        editor.apply();
    }

    /**
     * Loads the four stored login fields into Api.uid, token, imgUrl and userName. On a fresh
     * install all four become empty strings.
     */
    public static void get_user_msg(Context context){
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        String uid = sp.getString(KEY_UID,"");

        String token = sp.getString(KEY_TOKEN,"");

        String image = sp.getString(KEY_USER_IMG,"");

        String nickname = sp.getString(KEY_USER_NAME,"");

        Api.uid = uid;

        Api.token = token;

        Api.imgUrl = image;

        Api.userName = nickname;
    }
    /**
     * Writes all four fields in one edit so they are applied together, and get_user_msg reads them
     * back.
     */
    public static void save_user_msg(Context context,String uid,String token,String image,String nickname){
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_UID, uid);
        editor.putString(KEY_TOKEN, token);
        editor.putString(KEY_USER_IMG, image);
        editor.putString(KEY_USER_NAME, nickname);
        editor.apply();
    }

    /**
     * 保存搜索历史记录
     * @param context
     * @param history
     */
    public static void saveHistoryCode(Context context, String history){
        // Each entry is stored with a trailing comma, so saving "a" and then "b" gives "a,b,". An
        // entry is skipped when its text plus a comma already appears in the stored string.
        SharedPreferences preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        String historysearch=preferences.getString("history", "");
        if(historysearch.contains(history+",")) {
            return;

        }else {
            StringBuilder builder=new StringBuilder(historysearch).append(history+",");
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("history", builder.toString());
            // commit writes synchronously here, unlike the apply calls elsewhere in this class.
            editor.commit();
        }

    }
    /**
     * 查询历史记录返回集合
     * @param context
     * @return
     */
    public static List<String> getHistoryList(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        String historysearch=preferences.getString("history", "");
        if(!TextUtils.isEmpty(historysearch)) {
            // split drops trailing empty strings, so the final comma adds no empty entry. "a,b,c,"
            // becomes [a, b, c], and the reversal below puts the newest entry first.
            String[] split = historysearch.split(",");
            // Arrays.asList gives a fixed-size list backed by the array. Collections.reverse can
            // still reorder it in place, but callers cannot add to or remove from the returned
            // list.
            List<String> mList=  Arrays.asList(split);
            Collections.reverse(mList);
            // Keeps at most the 14 newest entries. With 20 stored, the first 14 of the reversed
            // list are returned.
            if(mList.size()>14) {//只显示14个历史记录
                return mList.subList(0,14);
            }else {
                return mList;
            }
        }
        // Returns null rather than an empty list when nothing has been saved, so callers must
        // check for null.
        return null;
    }

    /**
     * 清理历史记录
     * @param context
     */
    public static void cleanHistory(Context context){
        SharedPreferences preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= preferences.edit();
        // Stores an empty string instead of removing the key. getHistoryList treats an empty
        // string and a missing key the same.
        editor.putString("history","");
        editor.commit();
    }

    public static boolean get_put_up(Context context){
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // Defaults to true until save_put_up stores a value.
        boolean bl = sp.getBoolean(KEY_PUT_UP,true);

        return bl;
    }
    public static void save_put_up(Context context,boolean bl){
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(KEY_PUT_UP, bl);
        editor.apply();
    }
    public static boolean get_user_isNew(Context context){
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // Also defaults to true, so a user counts as new until save_user_isNew(false) is called.
        boolean bl = sp.getBoolean(KEY_USER_ISNEW,true);

        return bl;
    }
    public static void save_user_isNew(Context context,boolean bl){
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(KEY_USER_ISNEW, bl);
        editor.apply();
    }

    /**
     * 保存用户绑定的组合剧信息
     * @param context
     * @param bindingVideo
     */
    public static void saveBindingVideo(Context context, BindingVideo bindingVideo) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The bound series is stored as a JSON string, and getBindingVideo restores it.
        editor.putString(USER_BINDING_VIDEO, JsonUtil.toJson(bindingVideo));
        editor.apply();
    }
    /**
     * 获取用户绑定的组合剧信息
     * @param context
     * @return
     */
    public static BindingVideo getBindingVideo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String bindingVideoStr = preferences.getString(USER_BINDING_VIDEO, "");
        // Returns null when nothing is stored or after clearBindVideo has removed the key.
        if (TextUtils.isEmpty(bindingVideoStr)) {
            return null;
        } else {
            return JsonUtil.fromJson(bindingVideoStr, BindingVideo.class);
        }
    }

    /**
     * 清除用户绑定的组合剧信息
     * @param context
     */
    public static void clearBindVideo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(USER_BINDING_VIDEO);
        editor.apply();
    }

    public static void save_put_historical(Context context,String historical){
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(CHECK_HISTORICAL_SEARCH, historical);
        editor.apply();
    }

    public static String get_historical(Context context){
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // Unlike the other string getters, this one defaults to null, not an empty string.
        String historical = sp.getString(CHECK_HISTORICAL_SEARCH,null);

        return historical;
    }
}
