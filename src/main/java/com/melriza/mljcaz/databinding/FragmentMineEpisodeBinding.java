/*
 * Gives typed access to the views of the fragment_mine_episode layout: a frame root holding a
 * pull-to-refresh container with a list, and an empty-state block with two text views. Either
 * inflate method creates the root and passes it to bind, or a caller hands an already inflated
 * root to bind directly. bind looks every child up once through find, which throws on the first
 * absent id, so a binding that is returned has every field non-null.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melriza.mljcaz.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding of layout fragment_mine_episode (written for the build, in the form the view-binding plugin generates). */
public final class FragmentMineEpisodeBinding implements ViewBinding {
    /**
     * bind casts the supplied root to FrameLayout, so a root of any other type fails there with
     * ClassCastException.
     */
    private final FrameLayout rootView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;
    public final TextView emptyText;
    public final TextView reloadText;

    private FragmentMineEpisodeBinding(FrameLayout rootView, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, LinearLayout emptyLayout, TextView emptyText, TextView reloadText) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.reloadText = reloadText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentMineEpisodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMineEpisodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine_episode, parent, false);
        // The parent is passed to inflate only so the root gets its layout parameters; attaching
        // happens here instead, and with attachToParent true a null parent throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentMineEpisodeBinding bind(View rootView) {
        return new FragmentMineEpisodeBinding((FrameLayout) rootView, find(rootView, R.id.refresh_layout), find(rootView, R.id.recycler_view), find(rootView, R.id.empty_layout), find(rootView, R.id.empty_text), find(rootView, R.id.reload_text));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
