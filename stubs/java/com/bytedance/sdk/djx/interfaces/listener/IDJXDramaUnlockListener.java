// Stand-in for the DJX short-drama SDK, which no registry serves: the unlock flow of a locked
// episode. unlockFlowStart asks the app how to unlock (UnlockCallback.onConfirm); for an ad unlock
// showCustomAd asks it to show an ad and report it (CustomAdCallback); unlockFlowEnd tells the
// outcome: a null status when the episodes were unlocked.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {
    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, ?> progress);

    void showCustomAd(DJXDrama drama, CustomAdCallback callback);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus status, Map<String, ?> progress);

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo unlockInfo);
    }

    interface CustomAdCallback {
        void onShow(String ecpm);

        void onRewardVerify(DJXRewardAdResult result);
    }

    enum UnlockErrorStatus {
        CANCELLED,
        NOT_REWARDED
    }
}
