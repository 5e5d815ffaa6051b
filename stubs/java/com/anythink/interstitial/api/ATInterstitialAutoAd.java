// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves. No ad service is rebuilt:
// each added placement loads at once (onInterstitialAutoLoaded on the next main-loop turn) and loads
// again after each show. show() plays the ad at once in the SDK's order: shown, video start, video
// end, closed.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.HashMap;
import java.util.Map;

public class ATInterstitialAutoAd {
    private static final Map<String, ATAdInfo> loaded = new HashMap<>();
    private static ATInterstitialAutoLoadListener loadListener;

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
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
                loadListener.onInterstitialAutoLoaded(placementId);
            }
        });
    }

    public static boolean isAdReady(String placementId) {
        return loaded.get(placementId) != null;
    }

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return new ATAdStatusInfo(loaded.get(placementId));
    }

    /**
     * Ignores the activity here and calls every event in one main-loop turn; the SDK shows the ad
     * in its own screen, and the close comes only when the user closes it.
     */
    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        ATAdInfo ad = loaded.get(placementId);
        if (ad == null) {
            return;
        }
        loaded.remove(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onInterstitialAdShow(ad);
            listener.onInterstitialAdVideoStart(ad);
            listener.onInterstitialAdVideoEnd(ad);
            listener.onInterstitialAdClose(ad);
            load(placementId);
        });
    }
}
