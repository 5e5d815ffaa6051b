/*
 * Receives the callbacks that the WeChat SDK routes to this activity. It handles sign-in and share
 * results and closes itself once each one is dealt with. On creation it reuses WxLogin.api, or
 * builds it through WxLogin.initWx, and hands the launching intent to handleIntent, which calls
 * back into onReq or onResp. A successful sign-in response carries a code that post_data sends to
 * the server, and the returned user fields go into the Api statics and PreferencesUtil. Outcomes
 * are reported through a package-scoped "broadcast_wxlogin" broadcast whose "broadcast_type" is 1
 * after a stored login and 3 on the other paths.
 */
package com.melriza.jcpdj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.PreferencesUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信登录
 * 分享回调
 */
public class
WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Compared with resp.getType() in onResp to choose the login branch or the share branch.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享
    /**
     * Kept so that post_data's asynchronous callback can still reach the package name and
     * preferences after finish() has already been called.
     */
    private WXEntryActivity instance;
    private Wx_CallBack callbak;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        initViews();
    }

    public void initViews() {
        // initWx also registers a refresh receiver and stores the context in WxLogin, so it runs
        // only when no shared instance exists yet.
        if (WxLogin.api == null) {
            api = WxLogin.initWx(this);
        } else {
            api = WxLogin.api;
        }
        try {
            // handleIntent dispatches to onReq or onResp. A false result means the SDK did not
            // handle the intent, so the activity closes straight away.
            boolean handleIntent = api.handleIntent(getIntent(), this);
            if (!handleIntent) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        api.handleIntent(data, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest delivery, so later reads do not see
        // the launching intent.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        if (req != null) {
            int type = req.getType();

            // A type 2 request closes the activity at once. A type 4 request closes it only when
            // it is a ShowMessageFromWX.Req. Any other type leaves the activity open.
            switch (type) {
                case 2:
                    finish();
                    break;
                case 4:
                    if (req instanceof ShowMessageFromWX.Req) {
                        ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
                        TextUtils.isEmpty(showReq.message.messageExt);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        } else {
            finish();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // A share response sends the type-3 broadcast and finishes here, then still goes through
        // the errCode switch below. An ERR_OK share lands in the RETURN_MSG_TYPE_SHARE case there.
        if (resp.getType() == RETURN_MSG_TYPE_SHARE) {
            sendBroadcast_login(3);
            finish();
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //用户拒绝使用授权
                sendBroadcast_login(3);
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消授权
                sendBroadcast_login(3);
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK: //用户同意授权
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN: //登录
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(WXEntryActivity.this, "微信授权成功",
                                        Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });
                        // The cast treats a login-type response as a SendAuth.Resp. An empty code
                        // skips the server call, but the activity still finishes.
                        String code = ((SendAuth.Resp) resp).code;
                        if (!TextUtils.isEmpty(code)) {
                            post_data(code);
                        }
                        // finish() runs before post_data's request returns. The callback keeps
                        // working through instance and calls finish() again when it completes.
                        finish();
                        break;
                    case RETURN_MSG_TYPE_SHARE: //分享
                        sendBroadcast_login(3);
                        finish();
                        break;
                }
                break;
            default:
                sendBroadcast_login(3);
                finish();
                break;
        }
    }

    /**
     * Sends Api.uid, the package name and the SendAuth code as a JSON body to azwxLoginHj. On a
     * 200 reply it copies imgUrl, uid, userName and token into the Api statics and preferences,
     * then broadcasts type 1. Any other code, a parse error or an IOException only finishes the
     * activity.
     */
    private void post_data(String userinfo) {
        //获取用户信息
        HashMap hashMap = new HashMap();
        hashMap.put("uid", Api.uid);
        hashMap.put("pakageName", instance.getPackageName());
        hashMap.put("code", userinfo);
        OkHttpManager.getInstance().postByJson(Api.http + "manage/md-login/azwxLoginHj",
                hashMap, new OkHttpManager.StringCallback() {
                    @Override
                    public void onResponse(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                // getJSONObject throws JSONException when "data" is absent or is
                                // not an object, so that case goes to the catch below rather than
                                // to the null check.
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
                                    sendBroadcast_login(1);
                                    finish();
                                }
                            } else {
                                finish();
                            }
                        } catch (JSONException e) {
                            // The activity is closed and the exception logged, so a
                            // malformed reply still leaves no activity behind.
                            finish();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(IOException e) {
                        finish();
                    }
                });
    }

    //发送广播登录
    private void sendBroadcast_login(int type) {
        // setPackage limits delivery to receivers in this app. WxLogin and WXPayEntryActivity use
        // the same action string, and receivers tell the results apart by "broadcast_type".
        Intent intent = new Intent("broadcast_wxlogin");
        intent.setPackage(getPackageName());
        intent.putExtra("broadcast_type", type);
        sendBroadcast(intent);
        // Because of this finish(), every caller closes the activity even without its own finish()
        // call.
        finish();
    }

    /**
     * 关闭掉这个activity 但是不要动画所以在这边增加过渡动画
     */
    @Override
    protected void onPause() {
        overridePendingTransition(0, 0);
        super.onPause();
    }

    public void setCallBack(Wx_CallBack callBack) {
        this.callbak = callBack;
    }

    /**
     * Carries the same four user fields that post_data stores.
     */
    public interface Wx_CallBack {
        void wx_login(String uid, String token, String imgUrl, String userName);
    }
}
