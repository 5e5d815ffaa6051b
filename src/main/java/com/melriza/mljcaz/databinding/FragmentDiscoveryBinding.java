/*
 * Binds a discovery fragment layout. inflate inflates the layout against the given parent without
 * attaching it and requires six child views by id in a fixed order. It keeps four of them, plus
 * the root, in public final fields. If a view is missing, the chain stops and the exception names
 * the id last tried.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mdl.widget.VerticalViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDiscoveryBinding implements ViewBinding {
    public final LinearLayout contentLayout;

    public final ImageView coverImage;

    public final SmartRefreshLayout refreshLayout;

    public final VerticalViewPager viewPager;

    public final ConstraintLayout rootLayout;

    public FragmentDiscoveryBinding(ConstraintLayout rootLayout, ImageView coverImage,
            LinearLayout contentLayout, SmartRefreshLayout refreshLayout, VerticalViewPager viewPager) {
        this.rootLayout = rootLayout;

        this.coverImage = coverImage;

        this.contentLayout = contentLayout;

        this.refreshLayout = refreshLayout;

        this.viewPager = viewPager;
    }

    /**
     * parent supplies layout params for the root, but the view is not added to it, so the caller
     * must attach getRoot(). The two TextViews are looked up only as presence checks and are not
     * stored.
     */
    public static FragmentDiscoveryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131427592, parent, false);
        // id is set before each lookup so that the throw below reports the first view that came
        // back null; for example, a missing viewPager leaves id at the value set just before its
        // lookup.
        int id = 2131231550;
        ImageView coverImage = ViewBindings.findChildViewById(root, 2131231550);
        if (coverImage != null) {
            id = 2131232273;
            LinearLayout contentLayout = ViewBindings.findChildViewById(root, 2131232273);
            if (contentLayout != null) {
                id = 2131232541;
                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, 2131232541);
                if (refreshLayout != null) {
                    id = 2131232681;
                    TextView newTip = ViewBindings.findChildViewById(root, 2131232681);
                    if (newTip != null) {
                        id = 2131232696;
                        TextView titleText = ViewBindings.findChildViewById(root, 2131232696);
                        if (titleText != null) {
                            id = 2131232782;
                            VerticalViewPager viewPager = ViewBindings.findChildViewById(root, 2131232782);
                            if (viewPager != null) {
                                // root is cast only after every lookup succeeds; if the root is
                                // not a ConstraintLayout, a ClassCastException is thrown here.
                                return new FragmentDiscoveryBinding((ConstraintLayout) root, coverImage, contentLayout, refreshLayout, viewPager);
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
