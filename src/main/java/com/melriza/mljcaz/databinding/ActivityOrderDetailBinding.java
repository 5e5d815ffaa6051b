/*
 * Turns the order detail layout into twenty typed fields, most of them TextViews with one-letter
 * names, plus countdownText and a few LinearLayout and FrameLayout containers. bind casts the root
 * to LinearLayout first and then resolves every id in constructor order, and the private
 * constructor only stores what find returned, so the object is a fixed set of references created
 * once per inflated tree.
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

/** View binding of layout activity_order_detail (written for the build, in the form the view-binding plugin generates). */
public final class ActivityOrderDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView m;
    public final LinearLayout j;
    public final TextView countdownText;
    public final TextView r;
    public final TextView k;
    public final TextView q;
    public final TextView l;
    public final TextView n;
    public final TextView i;
    public final TextView t;
    public final TextView p;
    public final TextView o;
    public final LinearLayout g;
    public final TextView b;
    public final TextView c;
    public final LinearLayout e;
    public final LinearLayout f;
    public final TextView h;
    public final FrameLayout d;
    public final TextView s;

    private ActivityOrderDetailBinding(LinearLayout rootView, TextView m, LinearLayout j, TextView countdownText, TextView r, TextView k, TextView q, TextView l, TextView n, TextView i, TextView t, TextView p, TextView o, LinearLayout g, TextView b, TextView c, LinearLayout e, LinearLayout f, TextView h, FrameLayout d, TextView s) {
        this.rootView = rootView;
        this.m = m;
        this.j = j;
        this.countdownText = countdownText;
        this.r = r;
        this.k = k;
        this.q = q;
        this.l = l;
        this.n = n;
        this.i = i;
        this.t = t;
        this.p = p;
        this.o = o;
        this.g = g;
        this.b = b;
        this.c = c;
        this.e = e;
        this.f = f;
        this.h = h;
        this.d = d;
        this.s = s;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToParent false, so when a parent is given the root's
        // layout parameters are resolved against it even if the root is never added to it.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityOrderDetailBinding bind(View rootView) {
        // Most fields are found under an id of their own name, but three, b, c and d, are fetched
        // from ids whose names differ from theirs, so renaming one of those ids means editing this
        // call, not the field; d must be a FrameLayout while b and c must be TextViews, and a type
        // mismatch throws ClassCastException here.
        return new ActivityOrderDetailBinding((LinearLayout) rootView, find(rootView, R.id.m), find(rootView, R.id.j), find(rootView, R.id.countdown_text), find(rootView, R.id.r), find(rootView, R.id.k), find(rootView, R.id.q), find(rootView, R.id.l), find(rootView, R.id.n), find(rootView, R.id.i), find(rootView, R.id.t), find(rootView, R.id.p), find(rootView, R.id.o), find(rootView, R.id.g), find(rootView, R.id.btn_ios), find(rootView, R.id.btn_web), find(rootView, R.id.e), find(rootView, R.id.f), find(rootView, R.id.h), find(rootView, R.id.btn_buy), find(rootView, R.id.s));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // If the layout loses any one of the twenty ids, bind throws before the constructor runs,
        // so a half-filled binding can never exist.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
