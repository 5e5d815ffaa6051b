/*
 * Holds the WeChat API and context statically and starts WeChat and Alipay logins. initWx creates
 * and registers the IWXAPI and adds a receiver that registers the app again on each refresh
 * broadcast. loginWx needs mContext from an earlier initWx call, and its SendAuth reply arrives at
 * WXEntryActivity. bind_zfb runs the Alipay OpenAuthTask, takes auth_code from the result bundle
 * and posts it to the backend. A successful reply updates Api and saved preferences, then
 * broadcasts broadcast_type 1 on the same action WeChat login uses.
 */
package com.melriza.ymsj.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.OpenAuthTask;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.PreferencesUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WxLogin {
    /**
     * Set only by initWx and kept for the life of the process; loginWx refuses to run while it is
     * null.
     */
    public static Context mContext;
    public static IWXAPI api;

    public static IWXAPI initWx(Context context){
        mContext = context;
        api = WXAPIFactory.createWXAPI( context, Api.WX_APP_ID, true);
        api.registerApp(Api.WX_APP_ID);

        // From API 26 the receiver is registered with RECEIVER_EXPORTED so it can receive the
        // refresh broadcast sent from outside this app. Each initWx call registers another
        // receiver on the given context.
        if (Build.VERSION.SDK_INT >= 26) {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    api.registerApp(Api.WX_APP_ID);
                }
            }, new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP),Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    api.registerApp(Api.WX_APP_ID);
                }
            }, new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP));
        }
        return api;
    }

    public static void loginWx() {
        // mContext is null here, so no toast can be shown and the message is logged; the return still
        // stops the login from proceeding.
        if(mContext == null) {
            Log.e("WxLogin", "你没有初始化,请在Application中做初始化动作");
            return;
        }
        if(api == null){
            api = initWx(mContext);
        }
        // Checked before building the request, so without WeChat installed only a toast is shown
        // and nothing is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // Scope and state come from Api. The result returns through WXEntryActivity.onResp as a
        // login-type response carrying the code.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = Api.SCOPE;
        req.state = Api.STATE;
        api.sendReq(req);
    }

    public static void bind_zfb(Activity instance) {
        String appName = "__alipaysdkdemo__";

        Map<String, String> authInfoMap = new HashMap<>();
        authInfoMap.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");
        // The callback returns early, reporting nothing, when the weak reference is cleared or the
        // result bundle is null or empty. Only a non-empty auth_code reaches the backend.
        WeakReference<Activity> weakReference = new WeakReference<>(instance);
        OpenAuthTask task = new OpenAuthTask(instance);
        // 调用授权SDK
        task.execute(appName, OpenAuthTask.BizType.AccountAuth, authInfoMap,
                (resultCode, memo, bundle) -> {
                    Context context = weakReference.get();
                    if (context == null) {
                        return;
                    }
                    // 解析授权信息
                    if (bundle == null) {
                        return;
                    }
                    Map<String, Object> bundleMap = bundleToString(bundle);
                    if (bundleMap.isEmpty()) {
                        return;
                    }
                    String authCode = (String) bundleMap.get("auth_code");
                    if (!TextUtils.isEmpty(authCode)) {
                        post_data_zfb(authCode,instance);
                    }
                }, true);
    }

    /**
     * Copies every bundle entry unchanged, values still as Objects; a null bundle yields an empty
     * map, so callers can test isEmpty.
     */
    private static Map<String, Object> bundleToString(Bundle bundle) {
        Map<String, Object> bundleMap = new HashMap<>();
        if (bundle == null) {
            return bundleMap;
        }
        for (String key : bundle.keySet()) {
            bundleMap.put(key, bundle.get(key));
        }
        return bundleMap;
    }
    /**
     * Posts uid and the Alipay auth code as JSON. A network failure is ignored, with no broadcast
     * or message.
     */
    private static void post_data_zfb(String authCode,Activity instance) {
        HashMap map = new HashMap<>();
        map.put("uid",Api.uid);
        map.put("code",authCode);
        OkHttpManager.getInstance().postByJson(Api.http+"manage/md-login/azAliLogin",map,new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String bodyString) {
                try {
                    JSONObject obj = new JSONObject(bodyString);
                    int code = obj.getInt("code");
                    // Non-200 codes are silently dropped. A missing field makes getString or
                    // getJSONObject throw JSONException, which is caught and logged on the
                    // callback thread.
                    if (code == 200) {
                        JSONObject jsonObject = obj.getJSONObject("data");
                        if (jsonObject != null) {
                            String imgUrl = jsonObject.getString("imgUrl");
                            String uid = jsonObject.getString("uid");
                            String userName = jsonObject.getString("userName");
                            String token = jsonObject.getString("token");


                            Api.uid = uid;
                            Api.token = token;
                            Api.imgUrl = imgUrl;
                            Api.userName = userName;

                            PreferencesUtil.save_user_msg(instance,uid,token,imgUrl,userName);

                            // Uses type 1, the same value as WeChat login success, so one receiver
                            // can handle both.
                            sendBroadcast_login(instance);
                        }
                    }
                } catch (JSONException e) {
                    Log.e("WxLogin", "azAliLogin response parse failed", e);
                }
            }
        });
    }
    /**
     * Unlike the activity versions, this only broadcasts and does not finish the calling activity.
     */
    private static void sendBroadcast_login(Activity instance){
        Intent intent = new Intent("broadcast_wxlogin");
        intent.setPackage(instance.getPackageName());
        intent.putExtra("broadcast_type",1);
        instance.sendBroadcast(intent);
    }

}
