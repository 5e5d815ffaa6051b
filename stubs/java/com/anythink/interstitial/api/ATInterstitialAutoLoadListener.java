// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: told when an auto-loaded
// interstitial is ready.
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialAutoLoadListener {
    void onInterstitialAutoLoaded(String placementId);

    void onInterstitialAutoLoadFail(String placementId, AdError adError);
}
