/*
 * Base fragment whose subclass builds the root view itself, usually from a view binding, and
 * receives it in initView. Views that use this fragment as listener send their clicks to
 * viewClick.
 */
package com.melriza.mljcaz.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * ViewBinding 页面基类：setLayout 返回 binding 的根布局，随后调用 initView，
 * 点击统一交给 viewClick。
 */
public abstract class NewBaseFragment extends Fragment implements View.OnClickListener {

    public Handler mhandler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed so the subclass can inflate with the right layout params. It
        // should not attach to it, since the fragment manager adds the returned view.
        View root = setLayout(inflater, container);
        initView(root);
        return root;
    }

    protected abstract View setLayout(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView(View root);

    public abstract void viewClick(View v);

    @Override
    public void onClick(View v) {
        viewClick(v);
    }

    public void toast(Context context, CharSequence msg) {
        if (context == null) return;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
