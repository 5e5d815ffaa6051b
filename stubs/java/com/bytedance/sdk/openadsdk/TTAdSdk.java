// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves. No ad service is rebuilt: start()
// reports success on the main thread, and the ad manager's rewarded videos load and show at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    /**
     * init ignores its config here; the Pangle SDK initializes from it.
     */
    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String message);
    }
}
