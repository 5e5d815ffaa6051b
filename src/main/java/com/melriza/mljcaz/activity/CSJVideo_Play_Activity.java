/*
 * Hosts a short-drama player that waits for the drama SDK to report itself initialised, then
 * embeds the SDK's drama-detail fragment and decides how each locked episode opens. Through the
 * unlock listener, the global Api.user_mode picks the route: with mode 1 a lock dialog offers a
 * rewarded ad or a member purchase, and with any other mode the unlock is confirmed at once. Ad
 * events come back through the AD_LoadCallback methods, and ad_type routes them either to the
 * SDK's CustomAdCallback or to a reward request made by getFL_Data with type 4. Alongside playback
 * run a red-packet ring countdown, a banner ad, a seconds counter reported in onStop, and a
 * back-key recommendation dialog. Much state lives in static fields on Api, such as yue_all,
 * gold_all and startActivityGold_current_pro, so those values outlive one instance of this screen.
 */
package com.melriza.mljcaz.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.CSJVideo_List_Adapter;
import com.melriza.mljcaz.adapter.Main_TX_Adapter;
import com.melriza.mljcaz.callback.AD_Load;
import com.melriza.mljcaz.callback.AD_LoadCallback;
import com.melriza.mljcaz.callback.LoadRecommendCompleteCallback;
import com.melriza.mljcaz.constant.AdvertiseTypeEnum;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.csj.AD_Ecpm_Util;
import com.melriza.mljcaz.custom.RingProgressBar;
import com.melriza.mljcaz.entity.BindingVideo;
import com.melriza.mljcaz.entity.Fuli_Bean;
import com.melriza.mljcaz.entity.MemberPayListBean;
import com.melriza.mljcaz.entity.PayResult;
import com.melriza.mljcaz.entity.Response;
import com.melriza.mljcaz.entity.UserActivityListBean;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.Dialog_Util;
import com.melriza.mljcaz.tool.EXPUtil;
import com.melriza.mljcaz.tool.Pay_Util;
import com.melriza.mljcaz.tool.PreferencesUtil;
import com.melriza.mljcaz.tool.RewardDialogUtil;
import com.melriza.mljcaz.tool.ScreenBrightnessController;
import com.melriza.mljcaz.tool.SdkUtil;
import com.melriza.mljcaz.tool.ToolUtil;
import com.melriza.mljcaz.tool.VideoLockDialog;
import com.melriza.mljcaz.tool.VipDialog;
import com.xuexiang.xutil.common.CollectionUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three callbacks: main_money from Main_TX_Adapter, the ad events of AD_LoadCallback
 * registered in onCreate, and video_collect_play from the episode-picker adapter built in
 * show_list_dialog.
 */
public class CSJVideo_Play_Activity extends AppCompatActivity implements Main_TX_Adapter.Mian_Money_Click, AD_LoadCallback, CSJVideo_List_Adapter.VideoPop_Play_Click {
    /**
     * Holds this activity so that anonymous listeners, lambdas and static helpers can be handed a
     * Context without qualifying this.
     */
    private CSJVideo_Play_Activity instance;
    private FrameLayout framelayout_banner;
    private ATBannerView mBannerView;
    private int d_height;
    private PopupWindow anthology_popupWindow;
    private TextView tx_gold_all, tx_max_add, tx_all_money, tx_all_gold, tx_play_num, tx_play_num_all, tx_need, tx_get, tx_open_bx;
    private TextView tv_yuan;
    private TextView tx_close_title;
    private ImageView img_gold, img_ad_play;
    private ImageView img_open;
    private ObjectAnimator flipAnimator;
    private LinearLayout lin_all;
    private PopupWindow mPopupWindow;
    private Main_TX_Adapter mainTxAdapter;
    private int locat_current_index;
    /**
     * Parsed member-plan prices, rebuilt on each getMemberPayList response. Plans with an empty
     * price are skipped and unparseable prices are stored as 0, so this list can be shorter than
     * memberPayListBeanList. Its minimum becomes min_price.
     */
    private List<Float> member_priceList = new ArrayList<>();
    private CSJVideo_List_Adapter anthology_listAdapter;
    /**
     * Number of 30-episode tabs in the episode picker. It is computed only while it is still 0, so
     * the first show_list_dialog call fixes it for the life of the activity.
     */
    private int group =0 ;
    /**
     * Page requested for back-key recommendations. It starts at 1 and the refresh controls raise
     * it before each reload. A page size of 3 matches the three slots filled by setRecommendData.
     */
    private Integer recommendPageNum = 1;
    private Integer recommendPageSize = 3;
    List<Video_Bean.DataBeanX.DataBean> recommendList;
    private WXPay_BroadcastReceiver wxPayBroadcastReceiver;
    /**
     * Seconds counted by the start_time thread since the last onStart. It is reset there and sent
     * as allTime in onStop when above 0.
     */
    private int current_pro = 0;
    private IDJXWidget dramaDetail;
    private DJXDramaDetailConfig detailConfig;
    /**
     * Drama id taken from the "vId" extra, or -1 when the extra is absent. It is read in onCreate
     * as well as in init, so the permission request and the history saved in onDestroy have it
     * even if init never runs.
     */
    private int id;
    /**
     * Main-thread handler shared by the interstitial timers, the countdown restart, the reward
     * popup animation and the delayed payment follow-up. stopUpdatingProgress and onDestroy clear
     * all of its pending callbacks at once, so any of these can be dropped together.
     */
    private Handler handler = new Handler();
    private long entryTime; //进入页面时间
    private boolean is_now_start;
    private List<MemberPayListBean> memberPayListBeanList = new ArrayList<>();
    /**
     * showCustomAd sets this back to 1, and getFL_Data with type 4 sets it to 2. getReward and
     * getReward_open branch on it to choose between releasing an episode and requesting a reward.
     */
    private int ad_type = 1;//1 解锁剧集广告     2  福利奖励广告
    /**
     * Latest unlock callback handed over by unlockFlowStart. It is kept so the lock dialog, or a
     * permission refresh after payment, can confirm the unlock after an asynchronous step.
     */
    private IDJXDramaUnlockListener.UnlockCallback ad_unlockCallback;
    /**
     * Latest custom-ad callback from showCustomAd. The ad close and reward events call onShow and
     * then onRewardVerify on it to let the SDK release the episode.
     */
    private IDJXDramaUnlockListener.CustomAdCallback customAdCallback_ad;
    private DJXDrama ad_djxDrama;
    /**
     * ECPM of the last rewarded ad. It is stored just before getFL_Data(4) and sent as the ecpm
     * query parameter.
     */
    private double ad_ecpm;
    private boolean bindVideo = false;//是否从绑定精彩视频跳转
    /**
     * Seconds spent on the current episode. It is reset on each page change and in onStart, and
     * sent as vTime in onStop.
     */
    private int index_timelong;
    /**
     * While this is true, onStart and onStop return early, so a full-screen ad covering this
     * activity neither resets nor reports the watch counters.
     */
    private boolean is_ad_show = false; //是否已经展示广告
    /**
     * Whole seconds from the last onDurationChange. onDestroy saves it to history together with
     * the episode and video_duration.
     */
    private int current_time;
    /**
     * Taken from the "video_duration" play parameter each time an episode starts.
     */
    private int video_duration;
    private String code_num, add_gold, add_yue;
    private Dialog dialog_lock, redPake_dialog;
    private String v_title, cover_image;
    /**
     * Comes from the "freeNum" extra, with a default of 1. It is shown by the lock dialog and used
     * as the count in the ad unlock that locak_ad confirms.
     */
    private int freeNum;
    /**
     * Episode total from the overlay parameters. show_list_dialog does nothing while it is still
     * 0.
     */
    private int total_num;
    /**
     * Stays -1 until the first member-plan response arrives. After that it holds the lowest plan
     * price, which is passed to the lock dialog.
     */
    private float min_price = -1;
    private CountDownTimer countDownTimer_redpacket;
    /**
     * Together with bindVideo, this blocks the back key until the first episode reached
     * onDJXVideoPlay.
     */
    private boolean hasPlayVideo = false; //绑定视频进入后是否已开始播放
    private Dialog dialogRecommend;
    private RelativeLayout rel_tx, rel_tx_gold, rel_boll;
    private RingProgressBar circle_view;
    View rootView;//顶层布局实例

