/*
 * Drives the drama SDK's unlock flow for locked episodes through reward video ads. unlockFlowStart
 * either opens the activity's continuous-unlock dialog or confirms an ad unlock immediately. When
 * the SDK then asks for a custom ad, showCustomAd stores the callback and episode index on the
 * activity and loads a reward video ad, whose result is handled by RewardAdLoadListener.
 * unlockFlowEnd only logs.
 */
package app.video.detail

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXUnlockModeType
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.melriza.mdl.ui.video_detail.DramaDetailActivity

import app.session.AppLog2

class DramaUnlockListener(private val activity: DramaDetailActivity) : IDJXDramaUnlockListener {

    override fun showCustomAd(drama: DJXDrama, callback: IDJXDramaUnlockListener.CustomAdCallback) {
        // This first log shows the callback left over from any earlier ad; the second log shows
        // the replacement.
        AppLog2.Companion.log("DramaDetailActivity", "showCustomAd: presentCallback>>>" + activity.presentCallback)

        // The callback and index are kept on the activity so code outside this call can finish the
        // unlock. Each new showCustomAd overwrites both.
        activity.presentCallback = callback
        activity.unlockIndex = drama.index
        AppLog2.Companion.log("DramaDetailActivity", "showCustomAd: presentCallback>>>" + activity.presentCallback)

        // The slot is built with TTAdLoadType.LOAD, and the ad is loaded right away.
        val adsl =
            AdSlot.Builder().setCodeId("YOUR_REWARD_AD_CODE_ID").setAdLoadType(TTAdLoadType.LOAD)
                .build()
        val interactionListener = RewardAdLoadListener(activity, callback)
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)

        adNative.loadRewardVideoAd(
            adsl,
            interactionListener

        )
    }


    override fun unlockFlowEnd(
        drama: DJXDrama, code: IDJXDramaUnlockListener.UnlockErrorStatus?,
        map: Map<String, *>?
    ) {
        AppLog2.Companion.log(
            "DramaDetailActivity",
            "unlockFlowEnd: " + drama + ", code: " + code + ", map: " + map
        )
    }

    override fun unlockFlowStart(
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback,
        map: Map<String, *>?
    ) {
        // The flag is cleared at the start of every flow. Otherwise a reward from an earlier ad
        // would let RewardAdListener.onSkippedVideo treat a skip as rewarded.
        activity.isRewardArrived = false
        // A missing or non-Boolean is_continuity_unlock value fails the safe cast, so the dialog
        // only opens when the flag is a real true and continuous unlock is enabled.
        if (activity.enableContinuesUnlock && (map?.get("is_continuity_unlock") as? Boolean) == true) {
            activity.showContinuesDialog(
                activity,
                activity.lockSet,
                drama, callback, map,
                drama.index,
                map?.get("first_unlock_index") as? Int
            )
        } else {
            // Even without the dialog, the unlock mode still follows enableContinuesUnlock.
            val unlockModeType = if (activity.enableContinuesUnlock) DJXUnlockModeType.UNLOCKTYPE_CONTINUES
            else DJXUnlockModeType.UNLOCKTYPE_DEFAULT
            // Confirming with METHOD_AD means the SDK continues to showCustomAd for the ad itself.
            callback.onConfirm(
                DJXDramaUnlockInfo(
                    drama.id, activity.lockSet,
                    DJXDramaUnlockMethod.METHOD_AD, false, null, false,
                    unlockModeType
                )
            )
        }
    }



}
