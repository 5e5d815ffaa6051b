// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: one loaded native ad. It is
// a template ("express") ad with no creative to draw; prepare() puts it on screen and reports the
// impression on the next main-loop turn.
package com.anythink.nativead.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    final ATAdInfo adInfo;
    private ATNativeEventListener listener;
    private boolean destroyed;

    NativeAd(ATAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public boolean isNativeExpress() {
        return true;
    }

    /**
     * Nothing is drawn into view here, unlike the SDK, which renders the native ad into the given
     * view.
     */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
    }

    public void prepare(ATNativeAdView view, View clickView) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdImpressed(view, adInfo);
            }
        });
    }

    public void destory() {
        destroyed = true;
    }
}
