/*
 * Receives WeChat Pay results. onCreate shows the pay_result layout, creates a handle and passes
 * the launch intent to handleIntent, which calls onResp. For a pay response, errCode 0 becomes 101
 * and -1 or -2 becomes 102. That value is posted to mHandler, which sends a package-scoped
 * "broadcast_wxlogin" with broadcast_type 103 and the result under SERVER_PAY_TYPE, and then
 * finishes. Any other errCode or response type sends nothing and leaves the activity open.
 */
package com.melriza.ydsj.wxapi;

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
 *@description:微信支付返回回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, View.OnClickListener {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	private IWXAPI api;
	public boolean pay=false;
	private TextView back_btn,tv_main_title,tv_pay_result;
	private RelativeLayout rl_back;
	public static final int SERVER_PAY_SUCCESS=101;
	public static final int SERVER_PAY_FAIL=102;
	/**
	 * At field initialization Looper.myLooper() is the main looper, since activities are created
	 * on the main thread, so the broadcast and finish run there.
	 */
	private Handler mHandler=new Handler(Looper.myLooper()){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
				case SERVER_PAY_SUCCESS:
					sendBroadcast_login(msg.what);
					break;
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
		// A new intent is handled the same way; nothing else happens unless onResp queues a
		// result.
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			Message message=new Message();
			switch (resp.errCode) {
				// Example: errCode -2 puts 102 in the message, and the handler forwards it as
				// SERVER_PAY_TYPE 102.
				case 0:
					message.what=SERVER_PAY_SUCCESS;
					mHandler.sendMessage(message);
					break;
				case -1:
					message.what=SERVER_PAY_FAIL;
					mHandler.sendMessage(message);
					break;
				case -2:
					message.what=SERVER_PAY_FAIL;
					mHandler.sendMessage(message);
					break;
			}
		}
	}

	private void sendBroadcast_login(int payResult) {
		Intent intent = new Intent("broadcast_wxlogin");
		// 103 separates pay results from the login types 1 and 3 that are sent on the same action.
		intent.putExtra("broadcast_type", 103);
		intent.putExtra("SERVER_PAY_TYPE",payResult);
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		back_btn=findViewById(R.id.back_btn);
		back_btn.setOnClickListener(this);
		tv_pay_result=findViewById(R.id.tv_pay_reault);
		api = WXAPIFactory.createWXAPI(this, Api.WX_APP_ID);
		// No registerApp call is made for this handle; handleIntent only passes the intent to
		// onResp.
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onClick(View v) {

	}
}
