/*
 * Base for screens built from a layout resource. onCreate sets the layout and then runs the
 * subclass hooks in a fixed order, and every click from a view using this class as listener is
 * handed to viewClick. It also carries a double-back-to-exit flag, reset through a main-thread
 * handler. A logout flow leads from a confirmation dialog to a server call and, on a response,
 * clears the saved login.
 */
package com.melriza.mljcaz.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.PreferencesUtil;

import java.io.IOException;
import java.util.HashMap;

/**
 * 布局型页面的基类：onCreate 中依次调用 getLayoutID、initView、initData、setListener，
 * 点击统一交给 viewClick。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    //双击退出：第一次按下置 true，2 秒后由 1010 消息复位
    public boolean isExit = false;

    /**
     * Bound to the main looper, so handleMessage and anything posted here run on the UI thread
     * even when sent from another thread.
     */
    public Handler mHandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1010) {
                isExit = false;
            }
        }
    };

    /**
     * Holds only the most recent dialog; each login_out_dialog call builds a new one and replaces
     * this reference.
     */
    private Dialog login_out_dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView so the hooks can look up views. initData always runs
        // before setListener.
        setContentView(getLayoutID());
        initView();
        initData();
        setListener();
    }

    protected abstract int getLayoutID();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setListener();

    public abstract void viewClick(View v);

    @Override
    public void onClick(View v) {
        viewClick(v);
    }

    public void toast(CharSequence msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity_to(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /*
     * 退出登录确认框，确定后调用 login_out()
     * */
    public void login_out_dialog(Context context) {
        // Inflated with no parent, so the layout params on the XML root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.login_out_lay, null);
        login_out_dialog = new Dialog(context);
        login_out_dialog.setContentView(view);
        view.findViewById(R.id.tx_login_out_cancle).setOnClickListener(v -> login_out_dialog.dismiss());
        view.findViewById(R.id.tx_login_out_sure).setOnClickListener(v -> login_out());
        login_out_dialog.show();
    }

    //退出登录：通知服务器后清除本地登录信息（uid 保留）并关闭页面
    public void login_out() {
        // Null when login_out is called without the dialog ever having been shown.
        if (login_out_dialog != null) {
            login_out_dialog.dismiss();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Api.token);
        // On failure nothing happens: the user stays logged in and the page stays open.
        OkHttpManager.getInstance().postByJson(Api.http + "manage/md-login/loginOut", params, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
            }

            @Override
            public void onResponse(String response) {
                // Any response is taken as success; the body is never read.
                toast(getString(R.string.loginout_ed));
                Api.token = "";
                Api.imgUrl = "";
                Api.userName = "";
                // Saves the cleared token, picture and name together with the unchanged uid.
                PreferencesUtil.save_user_msg(BaseActivity.this, Api.uid, Api.token, Api.imgUrl, Api.userName);
                finish();
            }
        });
    }

    public void hideSoftWorldInput(View view, boolean hide) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // Hiding uses the view's window token. Showing first gives the view focus, because the
        // keyboard attaches to the focused view.
        if (hide) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
