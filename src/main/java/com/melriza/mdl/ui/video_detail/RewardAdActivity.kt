/*
 * Shows a rewarded video ad through ATRewardVideoAd and then hands a result back to the screen
 * that launched it. onCreate sets up a full-screen window and reads the placement id from a
 * placement map cached in AdPlacementHelper. It then builds the ad and registers adListener. If
 * the ad is already ready it is shown at once; otherwise it is loaded with local extras.
 * finishWithResult returns RESULT_OK with hasReward and the selPosition the launcher passed in.
 */
package com.melriza.mdl.ui.video_detail

import ads.AdPlacementHelper
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.google.gson.Gson
import com.melriza.mljcaz.R
import com.melriza.mljcaz.databinding.ActivityRewardAdBinding
import app.session.AppLog2 as LogUtils
import app.video.detail.RewardVideoAdListener as RewardAdListener

class RewardAdActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_INT = 0
    }

    var binding: ActivityRewardAdBinding? = null
    lateinit var viewModel: RewardAdViewModel
    /**
     * Read-only accessors. Reading rewardVideoAd before onCreate assigns mRewardVideoAd throws,
     * because that property is lateinit.
     */
    val rewardAdViewModel get() = viewModel
    val rewardVideoAd get() = mRewardVideoAd
    var placementId: String? = null
    /**
     * Starts false. finishWithResult returns whatever value it holds at the moment it is called.
     */
    var hasReward: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Hides the navigation bar in sticky immersive mode, so a swipe brings the bars back only
        // for a short time.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Must run before setContentView further down; Android throws if a window feature is
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()

        window.statusBarColor = Color.TRANSPARENT
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

        binding = ActivityRewardAdBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(RewardAdViewModel::class.java)
        setContentView(binding!!.root)

        // Pads the root by the system bar insets so edge-to-edge content sits between the
        // translucent bars. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        // The map is built only once, for "rewarded_video", and kept in AdPlacementHelper; later
        // launches reuse the cached map.
        if (AdPlacementHelper.placementMap == null) {
            AdPlacementHelper.placementMap =
                AdPlacementHelper.createPlacementMap(this, "rewarded_video")

        }
        val placementMap = AdPlacementHelper.placementMap

        LogUtils.log("RewardAdActivity", "placementMap == " + Gson().toJson(placementMap))

        // Reads the "All" entry. A null map throws here, and a map without that key leaves
        // placementId null.
        placementId = placementMap!!["All"] as String?
        LogUtils.log("RewardAdActivity", "placementId == $placementId")
        // Assigns the lateinit ad that the lines below and the accessors depend on.
        mRewardVideoAd = ATRewardVideoAd(this@RewardAdActivity, placementId)
        mRewardVideoAd.setAdRevenueListener { atAdInfo -> }
        mRewardVideoAd.setAdListener(adListener)
        mRewardVideoAd.setAdSourceStatusListener(object : ATAdSourceStatusListener {
            override fun onAdSourceBiddingAttempt(p0: ATAdInfo?) {
            }

            override fun onAdSourceBiddingFilled(p0: ATAdInfo?) {
            }

            override fun onAdSourceBiddingFail(p0: ATAdInfo?, p1: AdError?) {
            }

            override fun onAdSourceAttempt(p0: ATAdInfo?) {
            }

            override fun onAdSourceLoadFilled(p0: ATAdInfo?) {
            }

            override fun onAdSourceLoadFail(
                p0: ATAdInfo?, adError: AdError?
            ) {
            }
        })

        LogUtils.log("RewardAdActivity", "mRewardVideoAd.isAdReady == ${mRewardVideoAd.isAdReady}")

        // Ready path: the scenario is entered and readiness is checked again right before show.
        // Otherwise the ad is only loaded, and the load result reaches the listeners registered
        // above.
        if (mRewardVideoAd.isAdReady) {
            ATRewardVideoAd.entryAdScenario(placementId, "reward_video_ad_show_1")
            if (mRewardVideoAd.isAdReady) {
                mRewardVideoAd.show(this@RewardAdActivity)
            }
        } else {
            // Builds a value like "tester_001_<placementId>_<millis>", so each load carries a
            // distinct custom string under a fixed user id.
            val userData = "tester_001_" + placementId + "_" + System.currentTimeMillis()
            val map =
                HashMap<String, Any>()
            map["user_id"] = "tester_001"
            map["user_custom_data"] = userData
            Log.i("RewardAdActivity", "Set PlacementId:$placementId: UserId:tester_001| userdata:$userData")
            mRewardVideoAd.setLocalExtra(map)
            mRewardVideoAd.load()
        }
    }

    lateinit var mRewardVideoAd: ATRewardVideoAd


    /**
     * Built as a property initializer while the activity is being constructed, so it exists before
     * onCreate registers it.
     */
    val adListener: RewardAdListener = RewardAdListener(this)


    /**
     * selPosition is read from the launching intent (default 0) before the local intent shadows
     * it, and it is echoed back unchanged.
     */
    fun finishWithResult() {
        val selPosition = intent.getIntExtra("selPosition", 0)
        val intent = Intent().apply {
            putExtra("hasReward", hasReward)
            putExtra("selPosition", selPosition)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
