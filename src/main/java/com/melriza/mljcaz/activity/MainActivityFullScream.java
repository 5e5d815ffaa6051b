/*
 * Shows a full-screen interstitial ad as soon as this activity is created, and uses the "type"
 * intent extra to choose which advertise type is reported when the ad appears. Each show schedules
 * a repeat after Api.insertTime seconds until the show counter reaches Api.insertPlay. Each show
 * also records the foreground activity 800 ms later, so that later shows can be hosted on it and
 * it can be finished at the end. When the ad closes, close_finish sets the close flag, cancels all
 * pending handler work, and finishes the recorded activities and then this one. The handler, flag,
 * counter and recorded list are shared across these callbacks.
 */
package com.melriza.mljcaz.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.constant.AdvertiseTypeEnum;
import com.melriza.mljcaz.custom.Main_TransparentDialog;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OkHttpManager;

import java.util.ArrayList;
import java.util.List;

//插屏开屏
public class MainActivityFullScream extends Activity {

    /**
     * Host activity for the first show, used while no other activity has been recorded.
     */
    private MainActivityFullScream instance;
    /**
     * Set only by close_finish and checked by the delayed repeat, so a repeat that is already
     * queued does nothing once closing has begun.
     */
    private boolean activity_close = false;
    /**
     * Counts shows, starting at 1 for the first. With Api.insertPlay at 3, repeats run while the
     * counter is 1 and 2, so three ads show in total.
     */
    private int interstitialAd_times = 1;

    private int type ;//触发位置
    /**
     * Activities captured after each show. The last entry hosts the next repeated show, and every
     * entry is finished on close.
     */
    private List<Activity> activity_list = new ArrayList<>();
    private Handler handler = new Handler();


    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        // A missing extra gives 0, which reports as AD_CP_FL below.
        type = this.getIntent().getIntExtra("type", 0);

        setContentView(R.layout.main_full_no);
        activity_close = false;
        activity_list.clear();
        show_ATInterAd();

    }

    /**
     * 插屏广告
     */
    public void show_ATInterAd() {
        // 场景上报，开始展示插屏前，调用以下API上报当前的场景标识
        ATInterstitial.entryAdScenario(Constants.test_ATInterstitial, "");
        // If no ad is ready, nothing is shown or scheduled, and the activity stays on the
        // main_full_no layout.
        if (ATInterstitialAutoAd.isAdReady(Constants.test_ATInterstitial)) {
            // 展示插屏
            Activity activity_r = instance;
            // A repeated show is placed on the activity recorded after the previous show rather
            // than on this one.
            if (activity_list.size() > 0) {
                activity_r = activity_list.get(activity_list.size() - 1);
            }

            ATInterstitialAutoAd.show(activity_r, Constants.test_ATInterstitial,
                    new ATInterstitialAutoEventListener() {
                        @Override
                        public void onInterstitialAdVideoError(AdError errorCode) {

                        }

                        @Override
                        public void onInterstitialAdClicked(ATAdInfo entity) {
                            // Both a click and a show raise the application-wide go_login flag.
                            My_Application.go_login = true;
                        }

                        @Override
                        public void onInterstitialAdShow(ATAdInfo entity) {
                            My_Application.go_login = true;
                            // Reports the trigger position to the server before the ad record is
                            // posted.
                            OkHttpManager.getInstance().appManage_updateAdv(type);
                            // Types 0 to 6 each map to their own advertise type, and any other
                            // value falls back to AD_CP_TY; for example, type 4 reports AD_CP_HIS.
                            if (type == 0) {
                                OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.AD_CP_FL.getType(), "");
                            } else if (type == 1) {
                                OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.MY_INTERSTITIAL.getType(), "");
                            } else if (type == 2) {
                                OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.AD_CP_FIRST.getType(), "");
                            } else if (type == 3) {
                                OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.AD_CP_TJ.getType(), "");
                            } else if (type == 4) {
                                OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.AD_CP_HIS.getType(), "");
                            } else if (type == 5) {
                                OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.AD_CP_XH.getType(), "");
                            } else if (type == 6) {
                                OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.AD_CP_VIDEO_FIRST.getType(), "");
                            }else {
                                OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.AD_CP_TY.getType(), "");
                            }

                            // The delay is in seconds, converted to milliseconds; an insertTime of
                            // 5 waits 5000 ms.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (activity_close) {
                                        return;
                                    }

                                    if (interstitialAd_times < Api.insertPlay) {
                                        interstitialAd_times++;
                                        show_ATInterAd();
                                    }
                                }
                            }, Api.insertTime * 1000);

                            cpAddClose_View(entity);

                        }

                        // Closing any shown interstitial ends the whole chain, including repeats
                        // that are still pending.
                        @Override
                        public void onInterstitialAdClose(ATAdInfo entity) {
                            // 插屏广告隐藏回调
                            close_finish();

                        }

                        @Override
                        public void onInterstitialAdVideoStart(ATAdInfo entity) {
                            // 视频插屏开始播放视频
                        }

                        @Override
                        public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                            // 视频插屏视频播放结束

                        }

                    });
        }

    }

    @SuppressLint("ResourceAsColor")
    private void cpAddClose_View( ATAdInfo entity) {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Activity activity_c = My_Application.getCurrentActivity();
                // This activity and the two video player activities are never added to the list.
                if (activity_c instanceof MainActivityFullScream|| activity_c instanceof CSJVideo_Play_Activity
                         || activity_c instanceof VideoPlay_Activity){
                    return;
                }
                // A null current activity passes the instanceof checks and is stored, which is why
                // close_finish tests each entry for null.
                activity_list.add(activity_c);
            }
        }, 800);

    }

    /**
     * Overlays main_tra_dialog_layout on the given activity at wrap-content size; its close area
     * ends the chain through close_finish.
     */
    private void activity_addContentView(Activity activity) {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View contentView = getLayoutInflater().inflate(R.layout.main_tra_dialog_layout, null);

        RelativeLayout rl_close = contentView.findViewById(R.id.rel_ad_close);

        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close_finish();
            }
        });


        activity.addContentView(contentView, layoutParams);

    }

    /**
     * The dialog cannot be dismissed by touching outside it, and any dismissal ends the chain
     * through close_finish.
     */
    private void show_closeDialog(Activity activity, ATAdInfo data) {
        Main_TransparentDialog dialog = new Main_TransparentDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
                // Only the first back-key event, with repeat count 0, is consumed; other keys and
                // repeated back events pass through.
                if (arg1 == KeyEvent.KEYCODE_BACK && arg2.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false; // 默认返回 false
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                close_finish();
            }
        });
        dialog.show();
    }

    /**
     * 结束记录的页面和当前页面
     */
    private void close_finish() {
        activity_close = true;
        // A null token removes every queued runnable on this handler, including pending repeat
        // shows and the 800 ms recordings.
        handler.removeCallbacksAndMessages(null);

        if (activity_list.size() > 0) {
            for (Activity ty : activity_list) {
                if (ty != null) {
                    ty.finish();
                }
            }
            activity_list.clear();
        }


        // The recorded activities are finished before this activity finishes itself.
        finish();

    }

}