    /**
     * Opens the player for drama vId at episode index. In init, freeNum becomes the unlock count
     * and freeEpisodes the SDK's free-episode count. This overload leaves bindVideo false.
     */
    public static void actionStart(Context context, int vId, int index, int freeNum, int freeEpisodes) {
        Intent intent = new Intent(context, CSJVideo_Play_Activity.class);
        intent.putExtra("vId", vId);
        intent.putExtra("index", index);
        intent.putExtra("freeNum", freeNum);
        intent.putExtra("freeEpisodes", freeEpisodes);
        context.startActivity(intent);
    }

    /**
     * Same launch with the bindVideo flag added. The self-relaunch in startVideoPlay uses it to
     * keep that flag.
     */
    public static void actionStart(Context context, int vId, int index, int freeNum, int freeEpisodes, boolean bindVideo) {
        Intent intent = new Intent(context, CSJVideo_Play_Activity.class);
        intent.putExtra("vId", vId);
        intent.putExtra("index", index);
        intent.putExtra("freeNum", freeNum);
        intent.putExtra("freeEpisodes", freeEpisodes);
        intent.putExtra("bindVideo", bindVideo);
        context.startActivity(intent);
    }

    /**
     * Sets up the views, the ad sink, the screen-on flag and the payment receiver. It then starts
     * polling for SDK readiness, which leads to init. The user permission and the plan prices are
     * requested at the same time, so Api.user_mode and min_price fill in asynchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 设置屏幕为竖屏
        instance = this;
        super.onCreate(savedInstanceState);
        //绑定视频进入标记 绑定视频进入的禁止通过返回键退出当前页面
        bindVideo = getIntent().getBooleanExtra("bindVideo", false);
        // Used in onDJXVideoPlay to report how long the first episode of a bound video took to
        // start.
        entryTime = System.currentTimeMillis(); //记录进入页面的时间
        Window window = getWindow();
        rootView = getWindow().getDecorView();//顶层布局实例
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);//布局不受屏幕边界限制
        setContentView(R.layout.drama_activity_detail);
        framelayout_banner = findViewById(R.id.framelayout_banner);
        img_ad_play = findViewById(R.id.img_ad_play);
        tx_gold_all = findViewById(R.id.tx_gold_all);
        TextView tx_tx_gold = findViewById(R.id.tx_tx_gold);
        // Label texts come from the string map Api.getStringJson() and are cast to CharSequence
        // rather than taken from resources. Both withdraw labels use the same "withdrawal" key.
        tx_tx_gold.setText((CharSequence) Api.getStringJson().get("withdrawal"));
        TextView tx_tx = findViewById(R.id.tx_tx);
        tx_tx.setText((CharSequence) Api.getStringJson().get("withdrawal"));

        tx_all_money = findViewById(R.id.tx_all_money);
        tx_all_gold = findViewById(R.id.tx_all_gold);
        tx_play_num = findViewById(R.id.tx_play_num);
        tx_play_num_all = findViewById(R.id.tx_play_num_all);
        lin_all = findViewById(R.id.lin_all);
        tx_open_bx = findViewById(R.id.tx_open_bx);
        tx_open_bx.setText((CharSequence) Api.getStringJson().get("open_d"));
        rel_tx = findViewById(R.id.rel_tx);
        rel_tx_gold = findViewById(R.id.rel_tx_gold);
        img_gold = findViewById(R.id.img_gold);
        rel_boll = findViewById(R.id.rel_boll);
        circle_view = findViewById(R.id.circle_view);
        // The ring starts at 0 of 100. start_pro later replaces the maximum with the countdown
        // length in milliseconds.
        circle_view.setProgress_max(100);
        circle_view.setProgress(0);

        tx_all_money.setText(ToolUtil.get_yue(Api.yue_all));
        tx_all_gold.setText(ToolUtil.get_gold(Api.gold_all));
        // When Api.bfy_bx is "true", the counter is hidden and the open-box label and open image
        // are shown. Any other value, including empty, becomes the denominator after Api.bx_sum,
        // so bx_sum "3" and bfy_bx "10" read as 3 and /10.
        if (!TextUtils.isEmpty(Api.bfy_bx) && Api.bfy_bx.equals("true")) {
            lin_all.setVisibility(View.INVISIBLE);
            tx_open_bx.setVisibility(View.VISIBLE);
            img_gold.setImageResource(R.mipmap.gold_box_open);
        } else {
            lin_all.setVisibility(View.VISIBLE);
            tx_open_bx.setVisibility(View.INVISIBLE);
            tx_play_num.setText(Api.bx_sum);
            tx_play_num_all.setText("/" + Api.bfy_bx);
            img_gold.setImageResource(R.mipmap.gold_box);
        }


        rel_boll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap handler here returns early when Click_Util.fastClick() reports false,
                // so work only starts on clicks it allows.
                if (!Click_Util.fastClick()) {
                    return;
                }
                // Requests the activity list. The popup shown from that response refreshes
                // balances through getFL_Data(1) when it is dismissed.
                getUserActivityList_data(v);


            }
        });
        img_ad_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick()) {
                    return;
                }
                // Reopens the lock dialog only after unlockFlowStart has recorded a drama. Before
                // that the button does nothing.
                if (ad_djxDrama != null) showVideoLockDialog();
            }
        });
        rel_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick()) {
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                // A CLICK_TX point is logged before either withdraw screen opens, and both buttons
                // send the same point type.
                map.put("pointType", PointTypeEnum.CLICK_TX.getType());
                OkHttpManager.getInstance().point(map);
                Intent intent = new Intent(instance, TX_Cash_Activity.class);
                startActivity(intent);
            }
        });
        rel_tx_gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick()) {
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("pointType", PointTypeEnum.CLICK_TX.getType());
                OkHttpManager.getInstance().point(map);
                Intent intent = new Intent(instance, TX_Gold_Activity.class);
                startActivity(intent);
            }
        });
        img_gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick()) {
                    return;
                }
            }
        });
        // Registers this activity as the ad-event sink through AD_Load's static setter, so ad
        // events reported there reach ad_show, ad_close and the rewarded-video methods below.
        AD_Load.setAD_LoadCallback(this);
        //保持屏幕常亮
        ScreenBrightnessController.keepScreenOn(instance);
        id = getIntent().getIntExtra("vId", -1);
        // Polling starts at attempt 1. Permission type 1 only records Api.user_mode, and plan type
        // 1 only computes min_price without opening a dialog.
        startVideoPlay(1);
        updateUserVideoPermission(id, 1);
        getMemberPayList(1);
        //注册广播接收器
        wxPayBroadcastReceiver = new WXPay_BroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter("broadcast_wxlogin");
        // The flags overload of registerReceiver exists from API 26, so older devices use the
        // two-argument form. The receiver is unregistered in onDestroy.
        if (Build.VERSION.SDK_INT >= 26) registerReceiver(wxPayBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(wxPayBroadcastReceiver, intentFilter);

        // When the screen was opened from a bound video and Api.firstVideoCp is "1", the
        // full-screen activity with type 6 starts 2 seconds later, but only if the interstitial
        // placement is already loaded by then.
        if (bindVideo && !TextUtils.isEmpty(Api.firstVideoCp) && Api.firstVideoCp.equals("1")) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ATInterstitialAutoAd.isAdReady(Constants.test_ATInterstitial)) {
                        startActivity(new Intent(instance, MainActivityFullScream.class).putExtra("type", 6));
                    }
                }
            }, 2000);
        }
        // Api.isVideoTime is a number of seconds. An unparseable or non-positive value schedules
        // nothing, while "30" posts the check after 30000 ms. Both timers sit on handler, so a
        // pause that calls stopUpdatingProgress before they fire cancels them.
        if (!TextUtils.isEmpty(Api.isVideoCp) && Api.isVideoCp.equals("1") && !TextUtils.isEmpty(Api.isVideoTime)) {
            int time = 0;
            try {
                time = Integer.valueOf(Api.isVideoTime);
            } catch (Exception e) {
            }
            if (time > 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ATInterstitialAutoAd.isAdReady(Constants.test_ATInterstitial)) {
                            startActivity(new Intent(instance, MainActivityFullScream.class).putExtra("type", 6));
                        }
                    }
                }, time * 1000);
            }
        }
    }

    // 先检测 SDK 初始化，再执行视频播放（递归重试）
    private void startVideoPlay(Integer retryCount) {
        // After ten waits of 1.5 s each, about 15 seconds, the activity relaunches itself with the
        // same extras and finishes. The fallback extras used here differ from the defaults in
        // init.
        if (retryCount > 10) {
            ToastUtils.toast("视频内容加载失败、自动修复中。。。");
            Intent intent = getIntent();
            actionStart(instance, intent.getIntExtra("vId", 18), intent.getIntExtra("index", 1), intent.getIntExtra("freeNum", 3), intent.getIntExtra("freeEpisodes", 5), bindVideo);
            finish();
            return; // 超过10次不再检测
        }
            // 一次检测失败，继续重试
            if (Api.DJSDK_Init) {
                init();
            } else {
                SdkUtil.initCSJ(null);//重试
                rootView.postDelayed(() -> startVideoPlay(retryCount + 1), 1500);
            }
    }

    /**
     * Takes the first activity whose configuration type is 1 and copies its cycle time and id into
     * Api.startActivityGold_time and Api.startActivityGold_id. The popup is anchored on the tapped
     * view. Api.startActivityGold is cleared before the loop, so it stays false when no entry has
     * type 1. Failures, non-200 codes and empty data change nothing.
     */
    public void getUserActivityList_data(View view) {
        OkHttpManager.getInstance().getUserActivityList(new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String json) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("code") == 200) {
                        Gson gson = new Gson();
                        UserActivityListBean activityListBean = gson.fromJson(json, UserActivityListBean.class);
                        List<UserActivityListBean.DataBean> dataBeanList = activityListBean.getData();
                        if (dataBeanList != null && dataBeanList.size() > 0) {
                            Api.startActivityGold = false;
                            if (dataBeanList != null && dataBeanList.size() > 0) {
                                for (UserActivityListBean.DataBean bean : dataBeanList) {
                                    if (bean.getConfiguration() != null) {
                                        if (bean.getConfiguration().getType() == 1) {
                                            Api.activityBean = bean;
                                            UserActivityListBean.DataBean.ConfigurationBean configurationBean = bean.getConfiguration();
                                            int cycleTime = configurationBean.getCycleTime();
                                            String id = configurationBean.getId();
                                            Api.startActivityGold_time = cycleTime;
                                            Api.startActivityGold_id = id;

                                            // The activity is on only while the total reward is
                                            // below the maximum. For example, totalReward 50 with
                                            // rewardMax 50 turns it off.
                                            if (bean.getTotalReward() >= configurationBean.getRewardMax()) {
                                                Api.startActivityGold = false;
                                            } else {
                                                Api.startActivityGold = true;
                                            }

                                            PopupWindow popupWindow = ToolUtil.show_popWindow(instance, view);
                                            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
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
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On every resume the ring is shown and its countdown restarted while the activity is on.
     * start_pro continues from Api.startActivityGold_current_pro, so progress carries over pauses
     * and across instances of this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Api.startActivityGold && Api.startActivityGold_time > 0) {
            rel_boll.setVisibility(View.VISIBLE);
            start_pro();
        } else {
            rel_boll.setVisibility(View.GONE);
        }
    }

    /**
     * Runs one cycle of Api.startActivityGold_time seconds, ticking every 50 ms. The timer covers
     * only what remains after the saved progress: a time of 30 with 12000 saved gives an 18000 ms
     * timer whose first tick shows about 12000 of 30000. Any running timer is cancelled first, so
     * calls from onResume and onDJXVideoContinue do not stack.
     */
    private void start_pro() {
        if (countDownTimer_redpacket != null) {
            countDownTimer_redpacket.cancel();
        }
        long allTime = Api.startActivityGold_time * 1000;
        circle_view.setProgress_max(allTime);
        if (Api.startActivityGold_current_pro > 0) {
            circle_view.setProgress(Api.startActivityGold_current_pro);
        } else {
            circle_view.setProgress(0);
        }
        countDownTimer_redpacket = new CountDownTimer(allTime - Api.startActivityGold_current_pro, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Progress is elapsed time measured against the full cycle. It is also written to
                // the static field so that a restart resumes from the same point.
                long now_current_pro = allTime - millisUntilFinished;
                Api.startActivityGold_current_pro = now_current_pro;
                circle_view.setProgress(now_current_pro);
            }

            @Override
            public void onFinish() {
                // Cleared before reporting, so the next cycle starts from zero.
                Api.startActivityGold_current_pro = 0;
                post_icon();
            }
        }.start();
    }

    /**
     * Reports a finished cycle for Api.startActivityGold_id and does nothing when no id is stored.
     * Code 200 shows the returned amount through the "reward_gold_add_bfq" format, 501 turns the
     * activity off, and 500 changes nothing. For any parseable response a new cycle is posted 1 s
     * later, and it only starts while the activity is still on, so after a 501 it never restarts.
     * A failed request posts nothing.
     */
    private void post_icon() {
        if (TextUtils.isEmpty(Api.startActivityGold_id)) {
            return;
        }
        OkHttpManager.getInstance().getJoinActivityGold(Api.startActivityGold_id, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String json) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    Log.d("start_pro", jsonObject.toString());
                    if (jsonObject.getInt("code") == 200) {
                        final String data = jsonObject.getString("data");
                        if (!TextUtils.isEmpty(data)) {
                            tx_gold_all.setText(String.format((String) Api.getStringJson().get("reward_gold_add_bfq"), data));
                        } else {
                            tx_gold_all.setText("");
                        }
                    } else if (jsonObject.getInt("code") == 500) {

                    } else if (jsonObject.getInt("code") == 501) {
                        Api.startActivityGold = false;
                        Api.startActivityGold_time = 0;
                        if (countDownTimer_redpacket != null) {
                            countDownTimer_redpacket.cancel();
                        }
                        rel_boll.setVisibility(View.GONE);
                        // Drops every pending handler runnable, including interstitial timers and
                        // payment follow-ups, not only the countdown restart.
                        handler.removeCallbacksAndMessages(null);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (Api.startActivityGold && Api.startActivityGold_time > 0) {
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


    /**
     * Broadcasts the shared "broadcast_wxlogin" action with type 2. This activity's own receiver
     * only handles type 103, so other receivers of that action are the ones that act on it.
     */
    private void sendBroadcast_FL_Refresh() {
        Intent intent = new Intent("broadcast_wxlogin");
        intent.putExtra("broadcast_type", 2);//
        sendBroadcast(intent);
    }

    /**
     * Saves watch history first: the current episode, the last whole-second value from
     * onDurationChange, and the video length. It then releases the SDK widget and the banner,
     * turns the screen-on flag off, notifies other listeners, stops all handler work, and
     * unregisters the receiver registered in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) handler.removeCallbacksAndMessages(null);
        OkHttpManager.getInstance().insert_his(id, current_index, current_time, video_duration);
        if (dramaDetail != null) {
            dramaDetail.destroy();
        }
        // The banner is detached from its parent before destroy, and only when it is still
        // attached.
        if (mBannerView != null && mBannerView.getParent() != null) {
            ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
            mBannerView.destroy();
        }
        ScreenBrightnessController.turnScreenOff(instance);
        sendBroadcast_FL_Refresh();
        stopUpdatingProgress();
        unregisterReceiver(wxPayBroadcastReceiver);
    }

    /**
     * Guards init against running twice. It is set right after the widget is requested, even when
     * the factory returns null, so a failed creation is not retried.
     */
    private boolean isInited = false;


    /**
     * Reads the extras, loads the first recommendation page and builds the SDK config in
     * MODE_SPECIFIC with have_free free episodes. When Api.user_mode is not 1 that count is forced
     * to 20, using whatever mode is stored when init runs. The unlock and play listeners fill the
     * fields that the ad callbacks, the lock dialog, onStop and onDestroy read later. Ads are
     * initialised, a CLICK_VIDEO point is logged and the banner is loaded last.
     */
    private void init() {
        if (isInited) {
            return;
        }
        Intent intent = getIntent();
        id = intent.getIntExtra("vId", -1);
        int index = intent.getIntExtra("index", 1);
        freeNum = intent.getIntExtra("freeNum", 1);
        int have_free = intent.getIntExtra("freeEpisodes", 10);
        if (Api.user_mode != 1) {
            have_free = 20;
        }
        getRecommendData(null);
        current_index = index;

        detailConfig = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_SPECIFIC, have_free, new IDJXDramaUnlockListener() {
            // Stores the callback for every locked episode. With user_mode 1 the drama is
            // remembered and the lock dialog shown. With any other mode the unlock is confirmed
            // immediately for this drama through the ad method, with no dialog.
            @Override
            public void unlockFlowStart(DJXDrama drama, IDJXDramaUnlockListener.UnlockCallback callback, Map<String, ?> progress) {
                ad_unlockCallback = callback;
                if (Api.user_mode == 1) {
                    ad_djxDrama = drama;
                    showVideoLockDialog();
                } else {
                    DJXDramaUnlockInfo unlockInfo = new DJXDramaUnlockInfo(id, 10, DJXDramaUnlockMethod.METHOD_AD, false, null, false);
                    callback.onConfirm(unlockInfo);
                }
            }

            // Called when the SDK asks for the ad behind an ad unlock. With user_mode 1, ad_type
            // is reset to 1 and the "bfq" ad is shown, and its close or reward event later settles
            // the stored callback. With any other mode, onShow receives a random_ecpm value and
            // the reward is verified on the spot.
            @Override
            public void showCustomAd(DJXDrama drama, IDJXDramaUnlockListener.CustomAdCallback callback) {
                customAdCallback_ad = callback;
                if (Api.user_mode == 1) {
                    ad_type = 1;
                    AD_Ecpm_Util.getInstance().show_ad(instance, "bfq", id, current_index);
                } else {
                    callback.onShow(random_ecpm());
                    DJXRewardAdResult passResult = new DJXRewardAdResult(true, null);
                    callback.onRewardVerify(passResult);
                }
            }

            @Override
            public void unlockFlowEnd(DJXDrama drama, IDJXDramaUnlockListener.UnlockErrorStatus status, Map<String, ?> progress) {
                // 回调解锁流程结束。可以在此时结束loading框。
            }
        });
        detailConfig.listener(new IDJXDramaListener() {

            // Builds the overlay drawn over the SDK player. The episode total, title and cover
            // image are kept for show_list_dialog, and tx_max_add is kept so getFL_Data can update
            // it. A missing parent or missing params returns null, and then no overlay is drawn.
            @Override
            public View createCustomView(ViewGroup parentView, Map<String, Object> params) {
                if (parentView == null) {
                    return null;
                }
                if (params == null) {
                    return null;
                }
                View inflate = LayoutInflater.from(parentView.getContext()).inflate(R.layout.test, parentView, false);
                TextView txt1 = inflate.findViewById(R.id.tag_display);
                TextView txt2 = inflate.findViewById(R.id.tag_display_2);
                tx_max_add = inflate.findViewById(R.id.tx_max_add);
                TextView tv_after_watching = inflate.findViewById(R.id.tv_after_watching);
                tv_after_watching.setText((CharSequence) Api.getStringJson().get("after_watching"));

                total_num = (int) params.get("total");
                v_title = (String) params.get("title");
                cover_image = (String) params.get("cover_image");
                tx_max_add.setText(Api.maxAdd);
                txt1.setText("" + total_num + "全集");
                txt2.setText(params.get("type").toString());
                // The episodes button opens the SDK's own gallery when user_mode is 1, and
                // otherwise the 30-per-tab picker in show_list_dialog.
                inflate.findViewById(R.id.anthology).setOnClickListener(v -> {
                    if (!Click_Util.fastClick()) {
                        return;
                    }
                    if (Api.user_mode == 1) dramaDetail.openDramaGallery();
                    else show_list_dialog();
                });
                TextView txt_t = inflate.findViewById(R.id.csj_title);

                txt_t.setText(v_title + " >");
                return inflate;
            }

            // Each episode start hides the replay-ad button and logs a PLAY_VIDEO point with the
            // drama id and episode number taken from the play parameters.
            @Override
            public void onDJXVideoPlay(Map<String, Object> params) {
                img_ad_play.setVisibility(View.GONE);
                video_duration = (int) params.get("video_duration");
                HashMap<String, String> map = new HashMap<>();
                map.put("vid", String.valueOf(params.get("drama_id")));
                map.put("pointType", PointTypeEnum.PLAY_VIDEO.getType());
                map.put("videoNum", String.valueOf(params.get("index")));
                //如果是绑定视频进入播放的第一集，需要告知后台视频播放耗时
                if (current_index == 1 && bindVideo) {
                    // Elapsed milliseconds are divided by 1000 to two places with half-up
                    // rounding, so 3456 ms becomes "3.46". Setting hasPlayVideo releases the back
                    // key, and the stored binding record is rewritten with jumpType 1.
                    long currentTimeMillis = System.currentTimeMillis();
                    BigDecimal subtract = BigDecimal.valueOf(currentTimeMillis).subtract(BigDecimal.valueOf(entryTime));
                    BigDecimal divide = subtract.divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP);
                    String s = divide.toString();
                    map.put("serchDesp", s + "秒");
                    hasPlayVideo = true;//首次播放
                    BindingVideo bindingVideo = PreferencesUtil.getBindingVideo(instance);
                    if (bindingVideo != null) {
                        bindingVideo.setJumpType(1);
                        PreferencesUtil.saveBindingVideo(instance, bindingVideo);
                    }
                }
                OkHttpManager.getInstance().point(map);
            }

            // stopUpdatingProgress also clears every pending handler runnable, so a pause cancels
            // interstitial timers and the delayed payment follow-up as well as the ring.
            @Override
            public void onDJXVideoPause(Map<String, Object> params) {
                super.onDJXVideoPause(params);
                stopUpdatingProgress();
            }
            // Restarts the ring from the saved progress when playback continues and the activity
            // is still on.
            @Override
            public void onDJXVideoContinue(Map<String, Object> params) {
                if (Api.startActivityGold && Api.startActivityGold_time > 0) {
                    rel_boll.setVisibility(View.VISIBLE);
                    start_pro();
                }
            }


            // The incoming value is divided by 1000 into whole seconds, so 65400 gives 65. The
            // latest value is what onDestroy saves as history.
            @Override
            public void onDurationChange(long duration) {
                current_time = (int) (duration / 1000);
            }

            // Tracks the episode on screen and resets the per-episode seconds, so vTime in onStop
            // only counts the new episode.
            @Override
            public void onDJXPageChange(int position, Map<String, Object> params) {
                current_index = (int) params.get("index");
                index_timelong = 0;
            }

            // Each completed episode is reported to the server and counted as task 1 through
            // EXPUtil.
            @Override
            public void onDJXVideoCompletion(Map<String, Object> params) {
                post_completion(params);
                EXPUtil.post_updateTask(1, instance);
            }
        });
        detailConfig.adCustomProvider(new IDJXDramaAdCustomProvider() {
        });
        // Hides the SDK's back button, more menu, bottom info and reward dialog, keeps the like
        // and favourite buttons, and offsets the player from the top.
        detailConfig
                .hideLikeButton(false)
                .hideFavorButton(false)
                .hideMore(true)
                .hideBack(true, null)
                .setTopOffset(96)
                .hideRewardDialog(true)
                .hideBottomInfo(true)
        ;
        dramaDetail = DJXSdk.factory().createDramaDetail(DJXWidgetDramaDetailParams.obtain(id, index, detailConfig));
        isInited = true;
        // The fragment is attached only when the factory returned a widget.
        if (dramaDetail != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, dramaDetail.getFragment())
                    .commit();
        }
        init_ad();
        //点击视频跳转
        HashMap<String, String> map = new HashMap<>();
        map.put("vid", String.valueOf(id));
        map.put("pointType", PointTypeEnum.CLICK_VIDEO.getType());
        map.put("videoNum", String.valueOf(index));
        OkHttpManager.getInstance().point(map);
        banner_ad();

    }

    /**
     * Sends the drama id and episode from the completion parameters to successVideo. Null params
     * send nothing, and the reply and failures are ignored.
     */
    private void post_completion(Map<String, Object> params) {
        if (params == null) {
            return;
        }
        String vidNum = String.valueOf(params.get("drama_id"));
        String index = String.valueOf(params.get("index"));
        String url = Api.http + "md-sj-videoltv/successVideo?uid=" + Api.uid + "&vid=" + vidNum + "&videoNum=" + index;
        //视频播放完成接口
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
            }

            @Override
            public void onResponse(String json) {

            }
        });
    }


