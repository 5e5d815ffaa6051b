/*
 * Turns the unregister layout into nine fields under a LinearLayout root, but only six distinct
 * ids are looked up, so three views are each stored under two field names. bind resolves the ids
 * in constructor order through find, and the constructor keeps every result, so either name of a
 * pair reaches the same View object.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melriza.mljcaz.R;

/**
 * View binding of layout activity_un_register (written for the build, in the form the view-binding plugin generates).
 * The screen's names and its helpers' letters name the same views: backButton is the agreement check b (it toggles
 * the agreement), confirmButton the unregister button h (it shows the countdown), cancelButton the done button d
 * (shown once the account is gone; it ends the session and closes the app).
 */
public final class ActivityUnRegisterBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView c;
    public final TextView d;
    public final LinearLayout f;
    public final ImageView b;
    public final TextView tvAgree;
    public final TextView h;
    public final TextView cancelButton;
    public final TextView confirmButton;

    private ActivityUnRegisterBinding(LinearLayout rootView, ImageView backButton, TextView c, TextView d, LinearLayout f, ImageView b, TextView tvAgree, TextView h, TextView cancelButton, TextView confirmButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.c = c;
        this.d = d;
        this.f = f;
        this.b = b;
        this.tvAgree = tvAgree;
        this.h = h;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityUnRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUnRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The add is done here rather than by the inflater, so the tree passed to bind is the same
        // whether or not it ends up attached.
        View root = inflater.inflate(R.layout.activity_un_register, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityUnRegisterBinding bind(View rootView) {
        // Each of R.id.b, R.id.d and R.id.h appears twice in this call, so each pair of fields
        // holds one object: a click listener set through one name replaces any set through the
        // other, and a visibility change through either shows on both. The partners must agree in
        // type, an ImageView for R.id.b and TextViews for R.id.d and R.id.h.
        return new ActivityUnRegisterBinding((LinearLayout) rootView, find(rootView, R.id.b), find(rootView, R.id.c), find(rootView, R.id.d), find(rootView, R.id.f), find(rootView, R.id.b), find(rootView, R.id.tv_agree), find(rootView, R.id.h), find(rootView, R.id.d), find(rootView, R.id.h));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
