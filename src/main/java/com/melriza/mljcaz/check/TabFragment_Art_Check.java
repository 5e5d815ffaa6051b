/*
 * Hosts two child fragments in a ViewPager under a MagicIndicator tab strip. initView fills
 * tab_name with two titles and fragmentList with the two pages in the same order, so title i
 * labels page i. A CommonNavigator builds one title view per name plus a line indicator, and
 * ViewPagerHelper.bind keeps the strip in step with swipes. Tapping a title moves the pager to
 * that index, and setLayout supplies the layout that holds magic_indicator and view_pager.
 */
package com.melriza.mljcaz.check;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.MyFragmentPagerAdapter;
import com.melriza.mljcaz.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TabFragment_Art_Check extends BaseLazyFragment {
    private ViewPager view_pager;

    private List<String> tab_name = new ArrayList<>();
    private MagicIndicator magicIndicator;
    private MyFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragmentList;
    private Art_Fragment1_Check artFragment1Check;
    private Art_Fragment2_Check artFragment2Check;
    private ImageView img_post;

    @Override
    protected void initView(View view) {
        // tab_name is a field created once, so it is cleared first; otherwise running initView
        // again would append a second pair of titles and make getCount return 4 for two pages.
        tab_name.clear();
        tab_name.add(getString(R.string.frag_tab_7));
        tab_name.add(getString(R.string.frag_tab_8));

        magicIndicator = view.findViewById(R.id.magic_indicator);
        view_pager = view.findViewById(R.id.view_pager);
        fragmentList = new ArrayList<>();
        artFragment1Check = new Art_Fragment1_Check();
        artFragment2Check = new Art_Fragment2_Check();
        fragmentList.add(artFragment1Check);
        fragmentList.add(artFragment2Check);
        // The child fragment manager is used, so these pages belong to this fragment rather than
        // to the activity.
        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        view_pager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode makes the titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The count follows tab_name, so titles and pages stay matched only while both
                // lists hold the same number of entries.
                return tab_name == null ? 0 : tab_name.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getContext());// load custom layout
                commonPagerTitleView.setContentView(R.layout.tab_art_text);
                final TextView textView = commonPagerTitleView.findViewById(R.id.tv_text);
                textView.setText(tab_name.get(index));
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(
                        context);
                colorTransitionPagerTitleView.setNormalColor(0xFF646566);
                colorTransitionPagerTitleView.setSelectedColor(0xFF323233);
                colorTransitionPagerTitleView.setText(tab_name.get(index));
                colorTransitionPagerTitleView.setTextSize(18);
                colorTransitionPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                // index is final, so each listener keeps its own tab; tapping title 1 calls
                // setCurrentItem(1).
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view_pager.setCurrentItem(index);
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view_pager.setCurrentItem(index);
                    }
                });
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A single line indicator in one colour serves all titles and moves under the
                // selected one.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(0xFFFD5D57);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator, so the line and
        // the title colours follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, view_pager);

    }


    @Override
    protected int setLayout() {
        return R.layout.tab_art_lay;
    }
}
