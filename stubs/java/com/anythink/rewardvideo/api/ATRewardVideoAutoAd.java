// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves. No ad service is rebuilt:
// each added placement loads at once (onRewardVideoAutoLoaded on the next main-loop turn) and loads
// again after each show. show() plays the ad at once in the SDK's order: play start, play end,
// reward, closed; with ATRewardVideoAd.closeBeforeReward set: play start, closed.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.HashMap;
import java.util.Map;

public class ATRewardVideoAutoAd {
    private static final Map<String, ATAdInfo> loaded = new HashMap<>();
    private static ATRewardVideoAutoLoadListener loadListener;

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        loadListener = listener;
        if (placementIds != null) {
            addPlacementId(placementIds);
        }
    }

    public static void addPlacementId(String... placementIds) {
        for (String placementId : placementIds) {
            if (loaded.get(placementId) == null) {
                load(placementId);
            }
        }
    }

    private static void load(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded.put(placementId, new ATAdInfo(placementId));
            if (loadListener != null) {
                loadListener.onRewardVideoAutoLoaded(placementId);
            }
        });
    }

    /**
     * The extras are dropped here, unlike the SDK, which passes them on with the placement's
     * loads.
     */
    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
    }

    public static boolean isAdReady(String placementId) {
        return loaded.get(placementId) != null;
    }

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return new ATAdStatusInfo(loaded.get(placementId));
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        ATAdInfo ad = loaded.get(placementId);
        if (ad == null) {
            return;
        }
        loaded.remove(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRewardedVideoAdPlayStart(ad);
            if (!ATRewardVideoAd.closeBeforeReward) {
                listener.onRewardedVideoAdPlayEnd(ad);
                listener.onReward(ad);
            }
            listener.onRewardedVideoAdClosed(ad);
            load(placementId);
        });
    }
}