    /**
     * Colours the last need_len characters yellow, so "Watch 30s" with need_len 3 highlights
     * "30s". need_len must lie between 0 and the string length, or setSpan gets a negative start.
     */
    private void set_ad_Txt(String ad_str, TextView tx_view, int need_len) {
        SpannableString builder = new SpannableString(ad_str);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.YELLOW);
        builder.setSpan(foregroundColorSpan, ad_str.length() - need_len, ad_str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tx_view.setText(builder);
    }

    private static void setPlacementIdLocalExtra(String placementId) {
        String user_id = "test_userid_001";
        String user_custom_data = "test_userdata_001_" + placementId + "_" + System.currentTimeMillis();
        Map<String, Object> serverSideVerificationOptions = new HashMap<>();
        serverSideVerificationOptions.put("user_id", user_id);
        serverSideVerificationOptions.put("user_custom_data", user_custom_data);
        ATRewardVideoAutoAd.setLocalExtra(placementId, serverSideVerificationOptions);
    }


    /**
     * Runs once per init, before the banner is created.
     */
    private void init_ad() { // 初始化所有CSJ广告
        AD_Ecpm_Util.getInstance().init_all_ad();
    }

    /**
     * Stops the ring and clears every pending handler runnable, including interstitial timers, a
     * pending cycle restart and a delayed payment follow-up. Api.startActivityGold_current_pro
     * keeps the last tick, so start_pro resumes from there.
     */
    private void stopUpdatingProgress() {
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer_redpacket != null) countDownTimer_redpacket.cancel();
    }


    /**
     * Shows how much the chosen amount exceeds the balance, to two places, with empty strings
     * counted as 0. For example, code_num "0.3" and Api.yue_all "0.12" give 0.18. A negative
     * result is shown as it is.
     */
    private void get_need_num() {
        float yue_f = 0, need_f = 0;
        if (!TextUtils.isEmpty(Api.yue_all)) yue_f = Float.valueOf(Api.yue_all);
        if (!TextUtils.isEmpty(code_num)) need_f = Float.valueOf(code_num);
        tx_need.setText(String.format("%.2f", (need_f - yue_f)));
        tx_get.setText(code_num);
    }

    /**
     * Adapter callback: highlights the chosen row, takes its amount as code_num and recomputes the
     * shortfall.
     */
    @Override
    public void main_money(int pos) {
        mainTxAdapter.notify_pos(pos);
        code_num = mainTxAdapter.getindex_num(pos);
        get_need_num();
    }

    /**
     * Episode currently on screen. It starts at 1, is set from the intent in init and updated on
     * each page change, and is used in ad reports, history, the addLtv report and the picker's
     * highlight.
     */
    private int current_index = 1;

    /**
     * Fetches the reward state and copies it into the Api statics and the balance labels. Type 1
     * is a plain refresh. Any other type adds flType=add_yue with ad_ecpm, and type 4 also sets
     * ad_type to 2 and shows the reward dialog with the returned amounts. ad_type then stays 2
     * until showCustomAd resets it. Failures and non-200 codes change nothing.
     */
    public void getFL_Data(int type) {
        String url = "";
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
            public void onResponse(String json) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("code") == 200) {
                        Gson gson = new Gson();
                        Fuli_Bean bean = gson.fromJson(json, Fuli_Bean.class);
                        Fuli_Bean.DataBean dataBean = bean.getData();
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
                            if (type == 4) {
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
     * Shows a full-screen popup with the added balance and gold, then plays two animation pairs
     * 100 ms apart. Because every pair uses the same animation resource, the first pair ends first
     * and its end callback dismisses the popup. The balance labels are refreshed from Api at once,
     * not after the animation.
     */
    private void show_add_dialog(String add_yue, String add_gold) {
        View contentView = LayoutInflater.from(instance).inflate(R.layout.ad_money_pop_new, null, false);
        mPopupWindow = new PopupWindow(contentView, -1, -1, true);
        ImageView img_top = contentView.findViewById(R.id.img_top);
        ImageView img_top_1 = contentView.findViewById(R.id.img_top_1);
        TextView tx_num = contentView.findViewById(R.id.tx_num);
        tx_num.setText(ToolUtil.get_yue(add_yue));
        ImageView img_top_gold = contentView.findViewById(R.id.img_top_gold);
        ImageView img_top_gold_1 = contentView.findViewById(R.id.img_top_gold_1);
        TextView tx_num_gold = contentView.findViewById(R.id.tx_num_gold);
        tx_num_gold.setText(ToolUtil.get_gold(add_gold));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mPopupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, 0);
        move_animation(img_top, img_top_gold);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                move_animation(img_top_1, img_top_gold_1);
            }
        }, 100);
        tx_all_money.setText(ToolUtil.get_yue(Api.yue_all));
        tx_all_gold.setText(ToolUtil.get_gold(Api.gold_all));
    }


    /**
     * Both views share one Animation instance, so they move together and only one end callback
     * fires. That callback dismisses mPopupWindow when it is showing.
     */
    private void move_animation(ImageView img_top, ImageView img_top_gold) {
        Animation animation_move_up = AnimationUtils.loadAnimation(instance, R.anim.add_money_csj_new);
        animation_move_up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animation_move_up != null) {
                    animation_move_up.cancel();
                }
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        img_top.startAnimation(animation_move_up);
        img_top_gold.startAnimation(animation_move_up);
    }

    private void move_animation(ImageView img_top) {
        Animation animation_move_up = AnimationUtils.loadAnimation(instance, R.anim.add_money_csj);
        animation_move_up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animation_move_up != null) {
                    animation_move_up.cancel();
                }
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        img_top.startAnimation(animation_move_up);

    }


    /**
     * Shows the red-packet dialog, and the amounts reach show_add_dialog when it is dismissed. The
     * second argument is passed on as the gold amount.
     */
    public void show_Money_Dialog(String add_yue, String s) {

        add_DialogListener(Dialog_Util.redPake_New_Dialog(instance, add_yue, s), add_yue, s);
    }

    /**
     * Dismissing the dialog in any way, not only through a confirm button, triggers the animated
     * popup.
     */
    private void add_DialogListener(Dialog dialog, String add_yue_dia, String s) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                show_add_dialog(add_yue_dia, s);
            }
        });
    }

    private int alltime = 0;

    /**
     * Each time the screen becomes visible without an ad over it, both counters are reset and a
     * new one-second counting thread is started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (is_ad_show) {
            return;
        }
        is_now_start = true;
        current_pro = 0;
        index_timelong = 0;
        start_time();
    }


    /**
     * Reports the seconds counted since onStart as allTime and the seconds on the current episode
     * as vTime, and only when at least one second was counted. For example, 95 s in total with 20
     * s on episode 4 sends upNum=4, allTime=95, vTime=20. The report is skipped while an ad is
     * showing, and the reply is ignored.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (is_ad_show) {
            return;
        }
        is_now_start = false;
        if (current_pro > 0) {
            String url = Api.http + "md-sj-videoltv/addLtv?uid=" + Api.uid + "&vid=" + id + "&upNum=" + current_index + "&allTime=" + current_pro + "&vTime=" + index_timelong;
            OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
                @Override
                public void onFailure(IOException e) {
                }

                @Override
                public void onResponse(String json) {
                }
            });

        }


    }


    /**
     * A background thread adds 1 to both counters after each one-second sleep while is_now_start
     * is true. After onStop clears the flag, the thread ends following its current sleep.
     */
    private void start_time() {

        new Thread(() -> {
            while (is_now_start) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                current_pro = current_pro + 1;
                index_timelong = index_timelong + 1;
            }
        }).start();
    }

    /**
     * Stops the ring and handler work, and shows the replay-ad button so the dialog can be
     * reopened. Nothing more happens if a lock dialog is already up. Choosing the ad confirms the
     * stored unlock with the ad method and freeNum. Choosing payment reloads the plans with type
     * 2, which opens the member dialog once they arrive.
     */
    private void showVideoLockDialog() {
        stopUpdatingProgress();
        img_ad_play.setVisibility(View.VISIBLE);
        if (VideoLockDialog.getDialog() != null && VideoLockDialog.getDialog().isShowing()) return;
        VideoLockDialog.showVideoLockDialog(instance, freeNum, min_price, new VideoLockDialog.VideoLockDialogCallBack() {
            @Override
            public void locak_ad() {
                DJXDramaUnlockInfo unlockInfo = new DJXDramaUnlockInfo(id, freeNum, DJXDramaUnlockMethod.METHOD_AD, false, null, false);
                ad_unlockCallback.onConfirm(unlockInfo);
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
     * Requires ad_djxDrama, which only unlockFlowStart sets, for the cover and title. Pay method 3
     * is rejected with a toast. Otherwise it posts member/prepay with the plan id and package
     * name, adding videoId for recharge level 6, and passes the reply to wxPay for checkType 1 or
     * zfb_Pay for 2. Api.pay_place is set to 3 first so the receiver accepts the result.
     */
    private void show_lock_dialog() {
        stopUpdatingProgress();
        img_ad_play.setVisibility(View.VISIBLE);
        if (VipDialog.getDialog() != null && VipDialog.getDialog().isShowing()) return;
        VipDialog.showVIPDialog(instance, ad_djxDrama.coverImage, ad_djxDrama.title, memberPayListBeanList, new VipDialog.SubmitPaymentListener() {
            @Override
            public void onDataReceived(MemberPayListBean memberPayListBean, int checkType) {
                if (checkType == 3) {
                    toast_show("请选择支付方式");
                    return;
                }
                ToolUtil.show_progress(instance);
                HashMap<String, String> params = new HashMap<>();
                params.put("payMethod", String.valueOf(checkType));
                params.put("memberConfigurationId", memberPayListBean.getId());
                params.put("packageName", getApplicationContext().getPackageName());
                //充值等级为6时传视频id
                if (memberPayListBean.getRechargeLevel() == 6) {
                    params.put("videoId", String.valueOf(id));
                }
                String url = Api.http + "member/prepay";
                OkHttpManager.getInstance().prepay(url, params, new OkHttpManager.StringCallback() {
                    @Override
                    public void onFailure(IOException e) {
                        ToolUtil.hide_progress();
                    }

                    @Override
                    public void onResponse(String json) {
                        My_Application.go_login = true;
                        if (checkType == 1) {
                            Api.pay_place = 3;
                            Pay_Util.wxPay(json, instance);
                        } else if (checkType == 2) {
                            zfb_Pay(json);
                        }
                    }
                });
            }

            @Override
            public void onDissmiss() {

            }
        });
        // The CLICK_VIDEO_VIP point is logged whenever this method passes the already-showing
        // check, even before any payment starts.
        HashMap<String, String> map = new HashMap<>();
        map.put("pointType", PointTypeEnum.CLICK_VIDEO_VIP.getType());
        OkHttpManager.getInstance().point(map);
    }

    /**
     * Adds a full-width banner at the bottom of framelayout_banner, with a height of width / 6.4,
     * so a 1080 px wide screen gives 168 px. Every show and auto-refresh posts the ad info with
     * the drama id and current episode, and a click sets My_Application.go_login.
     */
    private void banner_ad() {
        mBannerView = new ATBannerView(instance);
        mBannerView.setPlacementId(Constants.banner_ad_id);
        int wd = getResources().getDisplayMetrics().widthPixels;
        int py = (int) (wd / 6.4f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(wd, py);
        params.gravity = Gravity.BOTTOM;
        mBannerView.setLayoutParams(params);
        framelayout_banner.addView(mBannerView);
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {

            }

            @Override
            public void onBannerFailed(AdError adError) {
            }

            @Override
            public void onBannerClicked(com.anythink.core.api.ATAdInfo entity) {
                My_Application.go_login = true;
            }

            @Override
            public void onBannerShow(com.anythink.core.api.ATAdInfo entity) {
                OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.AD_XINXI_BFY.getType(), "", id, current_index);
            }

            @Override
            public void onBannerClose(com.anythink.core.api.ATAdInfo entity) {

            }

            @Override
            public void onBannerAutoRefreshed(com.anythink.core.api.ATAdInfo entity) {
                OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.AD_XINXI_BFY.getType(), "", id, current_index);
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }
        });
        mBannerView.setScenario(Constants.banner_ad_id);
        mBannerView.loadAd();
    }

    /**
     * Back never finishes the screen directly. While a bound video has not started it only shows a
     * toast, and otherwise it opens the recommendation dialog. The screen is left only through
     * that dialog's look-more button or a recommendation.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bindVideo && !hasPlayVideo) {
                ToastUtils.toast("精彩内容正在加载中，请稍后。。。");
                return false;
            }
            showRecommendDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sizes the dialog to 80% of the real screen width and 65% of its height, so 1080×2400 gives
     * 864×1560. It cannot be cancelled by touch or back: continue only dismisses it, and look-more
     * finishes the activity.
     */
    private void showRecommendDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(instance, R.style.mdialog);
        builder.setView(R.layout.recommend_dialog);
        dialogRecommend = builder.create();
        dialogRecommend.show();
        dialogRecommend.setCanceledOnTouchOutside(false);
        dialogRecommend.setCancelable(false);
        WindowManager windowManager = getWindow().getWindowManager();
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        int width = point.x;
        int height = point.y;
        //自定义宽高
        int widthDia = (int) (width * 0.8);
        int heightDia = (int) (height * 0.65);
        dialogRecommend.getWindow().setLayout(widthDia, heightDia);
        Button btnContinue = dialogRecommend.findViewById(R.id.continue_play);
        Button btnLookMore = dialogRecommend.findViewById(R.id.look_more);
        btnContinue.setOnClickListener(view -> {
            dialogRecommend.dismiss();
        });
        btnLookMore.setOnClickListener(view -> {
            dialogRecommend.dismiss();
            instance.finish();
        });
        setRecommendData(dialogRecommend);
        dialogRecommend.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    /**
     * Fills the dialog from recommendList, so a slow first load leaves the slots at their layout
     * defaults. The enough-to-withdraw block appears when gold divided by Api.exRate is at least
     * 0.1; for example, 1200 gold at a rate of 10000 gives 0.12. Slots, refresh and taps are wired
     * only when at least three items are loaded.
     */
    private void setRecommendData(Dialog dialog) {
        TextView videoOneName = dialog.findViewById(R.id.video_one_name);
        ImageView videoOneImage = dialog.findViewById(R.id.video_one_image);
        TextView videoTwoName = dialog.findViewById(R.id.video_two_name);
        ImageView videoTwoImage = dialog.findViewById(R.id.video_two_image);
        TextView videoThreeName = dialog.findViewById(R.id.video_three_name);
        ImageView videoThreeImage = dialog.findViewById(R.id.video_three_image);
        View enoughWithdraw = dialog.findViewById(R.id.enough_withdraw);
        View notEnoughWithdraw = dialog.findViewById(R.id.not_enough_withdraw);
        TextView goldCoin = dialog.findViewById(R.id.gold_coin);
        View iconRefresh = dialog.findViewById(R.id.icon_refresh);
        View exchangeTxt = dialog.findViewById(R.id.exchange_txt);

        TextView tv_g_hint3 = dialog.findViewById(R.id.tv_g_hint3);
        tv_g_hint3.setText((CharSequence) Api.getStringJson().get("g_hint3"));
        TextView ke_withdrawal = dialog.findViewById(R.id.tv_ke_withdrawal);
        ke_withdrawal.setText((CharSequence) Api.getStringJson().get("ke_withdrawal"));

        if (((double) Integer.parseInt(Api.gold_all) / Api.exRate) * 1.0 >= 0.1) {
            enoughWithdraw.setVisibility(View.VISIBLE);
            notEnoughWithdraw.setVisibility(View.GONE);
            goldCoin.setText(Api.gold_all + (String) Api.getStringJson().get("gold"));
        } else {
            enoughWithdraw.setVisibility(View.GONE);
            notEnoughWithdraw.setVisibility(View.VISIBLE);
        }
        // Refresh raises the page and re-fills the same dialog when the new page arrives. An empty
        // page keeps the old list and never calls back, but the page number has still grown.
        if (CollectionUtils.isNotEmpty(recommendList) && recommendList.size() >= 3) {
            iconRefresh.setOnClickListener(v -> {
                recommendPageNum = recommendPageNum + 1;
                getRecommendData(list -> setRecommendData(dialog));
            });
            exchangeTxt.setOnClickListener(v -> {
                recommendPageNum = recommendPageNum + 1;
                getRecommendData(list -> setRecommendData(dialog));
            });
            Video_Bean.DataBeanX.DataBean videoDataOneBean = recommendList.get(0);
            videoOneName.setText(videoDataOneBean.getVname());
            Glide.with(instance).load(videoDataOneBean.getVideoImg()).apply(new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(8))
                    .placeholder(R.mipmap.splash_loading)
                    .error(R.mipmap.splash_loading)).into(videoOneImage);
            Video_Bean.DataBeanX.DataBean videoDataTwoBean = recommendList.get(1);
            videoTwoName.setText(videoDataTwoBean.getVname());
            Glide.with(instance).load(videoDataTwoBean.getVideoImg()).apply(new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(8))
                    .placeholder(R.mipmap.splash_loading)
                    .error(R.mipmap.splash_loading)).into(videoTwoImage);
            Video_Bean.DataBeanX.DataBean videoDataThreeBean = recommendList.get(2);
            videoThreeName.setText(videoDataThreeBean.getVname());
            Glide.with(instance).load(videoDataThreeBean.getVideoImg()).apply(new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(8))
                    .placeholder(R.mipmap.splash_loading)
                    .error(R.mipmap.splash_loading)).into(videoThreeImage);
            // Tapping a recommendation finishes this screen and starts that drama at episode 1,
            // with its freeNum and ggnum as the free counts.
            videoOneImage.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
                actionStart(instance, videoDataOneBean.getVid(), 1, videoDataOneBean.getFreeNum(), videoDataOneBean.getGgnum());
            });
            videoTwoImage.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
                actionStart(instance, videoDataTwoBean.getVid(), 1, videoDataTwoBean.getFreeNum(), videoDataTwoBean.getGgnum());
            });
            videoThreeImage.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
                actionStart(instance, videoDataThreeBean.getVid(), 1, videoDataThreeBean.getFreeNum(), videoDataThreeBean.getGgnum());
            });
        }
    }

    /**
     * Requests a page of recommendations for this drama. The generic Response data is
     * re-serialised through Gson into the bean list. A non-empty result replaces recommendList and
     * notifies the callback, while a null body, an empty list or a failure keeps the previous list
     * and skips the callback.
     */
    private void getRecommendData(LoadRecommendCompleteCallback callback) {
        String url_str = "video/getBackRecommend?pageNum=" + recommendPageNum + "&pageSize=" + recommendPageSize + "&videoId=" + id;
        OkHttpManager.getInstance().asyncJsonStringByURL(Api.http + url_str, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
            }

            @Override
            public void onResponse(String json) {
                if (json == null) {
                    return;
                }
                Gson gson = new Gson();
                Response response = gson.fromJson(json, Response.class);
                Type type = new TypeToken<List<Video_Bean.DataBeanX.DataBean>>() {
                }.getType();
                List<Video_Bean.DataBeanX.DataBean> dataBeans = gson.fromJson(gson.toJson(response.getData()), type);
                if (dataBeans != null && !dataBeans.isEmpty()) {
                    recommendList = dataBeans;
                    if (callback != null) {
                        callback.loadComplete(dataBeans);
                    }
                }
            }
        });
    }


    /**
     * Marks an ad as covering the screen, so onStart and onStop skip the watch counters until a
     * close or reward event clears the flag.
     */
    @Override
    public void ad_show(com.anythink.core.api.ATAdInfo entity) {
        My_Application.go_login = true;
        is_ad_show = true;
    }


    /**
     * Clears the flag and grants through getReward_open, which does not check the isGet or
     * is_ad_end conditions.
     */
    @Override
    public void ad_close(com.anythink.core.api.ATAdInfo entity) {
        is_ad_show = false;
        getReward_open(entity);
    }


    @Override
    public void onRewardedVideoAdPlayStart(com.anythink.core.api.ATAdInfo entity) {

        is_ad_show = true;
    }

    @Override
    public void onRewardedVideoAdPlayFailed(com.anythink.core.api.ATAdInfo entity) {
    }

    /**
     * When Api.exSkip is "1", nothing is granted here. Otherwise the reward goes through getReward
     * only if AD_Ecpm_Util reports is_ad_end.
     */
    @Override
    public void onRewardedVideoAdClosed(com.anythink.core.api.ATAdInfo entity) {
        is_ad_show = false;
        if (Api.exSkip.equals("1")) {

            return;
        }
        if (AD_Ecpm_Util.getInstance().is_ad_end) getReward(entity);
    }

    @Override
    public void onRewardedVideoAd_Reward(com.anythink.core.api.ATAdInfo entity) {
        if (Api.exSkip.equals("1")) {
        }
    }

    /**
     * Grants through getReward_open, which does not check the isGet or is_ad_end conditions.
     */
    @Override
    public void onReward(com.anythink.core.api.ATAdInfo entity) {
        is_ad_show = false;
        getReward_open(entity);
    }

    /**
     * Goes through getReward, so the grant depends on Api.isGet or is_ad_end.
     */
    @Override
    public void ad_click_close(com.anythink.core.api.ATAdInfo entity) {
        is_ad_show = false;
        getReward(entity);
    }

    /**
     * With ad_type 1 it releases the episode: onShow gets the ad's ECPM, onRewardVerify gets
     * success, and the replay-ad button is hidden. With ad_type 2 it stores the ECPM and requests
     * the reward through getFL_Data(4). Either grant needs Api.isGet to be "1" or is_ad_end to be
     * true, and otherwise only the "ad_video" toast is shown.
     */
    private void getReward(com.anythink.core.api.ATAdInfo entity) {
        if (ad_type == 1) {
            if (Api.isGet.equals("1")) {
                if (customAdCallback_ad != null) {
                    customAdCallback_ad.onShow(String.valueOf(entity.getEcpm()));
                    customAdCallback_ad.onRewardVerify(new DJXRewardAdResult(true, null));
                    img_ad_play.setVisibility(View.GONE);
                }
            } else if (AD_Ecpm_Util.getInstance().is_ad_end) {
                customAdCallback_ad.onShow(String.valueOf(entity.getEcpm()));
                customAdCallback_ad.onRewardVerify(new DJXRewardAdResult(true, null));
                img_ad_play.setVisibility(View.GONE);
            } else {
                Toast.makeText(instance, (CharSequence) Api.getStringJson().get("ad_video"), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (Api.isGet.equals("1")) {
                ad_ecpm = entity.getEcpm();
                getFL_Data(4);
            } else if (AD_Ecpm_Util.getInstance().is_ad_end) {
                ad_ecpm = entity.getEcpm();
                getFL_Data(4);
            } else {
                Toast.makeText(instance, (CharSequence) Api.getStringJson().get("ad_video"), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Same two branches as getReward without its conditions. The ad_type 1 branch relies on
     * showCustomAd having stored customAdCallback_ad.
     */
    private void getReward_open(com.anythink.core.api.ATAdInfo entity) {
        if (ad_type == 1) {
            customAdCallback_ad.onShow(String.valueOf(entity.getEcpm()));
            customAdCallback_ad.onRewardVerify(new DJXRewardAdResult(true, null));
            img_ad_play.setVisibility(View.GONE);
        } else {
            ad_ecpm = entity.getEcpm();
            getFL_Data(4);
        }
    }


    /**
     * Request code 99 only refreshes the balance labels from the Api statics.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99) {
            tx_all_money.setText(ToolUtil.get_yue(Api.yue_all));
            tx_all_gold.setText(ToolUtil.get_gold(Api.gold_all));
        }
    }

    //点击获取合集
    private void show_list_dialog() {
        // Splits the episodes into tabs of 30: group is total / 30, at least 1, plus one for a
        // remainder when the total exceeds 30. So 75 gives 2 + 1 = 3 tabs labelled 1-30, 31-60 and
        // 61-75, and 20 gives one tab, 1-20. The adapter first shows the first 30 episodes, or all
        // of them if there are fewer.
        if (total_num <= 0) {
            return;
        }
        if (d_height <= 0) {
            d_height = getWindowManager().getDefaultDisplay().getHeight();
        }
        if (group <= 0) {
            group = total_num / 30;
            if (group == 0) group = 1;
            float res = Float.valueOf(total_num) % 30;
            if (res > 0 && total_num > 30) group = group + 1;
        }
        View contentView = LayoutInflater.from(instance).inflate(R.layout.layout_anthology_list, null, false);
        anthology_popupWindow = new PopupWindow(contentView, -1, -1);
        // The height is replaced after construction with two thirds of the display height, so 2400
        // px gives 1600 px.
        anthology_popupWindow.setHeight((d_height / 3) * 2);
        TextView tx_title = contentView.findViewById(R.id.tx_title);
        TextView tx_num = contentView.findViewById(R.id.tx_num);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_view_list);  //列表父控件
        LinearLayout lin_p = contentView.findViewById(R.id.lin_tab);
        lin_p.removeAllViews();
        for (int i = 0; i < group; i++) {
            View tab_view = LayoutInflater.from(instance).inflate(R.layout.tab_item_lay, null);
            TextView tx_index = tab_view.findViewById(R.id.tx_index);
            int all_num = (i + 1) * 30;
            if (all_num >= total_num) {
                all_num = total_num;
            }
            tx_index.setText((i * 30 + 1) + "-" + all_num);
            tx_index.setTag(i);
            tx_index.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Highlights the tapped tab, then shows the episodes from pos × 30 up to the
                    // end of the tab, clamped to the total. Tab index 2 of 75 gives 60 to 75.
                    reset_vire(view, lin_p);
                    int pos = (int) view.getTag();
                    int end_sum = (pos + 1) * 30;
                    if (end_sum >= total_num) {
                        end_sum = total_num;
                    }
                    anthology_listAdapter.setDataList(pos * 30, end_sum);

                }
            });
            lin_p.addView(tab_view);
        }
        tx_title.setText(v_title);
        tx_num.setText(String.format(getString(R.string.num_all), total_num));
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        int max_total_num = total_num;
        if (total_num >= 30) {
            max_total_num = 30;
        }
        anthology_listAdapter = new CSJVideo_List_Adapter(instance, 0, max_total_num, current_index, cover_image);
        anthology_listAdapter.setVideoPop_Play_Click(this);
        recyclerView.setAdapter(anthology_listAdapter);
        anthology_popupWindow.setBackgroundDrawable(null);
        anthology_popupWindow.setFocusable(true);
        anthology_popupWindow.setAnimationStyle(R.style.keyboard);
        anthology_popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        anthology_popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        anthology_popupWindow.showAtLocation(rel_tx, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Tabs are compared by view identity: the tapped one turns red3 and all the others black.
     */
    private void reset_vire(View view, LinearLayout lin_p) {
        int child_count = lin_p.getChildCount();
        for (int i = 0; i < child_count; i++) {
            View tab_chirld_view = lin_p.getChildAt(i);
            TextView tx_index = tab_chirld_view.findViewById(R.id.tx_index);
            if (tx_index == view) {
                tx_index.setTextColor(getColor(R.color.red3));
            } else {
                tx_index.setTextColor(getColor(R.color.black));
            }
        }
    }

    //弹出层播放
    @Override
    public void video_collect_play(int pos) {
        // Closes the picker and hands the chosen position straight to the SDK widget, if one was
        // created.
        if (!Click_Util.fastClick()) {
            return;
        }
        if (anthology_popupWindow != null && anthology_popupWindow.isShowing()) {
            anthology_popupWindow.dismiss();
        }
        if (dramaDetail != null) {
            dramaDetail.setCurrentDramaIndex(pos);
        }

    }


    /**
     * Math.random lies in [0, 1), so the value is 10 plus up to 90, rounded to two places, and
     * ends between 10.0 and 100.0. For example, 0.5 gives 55.0, which prints as "55.0".
     */
    public String random_ecpm() {
        double ecpm_d = Math.random() * 90 + 10; // 生成一个范围在10到100之间的随机数
        ecpm_d = Math.round(ecpm_d * 100) / 100.0;
        return String.valueOf(ecpm_d);
    }

    /**
     * Shows progress and loads the plans for showPlace 3, rebuilding both lists. Type 1 only
     * recomputes min_price. Any other type opens the member dialog with the fresh list first and
     * then recomputes min_price. A non-200 code shows a toast, and a JSONException skips the
     * hide_progress call.
     */
    private void getMemberPayList(int type) {
        ToolUtil.show_progress(instance);
        String url_all = Api.http + "member/getMemberPayList?showPlace=3";
        OkHttpManager.getInstance().asyncJsonStringByURL(url_all, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
                ToolUtil.hide_progress();
            }

            @Override
            public void onResponse(String json) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("code") == 200) {
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                        memberPayListBeanList.clear();

                        member_priceList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Gson gson = new Gson();
                            MemberPayListBean memberPayListBean = gson.fromJson(jsonArray.getString(i), MemberPayListBean.class);
                            memberPayListBeanList.add(memberPayListBean);
                            String price = memberPayListBean.getPrice();
                            if (!TextUtils.isEmpty(price)) {
                                float fl = 0;
                                try {
                                    fl = Float.valueOf(price);
                                } catch (Exception e) {
                                }

                                member_priceList.add(fl);
                            }
                        }
                        if (type == 1) {
                            min_price = ToolUtil.getMin_price(member_priceList);
                        } else {
                            show_lock_dialog();
                            min_price = ToolUtil.getMin_price(member_priceList);
                        }
                    } else {
                        toast_show(getString(R.string.member_err));
                    }
                    ToolUtil.hide_progress();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Stores the permissionType reply as the global Api.user_mode. With type 2, sent after
     * payment, and a mode other than 1, the pending unlock is confirmed and the replay-ad button
     * hidden. Type 1 only records the mode.
     */
    private void updateUserVideoPermission(int videoId, int type) {
        OkHttpManager.getInstance().getUserVideoPermission(videoId, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
                ToolUtil.hide_progress();
            }

            @Override
            public void onResponse(String json) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("code") == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            Api.user_mode = data.getInt("permissionType");
                            if (type == 2 && Api.user_mode != 1) {
                                img_ad_play.setVisibility(View.GONE);
                                DJXDramaUnlockInfo unlockInfo = new DJXDramaUnlockInfo(id, 10, DJXDramaUnlockMethod.METHOD_AD, false, null, false);
                                ad_unlockCallback.onConfirm(unlockInfo);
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

    /**
     * Listens for the shared "broadcast_wxlogin" action and hides progress on every one it
     * receives. Only type 103 is acted on, and only while Api.pay_place is 3. A SERVER_PAY_TYPE of
     * 101 counts as success, and any other value, including the default 1, counts as failure.
     */
    public class WXPay_BroadcastReceiver extends BroadcastReceiver { //充值跳转环境广播

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("broadcast_wxlogin")) {
                ToolUtil.hide_progress();
                int type = intent.getIntExtra("broadcast_type", 1);
                if (type == 103) { //充值跳转环境广播
                    int pay_type = intent.getIntExtra("SERVER_PAY_TYPE", 1);//案例：101 支付成功    102 支付失败
                    if (Api.pay_place == 3) {
                        if (pay_type == 101) {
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
     * Closes the member dialog, then refreshes the permission with type 2 and the live table after
     * 2 s. The follow-up sits on handler, so a pause that calls stopUpdatingProgress within those
     * 2 s drops it.
     */
    private void wxzfb_pay_success() {
        toast_show("支付成功");
        ToolUtil.show_progress(instance);
        if (VipDialog.getDialog() != null && VipDialog.getDialog().isShowing())
            VipDialog.getDialog().dismiss();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateUserVideoPermission(id, 2);
                EXPUtil.getLiveTable(instance);
            }
        }, 2000);
    }

    /**
     * Turns the zfbPay result map into a PayResult and compares its status string. Both outcomes
     * run through runOnUiThread, so the dialog and view changes happen on the main thread
     * whichever thread delivers the result.
     */
    private void zfb_Pay(String info) {
        Pay_Util.zfbPay(info, instance, new Pay_Util.AliPay_Listener() {
            @Override
            public void aliPay_result(Map<String, String> result_map) {
                ToolUtil.hide_progress();
                PayResult payResult = new PayResult(result_map);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                String resultInfo = payResult.getResult();

                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            wxzfb_pay_success();

                        }
                    });

                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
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


    //支付失败封装
    public void unPay_goActivity() {
        // Shows the replay-ad button again so the lock dialog can be reopened after a failed
        // payment.
        toast_show("支付失败");
        img_ad_play.setVisibility(View.VISIBLE);
        ToolUtil.hide_progress();
    }


    // 消息提醒
    public void toast_show(String msg) {
        // Short toast shown against this activity's context.
        Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
    }
}
