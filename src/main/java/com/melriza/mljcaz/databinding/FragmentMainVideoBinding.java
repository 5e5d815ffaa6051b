/*
 * Gives the main video fragment typed access to a SmartRefreshLayout, a NestedScrollView, a
 * ViewPager2 banner, three TextViews and two RecyclerViews. bind casts the root to FrameLayout and
 * resolves the eight ids in constructor order, failing on the first missing one, and the
 * constructor just stores the references.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.melriza.mljcaz.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding of layout fragment_main_video (written for the build, in the form the view-binding plugin generates). */
public final class FragmentMainVideoBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Typed as the androidx NestedScrollView, so a plain ScrollView under scroll_view would not
     * pass the cast in bind.
     */
    public final NestedScrollView scrollView;
    public final ViewPager2 bannerViewPager;
    public final TextView dramaName;
    public final TextView dramaCategory;
    public final TextView playCount;
    /**
     * Two separate lists are held, smallVideoRecyclerView and videoRecyclerView; each needs its
     * own adapter and layout manager, since a RecyclerView shows nothing without both.
     */
    public final RecyclerView smallVideoRecyclerView;
    public final RecyclerView videoRecyclerView;

    private FragmentMainVideoBinding(FrameLayout rootView, SmartRefreshLayout refreshLayout, NestedScrollView scrollView, ViewPager2 bannerViewPager, TextView dramaName, TextView dramaCategory, TextView playCount, RecyclerView smallVideoRecyclerView, RecyclerView videoRecyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.bannerViewPager = bannerViewPager;
        this.dramaName = dramaName;
        this.dramaCategory = dramaCategory;
        this.playCount = playCount;
        this.smallVideoRecyclerView = smallVideoRecyclerView;
        this.videoRecyclerView = videoRecyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentMainVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMainVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding by hand keeps one path into bind; when parent is
        // null the width and height set on the root in the XML are not applied.
        View root = inflater.inflate(R.layout.fragment_main_video, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentMainVideoBinding bind(View rootView) {
        return new FragmentMainVideoBinding((FrameLayout) rootView, find(rootView, R.id.refresh_layout), find(rootView, R.id.scroll_view), find(rootView, R.id.banner_view_pager), find(rootView, R.id.drama_name), find(rootView, R.id.drama_category), find(rootView, R.id.play_count), find(rootView, R.id.small_video_recycler_view), find(rootView, R.id.video_recycler_view));
    }

    private static <T extends View> T find(View rootView, int id) {
        // The exception fires on the first of the eight ids absent from this tree, so later ids
        // are not checked until that one is restored.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
