// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: told when an auto-loaded
// rewarded video is ready.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoaded(String placementId);

    void onRewardVideoAutoLoadFail(String placementId, AdError adError);
}
