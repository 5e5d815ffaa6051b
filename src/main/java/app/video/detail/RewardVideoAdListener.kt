/*
 * Drives RewardAdActivity from the AnyThink rewarded-video callbacks. When the ad loads, the
 * listener enters the show scenario and shows the ad if it is ready. A load failure, a play or
 * replay failure, or closing the ad calls finishWithResult. onReward marks the activity as
 * rewarded, and both onReward and onRewardFailed send a tracking point through the activity's
 * reward view model. The remaining callbacks only log.
 */
package app.video.detail

import android.content.Context
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoExListener
import com.melriza.mdl.ui.video_detail.RewardAdActivity
import kotlinx.coroutines.launch
import app.session.AppLog2 as AppLog

class RewardVideoAdListener(private val activity: RewardAdActivity) : ATRewardVideoExListener {

    override fun onRewardedVideoAdLoaded() {
        AppLog.log("RewardAdActivity", "onRewardedVideoAdLoaded:")
        // Enters the scenario for the activity's placement before showing, so the show is
        // attributed to "reward_video_ad_show_1".
        ATRewardVideoAd.entryAdScenario(activity.placementId, "reward_video_ad_show_1")

        // If the ad is not ready, nothing here shows it and the activity stays open.
        if (activity.rewardVideoAd.isAdReady) {
            activity.rewardVideoAd.show(activity)
        }
    }

    override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {
        AppLog.log("RewardAdActivity", "onRewardedVideoAdPlayStart:")
    }

    override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {
        AppLog.log("RewardAdActivity", "onRewardedVideoAdPlayClicked:")
    }

    override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {
        AppLog.log("RewardAdActivity", "onRewardedVideoAdPlayEnd:")
    }

    override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {
        AppLog.log("RewardAdActivity", "onRewardedVideoAdPlayFailed: ")
        activity.finishWithResult()
    }

    override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
        AppLog.log("RewardAdActivity", "onRewardedVideoAdClosed: ")
        // Unlike the other finishing paths, this one calls finishWithResult from a coroutine on
        // the activity's lifecycleScope.
        activity.lifecycleScope.launch {
            activity.finishWithResult()
        }
    }

    override fun onRewardedVideoAdFailed(error: AdError?) {
        AppLog.log("RewardAdActivity", "onRewardedVideoAdFailed: ")
        activity.finishWithResult()
    }

    override fun onDownloadConfirm(
        context: Context?,
        info: ATAdInfo?,
        atNetworkConfirmInfo: ATNetworkConfirmInfo?,
    ) {
        AppLog.log("RewardAdActivity", "onDownloadConfirm: ")
    }

    override fun onRewardedVideoAdAgainPlayStart(info: ATAdInfo?) {
        AppLog.log("RewardAdActivity", "onRewardedVideoAdAgainPlayStart:")
    }

    override fun onRewardedVideoAdAgainPlayEnd(info: ATAdInfo?) {
        AppLog.log("RewardAdActivity", "onRewardedVideoAdAgainPlayEnd: ")
    }

    override fun onRewardedVideoAdAgainPlayFailed(error: AdError?, info: ATAdInfo?) {
        AppLog.log("RewardAdActivity", "onRewardedVideoAdAgainPlayFailed: ")
        activity.finishWithResult()
    }

    override fun onRewardedVideoAdAgainPlayClicked(info: ATAdInfo?) {
        AppLog.log("RewardAdActivity", "onRewardedVideoAdAgainPlayClicked: ")
    }

    override fun onReward(info: ATAdInfo?) {
        Log.d("RewardAdActivity", "onReward: $info")
        // hasReward is set before the tracking call.
        activity.hasReward = true
        // 奖励广告埋点
        val pointParams: MutableMap<String, Any?> = mutableMapOf(
            "adId" to (info?.showId ?: ""),
            "adsId" to (info?.placementId ?: ""),
            "adCodeId" to (info?.networkFirmId ?: 0),
            "adSource" to (info?.networkName ?: ""),
            "adType" to "激励广告",
            "income" to (info?.ecpm?.times(100) ?: 0.0),
            "currency" to (info?.currency ?: ""),
            "recordType" to "onReward"
        )
        // A null info makes the string fields empty, adCodeId 0 and income 0.0. Otherwise income
        // is ecpm times 100, so an ecpm of 1.5 is sent as 150.0.
        activity.rewardAdViewModel.trackRewardWatch(pointParams)
    }

    override fun onRewardFailed(info: ATAdInfo?) {
        AppLog.log("RewardAdActivity", "onRewardFailed: ")
        // Same keys and defaults as in onReward; only recordType differs.
        val pointParams: MutableMap<String, Any?> = mutableMapOf(
            "adId" to (info?.showId ?: ""),
            "adsId" to (info?.placementId ?: ""),
            "adCodeId" to (info?.networkFirmId ?: 0),
            "adSource" to (info?.networkName ?: ""),
            "adType" to "激励广告",
            "income" to (info?.ecpm?.times(100) ?: 0.0),
            "currency" to (info?.currency ?: ""),
            "recordType" to "onRewardFailed"
            )
        activity.rewardAdViewModel.trackRewardWatch(pointParams)
    }

    /**
     * Replay rewards are only logged, not tracked.
     */
    override fun onAgainReward(info: ATAdInfo?) {
        AppLog.log("RewardAdActivity", "onAgainReward: ")
    }

    override fun onAgainRewardFailed(info: ATAdInfo?) {
        AppLog.log("RewardAdActivity", "onAgainRewardFailed: ")
    }

    override fun onDeeplinkCallback(info: ATAdInfo?, isSuccess: Boolean) {
        AppLog.log("RewardAdActivity", "onDeeplinkCallback:")
    }
}
