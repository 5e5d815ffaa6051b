/*
 * Shows a full-screen splash ad and then hands over to MainActivity. onCreate builds an ATSplashAd
 * for the placement id from the intent, with this activity as its listener. If no ad is ready, it
 * sizes the request to the screen, initializes the ad SDK and starts loading. The SDK then drives
 * the rest through callbacks: a load shows the ad in secondFrame, while a timeout, no-fill error
 * or dismissal goes to MainActivity. Each shown ad is reported through SplashAdViewModel on a
 * background dispatcher, and the back key also leaves for MainActivity.
 */
package com.melriza.mdl.ui.splash

import app.session.AdSdkInit
import app.session.AppLog2 as LogUtil

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import app.splash.ReportAdWatchTask
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener
import com.google.gson.Gson
import com.melriza.mdl.MainActivity
import com.melriza.mljcaz.databinding.ActivitySplashAdBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 开屏广告页
 */
class SplashAdActivity :  AppCompatActivity(), ATSplashExListener {
    /**
     * Set in onCreate and then read with !!, so it must not be touched before onCreate runs.
     */
    var binding: ActivitySplashAdBinding? = null
    lateinit var splashAdViewModel: SplashAdViewModel
    /**
     * Assigned in onCreate before loadAd or show, so every callback can use it.
     */
    lateinit var splashAd: ATSplashAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Hides the navigation bar; in sticky immersive mode a swipe shows the bars only briefly
        // before they hide again.
        val option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.decorView.systemUiVisibility = option
        // Must come before setContentView, since Android rejects feature requests once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        window.statusBarColor = Color.TRANSPARENT
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        binding = ActivitySplashAdBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        splashAdViewModel = ViewModelProvider(this).get(SplashAdViewModel::class.java)
        // Read as-is and may be null if the caller did not put a "placementId" extra.
        val placementId = intent.getStringExtra("placementId")
        LogUtil.log("SplashAdActivity", "placementId ====>$placementId")

        // This activity is both context and listener; 5000 is passed as the load timeout in
        // milliseconds, after which onAdLoadTimeout is called.
        splashAd = ATSplashAd(this, placementId, this, 5000)
        LogUtil.log("SplashAdActivity", "splashAd.isAdReady ====>${splashAd.isAdReady}")
        if (!splashAd.isAdReady) {
            // Screen size in pixels goes with the request under key_width and key_height, so a
            // 1080 by 2340 display sends 1080 and 2340.
            val localExtras = HashMap<String, Any>()
            localExtras["key_width"] = resources.displayMetrics.widthPixels
            localExtras["key_height"] = resources.displayMetrics.heightPixels
            splashAd.setLocalExtra(localExtras)
            // SDK init happens only on this loading path; an ad that is already ready skips it.
            AdSdkInit.init(this)
            splashAd.loadAd()
        } else {
            if (splashAd.isAdReady) {
                // The ad is rendered into secondFrame, which is made visible first.
                binding!!.secondFrame.visibility = View.VISIBLE
                splashAd.show(this, binding!!.secondFrame)
            } else {
                Toast.makeText(this, "splash no cache.", Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the ad views and detaches the listener so no later callback reaches this
        // destroyed activity.
        binding!!.secondFrame.removeAllViews()
        splashAd?.setAdListener(null)
    }

    /**
     * Common exit for the back key, timeout, no-fill and dismissal; finish removes the splash so
     * going back from MainActivity does not return here.
     */
    fun returnToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back leaves the splash at once, even while an ad is loading or showing; returning true
        // consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToMain()
            return  true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onAdLoaded(p0: Boolean) {
        LogUtil.log("SplashAdActivity","onAdLoaded() ${p0}")
        // A false flag shows the loaded ad. A true flag means the load came after the timeout,
        // which onAdLoadTimeout has already handled.
        if (!p0) {
            binding!!.secondFrame.visibility = View.VISIBLE
            splashAd.show(this, binding!!.secondFrame)
        }
    }

    override fun onAdLoadTimeout() {
        LogUtil.log("SplashAdActivity","onAdLoadTimeout()")
        returnToMain()

    }

    override fun onNoAdError(p0: AdError?) {
        // The error is serialized with Gson only for the log line.
        LogUtil.log("SplashAdActivity","onNoAdError() ${Gson().toJson(p0)}")
        returnToMain()
    }

    override fun onAdShow(entity: ATAdInfo?) {
        LogUtil.log("SplashAdActivity","onAdShow()")

        // Missing info yields empty strings and zeros, so a null entity still produces a report.
        val adId = entity?.showId ?: ""
        val adsId = entity?.placementId ?: ""
        val adCodeId = entity?.networkFirmId ?: 0

        val adType = "开屏广告"
        // ecpm is scaled by 100: an ecpm of 1.25 is reported as 125.0, and a missing one as 0.0.
        val income = (entity?.ecpm ?: 0.0) * 100
        val currency = entity?.currency ?: ""
        val adSource = entity?.networkName ?: ""

        val data = mutableMapOf(
            "adId" to adId,
            "adsId" to adsId,
            "adCodeId" to adCodeId,
            "adType" to adType,
            "income" to  income,
            "currency" to  currency,
            "adSource" to adSource,
            "recordType" to "onAdShow",
        )
        val model = splashAdViewModel
        // The report runs on the IO dispatcher in the view model's scope, off the main thread, and
        // is cancelled if that view model is cleared.
        model.viewModelScope.launch(Dispatchers.IO) {
            ReportAdWatchTask(model, data).run()
        }
    }

    override fun onAdClick(entity: ATAdInfo?) {
        // Clicks are only logged, not reported as onAdShow is.
        LogUtil.log("SplashAdActivity", "onAdClick() ${Gson().toJson(entity)}")
    }

    override fun onAdDismiss(entity: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
        LogUtil.log("SplashAdActivity", "onAdDismiss() ${Gson().toJson(splashAdExtraInfo)}")
        // Closing the ad ends the splash the same way as a timeout or load error.
        returnToMain()
    }

    /*******补充方法*******/
    override fun onDeeplinkCallback(p0: ATAdInfo?, p1: Boolean) {
    }

    /**
     * Required by ATSplashExListener; like onDeeplinkCallback, it takes no action.
     */
    override fun onDownloadConfirm(p0: Context?, p1: ATAdInfo?, p2: ATNetworkConfirmInfo?) {
    }
}
