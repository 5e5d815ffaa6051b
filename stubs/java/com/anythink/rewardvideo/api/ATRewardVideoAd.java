// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves. No ad service is rebuilt: a
// load succeeds on the next main-loop turn, and show() plays the ad at once in the SDK's order:
// play start, play end, reward, closed. A test that sets closeBeforeReward has the viewer close the
// ad before the reward: play start, then closed, and no reward.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;

import java.util.Map;

public class ATRewardVideoAd {
    /** Set by a test: the viewer closes every rewarded video (also the auto-loaded ones) before its reward. */
    public static boolean closeBeforeReward;

    private final String placementId;
    private ATRewardVideoExListener listener;
    private ATAdRevenueListener revenueListener;
    private ATAdInfo loaded;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is neither kept nor called here, unlike the SDK, which reports each ad source's
     * load events to it.
     */
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        revenueListener = listener;
    }

    /**
     * The extras are dropped here, unlike the SDK, which passes local extras on with the load.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = new ATAdInfo(placementId);
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return loaded != null;
    }

    public void show(Activity activity) {
        ATAdInfo ad = loaded;
        if (ad == null) {
            return;
        }
        loaded = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            listener.onRewardedVideoAdPlayStart(ad);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            if (!closeBeforeReward) {
                listener.onRewardedVideoAdPlayEnd(ad);
                listener.onReward(ad);
            }
            listener.onRewardedVideoAdClosed(ad);
        });
    }
}
