/*
 * Plays one series' episodes as a vertically paged feed. Locked episodes can be opened with a
 * rewarded ad or a paid membership, and watch time and ad views are reported to the server.
 * initView loads the episodes (getVideo_data, reset_data, initListener); page selection then
 * drives go_play_video, which checks Api.user_mode and each episode's isLock before playVideo
 * binds that item's player to the shared seek bar. Ad callbacks and payment results
 * (WXPay_BroadcastReceiver, zfb_Pay) end in do_lock_work or updateUserVideoPermission, then replay
 * current_index. A countdown ring (start_pro, post_icon) claims timed gold rewards, and its
 * progress lives in static Api fields so it carries across screens.
 */
package com.melriza.mljcaz.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Main_TX_Adapter;
import com.melriza.mljcaz.adapter.VideoPlay_Adapter;
import com.melriza.mljcaz.adapter.Video_List_Adapter;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.callback.AD_Load;
import com.melriza.mljcaz.callback.AD_LoadCallback;
import com.melriza.mljcaz.callback.JzvdStd_Callback;
import com.melriza.mljcaz.callback.LoadRecommendCompleteCallback;
import com.melriza.mljcaz.callback.OnViewPagerListener;
import com.melriza.mljcaz.constant.AdvertiseTypeEnum;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.csj.AD_Ecpm_Util;
import com.melriza.mljcaz.custom.MyLayoutManager;
import com.melriza.mljcaz.custom.My_JZvdStd;
import com.melriza.mljcaz.custom.RingProgressBar;
import com.melriza.mljcaz.entity.BindingVideo;
import com.melriza.mljcaz.entity.Fuli_Bean;
import com.melriza.mljcaz.entity.MemberPayListBean;
import com.melriza.mljcaz.entity.PayResult;
import com.melriza.mljcaz.entity.Response;
import com.melriza.mljcaz.entity.UserActivityListBean;
import com.melriza.mljcaz.entity.Video_AllBean;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.EXPUtil;
import com.melriza.mljcaz.tool.Pay_Util;
import com.melriza.mljcaz.tool.PreferencesUtil;
import com.melriza.mljcaz.tool.RewardDialogUtil;
import com.melriza.mljcaz.tool.ScreenBrightnessController;
import com.melriza.mljcaz.tool.ToolUtil;
import com.melriza.mljcaz.tool.VideoLockDialog;
import com.melriza.mljcaz.tool.VipDialog;
import com.xuexiang.xutil.common.CollectionUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter, player and ad callback interfaces so one object receives every event.
 * Each callback works on current_index, which is the zero-based position of the episode on screen.
 */
