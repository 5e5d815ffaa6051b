/*
 * Hosts a one-page ViewPager under a scrollable TabLayout, whose single page is a
 * TabFragment_Pick_Check. initView finds both views and calls initFragment, which builds matching
 * page and title lists and hands them to initTab to wire the adapter, tabs and listeners. The tab
 * listener recolors each tab's text and moves the pager to the chosen tab. start_Play lets a
 * parent start playback on the page it holds.
 */
package com.melriza.mljcaz.check;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Mainpage_Frag_Adapter;
import com.melriza.mljcaz.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class TabFragment_One_Check extends BaseLazyFragment {

    /**
     * Parallel to tab_name: entry i of each list describes the same page, and the adapter receives
     * both.
     */
    private List<Fragment> fragmentList;
    private List<String> tab_name = new ArrayList<>();
    private TabLayout tl_tabs;
    private ViewPager vp_viewpage;
    private float dX;
    private float dY;
    private int lastAction;
    /**
     * Kept so start_Play can forward to the page; null until initFragment has run.
     */
    private TabFragment_Pick_Check tabFragment_pick;

    @Override
    protected int setLayout() {
        return R.layout.fragment_one_check_lay;
    }

    @Override
    protected void initView(View view) {
        tl_tabs = view.findViewById(R.id.tl_tabs);
        vp_viewpage = view.findViewById(R.id.vp_viewpage);
        initFragment();
    }

    private void initFragment() {
        // Clearing first keeps tab_name the same length as the freshly created fragmentList if the
        // view is built again.
        tab_name.clear();
        fragmentList = new ArrayList<>();

        // One empty title for the one page, so both lists have size 1.
        tab_name.add("");
        tabFragment_pick = new TabFragment_Pick_Check();
        fragmentList.add(tabFragment_pick);

        initTab();
    }

    /**
     * Does nothing before initFragment has created the page.
     */
    public void start_Play() {
        if (tabFragment_pick != null) {
            tabFragment_pick.start_Play();
        }
    }

    private void initTab() {
        // Skips all tab and adapter setup when there are no pages.
        if (fragmentList != null && fragmentList.size() > 0) {
            Mainpage_Frag_Adapter frag_adapter = new Mainpage_Frag_Adapter(getChildFragmentManager(), fragmentList, getActivity(), tab_name);
            vp_viewpage.setAdapter(frag_adapter);
            vp_viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            for (int i = 0; i < tab_name.size(); i++) {
                TabLayout.Tab tab = tl_tabs.newTab();
                // Each tab gets the custom view the adapter builds for the same index.
                View tabView = frag_adapter.getTabView(i);
                tab.setCustomView(tabView);
                tl_tabs.addTab(tab);
            }
            tl_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            tl_tabs.selectTab(tl_tabs.getTabAt(2));
            // setupWithViewPager repopulates the tabs from the adapter, so tabs reaching the
            // listener below may have no custom view.
            tl_tabs.setupWithViewPager(vp_viewpage);
            tl_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Inflates icon_view_frag for tabs that lost or never had a custom view, so
                    // the tabtext lookup below has something to search.
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.icon_view_frag);
                    }
                    int position = tab.getPosition();
                    View mCustomView = tab.getCustomView();
                    TextView tvTab = mCustomView.findViewById(R.id.tabtext);
                    // Selected tabs use main_app_color and unselected tabs use gray_new, so
                    // exactly the current tab stands out.
                    tvTab.setTextColor(getResources().getColor(R.color.main_app_color));
                    tvTab.setText(tab_name.get(position));
                    // Keeps the pager on the same index as the tab, with a smooth scroll.
                    vp_viewpage.setCurrentItem(tab.getPosition(), true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.icon_view_frag);
                    }
                    int position = tab.getPosition();
                    View mCustomView = tab.getCustomView();
                    TextView tvTab = mCustomView.findViewById(R.id.tabtext);
                    tvTab.setText(tab_name.get(position));
                    tvTab.setTextColor(getResources().getColor(R.color.gray_new));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        }
    }
}
