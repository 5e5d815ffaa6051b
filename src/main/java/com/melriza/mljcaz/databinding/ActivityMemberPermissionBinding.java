/*
 * Gives the member permission screen typed access to btnAction, a FrameLayout, and tvAction, a
 * TextView, under a LinearLayout root; bind casts the root, find fetches both by id and throws if
 * either is absent, and the constructor stores them for the screen to read.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melriza.mljcaz.R;

/** View binding of layout activity_member_permission (written for the build, in the form the view-binding plugin generates). */
public final class ActivityMemberPermissionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout btnAction;
    public final TextView tvAction;

    private ActivityMemberPermissionBinding(LinearLayout rootView, FrameLayout btnAction, TextView tvAction) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.tvAction = tvAction;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMemberPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMemberPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_member_permission, parent, false);
        // With attachToParent false the root is returned unattached and the caller must add it;
        // with true, parent must be non-null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityMemberPermissionBinding bind(View rootView) {
        // btnAction is typed FrameLayout, so the btn_action element must be a FrameLayout or a
        // subclass; otherwise the generic find still returns it and the implicit cast in this call
        // throws ClassCastException.
        return new ActivityMemberPermissionBinding((LinearLayout) rootView, find(rootView, R.id.btn_action), find(rootView, R.id.tv_action));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
