/*
 * Hosts two child pages, history and collect, in a ViewPager with a TabLayout above it. initView
 * binds the views and calls initFragment, which builds the tab titles and fragments in matching
 * order and then calls initTab. initTab attaches the adapter, a page listener that swaps two
 * indicator images, and a tab listener that restyles each tab's text. Index i in tab_name always
 * labels page i in fragmentList.
 */
package com.melriza.mljcaz.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Mainpage_Frag_Adapter;
import com.melriza.mljcaz.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class TabFragment_Four extends BaseLazyFragment {

    private TabLayout tl_tabs;
    private List<Fragment> fragmentList;
    private ViewPager vp_viewpage;
    //底部tab名称容器
    private List<String> tab_name=new ArrayList<>();
    /**
     * Indicator images: exactly one is visible, chosen by the selected page.
     */
    private ImageView img_tab_1,img_tab_2;
    @Override
    protected int setLayout() {
        return R.layout.fragment_four_lay;
    }

    @Override
    protected void initView(View view) {
        tl_tabs = view.findViewById(R.id.tl_tabs);
        vp_viewpage = view.findViewById(R.id.vp_viewpage);
        img_tab_1=view.findViewById(R.id.img_tab_1);
        img_tab_2=view.findViewById(R.id.img_tab_2);
        initFragment();
    }
    /**
     * tab_name is created once with the field, so it is cleared here to keep a repeated call from
     * appending duplicate titles; fragmentList is simply replaced.
     */
    private void initFragment() {
        tab_name.clear();
        fragmentList = new ArrayList<>();  //用来存放fragment
        //给底部添加tab文字
        tab_name.add(getString(R.string.frag_4_history));
        tab_name.add(getString(R.string.frag_4_collect));
        TabFragment_History frag_history = new TabFragment_History();
        TabFragment_Collect frag_collect= new TabFragment_Collect();
        //将创建好的fragment添加到集合中
        fragmentList.add(frag_history);
        fragmentList.add(frag_collect);
        initTab();
    }

    private void initTab() {
        if (fragmentList != null && fragmentList.size() > 0) {
            //创建适配器
            Mainpage_Frag_Adapter mainpage_frag_adapter = new Mainpage_Frag_Adapter(getChildFragmentManager(), fragmentList, getActivity(), tab_name);
            vp_viewpage.setAdapter(mainpage_frag_adapter);
            // Position 0 shows the first indicator; any other position, here only 1, shows the
            // second.
            vp_viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }
                @Override
                public void onPageSelected(int position) {
                    if(position==0){
                        img_tab_1.setVisibility(View.VISIBLE);
                        img_tab_2.setVisibility(View.INVISIBLE);
                    }else{
                        img_tab_1.setVisibility(View.INVISIBLE);
                        img_tab_2.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            //绑定导航
            for (int i = 0; i < tab_name.size(); i++) {
                // Each tab's custom view comes from the adapter's getTabView for the same index.
                TabLayout.Tab tab = tl_tabs.newTab();
                tab.setCustomView(mainpage_frag_adapter.getTabView(i));
                tl_tabs.addTab(tab);
            }
            tl_tabs.setTabMode(TabLayout.MODE_FIXED); //设置tab模式，当前为系统默认模式
            tl_tabs.setupWithViewPager(vp_viewpage);  //将TabLayout和ViewPager关联起来。
            tl_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Any tab without a custom view gets R.layout.icon_view_frag inflated, so the
                    // tabtext lookup below works whether or not the tab received a view from the
                    // adapter.
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.icon_view_frag);
                    }
                    int tabPosition = tab.getPosition();  //获取当前tab的位置
                    View view_frag = tab.getCustomView();
                    TextView tx_tab = view_frag.findViewById(R.id.tabtext);
                    tx_tab.setTextColor(getResources().getColor(R.color.black));
                    // The title is re-read from tab_name by position, and the selected tab turns
                    // black and bold.
                    tx_tab.setText(tab_name.get(tabPosition));
                    tx_tab.setTypeface(null,Typeface.BOLD);
                    // Smooth-scrolls the pager so it follows a tapped tab.
                    vp_viewpage.setCurrentItem(tab.getPosition(), true); //设置跟随TabLayout跳转的页面。

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.icon_view_frag);
                    }
                    int tabPosition = tab.getPosition();  //获取当前tab的位置
                    View view_frag = tab.getCustomView();
                    TextView tx_tab = view_frag.findViewById(R.id.tabtext);

                    // An unselected tab returns to the gray_collect color and normal weight,
                    // undoing onTabSelected's styling.
                    tx_tab.setText(tab_name.get(tabPosition));
                    tx_tab.setTextColor(getResources().getColor(R.color.gray_collect));
                    tx_tab.setTypeface(null,Typeface.NORMAL);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        }

    }

}
