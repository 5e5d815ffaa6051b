/*
 * Receives the callbacks the WeChat SDK sends to this app and turns a login result into a user
 * session. Each incoming intent goes to the shared IWXAPI, which calls back onReq or onResp. A
 * successful login response yields a one-time code, and post_data sends it to the backend; the
 * reply fills the static Api fields and the saved preferences. The outcome is sent as a
 * "broadcast_wxlogin" broadcast limited to this package: broadcast_type 1 for a stored login, and
 * 3 for a cancel, a denial, a share result or any failure.
 */
package com.melriza.mdjcaz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.PreferencesUtil;
import com.melriza.mljcaz.wxapi.WxLogin;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信授权页面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set to this in onCreate. post_data reads it for the package name and as the context for
     * saving preferences, so it must be assigned before any login reply arrives.
     */
    private WXEntryActivity instance;
    private IWXAPI api;

    /**
     * Compared with BaseResp.getType() in onResp to tell a login response from a share response.
     */
    private final static int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private final static int RETURN_MSG_TYPE_SHARE = 2; //分享

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;
        initViews();
    }

    /**
     * Reuses the IWXAPI held by WxLogin, or creates and registers one through WxLogin.initWx if
     * none exists yet, so this activity and the login starter share one instance.
     */
    public void initViews() {
        if (WxLogin.api == null) {
            api = WxLogin.initWx(this);
        } else {
            api = WxLogin.api;
        }
        try {
            // When handleIntent returns false, the SDK could not dispatch the intent and the
            // activity closes at once. An exception is only printed and leaves the activity
            // running.
            if (!api.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the returned data to the SDK, so any response it carries reaches onResp in the
        // same way as a launch intent.
        api.handleIntent(data, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest callback instead of the one that first
        // launched the activity. The activity finishes right after the SDK has dispatched it.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();

    }

    @Override
    public void onReq(BaseReq baseReq) {
        if (baseReq != null) {
            int type = baseReq.getType();
            // A null request closes the activity, as do request types 2 and 4 (type 4 only as a
            // ShowMessageFromWX.Req). Any other type leaves the activity open.
            if (type == 2) {
                finish();
            } else if (type == 4 && baseReq instanceof ShowMessageFromWX.Req) {
                TextUtils.isEmpty(((ShowMessageFromWX.Req) baseReq).message.messageExt);
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // A share response broadcasts type 3 and finishes, and then still enters the errCode
        // switch below.
        if (baseResp.getType() == RETURN_MSG_TYPE_SHARE) {
            sendBroadcast_login(3);
            finish();
        }
        switch (baseResp.errCode) {
            // Denial and cancellation are both reported as type 3. Every errCode other than these
            // and ERR_OK goes through the default branch with the same result.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                sendBroadcast_login(3);

                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(WXEntryActivity.this, "微信授权成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                        //用户换取access_token的code，仅在ErrCode为0时有效
                        String code = ((SendAuth.Resp) baseResp).code;
                        //发送请求,获取登录信息
                        if (!TextUtils.isEmpty(code)) {
                            // An empty code skips the backend request, so no type 1 or 3 broadcast
                            // is sent for it, but the activity still finishes.
                            post_data(code);
                        }
                        finish();
                        break;
                    // RETURN_MSG_TYPE_LOGIN+1 is 2, the same value as RETURN_MSG_TYPE_SHARE, so a
                    // successful share ends here as type 3.
                    case RETURN_MSG_TYPE_LOGIN+1:
                        sendBroadcast_login(3);
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            default:
                sendBroadcast_login(3);
                finish();
                break;
        }
    }

    private void post_data(String  code){
        // The JSON body carries the current Api.uid, which may still hold an earlier session's
        // value, together with this app's package name and the WeChat code.
        Map<String,Object> map = new HashMap<>();
        map.put("uid", Api.uid);
        map.put("pakageName", instance.getPackageName());
        map.put("code", code);
        OkHttpManager.getInstance().postByJson(Api.http + "manage/md-login/azwxLoginHj", map, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    // Only code 200 updates the session. Any other code broadcasts type 3 and
                    // finishes, so receivers are told the login failed.
                    if (code == 200) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        if(jsonObject!=null){
                            // getString throws JSONException when a key is missing, and the catch
                            // below then reports type 3. All four reads come before any
                            // assignment, so a reply without one of the fields stores nothing.
                            String imagUrl = jsonObject.getString("imgUrl");
                            String uid = jsonObject.getString("uid");
                            String userName = jsonObject.getString("userName");
                            String token=jsonObject.getString("token");
                            // The static Api fields are updated before the preferences and the
                            // type 1 broadcast, so a receiver that reads Api on that broadcast
                            // sees the new user.
                            Api.uid=uid;
                            Api.token=token;
                            Api.imgUrl=imagUrl;
                            Api.userName=userName;
                            PreferencesUtil.save_user_msg(instance, uid,token,imagUrl,userName);
                            sendBroadcast_login(1);
                            finish();
                        }
                    } else {
                        sendBroadcast_login(3);
                        finish();
                    }
                } catch (JSONException e) {
                    // A malformed reply is reported to receivers as a failed login.
                    e.printStackTrace();
                    sendBroadcast_login(3);
                    finish();
                }
            }

            @Override
            public void onFailure(IOException e) {
                // A network failure is reported as type 3, the same as a rejected login.
                sendBroadcast_login(3);
                finish();
            }
        });
    }

    /**发送广播*/
    private void sendBroadcast_login(int type){
        // setPackage limits delivery to receivers in this app. WXPayEntryActivity and WxLogin use
        // the same action and tell their results apart by broadcast_type.
        Intent intent = new Intent("broadcast_wxlogin");
        intent.setPackage(getPackageName());
        intent.putExtra("broadcast_type", type);
        sendBroadcast(intent);
        // Finishing here means every caller ends the activity as soon as it reports a result.
        finish();
    }

    @Override
    protected void onPause() {
        // A transition of 0, 0 removes the exit animation when this short-lived activity closes.
        overridePendingTransition(0, 0);
        super.onPause();
    }
    /**
     * Declares a callback that takes the same four user fields post_data stores; setCallBack keeps
     * one in callbak.
     */
    public interface Wx_CallBack {
        /**
         * 返回微信服务器给的参数
         * @param uid
         * @param token
         * @param image
         * @param name
         */

        void wx_login(String uid,String token,String image,String name);


    }
    private Wx_CallBack callbak;
    public void setCallBack(Wx_CallBack callbak) {
        this.callbak = callbak;
    }
}