public class VideoPlay_Activity extends BaseActivity implements VideoPlay_Adapter.Video_Click,
        JzvdStd_Callback, Main_TX_Adapter.Mian_Money_Click, Video_List_Adapter.VideoPop_Play_Click,
        AD_LoadCallback {

    /**
     * Static, so it is shared by every instance of this screen. actionStart sets it, and the next
     * go_play_video clears it after delaying playback by one second.
     */
    private static boolean isActionStart = false;
    /**
     * Last position that onPageSelected passed to go_play_video. It starts at -1 so position 0
     * still plays on the first selection; selecting the same position again does not restart it.
     */
    private int page_index = -1;
    private RecyclerView mRecyclerView;
    /**
     * Zero-based; every server call and label adds 1, so episode one is sent as 1.
     */
    private int current_index = 0;
    private MyLayoutManager myLayoutManager;
    private VideoPlay_Adapter mAdapter;
    private RelativeLayout rel_top;
    /**
     * show_unlock_ad sets 1 and getFL_Data(4) sets 2; getReward and getReward_open choose between
     * unlocking and crediting balance by this value.
     */
    private int ad_type = 1;//1是解锁广告 2视频广告奖励

    private TextView tx_index, tx_all_money, tx_add_gold, tx_all_gold;
    private SeekBar seek_pro;
    private RelativeLayout rel_add, rel_tx, rel_boll, rel_tx_gold;
    /**
     * Assigned in getLayoutID and used as the Context and callback target throughout.
     */
    private VideoPlay_Activity instance;
    private PopupWindow mPopupWindow;
    private PopupWindow popupWindow;

    /**
     * True from show_unlock_ad, ad_show or onRewardedVideoAdPlayStart until a close or reward
     * callback clears it. While it is true, onStart and onStop skip their timing work, so leaving
     * for an ad neither resets nor reports the counters.
     */
    private boolean is_ad_show = false;
    /**
     * Seconds counted by the start_time thread since the last onStart; sent as allTime in onStop.
     */
    private int current_pro = 0;
    /**
     * Loop flag for the start_time thread; clearing it lets the thread exit within about one
     * second.
     */
    private boolean is_now_start;
    /**
     * Number of 30-episode tabs in the list popup, computed on the first show_list_dialog call and
     * reused after that.
     */
    private int group=0;
    private Video_Bean.DataBeanX.DataBean dataBean;
    /**
     * Seconds on the current episode, reset to 0 on every page change and sent as vTime.
     */
    private int index_timelong = 0;

    private RingProgressBar circle_view;
    private TextView tx_gold_all;
    private ObjectAnimator flipAnimator;
    private Main_TX_Adapter mainTxAdapter;
    private String code_num;
    private TextView tx_need, tx_get;
    private TextView tx_max_add;
    private TextView tx_close_title;
    private ImageView img_cancle, img_open;
    private String add_gold, add_yue;
    private Video_List_Adapter listAdapter;
    private  TextView tx_add;
    private ImageView img_ad_play;
    /**
     * Starting episode position read from the "video_index" extra; neither actionStart overload
     * puts it, so through them it stays 0.
     */
    private int video_index;
    private int v_id;
    /**
     * Episodes unlocked per rewarded ad and sent as unLockNum; do_lock_work unlocks the current
     * episode plus free_num - 1 following ones.
     */
    private int free_num;
    private int gg_num;
    /**
     * Set when an episode is picked in the list popup; the scroll listener consumes it once the
     * jump has been laid out.
     */
    private boolean pop_sel = false;

    private ATBannerView bannerView;
    private FrameLayout framelayout_banner;
    /**
     * Screen height cached by show_list_dialog; the popup is sized to two thirds of it.
     */
    private int d_height;

    /**
     * Cheapest plan price, or -1 until getMemberPayList has parsed a list; VideoLockDialog
     * receives it.
     */
    private float min_price = -1.0f;

    /**
     * eCPM of the last rewarded ad, sent with getFL_Data for any type other than 1.
     */
    private double ad_ecpm;
    private WXPay_BroadcastReceiver wxPayBroadcastReceiver;

    private CountDownTimer countDownTimer_redpacket;
    /**
     * From the "bindVideo" extra. It enables the delayed interstitial in initView and the
     * BindingVideo update in onPrepared.
     */
    private boolean bindVideo=false;
    private long entryTime;
    private Dialog redPake_dialog;

    /**
     * Holds every plan from the last getMemberPayList response, in server order, and is handed to
     * VipDialog.
     */
    private List<MemberPayListBean> memberPayListBeanList = new ArrayList<>();
    /**
     * One entry per plan whose price string is non-empty; a price that fails to parse is stored as
     * 0.
     */
    private List<Float> member_priceList = new ArrayList<>();

    /**
     * Sets isActionStart before launching, so the first episode starts one second after it is
     * selected.
     */
    public static void actionStart(Context mContext, Video_Bean.DataBeanX.DataBean dataBean) {
        isActionStart = true;
        Intent intent = new Intent(mContext, VideoPlay_Activity.class);
        intent.putExtra("video_bean", dataBean);
        mContext.startActivity(intent);
    }

    /**
     * Same as the two-argument overload, but also passes is_banner as the "bindVideo" extra read
     * in initView.
     */
    public static void actionStart(Context mContext, Video_Bean.DataBeanX.DataBean dataBean, boolean is_banner) {
        isActionStart = true;
        Intent intent = new Intent(mContext, VideoPlay_Activity.class);
        intent.putExtra("video_bean", dataBean);
        intent.putExtra("bindVideo", is_banner);
        mContext.startActivity(intent);
    }

    /**
     * Handles payment results sent on the "broadcast_wxlogin" action. Any broadcast on that action
     * hides the progress indicator. Only broadcast_type 103 is acted on, and only while
     * Api.pay_place is 3, the value show_lock_dialog sets before the wxPay call. SERVER_PAY_TYPE
     * 101 counts as success; any other value, including a missing extra (default 1), takes the
     * failure path. sendBroadcast_FL_Refresh uses the same action with type 2, which only reaches
     * the hide_progress call.
     */
    public class WXPay_BroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("broadcast_wxlogin")) {
                ToolUtil.hide_progress();
                int type = intent.getIntExtra("broadcast_type", 1);
                if (type == 103) {
                    int code = intent.getIntExtra("SERVER_PAY_TYPE", 1);
                    if (Api.pay_place == 3) {
                        if (code == 101) {
                            wxzfb_pay_success();
                        } else {
                            unPay_goActivity();
                        }
                    }
                }
            }
        }
    }
    /**
     * Besides giving the layout, stores this as instance; later code uses instance as its Context.
     */
    @Override
    protected int getLayoutID() {
        instance = this;
        return R.layout.video_play_lay;
    }

    /**
     * Activity点击事件处理
     *
     * @param view 发生点击事件的View
     */
    @Override
    public void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.lin_back) {
            // Releases every player before finishing so no episode keeps playing while the screen
            // closes.
            Jzvd.releaseAllVideos();
            finish();
        } else if (id == R.id.rel_tx) {
            //提现
            if (!Click_Util.fastClick()) {
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            // Records a CLICK_TX point before opening the cash withdrawal screen.
            map.put("pointType", PointTypeEnum.CLICK_TX.getType());
            OkHttpManager.getInstance().point(map);
            startActivity(new Intent(instance, TX_Cash_Activity.class));
        } else if (id == R.id.rel_tx_gold) {
            //提现
            if (!Click_Util.fastClick()) {
                return;
            }
            startActivity(new Intent(instance, TX_Gold_Activity.class));

        } else if (id == R.id.anthology) {
            show_list_dialog();

        } else if (id == R.id.rel_boll) {
            //开启领取金币的逻辑
            if (!Click_Util.fastClick()) {
                return;
            }
            // Passes the tapped view along; it becomes the anchor of the activity popup shown when
            // the list arrives.
            getUserActivityList_data(view);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the player that onStop paused.
        JzvdStd.goOnPlayOnResume();
        // Restarts the reward ring from the saved Api.startActivityGold_current_pro while the gold
        // activity is enabled; otherwise hides the ring.
        if (Api.startActivityGold && Api.startActivityGold_time > 0) {
            rel_boll.setVisibility(View.VISIBLE);
            start_pro();
        } else {
            rel_boll.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Returning from an ad keeps the existing counters and thread. Otherwise both counters
        // restart from zero and a new counting thread is started.
        if (is_ad_show) {
            return;
        }
        is_now_start = true;
        current_pro = 0;
        index_timelong = 0;
        start_time();
    }

    /**
     * 开始统计时间
     */
    private void start_time() {
        // Background loop that adds one second to both counters per iteration until is_now_start
        // becomes false. It touches no views, so it needs no UI thread.
        new Thread(() -> {
            while (is_now_start) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                current_pro++;
                index_timelong++;
            }
        }).start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //将播放器暂停
        JzvdStd.goOnPlayOnPause();
        // While an ad is showing, the counting thread is left running and nothing is reported.
        if (is_ad_show) {
            return;
        }
        // Stops the counting thread, then reports the session. Example: 95 seconds in total, 20 of
        // them on the fourth episode, gives upNum=4, allTime=95, vTime=20. The response is
        // ignored.
        is_now_start = false;
        if (current_pro > 0) {
            String url = Api.http + "md-sj-videoltv/addLtv?uid=" + Api.uid + "&vid=" + v_id
                    + "&upNum=" + (current_index + 1) + "&allTime=" + current_pro + "&vTime=" + index_timelong;
            OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
                @Override
                public void onFailure(IOException e) {

                }

                @Override
                public void onResponse(String result) {

                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandle != null) {
            mHandle.removeCallbacksAndMessages(null);
        }
        // Saves history for the series at the 1-based episode with seek bar progress and maximum
        // divided by 1000; for example progress 65400 of 120000 is sent as 65 of 120.
        OkHttpManager.getInstance().insert_his(v_id, current_index + 1, seek_pro.getProgress() / 1000, seek_pro.getMax() / 1000);
        ScreenBrightnessController.turnScreenOff(instance);
        //将播放器关闭
        JzvdStd.releaseAllVideos();
        // Detaches the banner from its container before destroying it.
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            bannerView.destroy();
        }
        mHandle.removeCallbacksAndMessages(null);
        // Broadcast happens before the receiver below is unregistered.
        sendBroadcast_FL_Refresh();
        // Pairs with the registerReceiver call in initView.
        unregisterReceiver(wxPayBroadcastReceiver);
        // Cancels the reward countdown and clears every pending runnable on mHandle.
        stopUpdatingProgress();
    }

    /**
     * 通知福利页刷新
     */
    private void sendBroadcast_FL_Refresh() {
        // Uses the same action that the payment receiver listens on, with broadcast_type 2, so
        // that listeners on other screens can refresh.
        Intent intent = new Intent("broadcast_wxlogin");
        intent.putExtra("broadcast_type", 2);
        sendBroadcast(intent);
    }

    @Override
    protected void initView() {
        // Steps run in order: read the intent, bind views, load episodes and recommendations, set
        // up ads, record a point, check permission, fetch plans, register the payment receiver,
        // then schedule optional interstitials.
        entryTime = System.currentTimeMillis();
        Intent intent = getIntent();
        bindVideo = intent.getBooleanExtra("bindVideo", false);


        framelayout_banner = findViewById(R.id.framelayout_banner);
        // The banner container uses this activity as its click listener; viewClick has no branch
        // for it.
        framelayout_banner.setOnClickListener(this);

        mRecyclerView = findViewById(R.id.recycle_view);
        LinearLayout lin_back = findViewById(R.id.lin_back);
        lin_back.setOnClickListener(this);
        TextView title = findViewById(R.id.title);
        TextView tag_display = findViewById(R.id.tag_display);
        tx_index = findViewById(R.id.tx_index);
        seek_pro = findViewById(R.id.seek_pro);
        tx_all_money = findViewById(R.id.tx_all_money);
        tx_all_gold = findViewById(R.id.tx_all_gold);
        tx_max_add = findViewById(R.id.tx_max_add);
        rel_tx = findViewById(R.id.rel_tx);
        rel_tx_gold = findViewById(R.id.rel_tx_gold);
        rel_tx.setOnClickListener(this);
        rel_tx_gold.setOnClickListener(this);
        TextView anthology = findViewById(R.id.anthology);
        anthology.setOnClickListener(this);

        //多语言適配
        TextView tv_after_watching=findViewById(R.id.tv_after_watching);
        // Label text comes from the Api.getStringJson() map and is cast to CharSequence.
        tv_after_watching.setText((CharSequence) Api.getStringJson().get("after_watching"));

        TextView tx_tx_gold=findViewById(R.id.tx_tx_gold);
        tx_tx_gold.setText((CharSequence) Api.getStringJson().get("withdrawal"));

        TextView tx_tx=findViewById(R.id.tx_tx);
        tx_tx.setText((CharSequence) Api.getStringJson().get("withdrawal"));


        img_ad_play = findViewById(R.id.img_ad_play);
        // img_ad_play is the overlay shown while an episode is locked or payment failed. Tapping
        // it runs go_play_video again, which reopens the lock dialog if the episode is still
        // locked.
        img_ad_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick()) {
                    return;
                }
                go_play_video(current_index);
            }
        });
        // Prefetches the first page of recommendations so the back-key dialog usually has data;
        // the null callback means only recommendList is filled.
        getRecommendData(null);
        tx_max_add.setText(Api.maxAdd);
        tx_all_money.setText(ToolUtil.get_yue(Api.yue_all));
        tx_all_gold.setText(ToolUtil.get_gold(Api.gold_all));

        rel_boll = findViewById(R.id.rel_boll);
        rel_boll.setOnClickListener(this);
        circle_view = findViewById(R.id.circle_view);
        circle_view.setProgress_max(100);
        circle_view.setProgress(0);
        tx_gold_all = findViewById(R.id.tx_gold_all);
        Intent intent_data = getIntent();
        if (intent_data != null) {
            // The series bean and its values (id, ad and free counts, title, categories) are only
            // read when the "video_bean" extra is present; otherwise no episodes are requested.
            dataBean = (Video_Bean.DataBeanX.DataBean) intent_data.getSerializableExtra("video_bean");
            video_index = intent_data.getIntExtra("video_index", 0);
            if (dataBean != null) {
                v_id = dataBean.getVid();
                gg_num = dataBean.getGgnum();
                free_num = dataBean.getFreeNum();
                title.setText(dataBean.getVname());
                // An empty categories string hides the tag label instead of showing a blank one.
                if (TextUtils.isEmpty(dataBean.getCategories())) {
                    tag_display.setVisibility(View.GONE);
                } else {
                    tag_display.setVisibility(View.VISIBLE);
                    tag_display.setText(dataBean.getCategories());
                }
                getVideo_data(dataBean.getVid());
            }
        }
        // Reward ad setup comes before the banner and before AD_Ecpm_Util.init_all_ad further
        // down.
        init_ad();
        banner_ad();
        //设置屏幕常亮
        ScreenBrightnessController.keepScreenOn(instance);
        //提交埋点 新版
        HashMap<String, String> map = new HashMap<>();
        // Records a CLICK_VIDEO point for the series, always as episode 1.
        map.put("vid", String.valueOf(v_id));
        map.put("pointType", PointTypeEnum.CLICK_VIDEO.getType());
        map.put("videoNum", String.valueOf(1));
        OkHttpManager.getInstance().point(map);
        //检测更新用户权限
        AD_Load.setAD_LoadCallback(instance);
        // Code 1 only refreshes Api.user_mode; it does not start playback.
        updateUserVideoPermission(v_id,1);
        //获取报价列表
        getMemberPayList(1);
        wxPayBroadcastReceiver=new WXPay_BroadcastReceiver();
        IntentFilter filter2=new IntentFilter("broadcast_wxlogin");
        // 在代码中注册Receiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(wxPayBroadcastReceiver,filter2,Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxPayBroadcastReceiver,filter2);
        }
        //初始化穿山甲聚合
        AD_Ecpm_Util.getInstance().init_all_ad();

        //绑定视频进入时延迟弹出插屏广告
        if (bindVideo&&!TextUtils.isEmpty(Api.firstVideoCp)&&Api.firstVideoCp.equals("1")){
            mHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //加载插屏广告
                    if (ATInterstitialAutoAd.isAdReady(Constants.test_ATInterstitial)) {
                        startActivity(new Intent(instance, MainActivityFullScream.class).putExtra("type", 6));
                    }
                }
            },2000);
        }

        //如果设置了自动弹出插屏广告的时间
        int videoTime=0;
        // Api.isVideoTime is read as seconds. For example "15" schedules the interstitial after
        // 15000 ms. A value that fails to parse leaves videoTime at 0, which schedules nothing.
        if (!TextUtils.isEmpty(Api.isVideoCp)&&Api.isVideoCp.equals("1")&&!TextUtils.isEmpty(Api.isVideoTime)){
            try {
                videoTime=Integer.valueOf(Api.isVideoTime);
            }catch (Exception e){
            }
            if (videoTime>0){
                mHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载插屏广告
                        if (ATInterstitialAutoAd.isAdReady(Constants.test_ATInterstitial)) {
                            startActivity(new Intent(instance, MainActivityFullScream.class).putExtra("type", 6));
                        }
                    }
                },videoTime*1000);
            }
        }
    }

    /**
     * 获取报价列表
     *
     * @param type 1只计算最低价格 其他同时显示解锁弹窗
     */
    private void getMemberPayList(int type) {
        ToolUtil.show_progress(instance);
        String url = Api.http + "member/getMemberPayList?showPlace=3";
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
                ToolUtil.hide_progress();
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("code") == 200) {
                        JSONArray array = new JSONArray(object.getString("data"));
                        // Clearing both lists first keeps prices and plans from piling up when the
                        // method is called once with type 1 and again with type 2.
                        memberPayListBeanList.clear();
                        member_priceList.clear();
                        for (int i = 0; i < array.length(); i++) {
                            MemberPayListBean bean = new Gson().fromJson(array.getString(i), MemberPayListBean.class);
                            memberPayListBeanList.add(bean);
                            String price = bean.getPrice();
                            // Plans with an empty price are kept as plans but add no price. For
                            // example prices "19.9", "" and "abc" give the price list [19.9, 0.0].
                            if (!TextUtils.isEmpty(price)) {
                                float price_int = 0;
                                try {
                                    price_int = Float.valueOf(price);
                                } catch (Exception e) {
                                }
                                member_priceList.add(price_int);
                            }
                        }

                        if (type == 1) {
                            min_price = ToolUtil.getMin_price(member_priceList);
                        } else {
                            //显示解锁弹窗
                            show_lock_dialog();
                            min_price = ToolUtil.getMin_price(member_priceList);
                        }
                    } else {
                        toast(getString(R.string.member_err));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ToolUtil.hide_progress();
            }
        });
    }

    /**
     * 加载 banner ad
     */
    private void banner_ad() {
        // The banner is sized from screen width at a 6.4:1 ratio and pinned to the bottom of its
        // frame; a 1080 px wide screen gives a 1080 x 168 banner.
        bannerView = new ATBannerView(instance);
        bannerView.setPlacementId(Constants.banner_ad_id);
        int width = getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width,
                (int) (width / 6.4f));
        layoutParams.gravity = Gravity.BOTTOM;
        bannerView.setLayoutParams(layoutParams);
        framelayout_banner.addView(bannerView);
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {

            }

            @Override
            public void onBannerFailed(AdError adError) {

            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                // Banner clicks set My_Application.go_login, as the ad_show and payment paths also
                // do.
                My_Application.go_login = true;
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                // Reports each banner impression, and each auto-refresh below, as AD_XINXI_BFY
                // with the series id and the 1-based episode on screen.
                OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.AD_XINXI_BFY.getType(), "", v_id, current_index + 1);
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {

            }

            //当Banner广告自动刷新的时候，加载失败时触发此回调
            @Override
            public void onBannerAutoRefreshFail(AdError adError) {

            }

            //当Banner广告自动刷新的时候，加载成功后触发此回调
            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.AD_XINXI_BFY.getType(), "", v_id, current_index + 1);
            }
        });
        bannerView.setScenario(Constants.banner_ad_id);
        bannerView.loadAd();
    }

    /**
     * 获取视频合集
     *
     * @param vid 视频id
     */
    private void getVideo_data(int vid) {
        // Requests all episodes of the series for this user. Only a 200 response with a non-empty
        // list builds the feed; anything else leaves mAdapter null, so show_list_dialog does
        // nothing.
        String url = Api.http + "md-video-epsode/all?vid=" + vid + "&uid=" + Api.uid;
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String result) {
                if (result == null) {
                    return;
                }
                try {
                    //解析Json数据
                    JSONObject jsonObject = new JSONObject(result);
                    int codes = jsonObject.getInt("code");
                    if (codes == 200) {//请求成功
                        Video_AllBean allBean = new Gson().fromJson(result, Video_AllBean.class);
                        List<Video_AllBean.DataBean> dataBeanList = allBean.getData();
                        if (dataBeanList != null && dataBeanList.size() > 0) {
                            reset_data(dataBeanList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void reset_data(List<Video_AllBean.DataBean> dataBeanList) {
        // A fresh layout manager and adapter are created for every call, and initListener attaches
        // its listeners to this new manager.
        myLayoutManager = new MyLayoutManager(instance, RecyclerView.VERTICAL, false);
        mAdapter = new VideoPlay_Adapter(instance,dataBeanList,dataBean);
        mAdapter.setVideo_Click(instance);
        mRecyclerView.setLayoutManager(myLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView calls onScrolled with zero deltas after a layout pass such as
                // scrollToPosition. That is how a jump chosen in the list popup (pop_sel) gets
                // played once the target item is laid out.
                if (dx == 0 && dy == 0) {
                    if (pop_sel) {
                        JzvdStd.releaseAllVideos();
                        // The page index is taken from the first visible item after the jump
                        // rather than from the tapped bean.
                        int index = ((MyLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        current_index = index;
                        pop_sel = false;
                        tx_index.setText(String.format(getString(R.string.current_index), index + 1));
                        index_timelong = 0;
                        go_play_video(index);
                    }
                }
            }
        });
        myLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Keeps the player alive when the release is backward and at position 1; every
                // other release stops all players.
                if (!isNext && position == 1) {
                    return;
                }
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // The label, current_index and episode timer update on every selection. Playback
                // starts only when the position differs from page_index, so reselecting a page
                // does not restart it.
                tx_index.setText(String.format(getString(R.string.current_index), position + 1));
                current_index = position;
                index_timelong = 0;
                if (page_index == position) {
                    return;
                }
                page_index = position;
                go_play_video(position);
            }
        });
        // For a start position past the first episode, the jump waits for the first layout.
        // Playback is then delayed another 500 ms so the target item view exists; playVideo does
        // nothing if it does not.
        if (video_index > 0) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    myLayoutManager.scrollToPosition(video_index);
                    JzvdStd.releaseAllVideos();
                    current_index = video_index;
                    pop_sel = false;
                    tx_index.setText(String.format(getString(R.string.current_index), video_index + 1));
                    mHandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            go_play_video(video_index);
                        }
                    }, 500);
                }
            });
        }
    }


    private void go_play_video(int position) {
        // In user mode 1 an episode plays only when its isLock is 1; any other value shows the
        // lock dialog. All other modes play every episode. The first call after actionStart waits
        // one second in both branches.
        if (Api.user_mode == 1) {
            //免费用户模式
            Video_AllBean.DataBean dataBean = mAdapter.getAll_List().get(position);
            if (dataBean.getIsLock() == 1) {
                //可以播放
                if (isActionStart) {
                    isActionStart = false;
                    mHandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            img_ad_play.setVisibility(View.GONE);
                            satrtRoll();
                            playVideo(position);
                        }
                    }, 1000);
                } else {
                    img_ad_play.setVisibility(View.GONE);
                    satrtRoll();
                    playVideo(position);
                }
            } else {
                //显示弹窗
                showVideoLockDialog();
            }
        } else {
            if (isActionStart) {
                isActionStart = false;
                mHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        img_ad_play.setVisibility(View.GONE);
                        satrtRoll();
                        playVideo(position);
                    }
                }, 1000);
            } else {
                img_ad_play.setVisibility(View.GONE);
                satrtRoll();
                playVideo(position);
            }
        }

    }

    private void playVideo(int position) {
        // Returns without playing if the item at position is not laid out yet.
        final View itemView = myLayoutManager.findViewByPosition(position);
        if (itemView == null) {
            return;
        }
        My_JZvdStd videoPlayer = itemView.findViewById(R.id.jz_video);
        if (videoPlayer != null) {
            //播放回调
            videoPlayer.setCallback(instance);
            videoPlayer.startVideo();
            videoPlayer.setSeekBar(seek_pro);
        }
    }

    @Override
    public void video_favorite(Video_AllBean.DataBean dataBean) {
        if (!Click_Util.fastClick()) {
            return;
        }
        // Sends the opposite of the current state: a favorited episode (1) sends 0, otherwise 1.
        boolean is_collect = dataBean.getIsFavorite() == 1;
        //关注用户
        do_favorite(is_collect ? 0 : 1, dataBean);
    }

    @Override
    public void video_like(Video_AllBean.DataBean dataBean) {
        if (!Click_Util.fastClick()) {
            return;
        }
        // Toggles the same way as favorites: a liked episode sends 0 (unlike), otherwise 1.
        boolean is_cancle = dataBean.getIsLike() == 1;

        do_like(is_cancle ? 0 : 1, dataBean);
    }

    @Override
    public void videoTop_click(int type, int position) {
        // Type 1 toggles pause and play on the item's player. Pausing stops the reward countdown
        // and resuming restarts it. In user mode 1 a tap on an episode whose isLock is 0 is
        // ignored. Other types only add a like and never remove one.
        if (type == 1) {
            //点击播放
            if (Api.user_mode == 1) {
                Video_AllBean.DataBean dataBean_Sel = mAdapter.getAll_List().get(position);
                if (dataBean_Sel != null && dataBean_Sel.getIsLock() == 0) {
                    return;
                }
                //免费获取模式
                final View itemView = myLayoutManager.findViewByPosition(position);
                if (itemView == null) {
                    return;
                }
                My_JZvdStd videoPlayer = itemView.findViewById(R.id.jz_video);
                // Only the PLAYING and PAUSE states are toggled; a player without a mediaInterface
                // is left alone.
                if (videoPlayer != null && videoPlayer.mediaInterface != null) {
                    if (videoPlayer.state == Jzvd.STATE_PLAYING) {
                        videoPlayer.mediaInterface.pause();
                        videoPlayer.onStatePause();
                        stopUpdatingProgress();
                    } else if (videoPlayer.state == Jzvd.STATE_PAUSE) {
                        videoPlayer.mediaInterface.start();
                        videoPlayer.onStatePlaying();
                        satrtRoll();
                    }
                }
            } else {
                final View itemView = myLayoutManager.findViewByPosition(position);
                if (itemView == null) {
                    return;
                }
                My_JZvdStd videoPlayer = itemView.findViewById(R.id.jz_video);
                if (videoPlayer != null && videoPlayer.mediaInterface != null) {
                    if (videoPlayer.state == Jzvd.STATE_PLAYING) {
                        videoPlayer.mediaInterface.pause();
                        videoPlayer.onStatePause();
                        stopUpdatingProgress();
                    } else if (videoPlayer.state == Jzvd.STATE_PAUSE) {
                        videoPlayer.mediaInterface.start();
                        videoPlayer.onStatePlaying();
                        satrtRoll();
                    }
                }

            }
        } else {
            Video_AllBean.DataBean dataBean_Sel = mAdapter.getAll_List().get(position);
            if (dataBean_Sel != null) {
                if (dataBean_Sel.getIsLike() == 0) {
                    video_like(dataBean_Sel);
                }
            }

        }
    }


    private void do_like(int like_type, Video_AllBean.DataBean dataBean_Sel) {
        // Posts the like, then updates the icon, count and bean on any response without checking
        // its content. The views are taken from the first visible item. Example: a likeNum of 9
        // becomes 10 on like, or 8 on unlike.
        HashMap params = new HashMap<>();
        params.put("like", String.valueOf(like_type));
        params.put("eid", "1");
        params.put("vid", String.valueOf(dataBean_Sel.getVid()));
        String url = Api.http + "md-likes/like";
        OkHttpManager.getInstance().postByJson(url, params, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String result) {
                int position = myLayoutManager.findFirstVisibleItemPosition();
                final View itemView = myLayoutManager.findViewByPosition(position);
                if (itemView != null) {
                    ImageView like_icon = itemView.findViewById(R.id.like_icon);
                    TextView like_num = itemView.findViewById(R.id.like_num);
                    if (like_type == 1) {
                        int local_like_num = dataBean_Sel.getLikeNum() + 1;
                        dataBean_Sel.setIsLike(1);
                        dataBean_Sel.setLikeNum(local_like_num);
                        //点赞
                        like_icon.setImageResource(R.mipmap.like_sel_icon);
                        like_num.setText(ToolUtil.getCode_num(local_like_num));
                        // Mirrors the like to the DJX SDK after the local update.
                        post_csj_like(dataBean_Sel.getVid(), true);
                    } else {
                        int local_like_num = dataBean_Sel.getLikeNum() - 1;
                        dataBean_Sel.setIsLike(0);
                        dataBean_Sel.setLikeNum(local_like_num);
                        //取消点赞
                        like_icon.setImageResource(R.mipmap.like_icon);
                        like_num.setText(ToolUtil.getCode_num(local_like_num));
                        post_csj_like(dataBean_Sel.getVid(), false);
                    }
                }
            }
        });

    }

    private void do_favorite(int isFavorite, Video_AllBean.DataBean dataBean_Sel) {
        // Posts the favorite and updates the item on any response without checking its content.
        // The flag is also copied onto the series bean dataBean, which other parts of this screen
        // read.
        HashMap map_params = new HashMap<>();
        map_params.put("favorite", String.valueOf(isFavorite));
        map_params.put("itemId", String.valueOf(dataBean_Sel.getVid()));
        String url = Api.http + "md-favorites/deal";
        OkHttpManager.getInstance().postByJson(url, map_params, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String result) {
                int position = myLayoutManager.findFirstVisibleItemPosition();
                final View itemView = myLayoutManager.findViewByPosition(position);
                if (itemView != null) {
                    ImageView favorite_icon = itemView.findViewById(R.id.favorite_icon);
                    TextView favorite_num = itemView.findViewById(R.id.favorite_num);
                    if (isFavorite == 1) {
                        dataBean_Sel.setIsFavorite(1);
                        dataBean.setIsFavorite(1);
                        //收藏
                        favorite_num.setText("已收藏");
                        favorite_icon.setImageResource(R.mipmap.favorite_sel_icon);
                        post_csj_favor(dataBean_Sel.getVid(), true);
                    } else {
                        dataBean_Sel.setIsFavorite(0);
                        dataBean.setIsFavorite(0);
                        favorite_num.setText("收藏");
                        favorite_icon.setImageResource(R.mipmap.favorite_icon);
                        post_csj_favor(dataBean_Sel.getVid(), false);
                    }
                }
            }
        });
    }

    /**
     * 穿山甲 收藏/取消收藏
     *
     * @param vid            视频id
     * @param isFavorite     是否收藏 true:收藏 false:取消收藏
     */
    private void post_csj_favor(int vid, boolean isFavorite) {
        // Result callbacks are empty, so DJX SDK errors are dropped.
        DJXSdk.service().favorDrama(vid, isFavorite, new IDJXService.IDJXCallback<Object>() {
            @Override
            public void onSuccess(Object data, DJXOthers ext) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 穿山甲 点赞
     *
     * @param dramaId        短剧id
     * @param isLike         是否点赞 true:点赞 false:取消点赞
     */
    private void post_csj_like(int dramaId, boolean isLike) {
        // Always sends episode number 1 to the SDK, whichever episode was liked.
        DJXSdk.service().likeEpisode(dramaId, 1, isLike, new IDJXService.IDJXCallback<Object>() {
            @Override
            public void onSuccess(Object data, DJXOthers ext) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void onCompletion() {
        // While the episode list popup is open, the current episode restarts from 0 instead of
        // advancing, so the feed does not move under the popup.
        if (popupWindow != null && popupWindow.isShowing()) {
            final View itemView = myLayoutManager.findViewByPosition(current_index);
            if (itemView == null) {
                return;
            }
            My_JZvdStd videoPlayer = itemView.findViewById(R.id.jz_video);
            videoPlayer.seekToInAdvance = 0;
            videoPlayer.mediaInterface.seekTo(0);
            videoPlayer.startVideo();
        } else {
            //通知服务器
            post_completion(current_index + 1);
            //获取新任务
            EXPUtil.post_updateTask(1, instance);
            // Scrolling to the next item fires onPageSelected, which plays it. At the last episode
            // the same one loops instead. Example: 12 episodes with current_index 11 gives 12 <
            // 12, so it replays.
            if (current_index + 1 < mAdapter.getItemCount()) {
                mRecyclerView.smoothScrollToPosition((current_index + 1));
            } else {
                //重新播放当前
                final View itemView = myLayoutManager.findViewByPosition(current_index);
                if (itemView == null) {
                    return;
                }
                My_JZvdStd videoPlayer = itemView.findViewById(R.id.jz_video);
                videoPlayer.seekToInAdvance = 0;
                videoPlayer.mediaInterface.seekTo(0);
                videoPlayer.startVideo();
            }
        }

    }

    @Override
    public void onPrepared() {
        //提交埋点 新版
        HashMap<String, String> map = new HashMap<>();
        // Records a PLAY_VIDEO point each time a player is prepared, with the 1-based episode.
        map.put("vid", String.valueOf(v_id));
        map.put("pointType", PointTypeEnum.PLAY_VIDEO.getType());
        map.put("videoNum", String.valueOf(current_index + 1));
        OkHttpManager.getInstance().point(map);
        // The first time episode one prepares, when entered through bindVideo, the stored
        // BindingVideo gets jumpType 1 and is saved back.
        if (current_index == 0) {
            if (bindVideo){
                BindingVideo bindingVideo=PreferencesUtil.getBindingVideo(instance);
                if (bindingVideo!=null){
                    bindingVideo.setJumpType(1);
                    PreferencesUtil.saveBindingVideo(instance,bindingVideo);
                }
            }
        }

    }

    private void post_completion(int videoNum_new) {
        String url = Api.http + "md-sj-videoltv/successVideo?uid=" + Api.uid + "&vid=" + v_id + "&videoNum=" + videoNum_new;
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String result) {

            }
        });
    }

    //1进入页面 其他为广告奖励，更新界面
    public void getFL_Data(int type) {
        String url;
        if (type == 1) {
            url = Api.http + "md-fl1/fl?uid=" + Api.uid;
        } else {
            url = Api.http + "md-fl1/fl?uid=" + Api.uid + "&flType=add_yue&ecpm=" + ad_ecpm;
        }
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int codes = jsonObject.getInt("code");
                    if (codes == 200) {//请求成功
                        Fuli_Bean fuli_bean = new Gson().fromJson(result, Fuli_Bean.class);
                        Fuli_Bean.DataBean dataBean = fuli_bean.getData();
                        if (dataBean != null) {
                            Api.yue_all = dataBean.getYuE();
                            add_yue = dataBean.getAddYue();
                            add_gold = dataBean.getAddGold();
                            Api.gold_all = dataBean.getGold();
                            Api.arrayList = dataBean.getTxArr();
                            Api.sy_day = dataBean.getSyDay();
                            Api.bfy_bx = dataBean.getBfy_bx();
                            Api.bx_sum = dataBean.getBxSum();
                            Api.maxAdd = dataBean.getMaxAdd();
                            Api.dayQd = dataBean.getDayQd();
                            Api.qdGoldArr = dataBean.getQdGoldArr();
                            Api.qdCashArr = dataBean.getQdCashArr();
                            Api.qdDayArr = dataBean.getQdDayArr();
                            Api.liveBean = dataBean.getLive();
                            tx_max_add.setText(Api.maxAdd);
                            // Only type 4 shows the reward dialog with the gold and balance just
                            // added.
                            if (type == 4) {
                                //显示红包
                                ad_type = 2;
                                RewardDialogUtil.showAD_dialog(instance, add_gold, add_yue, "");
                            }
                            tx_all_money.setText(ToolUtil.get_yue(Api.yue_all));
                            tx_all_gold.setText(ToolUtil.get_gold(Api.gold_all));

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows how much more is needed to reach code_num. Example: code_num "10" and Api.yue_all
     * "3.5" show "6.50"; the value is negative when the balance is larger. Empty strings count as
     * 0.
     */
    private void get_need_num() {
        float yue_all = !TextUtils.isEmpty(Api.yue_all) ? Float.valueOf(Api.yue_all) : 0;
        float code = !TextUtils.isEmpty(code_num) ? Float.valueOf(code_num) : 0;
        tx_need.setText(String.format("%.2f", code - yue_all));
        tx_get.setText(code_num);
    }


    @Override
    public void main_money(int position) {
        //计算需要的金币
        mainTxAdapter.notify_pos(position);
        // Highlights the chosen amount in the adapter before recomputing what is still needed.
        code_num = mainTxAdapter.getindex_num(position);
        get_need_num();
    }

    private void gold_animation(View img_goll) {
        // Spins the view around its Y axis, one full turn every 800 ms, repeating without end.
        flipAnimator = ObjectAnimator.ofFloat(img_goll, "rotationY", 0, -360);
        flipAnimator.setDuration(800);
        flipAnimator.setRepeatCount(ValueAnimator.INFINITE);
        flipAnimator.start();
    }

    /**
     * 解锁视频
     */
    private void do_lock_work() {
        // Unlocks the list locally before the server call, and the response is not checked. The
        // loop stops at the end of the list. Example: current_index 4, free_num 3 and 6 episodes
        // unlock positions 4 and 5; position 6 is past the end.
        Video_AllBean.DataBean bean = mAdapter.getAll_List().get(current_index);
        if (bean != null) {
            bean.setIsLock(1);
        }
        //判断解锁张数
        if (free_num > 1) {
            for (int i = 1; i < free_num; i++) {
                if (mAdapter.getAll_List().size() > (current_index + i)) {
                    Video_AllBean.DataBean bean_copy = mAdapter.getAll_List().get((current_index + i));
                    if (bean_copy != null) {
                        bean_copy.setIsLock(1);
                    }
                }
            }
        }

        HashMap map = new HashMap<>();
        map.put("uid", Api.uid);
        map.put("vid", String.valueOf(v_id));
        // The server gets the unlock count and the 1-based starting episode, matching the local
        // change above.
        map.put("unLockNum", String.valueOf(free_num));
        map.put("vnum", String.valueOf(current_index + 1));
        String url = Api.http + "md-video-epsode/unlock";
        OkHttpManager.getInstance().postByJson(url, map, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String result) {

            }
        });
    }

    /**
     * 激励视频自动加载监听
     */
    public final ATRewardVideoAutoLoadListener autoLoadListener = new ATRewardVideoAutoLoadListener() {
        @Override
        public void onRewardVideoAutoLoaded(String placementId) {
            setPlacementIdLocalExtra(placementId);
        }

        @Override
        public void onRewardVideoAutoLoadFail(String s, AdError adError) {

        }
    };

    /**
     * 传递“userid”，“userdata”和“ outtradeno”到广告
     */
    private static void setPlacementIdLocalExtra(String placementId) {
        // The trade number is made unique per call by appending the placement id and the current
        // time in milliseconds.
        String outTradeNo = "test_userdata_001_" + placementId + "_" + System.currentTimeMillis();
        Map<String, Object> extra = new HashMap<>();
        extra.put("user_id", "test_userid_001");
        extra.put("user_custom_data", outTradeNo);
        ATRewardVideoAutoAd.setLocalExtra(placementId, extra);
    }

    private void init_ad() {
        //初始 化 广告
        setPlacementIdLocalExtra(Constants.TopOnAdIdid);
        ATRewardVideoAutoAd.init(instance, null, autoLoadListener);
        // 把一进入页面就加载的广告id添加至此处
        ATRewardVideoAutoAd.addPlacementId(Constants.TopOnAdIdid);
    }

    private void show_list_dialog() {
        // Does nothing until the episode list has loaded.
        if (mAdapter == null) {
            return;
        }
        if (d_height <= 0) {
            d_height = getWindowManager().getDefaultDisplay().getHeight();
        }
        if (mAdapter.getAll_List() != null && mAdapter.getAll_List().size() > 0) {
            List<Video_AllBean.DataBean> dataBeanList = mAdapter.getAll_List();
            // Tab count is the episode count divided by 30, rounded up. Example: 65 episodes give
            // 2 and a remainder of 5, so 3 tabs labelled 1-30, 31-60 and 61-65.
            if (group <= 0) {
                group = dataBeanList.size() / 30;
                if ((Float.valueOf(dataBeanList.size()) % 30) > 0) {
                    group++;
                }
            }
            View inflate_view = LayoutInflater.from(instance).inflate(R.layout.layout_all_list, null, false);
            popupWindow = new PopupWindow(inflate_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Height is two thirds of the screen in integer steps; a 2400 px screen gives 2400/3*2
            // = 1600.
            popupWindow.setHeight(d_height/3*2);
            TextView tx_title = inflate_view.findViewById(R.id.tx_title);
            TextView tx_num = inflate_view.findViewById(R.id.tx_num);
            RecyclerView rec_view = inflate_view.findViewById(R.id.recycle_view_list);
            LinearLayout lin_tab = inflate_view.findViewById(R.id.lin_tab);
            lin_tab.removeAllViews();
            for (int i = 0; i < group; i++) {
                View view_tab = LayoutInflater.from(instance).inflate(R.layout.tab_item_lay, null);
                TextView tab_index = view_tab.findViewById(R.id.tx_index);
                int start = i * 30;
                int end = start + 30;
                if (end >= dataBeanList.size()) {
                    end = dataBeanList.size();
                }
                tab_index.setText((start + 1) + "-" + end);
                tab_index.setTag(i);
                tab_index.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reset_vire(v, lin_tab);
                        //显示当前数据
                        int index = (int) v.getTag();
                        int start1 = index * 30;
                        int end1 = start1 + 30;
                        List<Video_AllBean.DataBean> dataBeanList_show = dataBeanList.subList(start1, end1 >= dataBeanList.size() ? dataBeanList.size() : end1);
                        listAdapter.setDataList(dataBeanList_show);
                    }
                });
                lin_tab.addView(view_tab);
            }
            tx_title.setText(dataBean.getVname());
            tx_num.setText(String.format(getString(R.string.num_all), mAdapter.getItemCount()));
            rec_view.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            // The popup opens on the first 30 episodes whatever the current episode is. The
            // adapter receives the 1-based current episode and the user mode.
            listAdapter = new Video_List_Adapter(instance, dataBeanList.subList(0, Math.min(30, dataBeanList.size())), dataBean, current_index + 1, Api.user_mode);
            listAdapter.setVideoPop_Play_Click(instance);
            rec_view.setAdapter(listAdapter);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.keyboard); // 动画
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // Shown at the bottom of the window that holds rel_tx, using the screen-height setting
            // computed above.
            popupWindow.showAtLocation(((View) rel_tx), Gravity.BOTTOM, 0, 0);

        }
    }

    private void reset_vire(View view, LinearLayout lin_tab) {
        // Turns the tapped tab red and every other tab black.
        int childCount = lin_tab.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = lin_tab.getChildAt(i);
            TextView tab_index = childAt.findViewById(R.id.tx_index);
            if (tab_index == view) {
                tab_index.setTextColor(getColor(R.color.red3));
            } else {
                tab_index.setTextColor(getColor(R.color.black));
            }
        }
    }

    @Override
    public void video_collect_play(Video_AllBean.DataBean dataBean) {

        // Closes the popup first so onCompletion no longer loops the current episode.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // pop_sel makes the zero-delta onScrolled after this jump start playback. getVideoNum is
        // 1-based, so 7 scrolls to position 6; a failure in the lookup is swallowed.
        pop_sel = true;
        try {
            int index = dataBean.getVideoNum();
            mRecyclerView.scrollToPosition((index - 1));
        } catch (Exception e) {
        }

    }

    /**
     * 显示解锁视频弹窗
     */
    private void showVideoLockDialog() {
        // Stops the countdown and shows the overlay. Only one lock dialog is shown at a time.
        stopUpdatingProgress();
        img_ad_play.setVisibility(View.VISIBLE);
        if (VideoLockDialog.getDialog() != null) {
            if (VideoLockDialog.getDialog().isShowing()) {
                return;
            }
        }
        VideoLockDialog.showVideoLockDialog(instance, free_num, min_price, new VideoLockDialog.VideoLockDialogCallBack() {
            @Override
            public void locak_ad() {
                // The ad option shows a rewarded ad whose callbacks call do_lock_work. The pay
                // option fetches plans again with type 2, which then opens VipDialog.
                show_unlock_ad();
            }

            @Override
            public void locak_pay() {
                getMemberPayList(2);
            }

            @Override
            public void locak_dissmiss() {
            }
        });
    }

    /**
     * 显示解锁配置列表
     */
    private void show_lock_dialog() {
        // Shows the plan list. Only one VipDialog is shown at a time, and the countdown stops
        // while it is up.
        stopUpdatingProgress();
        img_ad_play.setVisibility(View.VISIBLE);
        if (VipDialog.getDialog() != null) {
            if (VipDialog.getDialog().isShowing()) {
                return;
            }
        }
        VipDialog.showVIPDialog(instance, dataBean.getVideoImg(), dataBean.getVname(), memberPayListBeanList, new VipDialog.SubmitPaymentListener() {
            @Override
            public void onDataReceived(MemberPayListBean memberPayListBean, int payType) {
                // payType 3 means no payment method is chosen, so nothing is sent.
                if (payType == 3) {
                    toast("请选择支付方式");
                    return;
                }
                ToolUtil.show_progress(instance);
                HashMap<String, String> map_params = new HashMap<>();
                map_params.put("payMethod", String.valueOf(payType));
                map_params.put("memberConfigurationId", memberPayListBean.getId());
                map_params.put("packageName", getApplicationContext().getPackageName());
                // Plans with rechargeLevel 6 also send this series id with the prepay request.
                if (memberPayListBean.getRechargeLevel() == 6) {
                    map_params.put("videoId", String.valueOf(v_id));
                }
                String url = Api.http + "member/prepay";
                OkHttpManager.getInstance().prepay(url, map_params, new OkHttpManager.StringCallback() {
                    @Override
                    public void onFailure(IOException e) {
                        ToolUtil.hide_progress();
                    }

                    @Override
                    public void onResponse(String result) {
                        // The progress indicator stays up after a successful prepay and is hidden
                        // by the payment result path.
                        My_Application.go_login = true;
                        // payType 1 sets pay_place to 3 so WXPay_BroadcastReceiver accepts the
                        // result broadcast; payType 2 goes through zfb_Pay and its callback.
                        if (payType == 1) {
                            Api.pay_place = 3;
                            Pay_Util.wxPay(result, instance);
                        } else if (payType == 2) {
                            zfb_Pay(result);
                        }

                    }
                });
            }

            @Override
            public void onDissmiss() {
            }
        });
    }

    private void zfb_Pay(String orderStr) {
        Pay_Util.zfbPay(orderStr, instance, new Pay_Util.AliPay_Listener() {
            @Override
            public void aliPay_result(Map<String, String> payResult) {
                ToolUtil.hide_progress();
                PayResult payResult_all = new PayResult(payResult);
                payResult_all.getResult();
                String resultStatus = payResult_all.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Both outcomes are moved to the UI thread because they change views and
                    // dialogs.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            wxzfb_pay_success();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            unPay_goActivity();
                        }
                    });
                }

            }
        });

    }

    private void wxzfb_pay_success() {
        // Closes the plan dialog and keeps the progress indicator up. After 2 seconds it refreshes
        // permission with code 2, which restarts the current episode if the user is no longer in
        // mode 1.
        toast("支付成功");
        ToolUtil.show_progress(instance);
        if (VipDialog.getDialog() != null) {
            if (VipDialog.getDialog().isShowing()) {
                VipDialog.getDialog().dismiss();
            }
        }
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新用户权限
                updateUserVideoPermission(v_id,2);
                //获取最新的直播列表
                EXPUtil.getLiveTable(instance);
            }
        }, 2000);
    }

    /**
     * 检测用户是否有解锁权限
     *
     * @param vid
     */
    private void updateUserVideoPermission(int vid,int code) {
        // Stores permissionType as Api.user_mode. go_play_video reads that mode to decide between
        // lock checks and free play.
        OkHttpManager.getInstance().getUserVideoPermission(vid, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
                ToolUtil.hide_progress();
            }

            @Override
            public void onResponse(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            Api.user_mode = data.getInt("permissionType");
                            // Code 2 comes from a completed payment; code 1 from initView only
                            // records the mode.
                            if (code==2){
                                if (Api.user_mode != 1) {
                                    img_ad_play.setVisibility(View.GONE);
                                    go_play_video(current_index);
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ToolUtil.hide_progress();
            }
        });
    }

    private void show_unlock_ad() {
        // Sets ad_type and is_ad_show before showing, so the reward callbacks unlock episodes and
        // onStop skips reporting while the ad covers the screen.
        ad_type = 1;
        is_ad_show = true;
        AD_Ecpm_Util.getInstance().show_ad(instance, "bfq", v_id, current_index + 1);
    }


    private Dialog dialogRecommend;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the recommendation dialog instead of closing; leaving is through the dialog's
        // look_more button, the lin_back view or a recommendation tile.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showRecommendDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showRecommendDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(instance, R.style.mdialog);
        builder.setView(R.layout.recommend_dialog);
        // The dialog cannot be cancelled by touch or back, so one of its buttons must close it.
        dialogRecommend = builder.create();
        dialogRecommend.show();
        dialogRecommend.setCanceledOnTouchOutside(false);
        dialogRecommend.setCancelable(false);
        // 获取 Dialog 布局
        WindowManager windowManager = getWindow().getWindowManager();
        Point point = new Point();
        // Size is 80% of the real screen width by 65% of its height; a 1080 x 2400 screen gives
        // 864 x 1560.
        windowManager.getDefaultDisplay().getRealSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        dialogRecommend.getWindow().setLayout((int) (screenWidth * 0.8), (int) (screenHeight * 0.65));  // 设置 Dialog 布局大小

        // Looked up after show(), when the layout from setView is in place, so findViewById finds
        // the buttons.
        Button continueButton = dialogRecommend.findViewById(R.id.continue_play);
        Button lookMoreButton = dialogRecommend.findViewById(R.id.look_more);
        continueButton.setOnClickListener(v -> dialogRecommend.dismiss());
        lookMoreButton.setOnClickListener(v -> instance.finish());

        setRecommendData(dialogRecommend);

        dialogRecommend.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

    }

    private void setRecommendData(Dialog dialog) {
        TextView video_one_name = dialog.findViewById(R.id.video_one_name);
        ImageView video_one_image = dialog.findViewById(R.id.video_one_image);

        TextView video_two_name = dialog.findViewById(R.id.video_two_name);
        ImageView video_two_image = dialog.findViewById(R.id.video_two_image);

        TextView video_three_name = dialog.findViewById(R.id.video_three_name);
        ImageView video_three_image = dialog.findViewById(R.id.video_three_image);

        View enough_withdraw = dialog.findViewById(R.id.enough_withdraw);
        View not_enough_withdraw = dialog.findViewById(R.id.not_enough_withdraw);
        TextView gold_coin = dialog.findViewById(R.id.gold_coin);
        View icon_refresh = dialog.findViewById(R.id.icon_refresh);
        View exchange_txt = dialog.findViewById(R.id.exchange_txt);

        //多语言适配
        TextView tv_g_hint3=dialog.findViewById(R.id.tv_g_hint3);
        tv_g_hint3.setText((CharSequence) Api.getStringJson().get("g_hint3"));

        TextView tv_ke_withdrawal=dialog.findViewById(R.id.tv_ke_withdrawal);
        tv_ke_withdrawal.setText((CharSequence) Api.getStringJson().get("ke_withdrawal"));


        // Shows the withdrawal panel when gold divided by Api.exRate reaches 0.1. Example: 1000
        // gold at a rate of 10000 gives 0.1, which counts as enough.
        if ((double) Integer.parseInt(Api.gold_all) / Api.exRate*1.0 >= 0.1d) {
            enough_withdraw.setVisibility(View.VISIBLE);
            not_enough_withdraw.setVisibility(View.GONE);
            gold_coin.setText(Api.gold_all+(String)Api.getStringJson().get("gold"));
        } else {
            enough_withdraw.setVisibility(View.GONE);
            not_enough_withdraw.setVisibility(View.VISIBLE);
        }

        // Without recommendations only the gold panel is filled, and the refresh controls get no
        // listener.
        if (CollectionUtils.isNotEmpty(recommendList)) {
            icon_refresh.setOnClickListener(v -> {
                // Each refresh asks for the next page and rebinds this dialog when it arrives. An
                // empty page leaves the old list in place with no callback, but the page number
                // has still moved on.
                recommendPageNum++;
                getRecommendData(data -> setRecommendData(dialog));
            });

            exchange_txt.setOnClickListener(v -> {
                recommendPageNum++;
                getRecommendData(data -> setRecommendData(dialog));
            });

            Video_Bean.DataBeanX.DataBean dataBeanX0 = recommendList.get(0);
            //视频短片剧名
            video_one_name.setText(dataBeanX0.getVname());
            Glide.with(instance).load(dataBeanX0.getVideoImg()).apply(new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(8))
                    .placeholder(R.mipmap.splash_loading)
                    .error(R.mipmap.splash_loading)).into(video_one_image);

            if (recommendList.size() > 1) {
                Video_Bean.DataBeanX.DataBean dataBeanX1 = recommendList.get(1);
                video_two_name.setText(dataBeanX1.getVname());
                Glide.with(instance).load(dataBeanX1.getVideoImg()).apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(8))
                        .placeholder(R.mipmap.splash_loading)
                        .error(R.mipmap.splash_loading)).into(video_two_image);
            }

            if (recommendList.size() > 2) {
                Video_Bean.DataBeanX.DataBean dataBeanX2 = recommendList.get(2);
                video_three_name.setText(dataBeanX2.getVname());
                Glide.with(instance).load(dataBeanX2.getVideoImg()).apply(new RequestOptions()
                                .transforms(new CenterCrop(), new RoundedCorners(8))
                                .placeholder(R.mipmap.splash_loading)
                                .error(R.mipmap.splash_loading)).into(video_three_image);
            }

            // Each tile releases the player, stops the countdown, destroys the banner and finishes
            // this screen. It detaches the pager listener so no late page callback starts
            // playback, then opens the chosen series. Series with isCsj 1 go to
            // CSJVideo_Play_Activity; others reopen this screen through actionStart.
            video_one_image.setOnClickListener(v -> {
                Jzvd.releaseAllVideos();
                stopUpdatingProgress();
                if (bannerView != null && bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                    bannerView.destroy();
                }
                finish();
                dialog.dismiss();
                if (myLayoutManager != null) myLayoutManager.setOnViewPagerListener(null);
                Video_Bean.DataBeanX.DataBean videoOneDataBean = recommendList.get(0);
                if (videoOneDataBean.getIsCsj() == 1) {
                    CSJVideo_Play_Activity.actionStart(instance, videoOneDataBean.getVid(), 1, videoOneDataBean.getFreeNum(), videoOneDataBean.getGgnum());
                } else {
                    actionStart(instance, videoOneDataBean);
                }
            });

            video_two_image.setOnClickListener(v -> {
                // The second and third tiles do nothing when the list has fewer entries.
                if (recommendList.size() < 2) return;
                Jzvd.releaseAllVideos();
                stopUpdatingProgress();
                if (bannerView != null && bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                    bannerView.destroy();
                }
                finish();
                dialog.dismiss();
                if (myLayoutManager != null) myLayoutManager.setOnViewPagerListener(null);
                Video_Bean.DataBeanX.DataBean videoOneDataBean = recommendList.get(1);
                if (videoOneDataBean.getIsCsj() == 1) {
                    CSJVideo_Play_Activity.actionStart(instance, videoOneDataBean.getVid(), 1, videoOneDataBean.getFreeNum(), videoOneDataBean.getGgnum());
                } else {
                    actionStart(instance, videoOneDataBean);
                }
            });

            video_three_image.setOnClickListener(v -> {
                if (recommendList.size() < 3) return;
                Jzvd.releaseAllVideos();
                stopUpdatingProgress();
                if (bannerView != null && bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                    bannerView.destroy();
                }
                finish();
                dialog.dismiss();
                if (myLayoutManager != null) myLayoutManager.setOnViewPagerListener(null);
                Video_Bean.DataBeanX.DataBean videoOneDataBean = recommendList.get(2);
                if (videoOneDataBean.getIsCsj() == 1) {
                    CSJVideo_Play_Activity.actionStart(instance, videoOneDataBean.getVid(), 1, videoOneDataBean.getFreeNum(), videoOneDataBean.getGgnum());
                } else {
                    actionStart(instance, videoOneDataBean);
                }
            });
        }
    }

    /**
     * Set only by a non-empty getRecommendData response; null until then.
     */
    List<Video_Bean.DataBeanX.DataBean> recommendList;
    /**
     * 1-based page number; each refresh in the dialog adds one. Three entries per page match the
     * three tiles.
     */
    private Integer recommendPageNum = 1;
    private Integer recommendPageSize = 3;
    private void getRecommendData(LoadRecommendCompleteCallback callback) {
        // Parses the whole response as Response, then serializes getData back to JSON and reads it
        // with a TypeToken to get a typed list. A null or empty list keeps the previous
        // recommendations and skips the callback.
        String url = "video/getBackRecommend?" + "pageNum=" + recommendPageNum + "&pageSize=" + recommendPageSize + "&videoId=" + v_id;
        OkHttpManager.getInstance().asyncJsonStringByURL(Api.http + url, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String result) {
                if (result == null) {
                    return;
                }

                Gson gson = new Gson();
                final Response response = gson.fromJson(result, Response.class);

                Type listType = new TypeToken<List<Video_Bean.DataBeanX.DataBean>>() {}.getType();
                List<Video_Bean.DataBeanX.DataBean> dataBeanXList = gson.fromJson(gson.toJson(response.getData()), listType);

                if (dataBeanXList == null || dataBeanXList.isEmpty()) {
                    return;
                }

                recommendList = dataBeanXList;
                if (callback != null) {
                    callback.loadComplete(dataBeanXList);
                }
            }
        });
    }
    /*---------------------------------广告-----------------------------------*/

    @Override
    public void ad_show(ATAdInfo info) {
        // Sets My_Application.go_login and is_ad_show when an ad is shown.
        My_Application.go_login = true;
        is_ad_show = true;
    }

    @Override
    public void ad_close(ATAdInfo info) {
        is_ad_show = false;
        // Grants the reward through getReward_open, which does not check is_ad_end.
        getReward_open(info);
    }

    @Override
    public void onRewardedVideoAdPlayFailed(ATAdInfo info) {

    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo info) {
        //广告开始
        is_ad_show = true;
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        is_ad_show = false;
        // When Api.exSkip is "1" this close grants nothing. Otherwise the reward is granted only
        // if AD_Ecpm_Util reports the ad watched to the end.
        if (Api.exSkip.equals("1")){
            return;
        }
        if (AD_Ecpm_Util.getInstance().is_ad_end){
            getReward(atAdInfo);
        }

    }

    @Override
    public void onRewardedVideoAd_Reward(ATAdInfo atAdInfo) {
        if (Api.exSkip.equals("1")){
            return;
        }
    }

    @Override
    public void onReward(ATAdInfo entity) {
        // Grants the reward through getReward_open, the same path as ad_close.
        is_ad_show = false;
        getReward_open(entity);
    }

    @Override
    public void ad_click_close(ATAdInfo info) {
        is_ad_show = false;
        // Goes through getReward, which applies the Api.isGet and is_ad_end checks.
        getReward(info);
    }


    private void getReward(ATAdInfo entity){
        // Api.isGet "1" grants without checking is_ad_end. Otherwise the ad must have played to
        // the end, or the "ad_video" message is shown and nothing is granted. Type 1 unlocks and
        // plays; type 2 stores the eCPM and credits the balance through getFL_Data(4).
        if (ad_type == 1) {
            if (Api.isGet.equals("1")) {
                do_lock_work();
                img_ad_play.setVisibility(View.GONE);
                go_play_video(current_index);
            } else {
                if (AD_Ecpm_Util.getInstance().is_ad_end){
                    do_lock_work();
                    img_ad_play.setVisibility(View.GONE);
                    go_play_video(current_index);
                }else {
                    Toast.makeText(instance, (CharSequence) Api.getStringJson().get("ad_video"), Toast.LENGTH_SHORT).show();
                }
            }
        }else {
            if (Api.isGet.equals("1")) {
                ad_ecpm = entity.getEcpm();
                getFL_Data(4);
            } else {
                if (AD_Ecpm_Util.getInstance().is_ad_end){
                    ad_ecpm = entity.getEcpm();
                    getFL_Data(4);
                }else {
                    Toast.makeText(instance, (CharSequence) Api.getStringJson().get("ad_video"), Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    private void getReward_open(ATAdInfo entity){
        // Grants with no checks, by the same ad_type split as getReward.
        if (ad_type == 1) {
            do_lock_work();
            img_ad_play.setVisibility(View.GONE);
            go_play_video(current_index);
        } else {
            ad_ecpm = entity.getEcpm();
            getFL_Data(4);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 99 only redraws the balances from the static Api values; the result code
        // and data are not read.
        if (requestCode == 99) {
            tx_all_money.setText(ToolUtil.get_yue(Api.yue_all));
            tx_all_gold.setText(ToolUtil.get_gold(Api.gold_all));
        }
    }

    /**
     * 开始倒计时
     */
    private void start_pro() {
        //获取当前的红包
        if (countDownTimer_redpacket != null) {
            // Cancels any running timer so only one countdown updates the ring.
            countDownTimer_redpacket.cancel();
        }
        // Total length is cycleTime seconds in milliseconds. The timer runs only for the part not
        // yet done. Example: 30 seconds with 12000 ms saved runs 18000 ms; a tick with 6000 ms
        // left stores 24000.
        long max_time = Api.startActivityGold_time * 1000;
        //更新红包
        circle_view.setProgress_max(max_time);
        if (Api.startActivityGold_current_pro > 0) {
            circle_view.setProgress(Api.startActivityGold_current_pro);
        } else {
            circle_view.setProgress(0);
        }
        // Ticks every 50 ms and saves progress to the static field each time, so a later start_pro
        // resumes from the same point.
        countDownTimer_redpacket = new CountDownTimer(max_time-Api.startActivityGold_current_pro, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                Api.startActivityGold_current_pro = max_time - millisUntilFinished;
                circle_view.setProgress(Api.startActivityGold_current_pro);
            }

            @Override
            public void onFinish() {
                // Progress resets before the claim, so the next cycle starts from empty.
                Api.startActivityGold_current_pro = 0;
                //向服务器请求奖励 更新余额
                post_icon();
            }
        }.start();

    }

    private void post_icon() {
        // Nothing is claimed without an activity id, and the ring does not restart.
        if (TextUtils.isEmpty(Api.startActivityGold_id)) {
            return;
        }
        OkHttpManager.getInstance().getJoinActivityGold(Api.startActivityGold_id, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Log.d("start_pro", jsonObject.toString());
                    if (jsonObject.getInt("code") == 200) {
                        if (!TextUtils.isEmpty(jsonObject.getString("data"))) {
                            // A 200 reply shows the reward amount through the
                            // "reward_gold_add_bfq" format; an empty data string clears the text.
                            tx_gold_all.setText(String.format((String) Api.getStringJson().get("reward_gold_add_bfq"), (String) jsonObject.getString("data")));
                        } else {
                            tx_gold_all.setText("");
                        }
                    } else if (jsonObject.getInt("code") == 501) {
                        Api.startActivityGold = false;
                        Api.startActivityGold_time = 0;
                        if (countDownTimer_redpacket != null) countDownTimer_redpacket.cancel();
                        rel_boll.setVisibility(View.GONE);
                        mHandle.removeCallbacksAndMessages(null);
                    }
                    // A restart is queued one second later after every parsed reply. Once 501 has
                    // cleared the flags, the check inside makes it do nothing.
                    mHandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (Api.startActivityGold && Api.startActivityGold_time > 0) {
                                //开启领取金币的逻辑
                                Api.startActivityGold_current_pro = 0;
                                start_pro();
                            }
                        }
                    }, 1000);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void stopUpdatingProgress() {
        // Clears every runnable on mHandle, not just countdown work, so delayed playback and
        // interstitial tasks are cancelled too.
        mHandle.removeCallbacksAndMessages(null);
        if (countDownTimer_redpacket != null) {
            countDownTimer_redpacket.cancel();
        }
    }

    public void satrtRoll() {
        // Called when playback starts or resumes; it shows the ring and resumes the countdown only
        // while the gold activity is enabled.
        if (Api.startActivityGold && Api.startActivityGold_time > 0) {
            //开启领取金币的逻辑
            rel_boll.setVisibility(View.VISIBLE);
            start_pro();
        }
    }

    public void getUserActivityList_data(View v) {
        // Finds the first activity whose configuration type is 1 and stores it with its cycle time
        // and id in Api. It enables the countdown only while totalReward is below rewardMax.
        // Api.startActivityGold is cleared first, so it stays false when no type-1 entry exists.
        // The countdown itself starts later in onResume or satrtRoll.
        OkHttpManager.getInstance().getUserActivityList(new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        UserActivityListBean activityListBean = new Gson().fromJson(result, UserActivityListBean.class);
                        List<UserActivityListBean.DataBean> activityListBeanData = activityListBean.getData();
                        if (activityListBeanData != null && activityListBeanData.size() > 0) {
                            Api.startActivityGold = false;
                            for (UserActivityListBean.DataBean data : activityListBeanData) {
                                if (data.getConfiguration() != null && data.getConfiguration().getType() == 1) {
                                    Api.activityBean = data;
                                    UserActivityListBean.DataBean.ConfigurationBean configurationBean = data.getConfiguration();
                                    int cycleTime = configurationBean.getCycleTime();
                                    String id = configurationBean.getId();
                                    Api.startActivityGold_time = cycleTime;
                                    Api.startActivityGold_id = id;
                                    if (data.getTotalReward() >= configurationBean.getRewardMax()) {
                                        Api.startActivityGold = false;
                                    } else {
                                        Api.startActivityGold = true;
                                    }
                                    // The popup is anchored to the tapped view; closing it reloads
                                    // balances with getFL_Data(1).
                                    ToolUtil.show_popWindow(instance, v).setOnDismissListener(new PopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            getFL_Data(1);
                                        }
                                    });
                                    break;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }
    public void unPay_goActivity() {
        toast("支付失败");
        // Shows the overlay again so that a tap can bring the lock dialog back for another
        // attempt.
        img_ad_play.setVisibility(View.VISIBLE);
        ToolUtil.hide_progress();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

}
