/*
 * Decides what the launch screen does first. onCreate passes any deep link to MobclickLink, then
 * synchronously reads whether the privacy notice was read. If it was, it creates and loads a
 * splash ad and runs InstallParamsTask; otherwise it shows the privacy dialog. routeOnStart reads
 * the saved token: with none it loads configuration and stops, otherwise it reports a cold start
 * and sets canJump. It opens SplashAdActivity only when adFinished is already true, and this
 * screen then finishes.
 */
package com.melriza.mdl.ui.splash

import config.PlacementCache
import app.ui.callbacks.EpisodeListCallback
import app.ui.callbacks.EpisodeObserver
import app.splash.SplashAdListener as SplashCallback
import app.splash.loadDeviceId as loadSplashConfig
import app.splash.reportAppColdStart
import app.splash.InstallParamsTask
import app.discover.player.ExpandToggleListener
import app.session.AdSdkInit
import app.session.AppLog2
import app.session.PrefKeys
import app.session.readPreference
import callback.AgreementDialogCallback
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.anythink.splashad.api.ATSplashAd
import com.melriza.mdl.widget.dialog.DialogUserPrivacyFragment
import com.melriza.mljcaz.R
import com.melriza.mljcaz.databinding.ActivitySplashBinding
import com.umeng.umlink.MobclickLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    companion object {
        const val defaultValue = 0
    }

    var binding: ActivitySplashBinding? = null

    private lateinit var splashViewModel: SplashViewModel

    lateinit var splashAd: ATSplashAd

    var placementId: String? = null

    /**
     * Read by routeOnStart, which navigates only when this is already true.
     */
    var adFinished: Boolean = false

    var canJump: Boolean = false

    /**
     * Listener for deep-link results, used by both onCreate and onNewIntent; createSplashAd builds
     * a separate SplashCallback for the ad.
     */
    val deepLinkListener = SplashCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        MobclickLink.handleUMLinkURI(this, intent.data, deepLinkListener)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        window.statusBarColor = Color.TRANSPARENT
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )

        binding = ActivitySplashBinding.inflate(layoutInflater)
        val factory = SplashViewModelFactory()
        splashViewModel = ViewModelProvider(this, factory)[SplashViewModel::class.java]
        setContentView(binding!!.root)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), ExpandToggleListener(9))

        splashViewModel.resultLiveData.observe(
            this,
            EpisodeObserver(EpisodeListCallback(this, 1))
        )

        // runBlocking holds the main thread until the preference is read, because the branch below
        // needs the value before onCreate returns. A missing value defaults to false, so a first
        // launch shows the dialog.
        val isReadPrivacy = runBlocking { readPreference(PrefKeys.isReadPrivacyKey, false) }

        if (isReadPrivacy) {

            createSplashAd()

            loadSplashAd()

            lifecycleScope.launch {
                InstallParamsTask(this@SplashActivity).run()
            }
        } else {
            val dialog = DialogUserPrivacyFragment()
            dialog.linkListener = AgreementDialogCallback(this@SplashActivity, 18)
            dialog.show(supportFragmentManager, "DialogUserPrivacyFragment")
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppLog2.log("SplashActivity", "onNewIntent>>>")
        // Handles deep links delivered to an already running instance, which onCreate would not
        // see again.
        MobclickLink.handleUMLinkURI(this, intent?.data, deepLinkListener)
    }

    fun routeOnStart() {
        val tokens = runBlocking { readPreference(PrefKeys.tokenKey, "") }

        // With no saved token, only the configuration load runs and canJump stays false, so this
        // call never navigates.
        if (tokens.isEmpty()) {
            splashViewModel.viewModelScope.launch {
                loadSplashConfig(splashViewModel)
            }
            return
        }

        // The cold-start report runs on the IO dispatcher in the view model's scope, so it does
        // not hold up the checks below.
        splashViewModel.viewModelScope.launch(Dispatchers.IO) {
            reportAppColdStart(splashViewModel)
        }

        canJump = true

        if (adFinished) {
            openSplashAdActivity()
        }
    }

    fun getSplashViewModel(): SplashViewModel {
        return splashViewModel
    }

    /**
     * 创建开屏广告对象
     */
    fun createSplashAd() {
        // Loaded only while the shared cache is null, then reused by later calls.
        if (PlacementCache.cache == null) {
            PlacementCache.cache = PlacementCache.load(this, "splash")
        }
        placementId = PlacementCache.cache["All"]
        AppLog2.log("SplashActivity", "placementId == $placementId")

        // Assigns the lateinit splashAd, so this must run before loadSplashAd, which would
        // otherwise throw on its first access.
        splashAd = ATSplashAd(this, placementId, SplashCallback(this))
    }

    /**
     * 加载开屏广告
     */
    fun loadSplashAd() {
        val map = HashMap<String, Any>()
        // Screen size in pixels is passed as local extras before loadAd is called.
        map["key_width"] = resources.displayMetrics.widthPixels
        map["key_height"] = resources.displayMetrics.heightPixels
        splashAd.setLocalExtra(map)

        AdSdkInit.init(this@SplashActivity.applicationContext)

        splashAd.loadAd()
    }

    /**
     * 进入开屏广告页面
     */
    fun openSplashAdActivity() {
        val intent = Intent(this@SplashActivity, SplashAdActivity::class.java)
        intent.putExtra("placementId", placementId)
        startActivity(intent)
        // finish removes this screen from the back stack, so pressing back on the ad screen does
        // not return here.
        finish()
    }
}
