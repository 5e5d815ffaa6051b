/*
 * Reads a drama series from the intent, builds the DJX drama widget with an ad-unlock config and
 * puts the widget's fragment in drama_container; the widget then plays the episodes and calls
 * DramaUnlockListener and DramaDetailListener. An unlock passes through unlockIndex and
 * presentCallback to unlockSuccess, which records it on the server through the shared
 * VideoDetailViewModel. The skip view answers the pending SDK callback itself. The companion
 * functions give posted tasks and click handlers access to the activity.
 */
package com.melriza.mdl.ui.video_detail

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.crashreport.AppConfig
import app.discover.player.PostRunnable
import app.session.AppLog2
import app.session.JsonUtil
import app.session.PrefKeys
import app.session.readPreference
import app.ui.dialog.UnlockResultListener
import app.video.detail.DramaDetailListener
import app.video.detail.DramaLoadTask
import app.video.detail.DramaUnlockListener
import app.video.detail.FetchShareInfo
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXUnlockModeType
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.melriza.mdl.base.BaseActivity
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.widget.dialog.DialogUnlockFragment
import com.melriza.mljcaz.R
import com.melriza.mljcaz.databinding.ActivityDramaDetailBinding
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.ToastUtil
import java.io.ByteArrayOutputStream

/**
 * The player of dramas served by the DJX short-drama SDK (dramaSourceCode 1; written for the
 * build). The SDK's drama widget plays the episodes; the app draws its overlay on each page
 * (DramaDetailListener), unlocks locked episodes with a Pangle reward ad (DramaUnlockListener,
 * RewardAdListener).
 *
 * Extras: csjBean (DramaSeriesBean JSON; csjId is the SDK's drama id, presentIndex the episode to
 * start at), key_drama_lock_set (episodes unlocked per ad), key_drama_free_set (free episodes),
 * key_drama_play_duration (resume position of the first episode).
 */
class DramaDetailActivity : BaseActivity() {
    lateinit var binding: ActivityDramaDetailBinding
    lateinit var videoDetailViewModel: VideoDetailViewModel
    /**
     * Null until onCreate creates it, and stays null if the factory returns none; every use goes
     * through ?.
     */
    var dpWidget: IDJXWidget? = null

    /** The overlay of each episode page by episode index; DramaDetailListener fills and reads it. */
    val customerViewPageList = HashMap<Int, View>()

    /** The SDK callback of the reward ad running now; the skip view answers it. */
    var presentCallback: IDJXDramaUnlockListener.CustomAdCallback? = null
    /** The episode that ad unlocks (DramaUnlockListener sets it with presentCallback). */
    var unlockIndex = 1
    /**
     * Set by the skip view when it grants the reward.
     */
    var isRewardArrived = false
    /**
     * Episodes unlocked per ad, never below 1 after onCreate.
     */
    var lockSet = 1
    /**
     * Free episodes, passed to the SDK config as is.
     */
    var freeSet = 1
    var enableContinuesUnlock = false
    /**
     * The 1-based episode the screen opened at, also replayed by the unlock dialog.
     */
    var mPresentIndex = 1
    var videoPresentProgress = 0L
    var api: IWXAPI? = null
    /**
     * Non-null only while the skip button is on screen, which keeps it from being added twice.
     */
    private var skipView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDramaDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        videoDetailViewModel = ViewModelProvider(this)[VideoDetailViewModel::class.java]
        val series = JsonUtil.fromJson(intent.getStringExtra("csjBean") ?: "", DramaSeriesBean::class.java)
        // A null series closes the screen before the ViewModel series, the widget or any listener
        // is set up.
        if (series == null) {
            finish()
            // finish alone does not stop onCreate, so the return is needed.
            return
        }
        videoDetailViewModel.series = series
        // Example: an extra of 0 or -2 becomes 1.
        lockSet = intent.getIntExtra("key_drama_lock_set", lockSet).coerceAtLeast(1)
        freeSet = intent.getIntExtra("key_drama_free_set", freeSet)
        // A presentIndex of 0 or less starts at episode 1.
        mPresentIndex = series.presentIndex.coerceAtLeast(1)
        // Reset because the flag is shared, so a hidden state left by an earlier drama would
        // otherwise carry over.
        AppConfig.hideControls = false
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")

        binding.back.setOnClickListener { finish() }
        binding.title.text = "第${mPresentIndex}集"
        videoDetailViewModel.loadAdSkipOption(series.id)
        // Runs after the root view's current layout pass.
        binding.root.post(PostRunnable(this, 1))

