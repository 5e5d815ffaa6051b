/*
 * Typed view references for activity_comm_web_viewctivity. bind fetches each required id under the
 * root and throws with the name of any id that is missing. Both inflate overloads end in bind, so
 * a binding is never built with a null field.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melriza.mdl.widget.CustomWebView;
import com.melriza.mljcaz.R;

/** View binding of layout activity_comm_web_viewctivity (written for the build, in the form the view-binding plugin generates). */
public final class ActivityCommWebViewctivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final CustomWebView webView;

    private ActivityCommWebViewctivityBinding(LinearLayout rootView, ProgressBar progressBar, SwipeRefreshLayout swipeRefresh, CustomWebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCommWebViewctivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommWebViewctivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added to parent only on request, so parent may be null
        // only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_comm_web_viewctivity, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityCommWebViewctivityBinding bind(View rootView) {
        // find takes its type from the constructor parameter it fills, so a web_view that is not a
        // CustomWebView, or a root that is not a LinearLayout, fails here with a
        // ClassCastException.
        return new ActivityCommWebViewctivityBinding((LinearLayout) rootView, find(rootView, R.id.progress_bar), find(rootView, R.id.swipe_refresh), find(rootView, R.id.web_view));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The missing id is reported by its resource name rather than its number, so the
            // failing layout entry can be found.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
