package com.melriza.mljcaz.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root frame given to the constructor.
 */
public final class ActivitySplashBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public ActivitySplashBinding(FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
