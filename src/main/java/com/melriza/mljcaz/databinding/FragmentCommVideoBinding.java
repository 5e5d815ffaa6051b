/*
 * Gives a fragment typed access to a SmartRefreshLayout c and a RecyclerView b under a FrameLayout
 * root, found by id through find and kept in final fields.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melriza.mljcaz.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding of layout fragment_comm_video (written for the build, in the form the view-binding plugin generates). */
public final class FragmentCommVideoBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final SmartRefreshLayout c;
    public final RecyclerView b;

    private FragmentCommVideoBinding(FrameLayout rootView, SmartRefreshLayout c, RecyclerView b) {
        this.rootView = rootView;
        this.c = c;
        this.b = b;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentCommVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCommVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent still shapes the root's layout parameters, and the
        // root is returned unattached for the caller to add.
        View root = inflater.inflate(R.layout.fragment_comm_video, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentCommVideoBinding bind(View rootView) {
        // Lookup follows constructor order, c then b; a view whose type does not match, for
        // example a plain RecyclerView under R.id.c, throws ClassCastException here.
        return new FragmentCommVideoBinding((FrameLayout) rootView, find(rootView, R.id.c), find(rootView, R.id.b));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
