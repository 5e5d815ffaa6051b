/*
 * Reports the result of one reward-ad load: a failed load answers the unlock callback at once, and
 * a loaded ad gets its interaction listener and is shown on the drama activity.
 */
package app.video.detail

import app.session.AppLog2
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.melriza.mdl.ui.video_detail.DramaDetailActivity

/**
 * Loads the Pangle reward ad of one DJX unlock (written for the build; DramaUnlockListener): a
 * loaded ad is shown with RewardAdListener, which answers the SDK's callback; a failed load
 * answers it with no reward.
 */
class RewardAdLoadListener(
    private val activity: DramaDetailActivity,
    private val callback: IDJXDramaUnlockListener.CustomAdCallback
) : TTAdNative.RewardVideoAdListener {

    override fun onError(code: Int, message: String?) {
        AppLog2.log("DramaDetailActivity", "reward ad load error $code $message")
        // Answers with no reward, so the SDK is not left waiting for an unlock.
        callback.onRewardVerify(DJXRewardAdResult(false))
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
        // The listener is set before the ad is shown, so no callback from the ad is missed.
        ad.setRewardAdInteractionListener(RewardAdListener(callback, activity, ad))
        ad.showRewardVideoAd(activity)
    }

    /**
     * Loading alone triggers the show, so the cached event needs no handling.
     */
    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {}
}
