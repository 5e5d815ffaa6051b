/*
 * Wraps the customer service layout, whose top view is a LinearLayout, in a ViewBinding that looks
 * up no child views.
 */
package com.melriza.mljcaz.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.melriza.mljcaz.R;

public final class ActivityCustomerServiceBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public ActivityCustomerServiceBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller must add
        // getRoot() to a view hierarchy itself.
        return new ActivityCustomerServiceBinding((LinearLayout) inflater.inflate(R.layout.activity_customer_service, null, false));
    }
}
