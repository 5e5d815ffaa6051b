/*
 * Holds the shared WeChat API object and starts the WeChat and Alipay sign-in flows. initWx must
 * run first. It stores the context in mContext, creates and registers api, and registers a
 * receiver that registers the app again whenever the refresh action arrives. loginWx sends a
 * SendAuth.Req, and the answer arrives in WXEntryActivity. bind_zfb runs an Alipay OpenAuthTask,
 * and post_data_zfb posts any auth_code from its result to the server. It stores the returned user
 * fields the same way WXEntryActivity does and then broadcasts type 1.
 */
package com.melriza.jcpdj.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.OpenAuthTask;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.PreferencesUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WxLogin {
    /**
     * Set only by initWx in this file. loginWx checks it to tell whether initialisation has
     * happened.
     */
    public static Context mContext;
    public static IWXAPI api;

    public static IWXAPI initWx(Context context) {
        mContext = context;
        // Each call replaces the shared api. The receivers registered by earlier calls read the
        // static field, so they act on the newest instance.
        api = WXAPIFactory.createWXAPI(context, Api.WX_APP_ID, true);

        api.registerApp(Api.WX_APP_ID);
        String action = "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP";
        // Each call registers one more receiver on the given context. The exported flag lets a
        // broadcast sent from another app reach it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    api.registerApp(Api.WX_APP_ID);
                }
            }, new IntentFilter(action), Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    api.registerApp(Api.WX_APP_ID);
                }
            }, new IntentFilter(action));
        }
        return api;
    }

    //微信登录
    public static void loginWx() {
        if (mContext == null) {
            Toast.makeText(mContext, "你没有初始化,请在Application中做初始化动作", Toast.LENGTH_SHORT).show();
            return;
        }
        // Recreated from the stored context when it is missing.
        if (api == null) {
            api = initWx(mContext);
        }
        //判断用户是否安装了微信
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // Scope and state come from Api. The response carrying the auth code is delivered to
        // WXEntryActivity.onResp.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = Api.SCOPE;
        req.state = Api.STATE;
        api.sendReq(req);
    }

    //判断微信客户端是否安装
    public static boolean isWeChatAppInstalled(Context context) {
        // A separate local instance is used here, so the shared WxLogin.api is left as it is.
        IWXAPI checkApi = WXAPIFactory.createWXAPI(context, Api.WX_APP_ID);
        if (checkApi.isWXAppInstalled()) {
            return true;
        }
        // Falls back to scanning the installed packages when the SDK check reports WeChat missing.
        // The package-name comparison ignores case.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos != null) {
            //遍历已安装的应用，查找微信包名
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if (packageName.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void bind_zfb(Activity activity) {
        Map<String, String> authInfoMap = new HashMap<>();
        String authInfo =
                "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=ALIPAY_APP_ID&scope=auth_user&state=init";
        // The auth URL goes into the map under the "url" key, and that map is passed to execute.
        authInfoMap.put("url", authInfo);
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        new OpenAuthTask(activity)
            .execute(
                    "__alipaysdkdemo__",
                    OpenAuthTask.BizType.AccountAuth,
                    authInfoMap,
                    (resultCode, memo, result) -> {

                        // The weak reference only gates the callback. If the activity has been
                        // collected, the result is dropped; otherwise the captured activity is
                        // passed on.
                        if (activityWeakReference.get() != null) {

                            if (result != null) {

                                Bundle bundle = result;
                                Map<String, Object> res = bundleToString(bundle);
                                // An empty map means the result bundle had no keys, so there is no
                                // auth_code to read.
                                if (res.isEmpty()) {
                                    return;
                                }
                                // The cast treats auth_code as a String. A missing or empty value
                                // skips the server call.
                                String auth_code = (String) res.get("auth_code");
                                if (!TextUtils.isEmpty(auth_code)) {
                                    post_data_zfb(auth_code, activity);
                                }
                            }
                        }
                    },
                    true);
    }

    /**
     * 支付宝结果封装成Map
     */
    private static Map<String, Object> bundleToString(Bundle bundle) {
        // Returns an empty map for a null bundle, so the caller only needs an isEmpty check. Every
        // key is copied with its raw value.
        final Map<String, Object> infos = new HashMap<>();
        if (bundle == null) {
            return infos;
        }
        for (String key : bundle.keySet()) {
            infos.put(key, bundle.get(key));
        }
        return infos;
    }

    /**
     * Sends Api.uid and the Alipay auth code to azAliLogin. A 200 reply with data fills the Api
     * statics and preferences before the type-1 broadcast. Other codes, parse errors and network
     * failures change nothing and send no broadcast.
     */
    private static void post_data_zfb(String code, Activity instance) {
        //获取用户信息
        HashMap hashMap = new HashMap();
        hashMap.put("uid", Api.uid);
        hashMap.put("code", code);
        OkHttpManager.getInstance().postByJson(Api.http + "manage/md-login/azAliLogin",
                hashMap, new OkHttpManager.StringCallback() {
                    @Override
                    public void onResponse(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                if (data != null) {
                                    // 解析数据
                                    String imgUrl = data.getString("imgUrl");
                                    String uid = data.getString("uid");
                                    String userName = data.getString("userName");
                                    String token = data.getString("token");
                                    // 保存数据
                                    Api.uid = uid;
                                    Api.token = token;
                                    Api.imgUrl = imgUrl;
                                    Api.userName = userName;
                                    PreferencesUtil.save_user_msg(instance, uid, token, imgUrl, userName);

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

    //发送广播登录
    private static void sendBroadcast_login(Activity instance) {
        // Same action and package scope as WXEntryActivity, with type 1, so receivers handle an
        // Alipay login the same way as a WeChat one.
        Intent intent = new Intent("broadcast_wxlogin");
        intent.setPackage(instance.getPackageName());
        intent.putExtra("broadcast_type", 1);
        instance.sendBroadcast(intent);
    }
}
