/*
 * Keeps one WeChat SDK handle and one Context in static fields that the rest of the app shares.
 * initWx sets both, registers the app id and adds a receiver that registers it again on the
 * client's refresh broadcast. loginWx needs initWx to have run first, and it only sends a SendAuth
 * request; the reply reaches an SDK event handler later instead of being returned here. bind_zfb
 * runs the Alipay auth task, takes auth_code from the result Bundle and posts it to the server. On
 * code 200 the user fields go into Api and preferences, and a package-scoped "broadcast_wxlogin"
 * with type 1 is sent.
 */
package com.melriza.mljcaz.wxapi;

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
     * Replaced by every initWx and every isWeChatAppInstalled call; WXEntryActivity reads it so
     * that the login reply is handled by the same instance.
     */
    public static IWXAPI api;
    /**
     * Set only by initWx and then kept for the life of the process; loginWx does nothing while it
     * is null.
     */
    public static Context mContext;
    // 初始化微信登录api
    public static IWXAPI initWx(Context context){
        mContext = context;
        // The true argument turns on the SDK's signature check; isWeChatAppInstalled uses the
        // two-argument form and stores its handle in the same field.
        api = WXAPIFactory.createWXAPI(context, Api.WX_APP_ID, true);
        // 将该app注册到微信
        api.registerApp(Api.WX_APP_ID);
        // API 26 added the registerReceiver overload that takes flags, so from that level the
        // receiver is marked exported and the other app's broadcast can reach it.
        if (Build.VERSION.SDK_INT >= 26) {
            // Each initWx call adds one more receiver. Its callback reads the static api when the
            // broadcast arrives, so it registers whatever handle the field holds at that moment.
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    api.registerApp(Api.WX_APP_ID);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    api.registerApp(Api.WX_APP_ID);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
        return api;
    }

    // 登录
    public static void loginWx(){
        // Without a stored context the method returns before it creates a handle or sends
        // anything.
        if(mContext==null){
            Toast.makeText(mContext,"你没有初始化,请在Application中做初始化动作",Toast.LENGTH_SHORT).show();
            return;
        }
        // Rebuilds the handle from the stored context when the field is empty, which also adds one
        // more refresh receiver.
        if(api==null){
            api=initWx(mContext);
        }
        // Only the SDK's own check is used here, while isWeChatAppInstalled also scans the
        // installed packages.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = Api.SCOPE;
        req.state = Api.STATE;
        // sendReq only hands the request to the client app; the SendAuth.Resp with the code comes
        // back through an IWXAPIEventHandler's onResp.
        api.sendReq(req);
    }

    //判断是否安装微信
    public static boolean isWeChatAppInstalled(Context context) {
        // Overwrites the shared handle with one made without the signature flag and without a
        // registerApp call, and a later loginWx will use it.
        api = WXAPIFactory.createWXAPI(context, Api.WX_APP_ID);
        if (api.isWXAppInstalled()){
            return true;
        }else {
            // Fallback when the SDK reports no client: each installed package name is compared
            // with the client package, ignoring case, and the first match returns true. A null
            // list or no match gives false.
            final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
            final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    final String pn = pinfo.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //绑定/登录 支付宝
    public static void bind_zfb(final Activity context){
        Map<String, String> authInfo=new HashMap<String, String>();
        authInfo.put("url","https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");
        // Lets the callback see that the activity has been collected and drop the result.
        final WeakReference<Activity> weakContext = new WeakReference<>(context);
        // resultCode and resultMsg are never checked; the upload happens only when the result
        // Bundle holds a non-empty auth_code.
        OpenAuthTask.Callback callback = (resultCode, resultMsg, result) -> {
            if (weakContext.get() == null || result == null) {
                return;
            }
            Map<String, Object> raw = bundleToString(result);
            if (raw.isEmpty()) {
                return;
            }
            // Values come out of the Bundle as Object, so an auth_code that is not a String fails
            // this cast.
            String authCode = (String) raw.get("auth_code");
            if (!TextUtils.isEmpty(authCode)) {
                // 上传授权码到服务器登录
                post_data_zfb(authCode,context);
            }
        };
        OpenAuthTask openAuthTask = new OpenAuthTask(context);
        openAuthTask.execute("__alipaysdkdemo__", OpenAuthTask.BizType.AccountAuth, authInfo, callback, true);
    }

    //Bundle转Map
    private static Map<String, Object> bundleToString(Bundle bundle) {
        // A null Bundle gives an empty map, which the callback treats as no result.
        if (bundle == null) {
            return new HashMap<String, Object>();
        }
        Map<String, Object> raw = new HashMap<String, Object>();
        for (String key : bundle.keySet()) {
            raw.put(key, bundle.get(key));
        }
        return raw;
    }

    //上传code
    private static void post_data_zfb(String auth_code,Activity activity) {
        HashMap<String,String> map=new HashMap<>();
        // Sends the uid that Api held before this login, together with the new code.
        map.put("uid", Api.uid);
        map.put("code", auth_code);//用户授权码
        OkHttpManager.getInstance().postByJson(Api.http + "manage/md-login/azAliLogin", map, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing code, data or user field throws JSONException, and then nothing is
                    // stored or broadcast. Codes other than 200 are dropped without any signal.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            String imgUrl = data.getString("imgUrl");
                            String uid = data.getString("uid");
                            String userName = data.getString("userName");
                            String token = data.getString("token");
                            // The Api fields are updated before the preferences and the broadcast,
                            // so receivers woken by the broadcast already see the new session.
                            Api.uid=uid;
                            Api.token=token;
                            Api.imgUrl=imgUrl;
                            Api.userName=userName;
                            PreferencesUtil.save_user_msg(activity,uid,token,imgUrl,userName);
                            sendBroadcast_login(activity);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response body is logged and otherwise ignored.
                    e.printStackTrace();
                }
            }
            // A network failure leaves the session unchanged and sends no broadcast.
            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    //发送登录成功，更新UI广播
    private static void sendBroadcast_login(Activity activity) {
        // Type 1 on this action is the same success signal that WXEntryActivity sends after a
        // WeChat login; setPackage keeps delivery inside this app.
        Intent intent = new Intent("broadcast_wxlogin");
        intent.putExtra("broadcast_type",1);
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
    }

}
