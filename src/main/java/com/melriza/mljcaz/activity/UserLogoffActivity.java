/*
 * Account deletion screen. The logout button only sends the unregister request after the user has
 * toggled the agreement checkbox on. On a 200 reply, the saved token, avatar and name are cleared
 * and written to preferences. The app then closes its activities and ends the process. A non-200
 * code shows a failure toast, while JSON errors and network failures produce no message.
 */
package com.melriza.mljcaz.activity;

import android.view.View;
import android.widget.ImageView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.PreferencesUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLogoffActivity extends BaseActivity {

    private UserLogoffActivity instance;

    /**
     * Checkbox state; it starts false, so tapping logout before ticking the box only shows the
     * toast.
     */
    private boolean logout_sel = false;

    @Override
    protected int getLayoutID() {
        instance = this;
        return R.layout.logoff_lay;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tx_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!logout_sel){
                    toast("请阅读并勾选上方协议");
                    return;
                }
                getUnregister();
            }
        });
        ImageView img_sel = findViewById(R.id.img_sel);
        img_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is chosen from the old state before the flag is flipped, so the image
                // always matches the new value.
                if(logout_sel){
                    img_sel.setImageResource(R.mipmap.login_nor);
                }else {
                    img_sel.setImageResource(R.mipmap.login_sel);
                }
                logout_sel = !logout_sel;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void viewClick(View v) {

    }

    @Override
    protected void setListener() {

    }

    private void getUnregister(){
        // Endpoint built by appending the path to the Api.http base.
        String url = Api.http+"md-user/unregister";
        OkHttpManager.getInstance().getDataRequest("",url,new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jobj = new JSONObject(result);
                    int code = jobj.getInt("code");
                    if (code == 200) {
                        // The in-memory fields are cleared first, so the save below writes blank
                        // values next to the unchanged uid.
                        Api.token = "";
                        Api.imgUrl = "";
                        Api.userName = "";
                        PreferencesUtil.save_user_msg(instance,Api.uid,Api.token,Api.imgUrl,Api.userName);
                        // Runs only after the cleared values have been written, so the next launch
                        // starts logged out.
                        killApp();
                    }else {
                        toast("注销账号失败");
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    /**
     * finishAffinity closes the task's activities, and System.exit(0) then ends the process, so
     * static fields such as the Api values are not kept.
     */
    public void killApp(){
        //关闭整个应用程序
        finishAffinity();

        // 完全退出应用进程
        System.exit(0);
    }
}
