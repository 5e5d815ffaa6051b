/*
 * Shows the pay_result layout and receives the WeChat Pay result through the SDK; handleIntent in
 * onCreate and onNewIntent calls back into onResp. For a pay response (type 5), errCode 0 maps to
 * SERVER_PAY_SUCCESS and -1 or -2 map to SERVER_PAY_FAIL. That message goes through mHandler,
 * which broadcasts it on "broadcast_wxlogin" and closes the screen.
 */
package com.melriza.mdjcaz.mdl.tt1.wxapi;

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

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler,View.OnClickListener{
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
	
	private RelativeLayout rl_back;
	private TextView back_btn,tv_pay_result, tv_main_title;
	public boolean pay = false;
	
	public static final int SERVER_PAY_SUCCESS = 101;
	public static final int SERVER_PAY_FAIL = 102;
	
	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // api is created in onCreate, which always runs before onNewIntent on the same instance.
        api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5: WeChat pay response
		if (resp.getType() == 5) {
			Message msg = new Message();
			// Error codes other than 0, -1 and -2 send no message, so the screen stays open.
			switch (resp.errCode) {
			case 0:
				msg.what = SERVER_PAY_SUCCESS;
				mHandler.sendMessage(msg);
				break;
			case -1:
				msg.what = SERVER_PAY_FAIL;
				mHandler.sendMessage(msg);
				break;
			case -2:
				msg.what = SERVER_PAY_FAIL;
				mHandler.sendMessage(msg);
				break;
			}
		}
	}
	
	private void sendBroadcast_login(int payResult) {
		Intent intent = new Intent("broadcast_wxlogin");
		intent.setPackage(getPackageName());
		// broadcast_type is 102 + 1 = 103, which tells receivers of the shared action that this is
		// a payment and not login type 1 or 3; the extra SERVER_PAY_TYPE carries 101 or 102.
		intent.putExtra("broadcast_type", SERVER_PAY_FAIL + 1);
		intent.putExtra("SERVER_PAY_TYPE", payResult);
		sendBroadcast(intent);
		finish();
	}
	
	//是否有支付结果
	private Handler mHandler = new Handler(Looper.myLooper()) {
		// The handler is bound to the looper of the thread that builds the activity, so the
		// broadcast and finish run there.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SERVER_PAY_SUCCESS:
					sendBroadcast_login(msg.what);
					break;
				case SERVER_PAY_FAIL:
					sendBroadcast_login(msg.what);
					break;
			}
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		
		back_btn = (TextView) findViewById(R.id.back_btn);
		back_btn.setOnClickListener(this);
		
		tv_pay_result = (TextView) findViewById(R.id.tv_pay_reault);
		
		// A new SDK instance is created here with Api.WX_APP_ID rather than reusing the shared
		// login one.
		api = WXAPIFactory.createWXAPI(this, Api.WX_APP_ID);
        api.handleIntent(getIntent(), this);
	}

	@Override
	public void onClick(View v) {
	}

}
