/*
 * Receives WeChat Pay results and passes them on as broadcasts. onCreate shows the pay_result
 * layout, creates its own IWXAPI for Api.WX_APP_ID and hands it the launch intent, which leads to
 * onResp. onResp maps a pay response to 101 or 102 and posts it through mHandler. The handler
 * sends a "broadcast_wxlogin" broadcast with broadcast_type 103 and the result in SERVER_PAY_TYPE,
 * then finishes.
 */
package com.melriza.ymsj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.http.Api;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, View.OnClickListener {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;
    /**
     * These serve both as the Message.what values and as the SERVER_PAY_TYPE extra: 101 for
     * success, 102 for failure or cancel.
     */
    public static final int SERVER_PAY_SUCCESS = 101;
    public static final int SERVER_PAY_FAIL = 102;
    private TextView back_btn;
    private TextView tv_main_title;
    private RelativeLayout rl_back;
    private TextView tv_pay_result;
    public boolean pay = false;
    /**
     * Bound to the looper of the thread that constructs the activity, so the broadcast and finish
     * run there even if onResp is called on another thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SERVER_PAY_FAIL:
                    sendBroadcast_login(msg.what);
                    break;
                case SERVER_PAY_SUCCESS:
                    sendBroadcast_login(msg.what);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Unlike the login screen, this does not finish here; the screen closes only when a pay
        // result reaches sendBroadcast_login.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled. ERR_OK maps to 101, and user cancel or ERR_COMM map to
        // 102. Any other code sends nothing and leaves the screen open. Each response gets a fresh
        // Message, because a Message cannot be queued twice.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Message msg = new Message();
            switch (resp.errCode){
                case BaseResp.ErrCode.ERR_OK:
                    msg.what = SERVER_PAY_SUCCESS;
                    mHandler.sendMessage(msg);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    msg.what = SERVER_PAY_FAIL;
                    mHandler.sendMessage(msg);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    msg.what = SERVER_PAY_FAIL;
                    mHandler.sendMessage(msg);
                    break;
                default:
                    break;
            }
        }
    }

    private void sendBroadcast_login(int payResult){
        Intent intent = new Intent("broadcast_wxlogin");
        intent.setPackage(getPackageName());
        // The fixed 103 lets receivers on this shared action tell payment results apart from the
        // login types 1 and 3.
        intent.putExtra("broadcast_type",103);
        intent.putExtra("SERVER_PAY_TYPE",payResult);
        sendBroadcast(intent);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        back_btn = (TextView)findViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);
        tv_pay_result = (TextView)findViewById(R.id.tv_pay_reault);
        // The activity creates its own instance rather than using WxLogin.api. It must be assigned
        // before handleIntent and before any onNewIntent, which dereferences it.
        api = WXAPIFactory.createWXAPI(this, Api.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onClick(View v) {

    }
}