        // freeSet and the unlock listener are set here, before the widget exists.
        val config = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_SPECIFIC, freeSet, DramaUnlockListener(this))
            .listener(DramaDetailListener(this))
            .adCustomProvider(object : IDJXDramaAdCustomProvider {})
            .hideBack(true, null)
            .hideMore(true)
        // csjId must parse as a Long; example: "abc" gives null, and the series' own id is used
        // instead.
        dpWidget = DJXSdk.factory().createDramaDetail(
            DJXWidgetDramaDetailParams.obtain(series.csjId.toLongOrNull() ?: series.id, mPresentIndex, config)
        )
        dpWidget?.let {
            // Without a widget, the container stays empty and only the back button and title work.
            supportFragmentManager.beginTransaction().replace(R.id.drama_container, it.fragment).commit()
        }
        AppLog2.log("DramaDetailActivity", "open ${series.dramaName} at $mPresentIndex, widget ${dpWidget != null}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the widget's player with the screen.
        dpWidget?.destroy()
    }

    /** Moves the widget to an episode (1-based). */
    fun playEpisode(index: Int) {
        // Expects a 1-based index; with no widget, it does nothing.
        dpWidget?.setCurrentDramaIndex(index)
    }

    /**
     * A reward went through: the server records the unlock of the episode the ad was for, by its
     * number (the episode list may not have loaded yet), and the user is told.
     */
    fun unlockSuccess() {
        removeSkipView()
        val series = videoDetailViewModel.series ?: return
        // Example: unlockIndex 3 reads element 2; when the list is not loaded or is shorter, the
        // episode id sent is 0.
        val meta = videoDetailViewModel.dramaMetaLiveData.value?.getOrNull(unlockIndex - 1)
        videoDetailViewModel.unlockDramaEpisodes(series.id, meta?.id ?: 0L, unlockIndex)
        ToastUtil.show(this, "解锁成功")
    }

    /**
     * While a reward ad plays for a drama that allows it, a "skip" button lets the user unlock
     * without watching to the end.
     */
    fun addSkipView() {
        if (skipView != null) return
        skipView = TextView(this).apply {
            text = "跳过广告"
            setTextColor(getColor(R.color.white))
            setPadding(24, 12, 24, 12)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END
            )
            setOnClickListener {
                // Order matters: the flag, then the SDK answer, then unlockSuccess, which also
                // removes this button.
                isRewardArrived = true
                presentCallback?.onRewardVerify(DJXRewardAdResult(true))
                unlockSuccess()
            }
        }
        binding.root.addView(skipView)
    }

    private fun removeSkipView() {
        // Clearing the field lets a later ad add a new button.
        skipView?.let { binding.root.removeView(it) }
        skipView = null
    }

    /** Offers the unlock again (after a skipped ad): watching opens the episode, which asks the SDK to unlock it. */
    fun showUnLockDialog() {
        lifecycleScope.launch {
            // The price is read inside the coroutine and is 0.0 when nothing is stored.
            val price = readPreference(PrefKeys.minPriceKey, 0.0)
            DialogUnlockFragment(price, UnlockResultListener { playEpisode(mPresentIndex) })
                .show(supportFragmentManager, "DialogUnlockFragment")
        }
    }

    /**
     * Asks whether to unlock lockSet episodes in a row from the first locked one, or only the one
     * asked for, and tells the SDK.
     */
    fun showContinuesDialog(
        activity: Activity,
        lockSet: Int,
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback,
        map: Map<String, *>?,
        index: Int,
        firstUnlockIndex: Int?
    ) {
        AppLog2.log("DramaDetailActivity", "showContinuesDialog $index first $firstUnlockIndex map $map")
        // Not cancellable, so the user must pick and the SDK callback always gets an answer.
        AlertDialog.Builder(activity)
            .setMessage("从第${firstUnlockIndex ?: index}集起连续解锁${lockSet}集")
            .setPositiveButton("连续解锁") { _, _ ->
                callback.onConfirm(unlockInfo(drama, lockSet, DJXUnlockModeType.UNLOCKTYPE_CONTINUES))
            }
            .setNegativeButton("只解锁本集") { _, _ ->
                callback.onConfirm(unlockInfo(drama, 1, DJXUnlockModeType.UNLOCKTYPE_DEFAULT))
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Builds an ad unlock of count episodes in the given mode; the two buttons pass lockSet with
     * CONTINUES, or 1 with DEFAULT.
     */
    private fun unlockInfo(drama: DJXDrama, count: Int, type: DJXUnlockModeType) =
        DJXDramaUnlockInfo(drama.id, count, DJXDramaUnlockMethod.METHOD_AD, false, null, false, type)

    /**
     * Example: "img" gives "img" followed by the current time in milliseconds, so each share gets
     * a different transaction.
     */
    fun buildTransaction(type: String) = type + System.currentTimeMillis()

    fun bitmapToByteArray(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): ByteArray {
        val stream = ByteArrayOutputStream()
        // Quality is ignored for lossless formats such as PNG.
        bitmap.compress(format, quality, stream)
        return stream.toByteArray()
    }

    companion object {
        /** Posted once the screen is laid out: loads the episode list and the share text. */
        fun runPostedTask(activity: DramaDetailActivity) {
            // The episode list loads on the main dispatcher and the share text on IO; the two run
            // independently.
            activity.lifecycleScope.launch { DramaLoadTask(activity).load() }
            activity.lifecycleScope.launch(Dispatchers.IO) { FetchShareInfo(activity.videoDetailViewModel).fetch() }
        }

        /** An episode chip (its tag is the 0-based episode) moves the widget there. */
        fun handleEpisodeClick(activity: Activity, detail: DramaDetailActivity, v: View) {
            // A view whose tag is not an Int is ignored.
            val index = v.tag as? Int ?: return
            AppLog2.log("DramaDetailActivity", "episode chip $index from ${activity.localClassName}")
            // The chip's tag is 0-based, so tag 4 plays episode 5.
            detail.playEpisode(index + 1)
        }

        /** The widget's episode button opens the SDK's episode gallery. */
        fun handleWidgetClick(widget: IDJXWidget, v: View) {
            widget.openDramaGallery()
        }

        /** The SDK reports that the user entered a drama; the app records it as a point. */
        fun open(activity: DramaDetailActivity, context: Context, customData: Long) {
            AppLog2.log("DramaDetailActivity", "enter drama $customData from ${context.javaClass.simpleName}")
            // The drama id is stored as the JSON {"dramaId": id} in the point's eventJson.
            activity.videoDetailViewModel.submitPoints(
                PointBean(pointType = "play_enter_drama", eventJson = JsonUtil.toJson(mapOf("dramaId" to customData)))
            )
        }
    }
}
