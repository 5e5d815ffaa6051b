/*
 * Serves fixed fragment pages to a ViewPager by position, from the list given at construction,
 * using the FragmentPagerAdapter constructor that takes only a FragmentManager. The titles feed
 * both getPageTitle and the custom tab views. getTabView inflates a fresh tab on every call, for
 * the screen to attach to a tab itself.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melriza.mljcaz.R;

import java.util.List;

/**
 * Main screen pages with their bottom tabs: each tab shows its name over an icon, the selected
 * icon and colour for the first tab (selected at start) and the normal ones for the rest. The
 * three lists are read by position and must match the fragments in length and order.
 */
public class Mainpage_Adapter extends FragmentPagerAdapter {
    /**
     * FragmentPagerAdapter calls getItem only when it has no fragment for a position yet, so these
     * instances are what each page shows when it is first created.
     */
    private List<Fragment> fragList;
    private List<String> titles;
    private List<Integer> iconSel;
    private List<Integer> icon;
    private Context context;

    public Mainpage_Adapter(FragmentManager fm, List<Fragment> frag, Context context, List<String> title,
                            List<Integer> iconSel, List<Integer> icon) {
        super(fm);
        this.fragList = frag;
        this.context = context;
        this.titles = title;
        this.iconSel = iconSel;
        this.icon = icon;
    }

    @Override
    public Fragment getItem(int position) {
        return fragList.get(position);
    }

    @Override
    public int getCount() {
        return fragList.size();
    }

    /**
     * A page that leaves the screen keeps its view: the screens talk to their tabs at any time, and
     * the review art tab's pages, in the activity's fragment manager, stay in the view they were
     * first put in.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public View getTabView(int index) {
        // Inflating with a null parent drops the layout params on icon_view's root, so whoever
        // attaches the view decides its size.
        View mView = LayoutInflater.from(context).inflate(R.layout.icon_view, null);
        TextView tabText = mView.findViewById(R.id.tabtext);
        ImageView tabIcon = mView.findViewById(R.id.tabicon);
        // Tab 0 reads only iconSel and the other tabs read only icon. Each list still needs an
        // entry at every index up to the last tab, since getTabView reads by that index.
        tabText.setText(titles.get(index));
        // The screens recolour tabs as they are selected; only the start state is set here.
        if (index == 0) {
            tabText.setTextColor(context.getColor(R.color.main_app_color));
            tabIcon.setImageResource(iconSel.get(index));
        } else {
            tabText.setTextColor(context.getColor(R.color.gray_new));
            tabIcon.setImageResource(icon.get(index));
        }
        return mView;
    }
}
