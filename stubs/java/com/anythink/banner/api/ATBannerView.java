// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves. No ad service is rebuilt: the
// banner is an empty frame; loadAd() loads at once and reports, on the next main-loop turn, loaded
// and then shown, as the SDK does for a banner in the layout.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private boolean destroyed;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setScenario(String scenarioId) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            listener.onBannerLoaded();
            listener.onBannerShow(new ATAdInfo(placementId));
        });
    }

    /**
     * Only sets a flag here, which silences a pending load report; the SDK's destroy also frees
     * the banner's ad.
     */
    public void destroy() {
        destroyed = true;
    }
}
