/*
 * Static helpers that start third-party logins and share the WeChat API object with the callback
 * activity. initWx creates and registers the IWXAPI and keeps it and the context in static fields
 * that loginWx and WXEntryActivity read. loginWx sends an authorization request, and the answer
 * arrives in WXEntryActivity.onResp. bind_zfb runs the Alipay authorization, converts its result
 * Bundle with bundleToString and passes the auth code to post_data_zfb. post_data_zfb stores the
 * returned user the same way as the WeChat flow and broadcasts type 1 on the shared
 * "broadcast_wxlogin" action.
 */
package com.melriza.mdjcaz.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * 授权登录相关
 */
public class WxLogin {
    public static IWXAPI api; // IWXAPI是第三方app和微信通信的openapi接口
    /**
     * Set only by initWx. loginWx needs it non-null, so initWx must run before any login starts.
     */
    public static Context mContext;//Context上下文

    /**
     * 初始化微信API
     *
     * @param context 传递ContextApplication
     * @return
     */
    public static IWXAPI initWx(Context context) {
        // Each call creates a new IWXAPI and registers another refresh receiver on the given
        // context.
        mContext = context;
        api = WXAPIFactory.createWXAPI(context, Api.WX_APP_ID, true);
        api.registerApp(Api.WX_APP_ID);
        // On API 26 and above, the RECEIVER_EXPORTED flag lets the refresh broadcast from the
        // WeChat app reach the receiver. In both branches the receiver registers the app ID again
        // each time it fires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    api.registerApp(Api.WX_APP_ID);
                }
            }, new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP), Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    api.registerApp(Api.WX_APP_ID);
                }
            }, new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP));
        }
        return api;
    }

    /**
     * 发起微信授权登录
     */
    public static void loginWx() {
        if (mContext != null) {
            // Creates the API on demand when a context exists but no API does.
            if (api == null) {
                api = WxLogin.initWx(mContext);
            }
            // If the WeChat client is not installed, no request is sent and only a toast is shown.
            if (!api.isWXAppInstalled()) {
                android.widget.Toast.makeText(mContext,
                        "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            // scope and state come from Api. The code in the resulting SendAuth.Resp is what
            // WXEntryActivity later sends to the backend.
            req.scope = Api.SCOPE;

            req.state = Api.STATE;
            //	 调用api接口，发送数据到微信
            api.sendReq(req);
            return;
        }
        android.widget.Toast.makeText(mContext, "你没有初始化,请在Application中做初始化动作", Toast.LENGTH_SHORT).show();
    }


    /**
     * 绑定支付宝
     */
    public static void bind_zfb(Activity activity) {

        final Map<String, String> authInfoMap = new HashMap<>();
        String authInfo =
                "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init";
        authInfoMap.put("url", authInfo);

        // The callback checks this weak reference first, so nothing is processed once the activity
        // is no longer reachable.
        WeakReference<Activity> weak = new WeakReference<>(activity);

        OpenAuthTask openAuthTask = new OpenAuthTask(activity);
        //__alipaysdkdemo__为应用的回调 scheme
        //用于在支付宝授权完成后重新打开商户的应用
        openAuthTask.execute(
                "__alipaysdkdemo__", OpenAuthTask.BizType.AccountAuth,
                authInfoMap, (resultCode, memo, result) -> {
                    Context context;
                    if ((context = weak.get()) != null) {
                        // A null result, an empty map or an empty auth_code each end the flow
                        // silently, with no broadcast. The cast assumes auth_code holds a String.
                        if (result == null) {
                            return;
                        }
                        Map<String, Object> resultMap = bundleToString(result);
                        if (resultMap.isEmpty()) {
                            return;
                        }
                        String aliAuthCode = (String) resultMap.get("auth_code");
                        if (!TextUtils.isEmpty(aliAuthCode)) {
                            post_data_zfb(aliAuthCode, activity);
                        }
                    }
                }, true);

    }

    /**
     * 将支付宝返回的Bundle参数转换成Map
     *
     * @param bundle 支付宝返回的参数
     * @return
     */
    private static Map<String, Object> bundleToString(Bundle bundle) {
        // A null bundle gives an empty map, which bind_zfb treats as no result. Values keep their
        // original types.
        Map<String, Object> result = new HashMap<>();
        if (bundle == null) {
            return result;
        }
        for (String key : bundle.keySet()) {
            result.put(key, bundle.get(key));
        }
        return result;
    }

    private static void post_data_zfb(String authCode, Activity instance) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the WeChat request, the body carries no package name, only the current uid and
        // the Alipay auth code.
        map.put("uid", Api.uid);
        map.put("code", authCode);
        OkHttpManager.getInstance().postByJson(Api.http + "manage/md-login/azAliLogin", map, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    // Only code 200 with all four data fields stores the user and broadcasts. A
                    // different code, a JSON error or a network failure ends without any
                    // broadcast, so receivers hear nothing on failure.
                    if (code == 200) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        if (jsonObject != null) {
                            String imagUrl = jsonObject.getString("imgUrl");
                            String uid = jsonObject.getString("uid");
                            String userName = jsonObject.getString("userName");
                            String token = jsonObject.getString("token");
                            Api.uid = uid;
                            Api.token = token;
                            Api.imgUrl = imagUrl;
                            Api.userName = userName;
                            PreferencesUtil.save_user_msg(instance, uid, token, imagUrl, userName);
                            sendBroadcast_login(instance);
                        }
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    /**
     * 发送广播
     */
    private static void sendBroadcast_login(Activity activity) {
        // Always sends type 1, the value WXEntryActivity uses for a stored login, so one receiver
        // handles both logins. Unlike the activity versions, it finishes nothing.
        Intent intent = new Intent("broadcast_wxlogin");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("broadcast_type", 1);
        activity.sendBroadcast(intent);


    }
}
