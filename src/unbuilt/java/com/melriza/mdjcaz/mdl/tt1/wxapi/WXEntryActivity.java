/*
 * Receives WeChat SDK callbacks for login and share requests and turns them into a broadcast on
 * the action "broadcast_wxlogin" that only this app's receivers get. Each result is sent as an
 * integer "broadcast_type" extra. On creation it reuses or initialises the IWXAPI held by WxLogin
 * and passes it the launching intent; handleIntent then calls back into onReq or onResp. A
 * successful login hands its authorization code to post_data, which posts it to the server and
 * stores the returned user fields in Api statics and preferences before broadcasting type 1.
 * Denied, cancelled, share and unrecognised results broadcast type 3 instead.
 */
package com.melriza.mdjcaz.mdl.tt1.wxapi;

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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * SDK handle, used by every handleIntent call; it must be set in initViews before onNewIntent
	 * or onActivityResult can run.
	 */
	private IWXAPI api;
	/**
	 * Set in onCreate so the asynchronous HTTP callback in post_data can reach the package name
	 * and a Context.
	 */
	private WXEntryActivity instance;
	/**
	 * These type codes are compared with the SDK's response type, and the login value 1 doubles as
	 * the broadcast_type for a successful login.
	 */
	private final static int RETURN_MSG_TYPE_LOGIN = 1;
	private final static int RETURN_MSG_TYPE_SHARE = 2;
	private Wx_CallBack callbak;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance=this;
		initViews();
	}
	
	public void initViews() {
    	if (WxLogin.api == null) {
    		api = WxLogin.initWx(this);
		}else {
			api =WxLogin.api;
		}
    	
		try {
			// handleIntent returns false when the intent carries no WeChat callback, so the
			// activity closes at once instead of showing an empty screen.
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
        // The new intent replaces the stored one, so later getIntent calls see the latest
        // callback.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }
	
	@Override
	public void onReq(BaseReq req) {
		if(req!=null){
			switch (req.getType()){
				case 4:
					if (req instanceof ShowMessageFromWX.Req) {
			        	ShowMessageFromWX.Req messageReq = (ShowMessageFromWX.Req) req;
			        	TextUtils.isEmpty(messageReq.message.messageExt);
			        	finish();
					}
			        break;
				case RETURN_MSG_TYPE_SHARE:
					finish();
					break;
			}
		}else {
			finish();
		}
			
	}
	
	@Override
	public void onResp(BaseResp resp) {
		
		if (resp.getType() == RETURN_MSG_TYPE_SHARE) {
			sendBroadcast_login(3);
			finish();
		}
 		// Every outcome except a successful login reports 3, so listeners treat denial,
 		// cancellation, share results and unknown error codes alike.
 		int result = 0;
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = 3;
			sendBroadcast_login(result);
			finish();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = 3;
			sendBroadcast_login(result);
			finish();
			break;
		case BaseResp.ErrCode.ERR_OK:
		       switch (resp.getType()){
		       case RETURN_MSG_TYPE_LOGIN:
		    	   runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						Toast.makeText(WXEntryActivity.this, "微信授权成功", Toast.LENGTH_SHORT).show();
					}
				});
		       		// The cast holds because a login-type response is a SendAuth.Resp; the code is
		       		// exchanged on the server in post_data.
		       		String code =((SendAuth.Resp)resp).code;
			    	// With an empty code no request is made and the activity just closes without a
			    	// broadcast.
			    	if (!TextUtils.isEmpty(code)) {
						post_data(code);
					}
			    	finish();
			    	break;
		       case RETURN_MSG_TYPE_SHARE:
		    	   result = 3;
		    	   sendBroadcast_login(result);
		    	   finish();
		       }
		       break;
		default:
			result = 3;
			sendBroadcast_login(result);
			finish();
			break;
		}
	}
	
	
	private void post_data(String code) {
		// The body sends the current Api.uid, the package name and the WeChat code as JSON.
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("uid", Api.uid);
		requestParams.put("pakageName",instance.getPackageName());
		requestParams.put("code",code);
		OkHttpManager.getInstance().postByJson(Api.http+"manage/md-login/azwxLoginHj", requestParams, new OkHttpManager.StringCallback() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					int code = jsonObject.getInt("code");
					// Only code 200 counts as success; any other code closes the screen without a
					// broadcast.
					if (code==200) {
						 JSONObject jsonData = jsonObject.getJSONObject("data");
						if (jsonData!=null) {
							// getString throws JSONException when a field is absent, which lands
							// in the catch block, so no partial user data is broadcast.
							String imgUrl = jsonData.getString("imgUrl");
							String uid = jsonData.getString("uid");
							String userName = jsonData.getString("userName");
							String token = jsonData.getString("token");
							Api.uid = uid;
							Api.token = token;
							Api.imgUrl = imgUrl;
							Api.userName = userName;
							// Api statics are updated first, so any code reading them after the
							// broadcast sees the new user.
							PreferencesUtil.save_user_msg(instance, uid, token,imgUrl,userName);
							sendBroadcast_login(RETURN_MSG_TYPE_LOGIN);
							finish();
						}
					}else {
						finish();
					}
				} catch (JSONException e) {
					// The screen is closed and the malformed reply logged.
					finish();
					e.printStackTrace();
				}

			}
			@Override
			public void onFailure(IOException e) {
				// A network failure also closes the screen silently, with no broadcast.
				finish();
			}
		});
	}
	
	private void sendBroadcast_login(int msg_T){
		Intent intent =new Intent("broadcast_wxlogin");
		// setPackage limits delivery to receivers in this app.
		intent.setPackage(getPackageName());
		intent.putExtra("broadcast_type", msg_T);
		sendBroadcast(intent);
		finish();
	}
	
	@Override
	protected void onPause() {
		// Zero resources remove the transition animation when this screen leaves.
		this.overridePendingTransition(0, 0);
		super.onPause();
	}
	
	 public void setCallBack(Wx_CallBack call){
		 this.callbak = call;
	 }
	
	 public interface Wx_CallBack {
					 
					 public void wx_login(String uid,String token,String imgurl,String userName);
					 
			}

}
