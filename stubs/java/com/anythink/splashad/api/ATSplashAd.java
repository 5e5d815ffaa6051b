// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves. No ad service is rebuilt: a
// load succeeds at once (onAdLoaded on the next main-loop turn, never a timeout), and show() calls
// onAdShow and then onAdDismiss, as the SDK does when a splash ad has been watched. As in the SDK, a
// loaded ad is kept per placement until shown, so another ATSplashAd of that placement is ready.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.HashMap;
import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private static final Map<String, ATAdInfo> loaded = new HashMap<>();
    private ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * The timeout is ignored here, unlike the SDK, which bounds the load by it and reports
     * onAdLoadTimeout or onAdLoaded(true) when it runs out.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int timeout) {
        this(context, placementId, listener);
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * The extras are dropped here, unlike the SDK, which passes local extras on with the load.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded.put(placementId, new ATAdInfo(placementId));
            if (listener != null) {
                listener.onAdLoaded(false);
            }
        });
    }

    public boolean isAdReady() {
        return loaded.containsKey(placementId);
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loaded.get(placementId));
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo shown = loaded.remove(placementId);
        if (shown == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener != null) {
                listener.onAdShow(shown);
            }
            main.post(() -> {
                if (listener != null) {
                    listener.onAdDismiss(shown, new ATSplashAdExtraInfo());
                }
            });
        });
    }
}
