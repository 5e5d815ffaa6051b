/*
 * Holds two frames of the splash ad layout: the inflated root and one child found by id. getRoot
 * returns the root frame, which is the one a caller attaches.
 */
package com.melriza.mljcaz.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.melriza.mljcaz.R;

public final class ActivitySplashAdBinding implements ViewBinding {
    public final FrameLayout firstFrame;

    public final FrameLayout secondFrame;

    public ActivitySplashAdBinding(FrameLayout firstFrame, FrameLayout secondFrame) {
        this.firstFrame = firstFrame;

        this.secondFrame = secondFrame;
    }

    @Override
    public final View getRoot() {
        return firstFrame;
    }

    public static ActivitySplashAdBinding inflate(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_splash_ad, null, false);
        // findViewById returns null if no descendant has that id, and the result is stored without
        // a check.
        return new ActivitySplashAdBinding(root, root.findViewById(R.id.second_frame));
    }
}
