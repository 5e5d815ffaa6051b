/*
 * Receives the WeChat SDK's payment result after the WeChat app returns to this app, and turns it
 * into a broadcast within this app. Both onCreate and onNewIntent pass the current intent to the
 * SDK, which calls onResp. onResp posts a success or failure code to mHandler, which broadcasts it
 * and closes the activity.
 */
package com.melriza.bfkl.wxapi;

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

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler,View.OnClickListener{

	private RelativeLayout rl_back;
	private TextView tv_main_title;
	private TextView back_btn;
	private TextView tv_pay_result;


	public static final int SERVER_PAY_SUCCESS = 101; //服务器支付成功
	public static final int SERVER_PAY_FAIL = 102; //服务器支付失败


	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
	private IWXAPI api;

	public boolean pay = false;



	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		back_btn = (TextView) findViewById(R.id.back_btn);
		back_btn.setOnClickListener(this);

		tv_pay_result = (TextView) findViewById(R.id.tv_pay_reault);

    	// Created once here and reused by onNewIntent, which delivers later intents to this same
    	// instance.
    	api = WXAPIFactory.createWXAPI(this, Api.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }



	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Storing the new intent keeps getIntent() in step with the response just handled.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

			Message message = new Message();
			// Error codes other than these three send no message, so the activity is not finished
			// and stays open. A user cancel is reported the same as a failure, as code 102.
			switch (resp.errCode){

				// 支付成功
				case BaseResp.ErrCode.ERR_OK:
					message.what = SERVER_PAY_SUCCESS;
					mHandler.sendMessage(message);
					break;
				// 支付失败
				case BaseResp.ErrCode.ERR_COMM:
					message.what = SERVER_PAY_FAIL;
					mHandler.sendMessage(message);
					break;
				// 取消支付
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					message.what = SERVER_PAY_FAIL;
					mHandler.sendMessage(message);

					break;
			}
		}
	}

	//服务器事件处理handler
	private Handler mHandler = new Handler(Looper.myLooper()){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
				case SERVER_PAY_SUCCESS: //微信端支付成功
					sendBroadcast_login(msg.what);
					break;
				case SERVER_PAY_FAIL: //微信端支付失败
					sendBroadcast_login(msg.what );
					break;
			}
		}
	};

	// 将微信端支付结果以广播发送出去处理
	private void sendBroadcast_login(int type){
		Intent intent = new Intent("broadcast_wxlogin");
		// Limiting the broadcast to this package means only receivers in this app get it. They
		// read SERVER_PAY_TYPE to tell 101, success, from 102, failure.
		intent.setPackage(getPackageName());
		intent.putExtra("broadcast_type",103);
		intent.putExtra("SERVER_PAY_TYPE", type);
		sendBroadcast(intent);
		// The activity closes after every broadcast, so each handled pay result ends it.
		finish();
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onClick(View view) {

	}
}
