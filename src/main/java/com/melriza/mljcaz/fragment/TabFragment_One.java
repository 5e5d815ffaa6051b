/*
 * Hosts a one-page ViewPager (a TabFragment_Pick) under a TabLayout and overlays a floating reward
 * ball whose ring fills over a countdown read from static fields on Api. The countdown starts when
 * the fragment becomes visible, resumes or the video callback reports playback. Hiding, pausing or
 * a video stop cancels it, while Api.startActivityGold_current_pro keeps the elapsed milliseconds
 * so the next start resumes from there. When a cycle completes, post_icon claims the reward and
 * queues the next cycle on mhandler. Tapping the ball reloads the activity settings from the
 * server into Api and opens a popup.
 */
package com.melriza.mljcaz.fragment;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Mainpage_Frag_Adapter;
import com.melriza.mljcaz.base.BaseLazyFragment;
import com.melriza.mljcaz.callback.VideoPlayCallBack;
import com.melriza.mljcaz.callback.VideoPlaySet;
import com.melriza.mljcaz.custom.RingProgressBar;
import com.melriza.mljcaz.entity.UserActivityListBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.ToolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TabFragment_One extends BaseLazyFragment implements VideoPlayCallBack {

    private TabLayout tl_tabs;

    private TextView tx_gold_all;
    private TabFragment_Pick tabFragment_pick;//推荐
    private int lastAction;
    private float dY;
    private float dX;
    private ViewPager vp_viewpage;

    private List<String> tab_name=new ArrayList<>();

    private List<Fragment> fragmentList;

    private RingProgressBar circle_view;

    private RelativeLayout rel_boll;

    /**
     * Holds at most one live countdown: start_pro cancels the previous timer before creating a new
     * one, so two timers never drive the ring at once.
     */
    private   CountDownTimer countDownTimer_redpacket;

    /**
     * Mirrors the last setUserVisibleHint value. It is false until the first hint, so onResume
     * does nothing until the pager has marked this fragment visible.
     */
    private boolean is_visible=false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser){
            is_visible=true;
            if(rel_boll==null){
                return;
            }
            if (Api.startActivityGold&&Api.startActivityGold_time>0){
                rel_boll.setVisibility(View.VISIBLE);
                start_pro();
            }else{
                rel_boll.setVisibility(View.GONE);
            }
        }else{
            is_visible=false;
            if(rel_boll==null){
                return;
            }
            rel_boll.setVisibility(View.GONE);
            if (countDownTimer_redpacket!=null){
                countDownTimer_redpacket.cancel();
                // Drops the one-second restart queued by post_icon, along with anything else
                // pending on mhandler, so no cycle starts while hidden.
                mhandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!is_visible){
            return;
        }
        if (Api.startActivityGold&&Api.startActivityGold_time>0){
            rel_boll.setVisibility(View.VISIBLE);
            start_pro();
        }else{
            rel_boll.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        rel_boll.setVisibility(View.GONE);
        if (countDownTimer_redpacket!=null){
            countDownTimer_redpacket.cancel();
            mhandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Builds and starts a fresh countdown for the current cycle. It continues from the elapsed
     * time stored in Api rather than from zero, so a paused cycle picks up where it stopped.
     */
    private void  start_pro(){
        if (countDownTimer_redpacket!=null){
            countDownTimer_redpacket.cancel();
        }
        // Cycle length arrives in seconds and is converted to milliseconds, the unit used by the
        // ring and the timer; e.g. 30 s becomes 30000.
        long all_time= Api.startActivityGold_time*1000;
        circle_view.setProgress_max(all_time);
        if ( Api.startActivityGold_current_pro>0){
            circle_view.setProgress(Api.startActivityGold_current_pro);
        }else{
            circle_view.setProgress(0);
        }

        // The timer runs only for the remaining time, ticking every 50 ms. Example: all_time 30000
        // and stored progress 12000 gives an 18000 ms timer, and its first tick at 17950 ms left
        // sets progress to 30000-17950=12050.
        countDownTimer_redpacket=new CountDownTimer(all_time-Api.startActivityGold_current_pro,50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed time is measured against the full cycle, not the shortened timer, so the
                // ring keeps filling from its stored position.
                Api.startActivityGold_current_pro=all_time-millisUntilFinished;
                circle_view.setProgress(Api. startActivityGold_current_pro);
            }

            @Override
            public void onFinish() {
                // Reset before claiming, so the next start_pro from any path begins a full cycle.
                Api.startActivityGold_current_pro=0;
                post_icon();
            }
        };
        countDownTimer_redpacket.start();

    }

    private void post_icon(){
        // With no activity id there is nothing to claim and no restart is queued, so the loop
        // stops here.
        if (TextUtils.isEmpty(Api.startActivityGold_id)){
            return;
        }
        OkHttpManager.getInstance().getJoinActivityGold(Api.startActivityGold_id, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String r) {

                try {
                    JSONObject jsonObject=new JSONObject(r);
                    // Code 200 shows the reward using the "reward_gold_add_bfq" format string from
                    // Api.getStringJson() with the returned data; empty data clears the text.
                    if (jsonObject.getInt("code")==200){
                        if (!TextUtils.isEmpty(jsonObject.getString("data"))){
                            tx_gold_all.setText(String.format((String) Api.getStringJson().get("reward_gold_add_bfq"),jsonObject.getString("data")));
                        }else{
                            tx_gold_all.setText("");
                        }

                    }else if(jsonObject.getInt("code")==500){

                    }else if(jsonObject.getInt("code")==501){
                        // Code 501 turns the activity off globally. Clearing both the flag and the
                        // cycle time makes every start path (onResume, visibility, video_play,
                        // queued restart) skip.
                        Api.startActivityGold=false;
                        Api.startActivityGold_time=0;
                        if (countDownTimer_redpacket!=null){
                            countDownTimer_redpacket.cancel();
                        }
                        rel_boll.setVisibility(View.GONE);
                        mhandler.removeCallbacksAndMessages(null);
                    }

                    // Every parsed response, whatever its code, schedules a restart one second
                    // later; the restart runs only while the activity flag and a positive cycle
                    // time still hold, so a 501 (which clears both) ends the loop, and only while
                    // the tab is shown and resumed (onResume or showing it again restarts it).
                    mhandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (Api.startActivityGold&&Api.startActivityGold_time>0&&is_visible&&isResumed()){
                                Api. startActivityGold_current_pro=0;
                                start_pro();
                            }
                        }
                    },1000);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_one_lay;
    }

    @Override
    protected void initView(View rootView) {
        tl_tabs = rootView.findViewById(R.id.tl_tabs);
        vp_viewpage = rootView.findViewById(R.id.vp_viewpage);
        tx_gold_all =rootView.findViewById(R.id.tx_gold_all);
        rel_boll = rootView.findViewById(R.id.rel_boll);
        circle_view = rootView.findViewById(R.id.circle_view);
        // Placeholder range until start_pro replaces it with the cycle length in milliseconds.
        circle_view.setProgress_max(100L);
        circle_view.setProgress(0L);

        rel_boll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //限制不能快速点击
                if (!Click_Util.fastClick()) {return;}
                // Proceeds only when Click_Util.fastClick() returns true, which throttles repeated
                // taps into a single server request.
                getUserActivityList_data(view);

            }
        });

        initFragment();
        // Registers this fragment as the video callback, so playback events drive video_play and
        // video_stop below.
        VideoPlaySet.setVideoPlayCallBack(this);
    }

    /**
     * 获取fragment
     */
    private void initFragment() {
        // tab_name and fragmentList are parallel lists indexed by page position; there is one
        // page, with an empty title.
        tab_name.clear();
        fragmentList=new ArrayList<>();
        tab_name.add("");
        tabFragment_pick =new TabFragment_Pick();
        fragmentList.add(tabFragment_pick);
        initTab();
    }

    /**
     * Forwards to the Pick page; it does nothing before initFragment has created that page.
     */
    public void start_Play(){
        if (tabFragment_pick !=null){
            tabFragment_pick.start_Play();
        }
    }

    /**
     * 初始化TAB
     */
    private void initTab() {
        // Builds the adapter and tabs only when there is at least one page.
        if (fragmentList==null?false:fragmentList.size()>0){
            Mainpage_Frag_Adapter tti_fragmentAdapter = new Mainpage_Frag_Adapter(getChildFragmentManager(), fragmentList,getActivity(),tab_name);
            vp_viewpage.setAdapter(tti_fragmentAdapter);
            vp_viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
                @Override
                public void onPageSelected(int position) {
                }
                @Override
                public void onPageScrollStateChanged(int state) {

                }

            });

            // One tab per title, each with a custom view from the adapter at the same index.
            for (int i = 0; i < tab_name.size(); i++) {
                TabLayout.Tab itemTab = tl_tabs.newTab();
                itemTab.setCustomView(tti_fragmentAdapter.getTabView(i));
                tl_tabs.addTab(itemTab);
            }

            tl_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            tl_tabs.selectTab(tl_tabs.getTabAt(2));
            // Links the TabLayout to the pager so swipes and tab taps stay in step.
            tl_tabs.setupWithViewPager(vp_viewpage);

            tl_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // A tab may reach the listener without a custom view, so one is inflated from
                    // icon_view_frag before its tabtext view is styled.
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.icon_view_frag);
                    }
                    int i = tab.getPosition();
                    TextView titleText = tab.getCustomView().findViewById(R.id.tabtext);
                    titleText.setTextColor(getResources().getColor(R.color.main_app_color));
                    titleText.setText(tab_name.get(i));
                    vp_viewpage.setCurrentItem(tab.getPosition(), true);

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.icon_view_frag);
                    }
                    int i = tab.getPosition();
                    TextView titleText = tab.getCustomView().findViewById(R.id.tabtext);
                    titleText.setText(tab_name.get(i));
                    titleText.setTextColor(getResources().getColor(R.color.gray_new));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * Fetches the activity list and copies the first entry whose configuration has type 1 into
     * Api: the bean, cycle time (seconds) and id. The flag is enabled only while the reward cap is
     * not reached. It does not start the timer itself; the next start path reads the new values.
     */
    public void getUserActivityList_data(View v){

        OkHttpManager.getInstance().getUserActivityList(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String r) {
                try {
                    JSONObject jsonObject=new JSONObject(r);
                    if (jsonObject.getInt("code")==200){
                        Gson gson=new Gson();
                        UserActivityListBean userActivityListBean= gson.fromJson(r, UserActivityListBean.class);
                        List<UserActivityListBean.DataBean> dataBean=userActivityListBean.getData();
                        if (dataBean==null?false:dataBean.size()>0){
                            // Cleared up front, so a non-empty list with no type-1 entry leaves
                            // the activity off.
                            Api.startActivityGold=false;
                            for (UserActivityListBean.DataBean dataBean1 : dataBean) {
                                if (dataBean1.getConfiguration()==null){
                                    continue;
                                }
                                if (dataBean1.getConfiguration().getType()==1){
                                    Api.activityBean=dataBean1;
                                     UserActivityListBean.DataBean.ConfigurationBean configurationBean = dataBean1.getConfiguration();
                                    //写入全局
                                    int cycleTime = configurationBean.getCycleTime(); //倒计时 单位s
                                    String id = configurationBean.getId();
                                    Api.startActivityGold_time = cycleTime; // 秒
                                    Api.startActivityGold_id = id;
                                     // Reaching the cap disables the activity. Example:
                                     // totalReward 500 with rewardMax 500 sets the flag false,
                                     // while 499 sets it true.
                                     if (dataBean1.getTotalReward()>=configurationBean.getRewardMax()){
                                         Api.startActivityGold=false;
                                     }else{
                                         Api.startActivityGold=true;
                                     }
                                    // The popup is anchored to the tapped view.
                                    PopupWindow popupWindow=  ToolUtil.show_popWindow(getActivity(),v);
                                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            // On dismiss, the host activity is asked for data with
                                            // argument 2. Any exception is swallowed, for instance
                                            // when the host is not a MainActivity or the fragment
                                            // is detached.
                                            try {
                                                ((MainActivity) getActivity()).getFL_Data(2, null,null);
                                            }catch (Exception e){

                                            }
                                        }
                                    });
                                    // Stops at the first matching entry, so later type-1 entries
                                    // are ignored.
                                    return;
                                }
                            }
                        }


                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    @Override
    public void video_play() {

        if (Api.startActivityGold&&Api.startActivityGold_time>0){
            rel_boll.setVisibility(View.VISIBLE);
            start_pro();
        }
    }

    @Override
    public void video_stop() {
        // Cancels the countdown and any queued restart but keeps the ball visible. The stored
        // elapsed time lets the next video_play continue the same cycle.
        mhandler.removeCallbacksAndMessages(null);
        if (countDownTimer_redpacket!=null){
            countDownTimer_redpacket.cancel();
        }
    }
}
