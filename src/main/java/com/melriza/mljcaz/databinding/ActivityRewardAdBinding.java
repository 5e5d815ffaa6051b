/*
 * Wraps the reward ad layout's ConstraintLayout root as a ViewBinding without looking up or
 * holding any child views.
 */
package com.melriza.mljcaz.databinding;

import android.view.View;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melriza.mljcaz.R;

public final class ActivityRewardAdBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public ActivityRewardAdBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /** The layout's root is the view with id root. */
    public static ActivityRewardAdBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached. If the root is not a
        // ConstraintLayout, the cast throws ClassCastException.
        return new ActivityRewardAdBinding((ConstraintLayout) inflater.inflate(R.layout.activity_reward_ad, null, false));
    }
}
