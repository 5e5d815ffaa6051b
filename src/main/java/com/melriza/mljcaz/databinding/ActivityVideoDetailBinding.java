/*
 * Gives the video detail screen typed access to a VerticalViewPager from the mdl widget package,
 * an ImageView backButton and two TextViews under a FrameLayout root. bind casts the root and
 * finds each child by id, and the constructor stores them for the activity to read.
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
import com.melriza.mdl.widget.VerticalViewPager;
import com.melriza.mljcaz.R;

/** View binding of layout activity_video_detail (written for the build, in the form the view-binding plugin generates). */
public final class ActivityVideoDetailBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Typed as the custom VerticalViewPager, so the view_pager element in this layout must be that
     * class or a subclass, or the cast in bind throws ClassCastException.
     */
    public final VerticalViewPager viewPager;
    public final ImageView backButton;
    public final TextView episodeText;
    public final TextView episodeSelector;

    private ActivityVideoDetailBinding(FrameLayout rootView, VerticalViewPager viewPager, ImageView backButton, TextView episodeText, TextView episodeSelector) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.backButton = backButton;
        this.episodeText = episodeText;
        this.episodeSelector = episodeSelector;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityVideoDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityVideoDetailBinding bind(View rootView) {
        // The root is cast to FrameLayout, unlike the LinearLayout roots of most screens here;
        // changing the root element type in the layout needs the matching change in this cast and
        // in getRoot.
        return new ActivityVideoDetailBinding((FrameLayout) rootView, find(rootView, R.id.view_pager), find(rootView, R.id.back_button), find(rootView, R.id.episode_text), find(rootView, R.id.episode_selector));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
