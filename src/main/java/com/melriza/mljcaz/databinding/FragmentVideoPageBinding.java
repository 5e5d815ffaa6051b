/*
 * Gives typed access to the views of the fragment_video_page layout, whose LinearLayout root holds
 * a header with a tab strip, a ViewPager2 and an empty view, plus further views bound by id.
 * Inflating goes through inflate, which hands the fresh root to bind. bind resolves all seven
 * children through find before constructing, so either every field is set or no binding is
 * returned.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.melriza.mljcaz.R;

/** View binding of layout fragment_video_page (written for the build, in the form the view-binding plugin generates). */
public final class FragmentVideoPageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View bgScrolled;
    public final LinearLayout headerLayout;
    public final TabLayout tabLayout;
    public final TextView c;
    public final ViewPager2 viewPager;
    public final LinearLayout emptyView;
    public final TextView d;

    private FragmentVideoPageBinding(LinearLayout rootView, View bgScrolled, LinearLayout headerLayout, TabLayout tabLayout, TextView c, ViewPager2 viewPager, LinearLayout emptyView, TextView d) {
        this.rootView = rootView;
        this.bgScrolled = bgScrolled;
        this.headerLayout = headerLayout;
        this.tabLayout = tabLayout;
        this.c = c;
        this.viewPager = viewPager;
        this.emptyView = emptyView;
        this.d = d;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentVideoPageBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is inflated without a container's layout parameters and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentVideoPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_video_page, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentVideoPageBinding bind(View rootView) {
        // Java evaluates these arguments left to right, so when several ids are absent the
        // exception names bg_scrolled before header_layout, and so on in this order.
        return new FragmentVideoPageBinding((LinearLayout) rootView, find(rootView, R.id.bg_scrolled), find(rootView, R.id.header_layout), find(rootView, R.id.tab_layout), find(rootView, R.id.c), find(rootView, R.id.view_pager), find(rootView, R.id.empty_view), find(rootView, R.id.d));
    }

    private static <T extends View> T find(View rootView, int id) {
        // The lookup searches the root's descendants by id; null means the inflated layout has no
        // view with that id.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
