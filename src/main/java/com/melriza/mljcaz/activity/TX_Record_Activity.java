/*
 * Shows the gold and cash totals last stored in Api by TX_Money_Activity, together with a two-tab
 * pager of withdrawal records, gold first and cash second. initView reads the "index" extra and
 * fills the labels, then initFragment builds the tab names and fragments in matching order and
 * initTab connects the ViewPager, the TabLayout and the two indicator images. TX_Money_Activity
 * opens it with index 0.
 */
package com.melriza.mljcaz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Mainpage_Frag_Adapter;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.fragment.TabFragment_Cash;
import com.melriza.mljcaz.fragment.TabFragment_Gold;
import com.melriza.mljcaz.http.Api;

import java.util.ArrayList;
import java.util.List;

/**
 *  提现记录
 */

public class TX_Record_Activity extends BaseActivity {

    private ViewPager vp_viewpage;
    private ImageView img_tab_1, img_tab_2;
    private List<Fragment> fragmentList;
    private TX_Record_Activity instance;
    private int index;
    private TabLayout tl_tabs;
    /**
     * Parallel to fragmentList: the tab name at each position labels the fragment at the same
     * position.
     */
    private List<String> tab_name = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        instance = this;
        return R.layout.tx_record_lay;
    }

    @Override
    protected void initView() {
        // An index of 1 opens on the cash tab; any other value leaves the pager on the gold tab.
        index = getIntent().getIntExtra("index",0);
        tl_tabs = findViewById(R.id.tl_tabs);
        vp_viewpage = findViewById(R.id.vp_viewpage);
        img_tab_1 = findViewById(R.id.img_tab_1);
        img_tab_2 = findViewById(R.id.img_tab_2);

        TextView gold_all = findViewById(R.id.gold_all);
        TextView cash_all = findViewById(R.id.cash_all);
        gold_all.setText(Api.gold_all);
        cash_all.setText(Api.yue_all);
        TextView tv_g_hint1 = findViewById(R.id.tv_g_hint1);
        tv_g_hint1.setText((CharSequence) Api.getStringJson().get("g_hint1"));
        TextView tv_gold_all = findViewById(R.id.tv_gold_all);
        tv_gold_all.setText((CharSequence) Api.getStringJson().get("gold_all"));
        TextView tv_cash_all = findViewById(R.id.tv_cash_all);
        tv_cash_all.setText((CharSequence) Api.getStringJson().get("cash_all"));
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }


    private void initFragment() {
        // Cleared first so a repeated call does not add the names twice.
        tab_name.clear();
        fragmentList = new ArrayList<>();

        tab_name.add((String) Api.getStringJson().get("tx_recoed_gold"));
        tab_name.add((String) Api.getStringJson().get("tx_recoed_cash"));

        TabFragment_Gold fragment_gold = new TabFragment_Gold();
        TabFragment_Cash fragment_cash = new TabFragment_Cash();
        fragmentList.add(fragment_gold);
        fragmentList.add(fragment_cash);
        initTab();
    }

    /**
     * Does nothing without fragments; otherwise sets the adapter, keeps the indicator images in
     * step with the page, adds one custom-view tab per name and styles tabs on selection.
     */
    private void initTab() {
        if (fragmentList != null && fragmentList.size() > 0) {
            Mainpage_Frag_Adapter mFragBannerViewPagerAdapter = new Mainpage_Frag_Adapter(getSupportFragmentManager(), fragmentList, this, tab_name);
            vp_viewpage.setAdapter(mFragBannerViewPagerAdapter);
            vp_viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Position 0 shows only the first indicator; every other position shows only
                    // the second.
                    if (position == 0) {
                        img_tab_1.setVisibility(View.VISIBLE);
                        img_tab_2.setVisibility(View.INVISIBLE);
                    } else {
                        img_tab_1.setVisibility(View.INVISIBLE);
                        img_tab_2.setVisibility(View.VISIBLE);
                    }
                }
            });

            for (int i = 0; i < tab_name.size(); i++) {
                TabLayout.Tab tab = tl_tabs.newTab();
                // Each tab gets its custom view from the adapter's getTabView for the same
                // position.
                tab.setCustomView(mFragBannerViewPagerAdapter.getTabView(i));
                tl_tabs.addTab(tab);
            }
            tl_tabs.setTabMode(TabLayout.MODE_FIXED);
            tl_tabs.setupWithViewPager(vp_viewpage);
            tl_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // A missing custom view is inflated first, so the tabtext lookup below has a
                    // view to search; selection then colours and names the tab and scrolls the
                    // pager to it.
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.icon_view_frag);
                    }
                    int position = tab.getPosition();
                    // 获取自定义布局中的视图
                    View customView = tab.getCustomView();
                    TextView tabtext = customView.findViewById(R.id.tabtext);
                    tabtext.setTextColor(getResources().getColor(R.color.money_txt));
                    tabtext.setText(tab_name.get(position));
                    vp_viewpage.setCurrentItem(tab.getPosition(), true);

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Unselected tabs get the same lazy inflation and are switched to the grey
                    // colour.
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.icon_view_frag);
                    }
                    int position = tab.getPosition();
                    // 获取自定义布局中的视图
                    View customView = tab.getCustomView();
                    TextView tabtext = customView.findViewById(R.id.tabtext);
                    tabtext.setText(tab_name.get(position));
                    tabtext.setTextColor(getResources().getColor(R.color.gray_collect));

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });


            // For index 1 the indicators are set by hand as well as through the page listener, and
            // the pager moves to the cash tab.
            if (index==1){
                img_tab_1.setVisibility(View.INVISIBLE);
                img_tab_2.setVisibility(View.VISIBLE);
                vp_viewpage.setCurrentItem(index);
            }
        }
    }


    @Override
    public void viewClick(View view) {

    }

}
