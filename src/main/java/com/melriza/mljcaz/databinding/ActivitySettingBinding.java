/*
 * Gives the settings screen typed access to five TextViews under a LinearLayout root: inflate
 * turns the layout into views, bind casts the root and looks each one up by id, and the
 * constructor stores the results. The fields keep the fl prefix of their ids even though each is
 * typed TextView here.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melriza.mljcaz.R;

/** View binding of layout activity_setting (written for the build, in the form the view-binding plugin generates). */
public final class ActivitySettingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView flUserAgreement;
    public final TextView flPrivacyPolicy;
    public final TextView flCustomerService;
    public final TextView flAccountSecurity;
    public final TextView tvVersion;

    private ActivitySettingBinding(LinearLayout rootView, TextView flUserAgreement, TextView flPrivacyPolicy, TextView flCustomerService, TextView flAccountSecurity, TextView tvVersion) {
        this.rootView = rootView;
        this.flUserAgreement = flUserAgreement;
        this.flPrivacyPolicy = flPrivacyPolicy;
        this.flCustomerService = flCustomerService;
        this.flAccountSecurity = flAccountSecurity;
        this.tvVersion = tvVersion;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The two-argument form is needed when the root must go into an existing container; the
        // one-argument form above passes null and leaves the root unattached.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivitySettingBinding bind(View rootView) {
        // Because the fields are typed TextView, each fl_ element in the layout must be a TextView
        // or a subclass such as Button; a FrameLayout under one of these ids would throw
        // ClassCastException at this call.
        return new ActivitySettingBinding((LinearLayout) rootView, find(rootView, R.id.fl_user_agreement), find(rootView, R.id.fl_privacy_policy), find(rootView, R.id.fl_customer_service), find(rootView, R.id.fl_account_security), find(rootView, R.id.tv_version));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
