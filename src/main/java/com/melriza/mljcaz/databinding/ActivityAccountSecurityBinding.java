/*
 * Holds typed references to the root LinearLayout and the named child views of
 * activity_account_security. inflate builds the layout and hands the root to bind. bind looks up
 * each id under the root and fails immediately with a NullPointerException naming any missing id,
 * so callers can use the public fields instead of findViewById.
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

/** View binding of layout activity_account_security (written for the build, in the form the view-binding plugin generates). */
public final class ActivityAccountSecurityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout tvLoginState;
    public final TextView accountText;
    public final LinearLayout loggedInPanel;
    public final TextView flUnregister;
    public final LinearLayout loggedInOptions;
    public final LinearLayout tvLoginLogout;
    public final TextView loginActionText;

    private ActivityAccountSecurityBinding(LinearLayout rootView, LinearLayout tvLoginState, TextView accountText, LinearLayout loggedInPanel, TextView flUnregister, LinearLayout loggedInOptions, LinearLayout tvLoginLogout, TextView loginActionText) {
        this.rootView = rootView;
        this.tvLoginState = tvLoginState;
        this.accountText = accountText;
        this.loggedInPanel = loggedInPanel;
        this.flUnregister = flUnregister;
        this.loggedInOptions = loggedInOptions;
        this.tvLoginLogout = tvLoginLogout;
        this.loginActionText = loginActionText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAccountSecurityBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityAccountSecurityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is always inflated with attachToRoot false and added by hand only when asked,
        // so the returned root is the layout's own view. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_account_security, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityAccountSecurityBinding bind(View rootView) {
        // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
        // thrown. Every listed id is required, and the first missing one throws.
        return new ActivityAccountSecurityBinding((LinearLayout) rootView, find(rootView, R.id.tv_login_state), find(rootView, R.id.account_text), find(rootView, R.id.logged_in_panel), find(rootView, R.id.fl_unregister), find(rootView, R.id.logged_in_options), find(rootView, R.id.tv_login_logout), find(rootView, R.id.login_action_text));
    }

    private static <T extends View> T find(View rootView, int id) {
        // Looks up the id beneath rootView; a view not found there comes back null.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the numeric id into its full resource name for the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
