/*
 * Turns reward video ad events into unlock results for the drama SDK callback. When a reward
 * arrives, it records validity on the activity, reports it to the callback and calls
 * activity.unlockSuccess. An error, or a skip before any valid reward, reports a failed result,
 * while a skip after a valid reward opens the unlock dialog. The other events only log the ad's
 * eCPM. The skip handling depends on isRewardArrived, which onRewardArrived sets and
 * DramaUnlockListener clears at the start of each flow.
 */
package app.video.detail

import android.os.Bundle

import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.melriza.mdl.ui.video_detail.DramaDetailActivity

import app.session.AppLog2 as LogUtil
import app.session.AppLog2

class RewardAdListener(
    private val unlockCallback: IDJXDramaUnlockListener.CustomAdCallback,
    private val activity: DramaDetailActivity,
    private val rewardAd: TTRewardVideoAd
): com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener {
    /**
     * The SDK is told the ad is showing before any skip control is added.
     */
    override fun onAdShow() {
        unlockCallback?.onShow("")

        // The net effect is that the skip view is added when adSkipable is true or when isLoading
        // is true, and in no other case.
        if (activity.videoDetailViewModel.adSkipable){
            activity.addSkipView()
        }else{
            if (activity.videoDetailViewModel.isLoading) {
                activity.addSkipView()
            }
        }
    }

    override fun onAdVideoBarClick() {
        LogUtil.u(
            "onAdVideoBarClick: ad.mediationManager.showEcpm.ecpm>>>",
            rewardAd.mediationManager.showEcpm.ecpm,
            "DramaDetailActivity"
        )
    }

    override fun onAdClose() {
        LogUtil.u(
            "onAdClose: ad.mediationManager.showEcpm.ecpm>>>",
            rewardAd.mediationManager.showEcpm.ecpm,
            "DramaDetailActivity"
        )
    }

    override fun onVideoComplete() {
        LogUtil.u(
            "onVideoComplete: ad.mediationManager.showEcpm.ecpm>>>",
            rewardAd.mediationManager.showEcpm.ecpm,
            "DramaDetailActivity"
        )
    }

    override fun onVideoError() {
        // A playback error always reports an invalid reward, so the unlock does not proceed.
        val rewardAdResult = DJXRewardAdResult(false)
        unlockCallback?.onRewardVerify(rewardAdResult)
        LogUtil.u(
            "onVideoError: ad.mediationManager.showEcpm.ecpm>>>",
            rewardAd.mediationManager.showEcpm.ecpm,
            "DramaDetailActivity"
        )
    }


    override fun onSkippedVideo() {
        LogUtil.u(
            "onSkippedVideo: ad.mediationManager.showEcpm.ecpm>>>",
            rewardAd.mediationManager.showEcpm.ecpm,
            "DramaDetailActivity"
        )
        // A skip before a valid reward reports failure and leaves without opening the dialog.
        if (!activity.isRewardArrived) {
            val rewardAdResult: DJXRewardAdResult = DJXRewardAdResult(false)
            unlockCallback?.onRewardVerify(rewardAdResult)
            val widget = activity.dpWidget
            return
        }
        // Reached only when a valid reward arrived earlier in this flow.
        activity.showUnLockDialog()
    }

    /**
     * Only logs; the unlock result is reported from onRewardArrived.
     */
    override fun onRewardVerify(isRewardValid: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) {
        LogUtil.u(
            "onRewardVerify: ad.mediationManager.showEcpm.ecpm>>>",
            rewardAd.mediationManager.showEcpm.ecpm,
            "DramaDetailActivity"
        )
    }

    override fun onRewardArrived(isRewardValid: Boolean, rewardAmount: Int, extraInfo: Bundle) {

        AppLog2.Companion.log("DramaDetailActivity",
            "onRewardArrived: ad.mediationManager.showEcpm.ecpm>>>" + rewardAd.mediationManager.showEcpm.ecpm
        )
        // The callback receives the ad's validity flag as given. unlockSuccess runs whether that
        // flag is true or false.
        val rewardAdResult = DJXRewardAdResult(isRewardValid)
        // The stored flag is read by onSkippedVideo if the user skips after this point.
        activity.isRewardArrived = isRewardValid


        unlockCallback?.onRewardVerify(rewardAdResult)
        activity.unlockSuccess()


    }


}
