/*
 * Shows a payment result screen while the WeChat SDK dispatches a payment callback, then reports
 * the outcome to the rest of the app. onCreate and onNewIntent hand each intent to an IWXAPI
 * created here. Its onResp maps the payment errCode to SERVER_PAY_SUCCESS or SERVER_PAY_FAIL and
 * posts that to mHandler. The handler sends a "broadcast_wxlogin" broadcast with broadcast_type
 * 103 plus the result code, and sending it finishes the activity.
 */
package com.melriza.mdjcaz.wxapi;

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

/**
 * 微信支付结果页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, View.OnClickListener {

    private RelativeLayout rl_back;
    private TextView tv_main_title;
    private TextView back_btn;
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    private TextView tv_pay_result;
    private IWXAPI api;
    public boolean pay = false;
    public static final int SERVER_PAY_SUCCESS = 101;//支付成功
    public static final int SERVER_PAY_FAIL = 102;//支付失败
    /**
     * Built with the looper of the thread that constructs the activity, which is the main thread
     * for a system-launched activity, so handleMessage runs there.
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
    public void onClick(View v) {
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only payment responses are handled. ERR_COMM and ERR_USER_CANCEL count as failure and
        // ERR_OK as success. Any other errCode sends nothing and leaves the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Message msg = new Message();
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_COMM:
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    msg.what = SERVER_PAY_FAIL;
                    mHandler.sendMessage(msg);
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    msg.what = SERVER_PAY_SUCCESS;
                    mHandler.sendMessage(msg);
                    break;
            }
        }
    }

    /**
     * 发送广播
     *
     * @param type
     */
    private void sendBroadcast_login(int type) {
        Intent intent = new Intent("broadcast_wxlogin");
        intent.setPackage(getPackageName());
        // broadcast_type is fixed at 103 so receivers of the shared action can tell a payment
        // result from login types 1 and 3. The actual outcome, 101 or 102, travels in
        // SERVER_PAY_TYPE.
        intent.putExtra("broadcast_type", 103);
        intent.putExtra("SERVER_PAY_TYPE", type);
        sendBroadcast(intent);
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);


        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);
        tv_pay_result = findViewById(R.id.tv_pay_reault);


        api = WXAPIFactory.createWXAPI(this, Api.
                WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Unlike the login activity, a new intent does not finish this one; only the result
        // broadcast closes it.
        api.handleIntent(intent, this);
    }
}
