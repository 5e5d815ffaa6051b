/*
 * Receives the WeChat SDK callback that follows a login or share request, delivered in the intent
 * that launches this screen. onCreate and onNewIntent hand that intent to the IWXAPI shared
 * through WxLogin, which calls back onReq or onResp. A successful auth response has its code
 * posted to the backend. The reply fills Api's static user fields, is saved through
 * PreferencesUtil, and is announced on the "broadcast_wxlogin" action with broadcast_type 1.
 * Cancels, denials, share results and other errors send broadcast_type 3, and the paths that
 * respond close the screen.
 */
package com.melriza.ymsj.wxapi;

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

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	/**
	 * Holds this activity so the HTTP callback in post_data can use it for the package name and
	 * the preferences write.
	 */
	private WXEntryActivity instance;

	/**
	 * 微信请求分享
	 */
	private final static int RETURN_MSG_TYPE_SHARE = 2;
	/**
	 * 微信请求登录
	 */
	private final static int RETURN_MSG_TYPE_LOGIN = 1;

	private Wx_CallBack callbak;

	public void setCallBack(Wx_CallBack callback) {
		this.callbak = callback;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		initViews();
	}

	public void initViews() {
		// Reuses WxLogin's shared api when it exists; otherwise initWx builds it with this
		// activity as context and also stores this activity in WxLogin.mContext.
		if(WxLogin.api == null){
			api = WxLogin.initWx(this);
		}else{
			api = WxLogin.api;
		}
		try {
			// A false return closes the screen at once; otherwise handleIntent dispatches to onReq
			// or onResp, which close it. If an exception is thrown, it is only printed and the
			// screen stays open.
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
		api.handleIntent(data, this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent first so getIntent returns the newest callback; the screen then closes
		// whatever handleIntent did.
		setIntent(intent);
		api.handleIntent(intent, this);
		finish();
	}

	@Override
	public void onReq(BaseReq baseReq) {
		// A null request or a send-message request closes the screen. Any other request type, or a
		// show-message request that is not a ShowMessageFromWX.Req, leaves it open.
		if (baseReq != null) {
			int type = baseReq.getType();
			if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
				finish();
			} else if (type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
				if (baseReq instanceof ShowMessageFromWX.Req) {
					String msg = ((ShowMessageFromWX.Req) baseReq).message.messageExt;
					TextUtils.isEmpty(msg);
					finish();
				}
			}
		} else {
			finish();
		}
	}

	@Override
	public void onResp(BaseResp baseResp) {
		// The errCode switch below still runs afterward, so a share result also sends a second
		// type-3 broadcast from its matching branch.
		if (baseResp.getType() == RETURN_MSG_TYPE_SHARE) {
			sendBroadcast_login(3);
			finish();
		}
		switch (baseResp.errCode) {
			case BaseResp.ErrCode.ERR_AUTH_DENIED: // 拒绝授权
				sendBroadcast_login(3);
				finish();
				break;
			case BaseResp.ErrCode.ERR_UNSUPPORT: // 不支持错误
				sendBroadcast_login(3);
				finish();
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL: // 用户取消
				sendBroadcast_login(3);
				finish();
				break;
			case BaseResp.ErrCode.ERR_OK: // 分享或微信授权成功操作
				switch (baseResp.getType()) {
					case RETURN_MSG_TYPE_LOGIN:// 微信登录返回
						// The toast is posted before the backend confirms the login, so it appears
						// even if post_data later fails.
						runOnUiThread(new Runnable()
						{
							@Override
							public void run() {
								Toast.makeText(WXEntryActivity.this, "微信授权成功", Toast.LENGTH_SHORT).show();
							}
						});

						// The cast depends on type-1 responses being SendAuth.Resp. An empty code
						// skips the backend call and only closes the screen, so no broadcast is
						// sent in that case.
						String wxCode = ((SendAuth.Resp) baseResp).code;
						if(!TextUtils.isEmpty(wxCode)){
							post_data(wxCode);
						}
						finish();
						break;
					case RETURN_MSG_TYPE_SHARE:// 微信分享返回
						sendBroadcast_login(3);
						finish();
						break;
				}
				break;
			// Every errCode not listed above, such as a communication error, is reported as a
			// failed result (type 3).
			default:
				sendBroadcast_login(3);
				finish();
				break;
		}
	}

	/**
	 * Posts uid, package name and the auth code as JSON. A network failure or a non-200 code
	 * closes the screen without any broadcast. Inside onResponse, the local code hides this
	 * parameter.
	 */
	private void post_data(String code) {
		HashMap map = new HashMap<>();
		map.put("uid",Api.uid);
		map.put("pakageName",instance.getPackageName());
		map.put("code",code);
		OkHttpManager.getInstance().postByJson(Api.http+"manage/md-login/azwxLoginHj",map,new OkHttpManager.StringCallback() {
			@Override
			public void onFailure(IOException e) {
				finish();
			}

			@Override
			public void onResponse(String bodyString) {
				try {
					JSONObject obj = new JSONObject(bodyString);
					int code = obj.getInt("code");
					if (code == 200) {
						JSONObject jsonObject = obj.getJSONObject("data");
						// A missing "data" or a missing field throws JSONException, which goes to
						// the catch below.
						if (jsonObject != null) {
							String imgUrl = jsonObject.getString("imgUrl");
							String uid = jsonObject.getString("uid");
							String userName = jsonObject.getString("userName");
							String token = jsonObject.getString("token");

							Api.uid = uid;
							Api.token = token;
							Api.imgUrl = imgUrl;
							Api.userName = userName;
							PreferencesUtil.save_user_msg(WXEntryActivity.this.instance,uid,token,imgUrl,userName);
							sendBroadcast_login(RETURN_MSG_TYPE_LOGIN);
							finish();

						}
					}else {
						finish();
					}
				} catch (JSONException e) {
					// A malformed reply closes this screen and is reported as a failed login.
					e.printStackTrace();
					finish();
					sendBroadcast_login(3);
				}
			}
		});
	}


	/**
	 * The broadcast is limited to this app's package. broadcast_type is 1 for login success and 3
	 * for any failure, cancel or share result. This method also finishes the activity itself.
	 */
	private void sendBroadcast_login(int wxType){
		Intent intent = new Intent("broadcast_wxlogin");
		intent.setPackage(getPackageName());
		intent.putExtra("broadcast_type",wxType);
		sendBroadcast(intent);
		finish();
	}

	@Override
	protected void onPause() {
		// Zero animations make the screen close with no visible transition.
		overridePendingTransition(0,0);
		super.onPause();
	}

	public interface Wx_CallBack {
		void wx_login(String userId, String userName, String imgUrl, String pack);
	}
}
