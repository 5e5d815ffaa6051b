package com.melriza.mljcaz.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two frames; the first one serves as the root.
 */
public final class ActivitySplashAdBinding implements ViewBinding {
    public final FrameLayout firstFrame;

    public final FrameLayout secondFrame;

    /**
     * Argument order matters: the first frame becomes what getRoot returns.
     */
    public ActivitySplashAdBinding(FrameLayout firstFrame, FrameLayout secondFrame) {
        this.firstFrame = firstFrame;

        this.secondFrame = secondFrame;
    }

    @Override
    public final View getRoot() {
        return firstFrame;
    }
}
