/*
 * Receives the results that the WeChat client sends back. initViews reuses WxLogin's shared handle
 * or creates one through initWx, and handleIntent then passes the intent to onReq or onResp. A
 * successful login response carries a code, which post_data sends to the server. On code 200 the
 * returned user fields are stored in Api and preferences, and a "broadcast_wxlogin" with type 1 is
 * sent. Denied, cancelled, share and other responses send type 3. Most paths end in finish, and
 * sendBroadcast_login finishes as well.
 */
package com.melriza.ydsj.wxapi;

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

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
    /**
     * Set in onCreate. The network callback uses it for the package name and the preferences
     * context, possibly after the activity has finished.
     */
    private WXEntryActivity instance;
    private IWXAPI api;
    /**
     * Compared with getType() of SDK requests and responses; a response of this type is cast to
     * SendAuth.Resp in onResp.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;

    private static final int RETURN_MSG_TYPE_SHARE = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        initViews();
    }

    private Wx_CallBack callbak;

    public interface Wx_CallBack {
        void wx_login(String uid,String headUrl,String nickName,String token);
    }

    public void initViews(){
        // When no handle exists yet, initWx stores this activity as WxLogin's static context and
        // registers its refresh receiver on it.
        if(WxLogin.api==null){
            api = WxLogin.initWx(WXEntryActivity.this);
        }else {
            api=WxLogin.api;
        }
        try {
            // handleIntent returns false for an intent with no SDK message, and the activity
            // closes at once. An exception is only printed, and the activity stays open.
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
        // Results from activities started here go to the SDK the same way as the launch intent.
        api.handleIntent(data,this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent before it is passed on; the activity
        // then finishes whatever the result.
        setIntent(intent);
        api.handleIntent(intent,this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // A null request closes the activity; request types other than the two cases below leave
        // it open.
        if(baseReq!=null){
            int type = baseReq.getType();
            switch (type) {
                case RETURN_MSG_TYPE_SHARE:
                    this.finish();
                    break;
                case 4:
                    // Type 4 is only examined when the object is a ShowMessageFromWX.Req; in both
                    // cases the activity closes.
                    if (baseReq instanceof ShowMessageFromWX.Req) {
                        String extMsg = ((ShowMessageFromWX.Req) baseReq).message.messageExt;
                        if (!TextUtils.isEmpty(extMsg)) {
                        }
                    }
                    this.finish();
                    break;
                default:
                    break;
            }
        }else {
            this.finish();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // There is no return here, so the errCode switch below also runs for share responses.
        if(baseResp.getType() == RETURN_MSG_TYPE_SHARE) {
            sendBroadcast_login(3);
            finish();
        }
        // Example: a cancelled login arrives with ERR_USER_CANCEL and sends type 3, the same as a
        // denial or any error not listed.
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
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(WXEntryActivity.this, "微信授权成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // 将微信返回的code上传服务器
                        String code = ((SendAuth.Resp) baseResp).code;
                        if (!TextUtils.isEmpty(code)) {
                            post_data(code);
                        }
                        // The activity closes before the server answers; the HTTP callback still
                        // runs afterwards and uses instance.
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

    //上传code
    private void post_data(String auth_code) {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        // The request carries the uid that Api held before this login, the app package name and
        // the new code.
        paramsMap.put("uid", Api.uid);
        paramsMap.put("pakageName", instance.getPackageName());
        paramsMap.put("code", auth_code);//用户授权码
        OkHttpManager.getInstance().postByJson(Api.http + "manage/md-login/azwxLoginHj", paramsMap, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Non-200 codes, network failures and malformed bodies only close the activity
                    // and send no broadcast, whereas a cancelled response sends type 3.
                    if (code == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            String imgUrl = data.getString("imgUrl");
                            String uid = data.getString("uid");
                            String userName = data.getString("userName");
                            String token = data.getString("token");
                            // Api is updated before saving and broadcasting, so receivers read the
                            // new session.
                            Api.uid=uid;
                            Api.token=token;
                            Api.imgUrl=imgUrl;
                            Api.userName=userName;
                            PreferencesUtil.save_user_msg(instance,uid,token,imgUrl,userName);
                            sendBroadcast_login(1);
                            finish();
                        }
                    }else {
                        finish();
                    }
                } catch (JSONException e) {
                    // finish is called here so the Activity still closes.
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

    /**
     * 发送登录结果广播
     */
    private void sendBroadcast_login(int type) {
        // Type 1 means a saved login; type 3 means a refusal, a cancel or a share result.
        // Listeners on this action also get type 103 from WXPayEntryActivity.
        Intent intent = new Intent("broadcast_wxlogin");
        intent.putExtra("broadcast_type",type);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onPause() {
        // Zero resources remove the transition animation when this activity leaves the screen.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    public void setCallBack(Wx_CallBack callbak) {
        this.callbak=callbak;
    }
}
