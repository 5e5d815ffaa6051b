/*
 * Shows one full-screen ad when the app comes back to the foreground, then closes itself. initView
 * sets the foreground flags on My_Application, reuses the splash ad cached by AD_Ecpm_Util or
 * builds a new one, and hands off to show_splash_page. That method picks between the splash ad and
 * the auto-loaded interstitial. The ad callbacks end the screen through go_next, which only
 * finishes the activity, when an ad is dismissed or closed, fails, times out, or is not ready. A
 * hot-open point event is also posted to the server on each entry.
 */
package com.melriza.mljcaz.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.constant.AdvertiseTypeEnum;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.csj.AD_Ecpm_Util;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OkHttpManager;

import java.util.HashMap;

public class AD_Show_Activity extends BaseActivity {
    private AD_Show_Activity instance;
    private ATSplashAd splashAd;
    private FrameLayout frameLayout;

    @Override
    protected int getLayoutID() {
        instance = this;
        Window window = getWindow();
        // Makes the status bar translucent so the ad layout can extend underneath it.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.welcome_ad;
    }

    @Override
    protected void initView() {
        frameLayout = findViewById(R.id.ad);
        My_Application.isForeground = true;

        My_Application.out_app_time = 0;

        splashAd = AD_Ecpm_Util.getInstance().splashAd;
        if (splashAd == null) {
            // When nothing is cached, a new ATSplashAd is built for the configured placement with
            // no listener and the 5000 ms timeout argument; a freshly built ad has not been
            // loaded, so show_splashAd will start a load and close the screen.
            splashAd = new ATSplashAd(instance, Constants.splashplacements, null, 5000);
        }

        show_splash_page();

        HashMap<String, String> map = new HashMap<>();
        map.put("pointType", PointTypeEnum.APP_HOT_OPEN.getType());
        OkHttpManager.getInstance().point(map);
    }

    private void show_splash_page() {
        // with bidding enabled, show whichever cached ad has the higher eCPM
        if (Api.openBidding.equals("1")) {
            if (get_ADEcpm_splash() == 1) {
                show_splashAd();
            } else {
                show_ATInterAd();
            }
        } else {
            show_splashAd();
        }
    }

    /**
     * Returns 1 when the splash ad's top cached eCPM is at least the interstitial's, otherwise 2.
     * A missing ad counts as 0, so ties, including both missing, go to the splash ad; e.g. splash
     * 1.2 against interstitial 0.8 gives 1, while a missing splash ad against an interstitial at
     * 0.5 gives 2.
     */
    public int get_ADEcpm_splash() {
        ATAdStatusInfo status2 = ATInterstitialAutoAd.checkAdStatus(Constants.ATInterstitial);

        double d2 = 0;
        ATAdInfo atAdInfo2 = status2.getATTopAdInfo();
        if (atAdInfo2 != null) {
            d2 = atAdInfo2.getEcpm();
        }
        double d1 = 0;

        ATAdStatusInfo status1 = splashAd.checkAdStatus();
        ATAdInfo atAdInfo1 = status1.getATTopAdInfo();
        if (atAdInfo1 != null) {
            d1 = atAdInfo1.getEcpm();
        }
        if (d1 >= d2) {
            return 1;
        }
        return 2;
    }


    public void show_splashAd() {
        if (splashAd == null) {
            go_next();
            return;
        }
        // A ready ad gets a new listener and is shown into the frame; otherwise a load is started
        // for a later open and the screen closes at once.
        if (splashAd.isAdReady()) {
            splashAd.setAdListener(new ATSplashExListener() {
                @Override
                public void onAdLoaded(boolean b) {
                }

                @Override
                public void onNoAdError(AdError adError) {
                    go_next();
                }

                @Override
                public void onAdShow(ATAdInfo atAdInfo) {
                    My_Application.go_login = true;
                    // Starts loading the next splash ad as soon as this one is shown, so a later
                    // hot open can find one ready.
                    splashAd.loadAd();
                    OkHttpManager.getInstance().postADInfo(atAdInfo,
                            AdvertiseTypeEnum.OPEN_HOT.getType(), "");
                }

                @Override
                public void onAdClick(ATAdInfo atAdInfo) {
                    My_Application.go_login = true;
                }

                @Override
                public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                    go_next();
                }

                @Override
                public void onAdLoadTimeout() {
                    go_next();
                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

                }

                @Override
                public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

                }
            });
            splashAd.show(instance, frameLayout);
        } else {
            splashAd.loadAd();
            go_next();
        }
    }

    public void show_ATInterAd() {
        // Records entry into the interstitial placement's scenario, with an empty scenario id,
        // before the readiness check.
        ATInterstitial.entryAdScenario(Constants.ATInterstitial, "");
        if (ATInterstitialAutoAd.isAdReady(Constants.ATInterstitial)) {
            ATInterstitialAutoAd.show(instance, Constants.ATInterstitial, new ATInterstitialAutoEventListener() {
                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {

                    OkHttpManager.getInstance().postADInfo(atAdInfo,
                            AdvertiseTypeEnum.AD_CP.getType(), "");

                    // Closes the screen 5000 ms after the interstitial appears, even if the user
                    // never closes it. Nothing happens if this activity is already finishing; if
                    // another activity is current, that one is finished first and then this one.
                    mHandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (instance.isFinishing()) {
                                return;
                            }
                            Activity activity = My_Application.getCurrentActivity();
                            if (activity == instance) {
                                go_next();
                            } else {
                                activity.finish();
                                go_next();
                            }
                        }
                    }, 5000);

                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    go_next();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    go_next();

                }
            });
        } else {
            go_next();
        }
    }

    /**
     * Only finishes this activity, so whatever screen lies underneath resumes; no navigation
     * target is chosen here.
     */
    public void go_next() {
        finish();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void viewClick(View v) {
    }
}
