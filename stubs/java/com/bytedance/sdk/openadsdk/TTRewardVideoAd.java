// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: one loaded rewarded video. No ad
// service is rebuilt: showRewardVideoAd() plays it at once in the SDK's order: shown, video
// complete, reward verified, reward arrived, closed. A test that sets closeBeforeReward has the
// viewer skip it instead: shown, skipped, closed, and no reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    /** Set by a test: the viewer skips every rewarded video before its reward. */
    public static boolean closeBeforeReward;

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        // The activity is ignored here; the Pangle SDK shows the video as a full-screen page
        // started from it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            listener.onAdShow();
            if (closeBeforeReward) {
                listener.onSkippedVideo();
            } else {
                listener.onVideoComplete();
                listener.onRewardVerify(true, 0, "", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
            }
            listener.onAdClose();
        });
    }

    /** The mediation data of the shown ad: with no ad network behind it, its eCPM is 0. */
    public MediationManager getMediationManager() {
        return new MediationManager();
    }

    public static class MediationManager {
        public EcpmInfo getShowEcpm() {
            return new EcpmInfo();
        }
    }

    public static class EcpmInfo {
        public String getEcpm() {
            return "0";
        }
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }
}
