/*
 * Receives WeChat payment results, turns each one into a package-scoped "broadcast_wxlogin"
 * broadcast and then closes. onCreate shows the pay_result layout, builds its own IWXAPI from
 * Api.WX_APP_ID and hands the intent to handleIntent, which calls onResp. onResp posts a message
 * to mHandler. handleMessage then broadcasts "broadcast_type" 103, with "SERVER_PAY_TYPE" set to
 * 101 on success or 102 on failure or cancel.
 */
package com.melriza.jcpdj.wxapi;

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
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, View.OnClickListener {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    /**
     * Used both as Message.what values and as the SERVER_PAY_TYPE extra sent to receivers.
     */
    public static final int SERVER_PAY_SUCCESS = 101;
    public static final int SERVER_PAY_FAIL = 102;

    public boolean pay = false;

    private IWXAPI api;
    private RelativeLayout rl_back;
    private TextView back_btn, tv_main_title, tv_pay_result;
    /**
     * Bound to the looper of the thread that constructs the activity, so the broadcast and
     * finish() run there after onResp has returned.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SERVER_PAY_SUCCESS:
                case SERVER_PAY_FAIL:

                    sendBroadcast_login(msg.what);
                    break;
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Reuses the api built in onCreate, so a new intent is dispatched the same way as the
        // launching one.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: 微信支付回调
        if (resp.getType() == 5) {
            Message message = new Message();
            // An errCode other than 0, -1 or -2 posts no message, so no broadcast is sent and the
            // activity stays open.
            switch (resp.errCode) {
                case -1:
                    //微信支付失败
                    message.what = SERVER_PAY_FAIL;
                    mHandler.sendMessage(message);
                    break;
                case -2:
                    //用户取消支付
                    message.what = SERVER_PAY_FAIL;
                    mHandler.sendMessage(message);
                    break;
                case 0:
                    //微信支付成功
                    message.what = SERVER_PAY_SUCCESS;
                    mHandler.sendMessage(message);
                    break;
            }
        }
    }

    //发送支付结果广播
    private void sendBroadcast_login(int payResult) {
        // Same action as the login broadcasts. Type 103 lets receivers tell a payment result apart
        // from a login result.
        Intent intent = new Intent("broadcast_wxlogin");
        intent.setPackage(getPackageName());
        intent.putExtra("broadcast_type", 103);
        intent.putExtra("SERVER_PAY_TYPE", payResult);
        sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        back_btn = (TextView) findViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);
        tv_pay_result = (TextView) findViewById(R.id.tv_pay_reault);
        // This activity creates its own instance directly instead of using WxLogin.api, and it
        // does not call registerApp.
        api = WXAPIFactory.createWXAPI(this, Api.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onClick(View view) {

    }
}
