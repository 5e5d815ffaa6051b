/*
 * Gives the mine fragment typed access to twenty-four views under a LinearLayout root: a home
 * icon, several TextViews with one-letter names, a price TextView, a set of TextView entries named
 * with a Layout suffix, four tab icon and label pairs and a ViewPager2. bind casts the root and
 * finds every id in constructor order through find; the first missing id aborts with an exception,
 * so a built binding never holds null. Callers read the public final fields directly.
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

/** View binding of layout fragment_mine (written for the build, in the form the view-binding plugin generates). */
public final class FragmentMineBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView homeIcon;
    public final TextView o;
    public final TextView t;
    public final TextView n;
    public final TextView m;
    public final TextView v;
    public final TextView u;
    public final TextView vipPriceText;
    /**
     * discoverLayout and the other fields ending in Layout are typed TextView, so despite the name
     * each is a single TextView, and the matching elements in fragment_mine must be TextViews or
     * subclasses.
     */
    public final TextView discoverLayout;
    public final TextView mineLayout;
    public final TextView episodesText;
    public final TextView accountSetLayout;
    public final TextView contactLayout;
    public final TextView aboutLayout;
    public final TextView exitLayout;
    /**
     * The four tabs are stored as separate icon and label fields, first through fourth; code that
     * loops over tabs has to build its own arrays from them in that order.
     */
    public final ImageView firstTabIcon;
    public final TextView firstTabLabel;
    public final ImageView secondTabIcon;
    public final TextView secondTabLabel;
    public final ImageView thirdTabIcon;
    public final TextView thirdTabLabel;
    public final ImageView fourthTabIcon;
    public final TextView fourthTabLabel;
    /**
     * Looked up under R.id.view_pager, which ActivityMainBinding also uses for its own pager;
     * because find searches only below this fragment's root, the two lookups never return each
     * other's view.
     */
    public final ViewPager2 viewPager;

    private FragmentMineBinding(LinearLayout rootView, ImageView homeIcon, TextView o, TextView t, TextView n, TextView m, TextView v, TextView u, TextView vipPriceText, TextView discoverLayout, TextView mineLayout, TextView episodesText, TextView accountSetLayout, TextView contactLayout, TextView aboutLayout, TextView exitLayout, ImageView firstTabIcon, TextView firstTabLabel, ImageView secondTabIcon, TextView secondTabLabel, ImageView thirdTabIcon, TextView thirdTabLabel, ImageView fourthTabIcon, TextView fourthTabLabel, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.homeIcon = homeIcon;
        this.o = o;
        this.t = t;
        this.n = n;
        this.m = m;
        this.v = v;
        this.u = u;
        this.vipPriceText = vipPriceText;
        this.discoverLayout = discoverLayout;
        this.mineLayout = mineLayout;
        this.episodesText = episodesText;
        this.accountSetLayout = accountSetLayout;
        this.contactLayout = contactLayout;
        this.aboutLayout = aboutLayout;
        this.exitLayout = exitLayout;
        this.firstTabIcon = firstTabIcon;
        this.firstTabLabel = firstTabLabel;
        this.secondTabIcon = secondTabIcon;
        this.secondTabLabel = secondTabLabel;
        this.thirdTabIcon = thirdTabIcon;
        this.thirdTabLabel = thirdTabLabel;
        this.fourthTabIcon = fourthTabIcon;
        this.fourthTabLabel = fourthTabLabel;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // The root is attached only after inflation, so bind runs on the same tree for both values
        // of attachToParent; a null parent with true throws at addView.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentMineBinding bind(View rootView) {
        // Twenty-four lookups run left to right in one expression: the root cast comes first, then
        // home_icon, o, t and so on, so the exception from a missing id names the earliest absent
        // one in this order.
        return new FragmentMineBinding((LinearLayout) rootView, find(rootView, R.id.home_icon), find(rootView, R.id.o), find(rootView, R.id.t), find(rootView, R.id.n), find(rootView, R.id.m), find(rootView, R.id.v), find(rootView, R.id.u), find(rootView, R.id.vip_price_text), find(rootView, R.id.discover_layout), find(rootView, R.id.mine_layout), find(rootView, R.id.episodes_text), find(rootView, R.id.account_set_layout), find(rootView, R.id.contact_layout), find(rootView, R.id.about_layout), find(rootView, R.id.exit_layout), find(rootView, R.id.first_tab_icon), find(rootView, R.id.first_tab_label), find(rootView, R.id.second_tab_icon), find(rootView, R.id.second_tab_label), find(rootView, R.id.third_tab_icon), find(rootView, R.id.third_tab_label), find(rootView, R.id.fourth_tab_icon), find(rootView, R.id.fourth_tab_label), find(rootView, R.id.view_pager));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // A null here aborts bind before the constructor runs, which is why no field of a returned
        // binding can be null.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
