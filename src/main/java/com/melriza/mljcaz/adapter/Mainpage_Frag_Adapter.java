/*
 * Supplies pager pages from a fixed fragment list, with titles matched by position from a title
 * list. getTabView builds a custom tab view that shows the title at a given index. The title list
 * needs at least as many entries as there are fragments.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melriza.mljcaz.R;

import java.util.List;

public class Mainpage_Frag_Adapter extends FragmentPagerAdapter {
    private List<Fragment> fragList;
    private String[] titles;
    private Context context;

    public Mainpage_Frag_Adapter(FragmentManager fm, List<Fragment> frag, Context context, List<String> title) {
        super(fm);
        this.fragList = frag;
        this.context = context;
        // Titles are copied into an array here, so later changes to the caller's list do not reach
        // the pager.
        this.titles = title.toArray(new String[title.size()]);
    }

    @Override
    public Fragment getItem(int position) {
        return fragList.get(position);
    }

    @Override
    public int getCount() {
        return fragList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public View getTabView(int index) {
        // Inflates a new view on each call, with no parent, so the caller must attach it, for
        // example as a custom tab.
        View mView = LayoutInflater.from(context).inflate(R.layout.icon_view_frag, null);
        TextView tabText = mView.findViewById(R.id.tabtext);
        tabText.setText(titles[index]);
        return mView;
    }
}
