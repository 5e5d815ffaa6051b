/*
 * Preloads three kinds of TopOn ads through one shared instance: an auto-loading reward video,
 * auto-loading interstitials and a splash ad. When an ad is requested, it chooses which one to
 * play. show_ad stores the calling activity and its reporting context in fields. start_adLoad then
 * either compares the top eCPM of each cached ad (when Api.exBidding is "1") or goes straight to
 * reward video. A reward video can be replayed on a timer up to Api.jlspTimes times, and counters
 * and flags are shared across its callbacks. init_all_ad must run before any show call so the
 * placements and splashAd exist.
 */
package com.melriza.mljcaz.csj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.callback.AD_Load;
import com.melriza.mljcaz.constant.AdvertiseTypeEnum;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OkHttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AD_Ecpm_Util {
    private static AD_Ecpm_Util instance;

    private AD_Ecpm_Util() {

    }

    /**
     * Creates the instance on first call; synchronized so two threads racing here still get the
     * same object.
     */
    public static synchronized AD_Ecpm_Util getInstance() {
        if (null == instance) {
            instance = new AD_Ecpm_Util();
        }
        return instance;
    }

    /**
     * Set true only when a reward callback fires in the current reward chain; start_adLoad and the
     * first play start both reset it to false.
     */
    public boolean is_ad_end = false;  //用于处理任务  默认激励广告没有获取奖励
    /**
     * These four fields hold the context of the latest show_ad call and are read later by async
     * callbacks, so a newer show_ad changes what a still-pending earlier ad reports.
     */
    private Activity aurrent_activity;
    private String activityID;
    private int vid;
    private int video_index;
    private FrameLayout ad_splash;//开屏广告存放
    private ImageView img_close;//关闭广告
    /**
     * Starts at 1 for each chain and RewardADRunnable raises it, so callbacks treat 1 as the first
     * play and a value of at least Api.jlspTimes as the last.
     */
    private int Reward_ad_showTimes = 1;//激励广告已经播放次数
    private boolean Reward_ad_get = false;//激励广告是否获得奖励
    /**
     * Bound to the looper of the thread that first calls getInstance, which is where delayed
     * replays run.
     */
    public Handler handler = new Handler();
    /**
     * Activities collected by add_adView, finished and cleared by close_all_adActivity.
     */
    public List<Activity> ad_ActivityList = new ArrayList<>(); //广告暂存数组

    /*初始化相关的广告*/
    public void init_all_ad() {
        // Registers reward video and interstitial placements for auto-loading, then creates and
        // loads the splash ad.
        init_ATRewardVideoAutoAd();
        getATInterstitial();
        init_ATSplashAd();
    }

    /*
    设置预加载广告*/
    public void init_ATRewardVideoAutoAd() {
        // The local extra is set before init so the first auto-load already carries it; each later
        // load gets a fresh one from autoLoadListener.
        String placementIdf = Constants.TopOnAdIdid;
        setPlacementIdLocalExtra(placementIdf);
        ATRewardVideoAutoAd.init(My_Application.instance, null, autoLoadListener);
        ATRewardVideoAutoAd.addPlacementId(placementIdf);
    }

    /*
    判断广告预加载是否报错*/
    public final ATRewardVideoAutoLoadListener autoLoadListener = new ATRewardVideoAutoLoadListener() {
        @Override
        public void onRewardVideoAutoLoaded(String placementId) {
            // Replaces the extra after every successful load so the next load carries a new
            // timestamp.
            setPlacementIdLocalExtra(placementId);
        }

        @Override
        public void onRewardVideoAutoLoadFail(String placementId, AdError errorInfo) {

        }
    };

    /*
    设置激励广告的本地自定义参数*/
    private static void setPlacementIdLocalExtra(String placementId) {
        // The placement id plus the current millis make each call's custom data distinct.
        String userData = "test_userdata_001_" + placementId + "_" + System.currentTimeMillis();
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("user_id", "test_userid_001");
        localMap.put("user_custom_data", userData);
        ATRewardVideoAutoAd.setLocalExtra(placementId, localMap);
    }


    /*
    * 初始化开屏广告容器*/
    public void init_ATSplashAd() {
        // The splash object is built once and reused; later calls only start another load.
        if (null == splashAd) {
            splashAd = new ATSplashAd(My_Application.instance, Constants.splashplacements, null, 5000);
        }
        splashAd.loadAd();
    }

    public ATSplashAd splashAd;

    /*
    * 获取插屏广告*/
    public void getATInterstitial() {
        // Both placements share one listener; Constants.ATInterstitial is the one weighed in
        // get_ADEcpm and Constants.test_ATInterstitial is the one played by show_cp_ad.
        ATInterstitialAutoAd.init(My_Application.instance, null, inter_autoLoadListener);
        ATInterstitialAutoAd.addPlacementId(Constants.ATInterstitial);
        ATInterstitialAutoAd.addPlacementId(Constants.test_ATInterstitial);
    }

    /*
    * 加载插屏广告回调*/
    public final ATInterstitialAutoLoadListener inter_autoLoadListener = new ATInterstitialAutoLoadListener() {
        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError adError) {
            Log.i("Inter_adError", "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + adError.getFullErrorInfo());
            // On a load failure for either placement, the foreground InterstitialAdActivity is
            // told to close via err_finish; for any other activity the cast throws and the catch
            // ignores it.
            if (null != My_Application.getCurrentActivity()) {
                try {
                    InterstitialAdActivity interstitialAdActivity = (InterstitialAdActivity) My_Application.getCurrentActivity();
                    interstitialAdActivity.err_finish();
                } catch (Exception e) {
                    //当前页面不是插屏广告页面
                }
            }
        }

        @Override
        public void onInterstitialAutoLoaded(String placementId) {
        }
    };

    /*
     * 判断artb哪家广告出价高*/
    public int get_ADEcpm() {
        // Each price stays 0 when its ad has no top ad info, so a type with nothing cached can
        // still win a tie at 0.
        double js = 0;
        double ch = 0;
        double kp = 0;
        ATAdInfo atAdInfo = ATRewardVideoAutoAd.checkAdStatus(Constants.TopOnAdIdid).getATTopAdInfo();
        if (null != atAdInfo) {
            js = atAdInfo.getEcpm();
        }

        ATAdInfo atAdInfo2 = ATInterstitialAutoAd.checkAdStatus(Constants.ATInterstitial).getATTopAdInfo();
        if (null != atAdInfo2) {
            ch = atAdInfo2.getEcpm();
        }
        if (null != splashAd) {
            ATAdInfo atAdInfo3 = splashAd.checkAdStatus().getATTopAdInfo();
            if (null != atAdInfo3) {
                kp = atAdInfo3.getEcpm();
            }
        }
        // Ties favour reward video, then interstitial: js=2, ch=2, kp=5 returns 3; js=ch=kp=0
        // returns 1; js=1, ch=3, kp=3 returns 2.
        if (js >= ch && js >= kp) {
            return 1;    //播放激励
        } else if (ch >= js && ch >= kp) {
            return 2;   //播放插屏
        } else {
            return 3;     //播放开屏
        }
    }

    /*倒计时剩余秒数*/
    private String time_code;

    /*
    播放广告*/
    public void show_ad(Activity aurrent_activity) {
        // Clearing activityID makes the reports use the default types; vid and video_index keep
        // whatever an earlier four-argument call set.
        this.aurrent_activity = aurrent_activity;
        this.activityID = "";
        start_adLoad(aurrent_activity);
    }

    public void show_ad(Activity aurrent_activity, String activityID) {
        this.aurrent_activity = aurrent_activity;
        this.activityID = activityID;
        start_adLoad(aurrent_activity);
    }

    public void show_ad(Activity aurrent_activity, String activityID, int vid, int video_index) {
        this.aurrent_activity = aurrent_activity;
        this.activityID = activityID;
        this.vid = vid;
        this.video_index = video_index;
        start_adLoad(aurrent_activity);
    }

    private void start_adLoad(Activity aurrent_activity) {
        // Only the reward path resets the chain state (count, reward flag, countdown flag) so the
        // first play is recognised; the interstitial and splash paths leave it alone.
        if (Api.exBidding.equals("1")) {
            int ex = get_ADEcpm();
            if (ex == 1) {
                is_ad_end = false;
                Reward_ad_showTimes = 1;
                downTimer_over = false;
                Reward_ad_get = false;
                show_ATRewardVideoAutoAd(aurrent_activity);
            } else if (ex == 2) {
                show_ATInterAd(aurrent_activity);
            } else {
                show_splashAd(aurrent_activity);
            }
        } else {
            is_ad_end = false;
            Reward_ad_showTimes = 1;
            downTimer_over = false;
            Reward_ad_get = false;
            show_ATRewardVideoAutoAd(aurrent_activity); //直接播放激励广告
        }
    }

    /*
    * 激励广告延迟播放次数定义*/
    public Runnable RewardADRunnable = new Runnable() {
        @Override
        public void run() {
            if (Reward_ad_showTimes < Api.jlspTimes) {
                Reward_ad_showTimes = Reward_ad_showTimes + 1;
                show_ATRewardVideoAutoAd(aurrent_activity);
            }
        }
    };


    public void show_splashAd(Activity mActivity) {
        // Nothing is shown, and no other type is tried, when the splash is missing or not yet
        // loaded.
        if (null == splashAd) {
            return;
        }
        if (splashAd.isAdReady()) {
            // The listener is set again on every show so its callbacks read the current
            // activityID, vid and video_index.
            splashAd.setAdListener(new ATSplashExListener() {
                @Override
                public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                    // Dismissal is passed to AD_Load.onReward, then the container is emptied and
                    // hidden so it no longer covers the activity.
                    AD_Load.onReward(atAdInfo);
                    if (null != ad_splash) {
                        ad_splash.removeAllViews();
                        ad_splash.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onAdLoaded(boolean b) {

                }

                @Override
                public void onNoAdError(AdError adError) {

                }

                @Override
                public void onAdShow(ATAdInfo atAdInfo) {
                    My_Application.go_login=true;
                    // A new splash load starts as soon as this one shows, so one can be ready for
                    // the next request.
                    splashAd.loadAd();
                    AD_Load.ad_show(atAdInfo);
                    // "tx" and "bfq" select their own report types, and "bfq" also sends vid and
                    // video_index; any other non-empty id goes out under OPEN with that id, and an
                    // empty one as a plain OPEN report.
                    if (!TextUtils.isEmpty(activityID)) {
                        if (activityID.equals("tx")) {
                            OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_OPEN_TX.getType(), "");
                        } else if (activityID.equals("bfq")) {//从播放器页面进入
                            OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_OPEN_BFQ.getType(), "", vid, video_index);
                        } else {
                            OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.OPEN.getType(), activityID);
                        }
                    } else {//从正常启动广告页面进入
                        OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.OPEN.getType(), "");
                    }
                }

                @Override
                public void onAdClick(ATAdInfo atAdInfo) {
                    My_Application.go_login=true;
                }

                @Override
                public void onAdLoadTimeout() {

                }

                @Override
                public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

                }
            });

            // A full-screen layout is added over the activity content, and the SDK draws the
            // splash into its ad_splash container.
            RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View view_loading2 = mActivity.getLayoutInflater().inflate(R.layout.add_splashad, null);
            ad_splash = view_loading2.findViewById(R.id.ad_splash);
            mActivity.addContentView(view_loading2, rl2);

            splashAd.show(mActivity, ad_splash);
        }
    }

    /*
   展示插屏广告*/
    public void show_ATInterAd(Activity aurrent_activity) {
        // The interstitial plays in its own activity, which receives the current reporting context
        // as extras.
        aurrent_activity.startActivity(new Intent(aurrent_activity, InterstitialAdActivity.class).putExtra("activityID", activityID).putExtra("vid", vid).putExtra("video_index", video_index));
    }

    public void show_ATRewardVideoAutoAd(Activity aurrent_activity) {
        // If no reward video is cached, nothing is shown and no callback fires, so AD_Load hears
        // nothing for this request.
        ATRewardVideoAd.entryAdScenario(Constants.TopOnAdIdid, "");
        if (ATRewardVideoAutoAd.isAdReady(Constants.TopOnAdIdid)) {
            ATRewardVideoAutoAd.show(aurrent_activity, Constants.TopOnAdIdid, new ATRewardVideoAutoEventListener() {
                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                    My_Application.go_login=true;
                    // Each play start first finishes the ad screens that add_adView collected
                    // during the previous play in the chain.
                    close_all_adActivity();//关闭所有广告页面
                    if (Api.exSkip.equals("1")) {
                        add_adView(aurrent_activity, atAdInfo);
                    }
                    // Same report choice as the splash path, but with the reward video types.
                    if (!TextUtils.isEmpty(activityID)) {
                        if (activityID.equals("tx")) {
                            OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_JLSP_TX.getType(), "");
                        } else if (activityID.equals("bfq")) {//从播放器页面进入
                            OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_JLSP_BFQ.getType(), "", vid, video_index);
                        } else {
                            OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_JLSP.getType(), activityID);
                        }
                    } else {//从正常启动广告页面进入
                        OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_JLSP.getType(), "");
                    }

                    // Only the first play of a chain tells AD_Load that playback started.
                    if (Reward_ad_showTimes == 1) {
                        is_ad_end = false;
                        AD_Load.onRewardedVideoAdPlayStart(atAdInfo);
                    }

                    if (Reward_ad_showTimes < Api.jlspTimes) {
                        // jlspTimeLong is in seconds; the multiplication gives the delay in
                        // milliseconds.
                        handler.postDelayed(RewardADRunnable, Api.jlspTimeLong * 1000); //间隔播放激励广告
                    }
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                    // Failures of replays after the first are not passed on.
                    if (Reward_ad_showTimes == 1) {
                        AD_Load.onRewardedVideoAdPlayFailed(atAdInfo);
                    }
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                    // Closing an earlier play in the chain is ignored; AD_Load hears only once the
                    // count has reached jlspTimes, which with jlspTimes 1 is the first close.
                    if (Reward_ad_showTimes >= Api.jlspTimes) {
                        AD_Load.onRewardedVideoAdClosed(atAdInfo);
                    }
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                    My_Application.go_login=true;
                }

                @Override
                public void onReward(ATAdInfo atAdInfo) {
                    // Only the first reward in a chain reaches AD_Load; Reward_ad_get is cleared
                    // again only by start_adLoad.
                    if (Reward_ad_get) {
                        return;
                    } else {
                        Reward_ad_get = true;
                        is_ad_end = true;
                        AD_Load.onRewardedVideoAd_Reward(atAdInfo);
                        if (null != tx_close_title) {
                            // The tip text replaces the title on the most recent overlay, with its
                            // last 5 characters in yellow.
                            set_ad_Txt((String) Api.getStringJson().get("ad_tip_2"), tx_close_title, 5);
                        }
                    }
                }

            });
        }
    }

    /*关闭所有开放的activity页面*/
    private void close_all_adActivity() {
        // The list is cleared after finishing, so each collected activity is finished at most
        // once.
        if (!ad_ActivityList.isEmpty()) {
            for (Activity activity : ad_ActivityList) {
                if (null != activity) {
                    activity.finish();
                }
            }
            ad_ActivityList.clear();
        }
    }

    /*
   * 在激励广告的Activity页面上面添加关闭view*/
    private TextView tx_close_title;
    private TextView tx_time;
    private RelativeLayout rel_ad_close;
    private CountDownTimer countDownTimer;
    /**
     * Attaches to the foreground activity, the ad screen during play; if that differs from the
     * requester it is kept for close_all_adActivity, and any exception only skips the overlay.
     */
    private void add_adView(Activity activity, ATAdInfo atAdInfo) {
        try {
            Activity c_activity = My_Application.getCurrentActivity();
            if (c_activity != activity) {
                ad_ActivityList.add(c_activity);
            }
            ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View view_loading2 = activity.getLayoutInflater().inflate(R.layout.add_keyword_new, null);
            tx_close_title = view_loading2.findViewById(R.id.tx_close_title);
            tx_time = view_loading2.findViewById(R.id.tx_time);
            img_close = view_loading2.findViewById(R.id.img_close);
            RelativeLayout rel_roll = view_loading2.findViewById(R.id.rel_roll);
            rel_ad_close = view_loading2.findViewById(R.id.rel_ad_close);

            tx_close_title.setText("关闭广告");

            // An overlay for a replay follows the shared countdown: close works at once if the
            // timer has finished; otherwise it shows the last seconds and stays disabled until
            // onFinish.
            if (downTimer_over) {
                tx_time.setVisibility(View.GONE);
                img_close.setVisibility(View.VISIBLE);
                rel_ad_close.setEnabled(true);
            } else {
                tx_time.setVisibility(View.VISIBLE);
                tx_time.setText(time_code);
                img_close.setVisibility(View.GONE);
                rel_ad_close.setEnabled(false);

            }

            rel_ad_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pressing close cancels the pending replay and the countdown, finishes the
                    // collected ad screens, clears go_login and reports to AD_Load.
                    handler.removeCallbacks(RewardADRunnable);
                    if (null != countDownTimer) {
                        countDownTimer.cancel();
                    }
                    close_all_adActivity();
                    My_Application.go_login=false;
                    AD_Load.ad_click_close(atAdInfo);
                }
            });


            rel_roll.setEnabled(false);
            rel_roll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            c_activity.addContentView(view_loading2, mp);
            // Only the first play starts the countdown; replays reuse its running or finished
            // state.
            if (Reward_ad_showTimes == 1) {
                downTimer_over = false;
                start_DownTimer();
            }
        } catch (Exception e) {
        }
    }

    /*
    * 将文字末尾 length 个字符标为黄色*/
    private void set_ad_Txt(String Txtv, TextView txt_title, int length) {
        // The text needs at least length characters or the span start goes negative and setSpan
        // throws; "abcdefgh" with 5 colours "defgh".
        SpannableString ss = new SpannableString(Txtv);
        ss.setSpan(new ForegroundColorSpan(Color.YELLOW), Txtv.length() - length, Txtv.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        txt_title.setText(ss);
    }

    /*
     * 计时器设置*/
    private boolean downTimer_over = false;
    private void start_DownTimer() {
        // Api.buttonTimeLong seconds become milliseconds, with a tick each second.
        long down_timer = Api.buttonTimeLong * 1000;
        countDownTimer = new CountDownTimer(down_timer, 1000) {
            public void onTick(long millisUntilFinished) {
                downTimer_over = false;
                if (null != tx_time) {
                    // Adding 1 counts down from the full value to 1: about 4999 ms left shows 5,
                    // and 300 ms shows 1.
                    time_code = String.valueOf((millisUntilFinished / 1000) + 1);
                    tx_time.setText(time_code);
                }
            }

            public void onFinish() {
                // Later overlays read this flag to appear with close already enabled.
                downTimer_over = true;
                if (null != tx_time) {
                    tx_time.setVisibility(View.GONE);
                    // The views belong to the latest overlay, so the newest close bar is the one
                    // that gets enabled.
                    img_close.setVisibility(View.VISIBLE);
                    rel_ad_close.setEnabled(true);
                }
            }
        }.start();
    }
    /**
     * Used only when show_cp_ad runs with addtype 2, to tell the caller the interstitial closed.
     */
    public static interface MainInterstitialAdClose {
        void main_interAdClose();
    }
    /*
     * 播放插屏广告*/
    public static void show_cp_ad(Activity activity, int addtype, MainInterstitialAdClose mainInterstitialAdClose) {
        if (null == activity) {
            return;
        }
        ATInterstitial.entryAdScenario(Constants.test_ATInterstitial, "");
        boolean ready = ATInterstitialAutoAd.isAdReady(Constants.test_ATInterstitial);
        if (ready) {
            ATInterstitialAutoAd.show(activity, Constants.test_ATInterstitial, new ATInterstitialAutoEventListener() {
                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                    My_Application.go_login=true;
                    OkHttpManager.getInstance().appManage_updateAdv(addtype);
                    if (addtype == 0) {
                        OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_CP_FL.getType(), "");
                    } else if (addtype == 1) {
                        OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.MY_INTERSTITIAL.getType(), "");
                    } else if (addtype == 2) {
                        OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_CP_FIRST.getType(), "");
                    }
                    // The close button is added to whatever activity is in front when the ad
                    // shows.
                    cpAddClose_View();
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    if (null != mainInterstitialAdClose && addtype == 2) {
                        mainInterstitialAdClose.main_interAdClose();
                    }
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                    My_Application.go_login=true;
                }
            });
        }
    }

    /*
    * 串跑插屏广告放置一个关闭按钮*/
    private static void cpAddClose_View() {
        // Clicking the added view finishes the activity that was in front when the interstitial
        // showed; MainActivity gets no button.
        Activity activity = My_Application.getCurrentActivity();
        if (activity instanceof MainActivity) {//主页面不用添加关闭按钮
            return;
        }
        ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view_loading2 = activity.getLayoutInflater().inflate(R.layout.cp_add_close, null);
        view_loading2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != activity) {
                    activity.finish();
                }
            }
        });
        activity.addContentView(view_loading2, mp);
    }

}
