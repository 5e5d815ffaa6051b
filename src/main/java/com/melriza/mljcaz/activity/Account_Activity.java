/*
 * Shows the signed-in account's name and uid and lets the user copy the uid, open
 * UserLogoffActivity, or log out. The log-out entry opens login_out_dialog from the base class.
 * The login_out override here calls the base method first and then calls the server's loginOut
 * endpoint with the current token. On a response it clears the cached user fields in Api and in
 * preferences, then returns result code 102 to the caller.
 */
package com.melriza.mljcaz.activity;

import android.view.View;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.AccountLayBinding;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.PreferencesUtil;
import com.melriza.mljcaz.tool.ToolUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Account_Activity extends NewBaseActivity {
    private Account_Activity instance;
    private AccountLayBinding binding;

    @Override
    protected View getLayoutID() {
        instance = this;
        binding = AccountLayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rel_uid:
                // Copies the uid as shown in the label, which initView filled from Api.uid.
                ToolUtil.copy_token(instance, binding.txNameId.getText().toString());
                break;
            case R.id.rel_logoff:
                startActivity_to(UserLogoffActivity.class);
                break;
            case R.id.tx_logout:
                login_out_dialog(instance);
                break;
        }
    }

    @Override
    protected void initView() {
        binding.txName.setText(Api.userName);
        binding.imgBack.setOnClickListener(this);
        binding.relUid.setOnClickListener(this);
        binding.txNameId.setText(Api.uid);
        binding.relLogoff.setOnClickListener(this);
        binding.txLogout.setOnClickListener(this);
    }

    @Override
    public void login_out() {
        super.login_out();
        Map<String, String> params = new HashMap<>();
        params.put("token", Api.token);
        // The failure callback is empty, so on a network error nothing is cleared and the user
        // stays logged in locally.
        OkHttpManager.getInstance().postByJson(Api.http + "manage/md-login/loginOut", params, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
            }

            @Override
            public void onResponse(String response) {
                toast(getString(R.string.loginout_ed));

                Api.token = "";
                Api.imgUrl = "";
                Api.userName = "";

                // The uid is saved unchanged, while the token, image URL and name are saved as
                // empty strings, so the stored session no longer holds a token.
                PreferencesUtil.save_user_msg(instance, Api.uid, Api.token,
                        Api.imgUrl, Api.userName);
                //退出登录
                mHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After the 400 ms delay, the caller receives result code 102 as the
                        // signal that the user logged out.
                        setResult(102);
                        finish();
                    }
                }, 400);
            }
        });
    }
}
