/*
 * Wraps the main screen's view tree: a ViewPager2 for the pages plus three groups named home,
 * square and mine, each a LinearLayout, an ImageView and a TextView. bind casts the root to
 * LinearLayout and resolves all ten children in constructor order, and the constructor keeps them
 * as public final fields for the activity to wire up after inflating.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.melriza.mljcaz.R;

/** View binding of the Kotlin MainActivity's layout activity_main_mdl (written for the build, in the form the view-binding plugin generates; activity_main is the Java version's). */
public final class ActivityMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Typed ViewPager2, so the view_pager element of activity_main_mdl must be a ViewPager2 or a
     * subclass; the cast happens in bind when the found view is passed to the constructor.
     */
    public final ViewPager2 viewPager;
    public final LinearLayout bottomHomeLv;
    public final LinearLayout squareLv;
    public final LinearLayout mineLv;
    public final ImageView homeIv;
    public final ImageView squareIv;
    public final ImageView mineIv;
    /**
     * Named bottomHomeTv after its id bottom_home_tv, while its icon and container are homeIv and
     * bottomHomeLv, so the three home fields do not share one prefix.
     */
    public final TextView bottomHomeTv;
    public final TextView squareTv;
    public final TextView mineTv;

    private ActivityMainBinding(LinearLayout rootView, ViewPager2 viewPager, LinearLayout bottomHomeLv, LinearLayout squareLv, LinearLayout mineLv, ImageView homeIv, ImageView squareIv, ImageView mineIv, TextView bottomHomeTv, TextView squareTv, TextView mineTv) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.bottomHomeLv = bottomHomeLv;
        this.squareLv = squareLv;
        this.mineLv = mineLv;
        this.homeIv = homeIv;
        this.squareIv = squareIv;
        this.mineIv = mineIv;
        this.bottomHomeTv = bottomHomeTv;
        this.squareTv = squareTv;
        this.mineTv = mineTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main_mdl, parent, false);
        // The inflater gets the parent only to build layout parameters; attaching is left to
        // addView here, so attachToParent true and false produce the same tree handed to bind.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding((LinearLayout) rootView, find(rootView, R.id.view_pager), find(rootView, R.id.bottom_home_lv), find(rootView, R.id.square_lv), find(rootView, R.id.mine_lv), find(rootView, R.id.home_iv), find(rootView, R.id.square_iv), find(rootView, R.id.mine_iv), find(rootView, R.id.bottom_home_tv), find(rootView, R.id.square_tv), find(rootView, R.id.mine_tv));
    }

    private static <T extends View> T find(View rootView, int id) {
        // Each lookup runs once per bind; calling bind again on the same root repeats all ten
        // searches and returns a new object holding the same views.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
