package com.melriza.mljcaz.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root view; getRoot returns whatever layout was passed in.
 */
public final class ActivityCustomerServiceBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public ActivityCustomerServiceBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
