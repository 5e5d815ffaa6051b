/*
 * Relays ad lifecycle events, each carrying an ATAdInfo, to at most one AD_LoadCallback held in a
 * static field. Registering replaces any earlier listener and removing clears it. Every forwarding
 * method checks for null first, so events raised while no listener is set are silently dropped.
 */
package com.melriza.mljcaz.callback;

import com.anythink.core.api.ATAdInfo;

public class AD_Load {
    /**
     * There is one listener for the whole process through static access; a new registration
     * overwrites the old one rather than adding to it.
     */
    private static AD_LoadCallback adLoadCallback;

    public static void setAD_LoadCallback(AD_LoadCallback adLoadCallback1) {
        adLoadCallback = adLoadCallback1;
    }

    /**
     * After this call, every forwarding method below does nothing until setAD_LoadCallback is
     * called again.
     */
    public static void remove_AD_LoadCallback() {
        adLoadCallback = null;
    }

    public static void ad_show(ATAdInfo entity) {
        if (adLoadCallback != null) {
            adLoadCallback.ad_show(entity);
        }
    }

    public static void ad_close(ATAdInfo entity) {
        if (adLoadCallback != null) {
            adLoadCallback.ad_close(entity);
        }
    }

    public static void onRewardedVideoAdPlayStart(ATAdInfo entity) {
        if (adLoadCallback != null) {
            adLoadCallback.onRewardedVideoAdPlayStart(entity);
        }
    }

    public static void onRewardedVideoAdClosed(ATAdInfo entity) {
        if (adLoadCallback != null) {
            adLoadCallback.onRewardedVideoAdClosed(entity);
        }
    }

    public static void onRewardedVideoAd_Reward(ATAdInfo entity) {
        if (adLoadCallback != null) {
            adLoadCallback.onRewardedVideoAd_Reward(entity);
        }
    }

    public static void onRewardedVideoAdPlayFailed(ATAdInfo entity) {
        if (adLoadCallback != null) {
            adLoadCallback.onRewardedVideoAdPlayFailed(entity);
        }
    }

    public static void onReward(ATAdInfo entity) {
        if (adLoadCallback != null) {
            adLoadCallback.onReward(entity);
        }
    }

    public static void ad_click_close(ATAdInfo entity) {
        if (adLoadCallback != null) {
            adLoadCallback.ad_click_close(entity);
        }
    }
}
