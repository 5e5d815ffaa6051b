/*
 * Handles the WeChat open SDK payment callback and sends the user on after a successful payment.
 * onCreate shows the wxpay_entry layout, builds an IWXAPI and passes it the launching intent, and
 * onNewIntent repeats this for a reused instance. Only pay-type responses are acted on. A failure
 * shows a toast and closes the page. Success sets the shared AppConfig paid flag and opens the
 * main or video detail screen. The static helper instead reports a pay type by broadcast and
 * closes the given activity.
 */
package com.melriza.mljcaz.wxapi;

import app.crashreport.AppConfig;

import app.session.AppLog2;
import app.session.JsonUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melriza.mdl.MainActivity;
import com.melriza.mdl.R;
import com.melriza.mdl.ui.video_detail.VideoDetailActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

//支付
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, View.OnClickListener {

    public IWXAPI api;

    public WXPayEntryActivity() {
    }

    /**
     * The broadcast carries broadcast_type 103 and the given value under SERVER_PAY_TYPE, so only
     * receivers registered for the broadcast_wxlogin action get it.
     */
    public static void sendPayTypeAndFinish(WXPayEntryActivity wxPayEntryActivity, int wxPayType) {
        /*发送微信支付的广播后关闭页面*/
        Intent intent = new Intent("broadcast_wxlogin");
        intent.putExtra("broadcast_type", 103);
        intent.putExtra("SERVER_PAY_TYPE", wxPayType);
        wxPayEntryActivity.sendBroadcast(intent);
        wxPayEntryActivity.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxpay_entry);
        ImageView titlebarBack = findViewById(R.id.titlebar_back);
        titlebarBack.setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Without this call, no onResp arrives for the intent that opened the page.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseResp) {
        AppLog2.log("WXPayEntryActivity", "onReq>>>" + JsonUtil.toJson(baseResp));

    }

    @Override
    public final void onResp(BaseResp resp) {
        AppLog2.log("WXPayEntryActivity", "onResp>>>" + JsonUtil.toJson(resp));
        // Responses of any other type are only logged, and the page stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Message message = new Message();
            AppLog2.log("WXPayEntryActivity", ">>>" + JsonUtil.toJson(resp));
            switch (resp.errCode) {
                // Codes -2 and -1 are handled the same way: a failure toast, then finish.
                case -2:
                    message.what = 102;
                    Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                finish();
                    break;
                case -1:
                    message.what = 102;
                    Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                finish();
                    break;
                case 0:
                    message.what = 101;
                    AppConfig.isPaid = true;

                    // presentType 0 opens MainActivity with presentPosition 2. Any other value
                    // reopens VideoDetailActivity with the playIndex and seriesBean held in
                    // AppConfig, so those fields must be filled in before the payment is launched.
                    // In both cases this page is not finished.
                    if (AppConfig.presentType == 0) {
                        Intent intent = new Intent(WXPayEntryActivity.this, MainActivity.class);
                        intent.putExtra("presentPosition", 2);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(WXPayEntryActivity.this, VideoDetailActivity.class);
                        intent.putExtra("play_index", AppConfig.playIndex);
                        intent.putExtra("presentDramsSeriesBean", AppConfig.seriesBean);
                        startActivity(intent);
                    }

                    break;
                // Other result codes do nothing, so the page stays open.
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
