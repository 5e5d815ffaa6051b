/*
 * Writes each ad-source bidding and loading callback from the AnyThink SDK to logcat with its
 * ATAdInfo, adding the SDK's full error text when a failure carries one.
 */
package app.video.detail

import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError

class AdSourceStatusLogger : ATAdSourceStatusListener {
    override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo) {
        Log.i(TAG, "onAdSourceBiddingAttempt: $adInfo")
    }

    override fun onAdSourceBiddingFilled(adInfo: ATAdInfo) {
        Log.i(TAG, "onAdSourceBiddingFilled: $adInfo")
    }

    /**
     * The bidding-failure error may be null, so its detail line is written only when present.
     */
    override fun onAdSourceBiddingFail(adInfo: ATAdInfo, atAdError: AdError?) {
        Log.i(TAG, "onAdSourceBiddingFail Info: $adInfo")
        if (atAdError != null) {
            Log.i(TAG, "onAdSourceBiddingFail error: ${atAdError.fullErrorInfo}")
        }
    }

    override fun onAdSourceAttempt(adInfo: ATAdInfo) {
        Log.i(TAG, "onAdSourceAttempt: $adInfo")
    }

    override fun onAdSourceLoadFilled(adInfo: ATAdInfo) {
        Log.i(TAG, "onAdSourceLoadFilled: $adInfo")
    }

    /**
     * Unlike bidding failures, a load failure always supplies an error, so both lines are always
     * logged.
     */
    override fun onAdSourceLoadFail(adInfo: ATAdInfo, adError: AdError) {
        Log.i(TAG, "onAdSourceLoadFail Info: $adInfo")
        Log.i(TAG, "onAdSourceLoadFail error: ${adError.fullErrorInfo}")
    }


    companion object {
        /**
         * Shares the tag used by RewardVideoAdListener, so a logcat filter on it shows both
         * listeners' output together.
         */
        private const val TAG = "RewardAdActivity"
    }
}
