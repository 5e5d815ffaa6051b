// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves. No ad service is rebuilt, so
// the SDK entry points have nothing to set up; the ad classes load and show at once.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    /**
     * Does nothing here; the SDK initializes with the app id.
     */
    public static void init(Context context, String appId, String appKey) {
    }

    public static void start() {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void setPersonalizedAdStatus(int status) {
    }

    public static void setLocalStrategyAssetPath(Context context, String path) {
    }
}
