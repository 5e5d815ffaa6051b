/*
 * Receives WeChat open SDK callbacks for non-payment requests and shows their outcome. onCreate
 * builds an IWXAPI and hands it the launching intent, and onNewIntent does the same for a reused
 * instance, so the SDK calls onReq or onResp on this object. onResp turns the error code into a
 * short toast and closes the activity, while onReq only logs.
 */
package com.melriza.mljcaz.wxapi;

import app.session.AppLog2;
import app.session.JsonUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.melriza.mdl.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Set in onCreate; onNewIntent depends on it already being set.
     */
    public IWXAPI api;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        new WeakReference<>(this);
        // If parsing the intent fails, the error is only printed, so no toast appears and finish
        // is not called.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);    //重用原来实例，用微信发来的命令更新原来的实例
    }

    //收到微信的请求
    @Override
    public final void onReq(BaseReq baseResp) {
        AppLog2.log("WXEntryActivity", "onReq>>>" + JsonUtil.toJson(baseResp));

    }


    //返回结果
    @Override
    public final void onResp(BaseResp baseResp) {
        AppLog2.log("WXEntryActivity", "onResp>>>" + JsonUtil.toJson(baseResp));

        int result = 0;
        // Each listed code picks a message; for example, a user cancel shows errcode_cancel. Any
        // other code falls to errcode_unknown, so result is never left at 0.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;

            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.errcode_unsupported;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }
        Toast.makeText(this, getString(result), Toast.LENGTH_SHORT).show();
        // Every response path ends here, and no layout is set on this screen.
        finish();
    }


}
