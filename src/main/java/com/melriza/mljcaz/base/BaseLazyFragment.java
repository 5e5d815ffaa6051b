/*
 * Base fragment that inflates the subclass's layout resource and passes the root to initView
 * before returning it. It also offers a main-thread handler and a toast helper that ignores a null
 * context.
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
 * ViewPager 中的页面基类：setLayout 给出布局，initView 在视图创建后调用；
 * 页面切换由 setUserVisibleHint 通知子类。
 */
public abstract class BaseLazyFragment extends Fragment {

    public Handler mhandler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View root = inflater.inflate(setLayout(), container, false);
        initView(root);
        return root;
    }

    protected abstract int setLayout();

    protected abstract void initView(View root);

    public void toast(Context context, CharSequence msg) {
        // A null context, such as a detached fragment's, shows nothing.
        if (context == null) return;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
