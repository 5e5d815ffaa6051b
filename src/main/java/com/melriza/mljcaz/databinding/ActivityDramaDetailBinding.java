/*
 * Turns the drama detail layout into typed references: inflate builds the view tree, bind casts
 * the root to FrameLayout and fetches container, back and title through find, and the private
 * constructor stores them in final fields the activity reads directly.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melriza.mljcaz.R;

/** View binding of layout activity_drama_detail (written for the build, in the form the view-binding plugin generates). */
public final class ActivityDramaDetailBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout container;
    public final ImageView back;
    public final TextView title;

    private ActivityDramaDetailBinding(FrameLayout rootView, FrameLayout container, ImageView back, TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.back = back;
        this.title = title;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityDramaDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDramaDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The tree is always inflated unattached and added by hand, so bind sees the same tree
        // either way; passing attachToParent true with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_drama_detail, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityDramaDetailBinding bind(View rootView) {
        // container is fetched under R.id.drama_container rather than under its own name;
        // arguments run left to right, so a wrong root type throws ClassCastException before any
        // lookup.
        return new ActivityDramaDetailBinding((FrameLayout) rootView, find(rootView, R.id.drama_container), find(rootView, R.id.back), find(rootView, R.id.title));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
