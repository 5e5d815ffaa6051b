/*
 * Gives the order list screen typed access to a FrameLayout orderList, a SmartRefreshLayout, a
 * RecyclerView and a TextView emptyView under a LinearLayout root. bind casts the root and
 * resolves the four children through find, throwing on the first missing id, and the stored
 * references reach the screen through public final fields.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melriza.mljcaz.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding of layout activity_order_list (written for the build, in the form the view-binding plugin generates). */
public final class ActivityOrderListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout orderList;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    private ActivityOrderListBinding(LinearLayout rootView, FrameLayout orderList, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, TextView emptyView) {
        this.rootView = rootView;
        this.orderList = orderList;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOrderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_order_list, parent, false);
        // Adding only after inflation lets parent supply layout parameters in both cases;
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityOrderListBinding bind(View rootView) {
        // Lookups run in the order order_list, refresh_layout, recycler_view, empty_view;
        // refreshLayout must be the library's SmartRefreshLayout or a subclass, or the call throws
        // ClassCastException instead of returning a binding.
        return new ActivityOrderListBinding((LinearLayout) rootView, find(rootView, R.id.order_list), find(rootView, R.id.refresh_layout), find(rootView, R.id.recycler_view), find(rootView, R.id.empty_view));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
