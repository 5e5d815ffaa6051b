package com.melriza.mljcaz.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root view; getRoot returns the layout given to the constructor.
 */
public final class ActivityRewardAdBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public ActivityRewardAdBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
