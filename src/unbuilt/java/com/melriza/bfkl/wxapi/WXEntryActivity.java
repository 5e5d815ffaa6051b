/*
 * Receives WeChat SDK callbacks. initViews takes the shared IWXAPI from WxLogin, or builds one,
 * and passes the launching intent to handleIntent, which calls onReq or onResp on this activity.
 * onResp reports responses as a broadcast_wxlogin broadcast inside the app's package: type 3 for a
 * share, a cancel, a refusal or another error code. It sends the code from a successful login to
 * post_data, which exchanges it with the server for uid, token, image and name, stores them in Api
 * and preferences, and broadcasts type 1.
 */
package com.melriza.bfkl.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.PreferencesUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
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

/***
 *
 * 微信登入回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in initViews. onActivityResult and onNewIntent use it, so they rely on onCreate having
     * run.
     */
    private IWXAPI api;
    /**
     * Set to this in onCreate. post_data's callback reads the package name and saves preferences
     * through it.
     */
    private WXEntryActivity instance;

    /**
     * Compared directly with BaseResp.getType() in onResp. The value 1 is also the broadcast type
     * for a successful login.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; // 登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; // 微信分享
    private Wx_CallBack callbak;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before initViews, because handleIntent there can reach post_data, which reads
        // instance.
        instance = this;

        initViews();

    }

    public void initViews(){
        // One IWXAPI is kept in WxLogin.api and reused, and WxLogin.initWx builds one when there
        // is none yet.
        if (WxLogin.api == null){
            api = WxLogin.initWx(this);
        } else {
            api = WxLogin.api;
        }

        try {
            // handleIntent returns false when the intent is not a WeChat callback, and the
            // activity then closes at once.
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
        // Results that come back through onActivityResult go to the same onReq and onResp
        // handlers.
        api.handleIntent(data, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this callback rather than the one that created the
        // activity, which closes after handling it.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq baseReq) {
        if (baseReq != null) {
            // A send-message request closes the activity. A show-message request closes it only
            // when it is a ShowMessageFromWX.Req, and a null request closes it too.
            switch (baseReq.getType()) {
                case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                    finish();
                    break;
                case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                    if (baseReq instanceof ShowMessageFromWX.Req) {
                        ShowMessageFromWX.Req wxMsg = (ShowMessageFromWX.Req) baseReq;
                        if (!TextUtils.isEmpty(wxMsg.message.messageExt)) {
                        }
                        finish();
                    }
                    break;
            }
        } else {
            finish();
        }

    }

    // 第三方application向微信发送一些操作后，微信返回结果时回调onResp(BaseResp baseResp)方法
    @Override
    public void onResp(final BaseResp baseResp) {

        // A send-message response is broadcast as type 3 and closed here, and it still goes
        // through the errCode switch below.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            sendBroadcast_login(3);
            finish();
        }


        // Refusal, cancel and every error code other than ERR_OK broadcast type 3. ERR_OK is split
        // by response type.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                sendBroadcast_login(3);
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                sendBroadcast_login(3);
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                int type = baseResp.getType();
                switch (type) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // The toast is posted through runOnUiThread, so it shows whichever thread
                        // delivers the response.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(WXEntryActivity.this, "微信授权成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                        //拿到了微信返回的code,提交给后台登入
                        String code = ((SendAuth.Resp) baseResp).code;
                        // Without a non-empty code from the SendAuth response no request is made,
                        // but the activity still closes.
                        if (!TextUtils.isEmpty(code)) {
                            post_data(code);
                        }
                        finish();
                        break;
                    case RETURN_MSG_TYPE_SHARE:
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

    // 授权登入通知后台
    private void post_data(String code) {
        HashMap map = new HashMap<String, String>();
        map.put("uid", Api.uid);
        map.put("pakageName", instance.getPackageName());
        map.put("code", code);
        // Posted as JSON to the login path under Api.http, and the answer arrives in onResponse or
        // onFailure.
        OkHttpManager.getInstance().postByJson(Api.http + "manage/md-login/azwxLoginHj", map, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // A reply without a numeric code throws JSONException and ends in the catch,
                    // which closes the activity.
                    int code = object.getInt("code");
                    if (code == 200){
                        // org.json's getJSONObject throws when data is missing, so that case also
                        // ends in the catch.
                        JSONObject js = object.getJSONObject("data");
                        if (js != null){
                            String imgUrl = js.getString("imgUrl");
                            String uid = js.getString("uid");
                            String userName = js.getString("userName");
                            String token = js.getString("token");

                            // The static Api fields are set before saving, so code that reads Api
                            // sees the new user.
                            Api.uid = uid;
                            Api.token = token;
                            Api.imgUrl = imgUrl;
                            Api.userName = userName;
                            // 保存用户信息
                            PreferencesUtil.save_user_msg(instance, uid, token, imgUrl, userName);
                            sendBroadcast_login(RETURN_MSG_TYPE_LOGIN);
                            finish();
                        }
                    } else {
                        // Any code other than 200 closes the activity with no broadcast.
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finish();
                }
            }

            @Override
            public void onFailure(IOException e) {
                // A network failure also closes it with no broadcast.
                finish();
            }
        });

    }

    /**
     * 发送广播通知登入状态
     * @param type  1登入成功 3取消、失败或分享返回
     */
    private void sendBroadcast_login(int type){
        Intent intent = new Intent("broadcast_wxlogin");
        // setPackage limits delivery to this app's own receivers.
        intent.setPackage(getPackageName());
        intent.putExtra("broadcast_type",type);
        sendBroadcast(intent);
        // The method closes the activity itself, so the callers' own finish() repeats it.
        finish();
    }

    // overridePendingTransition 方法使activity没有过渡效果
    @Override
    protected void onPause() {
        // Zero enter and exit animations make the activity leave without a visible transition.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    /**
     * Carries the four user values that post_data stores after a login.
     */
    public interface Wx_CallBack{
        void wx_login(String uid, String token, String imgUrl, String userName);
    }

    public void setCallBack(Wx_CallBack callBack){
        this.callbak = callBack;
    }
}
