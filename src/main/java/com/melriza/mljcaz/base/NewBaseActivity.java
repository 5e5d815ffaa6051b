/*
 * Base for screens that build their content as a View, usually from a view binding inflated in
 * getLayoutID. onCreate sets that view and then calls initView, and views that use this class as
 * listener send their clicks to viewClick. Its logout dialog uses login_zx, and login_out here
 * only dismisses the dialog.
 */
package com.melriza.mljcaz.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melriza.mljcaz.R;

/**
 * ViewBinding 页面的基类：getLayoutID 返回 binding 的根布局，随后调用 initView，
 * 点击统一交给 viewClick。
 */
public abstract class NewBaseActivity extends AppCompatActivity implements View.OnClickListener {

    public Handler mHandle = new Handler(Looper.getMainLooper());

    private Dialog login_out_dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutID is called only once, here, so a binding created inside it is ready when
        // initView runs.
        setContentView(getLayoutID());
        initView();
    }

    protected abstract View getLayoutID();

    protected abstract void initView();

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
        View view = LayoutInflater.from(context).inflate(R.layout.login_zx, null);
        login_out_dialog = new Dialog(context);
        login_out_dialog.setContentView(view);
        view.findViewById(R.id.tx_login_out_cancle).setOnClickListener(v -> login_out_dialog.dismiss());
        view.findViewById(R.id.tx_login_out_sure).setOnClickListener(v -> login_out());
        login_out_dialog.show();
    }

    //关闭确认框，子类在此之后发起退出登录
    public void login_out() {
        if (login_out_dialog != null) {
            login_out_dialog.dismiss();
        }
    }
}
