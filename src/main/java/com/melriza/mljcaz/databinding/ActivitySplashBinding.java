/*
 * Wraps the splash layout's FrameLayout root in a ViewBinding; no child views are looked up or
 * held.
 */
package com.melriza.mljcaz.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.melriza.mljcaz.R;

public final class ActivitySplashBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public ActivitySplashBinding(FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /** The layout's root is the frame with id main. */
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached; the caller adds getRoot() to
        // a hierarchy.
        return new ActivitySplashBinding((FrameLayout) inflater.inflate(R.layout.activity_splash, null, false));
    }
}
