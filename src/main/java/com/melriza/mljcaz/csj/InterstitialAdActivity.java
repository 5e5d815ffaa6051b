/*
 * Shows an interstitial ad over whichever activity is current, reports each impression to the
 * server, and closes itself along with the activities it recorded. initView reads the extras and
 * calls show_ATInterAd. Each impression schedules a repeat show after Api.insertTime seconds,
 * until Api.insertPlay shows have run, and records the foreground activity 800 ms later.
 * activity_close, interstitialAd_times and activity_list are shared by these delayed tasks.
 * close_finish and err_finish set the flag, drop pending mHandle tasks, and finish every recorded
 * activity and this one.
 */
package com.melriza.mljcaz.csj;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.callback.AD_Load;
import com.melriza.mljcaz.constant.AdvertiseTypeEnum;
import com.melriza.mljcaz.custom.TransparentDialog;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OkHttpManager;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAdActivity extends BaseActivity {

    private String activityID;
    /**
     * Set in getLayoutID, so it already holds this activity when initView calls show_ATInterAd.
     */
    private InterstitialAdActivity context;
    private int vid;
    private int video_index;
    /**
     * Counts shows started here, beginning at 1 for the first show; it is compared against
     * Api.insertPlay before each repeat.
     */
    private int interstitialAd_times = 1;
    /**
     * Set by the first finish path that runs; pending repeat tasks check it so that no new show
     * starts after closing.
     */
    private boolean activity_close = false;
    /**
     * Activities recorded by add_adView after each impression. The newest one hosts the next show,
     * and all of them are finished on close.
     */
    private List<Activity> activity_list = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        context = this;
        return R.layout.inter_ad_lay;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        activityID = getIntent().getStringExtra("activityID");
        vid = getIntent().getIntExtra("vid", 0);
        video_index = getIntent().getIntExtra("video_index", 0);
        activity_close = false;
        activity_list.clear();
        show_ATInterAd();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void viewClick(View v) {

    }

    private void add_adView(ATAdInfo atAdInfo) {
        // Reads the current activity 800 ms after the impression callback rather than at once.
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity act = My_Application.getCurrentActivity();
                // Anything other than this activity is recorded, including null, because null is
                // not an instance; the finish loops skip null entries.
                if (!(act instanceof InterstitialAdActivity)) {
                    activity_list.add(act);
                }
            }
        }, 800);
    }


    private void show_closeDialog(Activity activity, ATAdInfo atAdInfo) {
        TransparentDialog dialog = new TransparentDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                close_finish(atAdInfo);
            }
        });
        dialog.show();
    }

    /**
     * 展示广告
     */
    public void show_ATInterAd() {
        // When isAdReady is false, the method returns without showing anything or registering
        // callbacks.
        ATInterstitial.entryAdScenario(Constants.ATInterstitial, "");
        if (ATInterstitialAutoAd.isAdReady(Constants.ATInterstitial)) {
            Activity act = context;
            // Shows over the most recently recorded activity when there is one, otherwise over
            // this activity.
            if (activity_list.size() > 0) {
                act = activity_list.get(activity_list.size() - 1);
            }
            ATInterstitialAutoAd.show(act, Constants.ATInterstitial, new ATInterstitialAutoEventListener() {
                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {
                    My_Application.go_login = true;
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {
                    My_Application.go_login = true;
                    AD_Load.ad_show(entity);
                    // Picks the report type from activityID. "tx" reports AD_CP_TX, and "bfq"
                    // reports AD_CP_BFQ with vid and video_index. Any other non-empty value
                    // reports AD_CP with the id itself, and a null or empty id reports AD_CP with
                    // an empty id.
                    if (!TextUtils.isEmpty(activityID)) {
                        if (activityID.equals("tx")) {
                            OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.AD_CP_TX.getType(), "");
                        } else if (activityID.equals("bfq")) {
                            OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.AD_CP_BFQ.getType(), "", vid, video_index);
                        } else {
                            OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.AD_CP.getType(), activityID);
                        }
                    } else {
                        OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.AD_CP.getType(), "");
                    }

                    // Each impression schedules one repeat. With insertPlay 3 and insertTime 5,
                    // the count goes 1, then 2 after 5 s, then 3 after 10 s; then 3 < 3 fails and
                    // scheduling stops. The count rises even if no ad is ready, and a repeat that
                    // is not ready ends the chain, since only an impression schedules the next
                    // one.
                    mHandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activity_close) {
                                return;
                            }
                            if (interstitialAd_times < Api.insertPlay) {
                                ++interstitialAd_times;
                                show_ATInterAd();
                            }
                        }
                    }, Api.insertTime * 1000);
                    add_adView(entity);
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                    close_finish(entity);
                }
            });
        }
    }

    /**
     * The guarded block runs once, so AD_Load.ad_close fires only for the first close. Finishing
     * the recorded activities and this one runs on every call.
     */
    private void close_finish(ATAdInfo entity) {
        if (!activity_close) {
            activity_close = true;
            AD_Load.ad_close(entity);
            // Passing null removes every pending task on mHandle, including repeat shows and
            // activity captures.
            mHandle.removeCallbacksAndMessages(null);
        }
        if (activity_list.size() > 0) {
            for (Activity activity : activity_list) {
                if (activity != null) {
                    activity.finish();
                }
            }
            activity_list.clear();
        }
        finish();
    }

    /**
     * Same teardown as close_finish but without notifying AD_Load, and all of it, finish included,
     * runs at most once.
     */
    public void err_finish() {
        if (!activity_close) {
            activity_close = true;
            mHandle.removeCallbacksAndMessages(null);
            if (activity_list.size() > 0) {
                for (Activity activity : activity_list) {
                    if (activity != null) {
                        activity.finish();
                    }
                }
                activity_list.clear();
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
