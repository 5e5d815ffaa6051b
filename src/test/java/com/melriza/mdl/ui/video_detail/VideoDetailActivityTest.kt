/*
 * Tests VideoDetailActivity for self-hosted dramas, each test starting as openFromHistory does. It
 * registers a tourist with its own device name and posts a history point for a chosen episode and
 * progress. It then loads the server's history into MyEpisodeAdapter, taps the first entry, and
 * builds the activity from the intent that tap started. The tests drive its sheets, the unlock
 * dialog and the share sheet through fragments found by tag, and check both the player state and
 * what the test backend recorded. AppConfig.isVip and ATRewardVideoAd.closeBeforeReward are
 * JVM-wide statics, so each is reset where it is used.
 */
package com.melriza.mdl.ui.video_detail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.crashreport.AppConfig
import app.discover.player.EpisodeClickListener
import app.drama.repository.DramaSeriesRepository
import app.drama.repository.PointRepository
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.melriza.mdl.model.DramaMeta
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.mine.MyEpisodeAdapter
import com.melriza.mdl.ui.splash.SplashViewModel
import com.melriza.mdl.widget.dialog.DialogUnlockFragment
import com.melriza.mdl.widget.dialog.EpisodeSelectionBottomSheet
import com.melriza.mdl.widget.dialog.ShareBottomSheet
import com.melriza.mdl.widget.dialog.SpeedBottomSheet
import com.melriza.mljcaz.R
import com.melriza.mljcaz.testing.TestBackend
import com.melriza.mljcaz.testing.settlePreferences
import com.melriza.mljcaz.testing.WeChatApp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** A self-hosted drama on VideoDetailActivity, opened from the Mine history list as the program does. */
@RunWith(RobolectricTestRunner::class)
class VideoDetailActivityTest {
    @After
    fun settle() = settlePreferences()

    private val server = TestBackend.server()

    /**
     * Runs a repository call, waits for its flow's last emission and unwraps it; anything but a
     * success throws ClassCastException and fails the test.
     */
    private fun <T> data(call: suspend () -> Flow<NetworkResult<T>>): T = runBlocking { (call().last() as NetworkResult.Success).data }

    /** A new tourist who left [dramaId] at episode [num], [progress] ms in, taps it in the history list. */
    private fun openFromHistory(device: String, dramaId: Long, num: Int, progress: Long): ActivityController<VideoDetailActivity> {
        AppConfig.isVip = false // a new tourist in a fresh process (another test may have left a VIP in this JVM)
        runBlocking { SplashViewModel().register(device) }
        // num is one-based and the list zero-based: episode 2 is element 1.
        val meta = data { DramaSeriesRepository().getDramaMetas(dramaId.toString()) }[num - 1]
        // Reports that the tourist stopped episode num progress ms in, so the history read below
        // holds this drama at this position.
        runBlocking { PointRepository().historyPoint(PointBean(pointType = "play_duration_report"), dramaId, "", meta.id, num, 0, progress, 90_000).last() }
        // A bare host activity gives the adapter a context and records the intent the click
        // starts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val history = MyEpisodeAdapter().apply {
            context = host
            dramaSeries = ArrayList(data { DramaSeriesRepository().getHistoryDramas(1) }.data)
        }
        // Taps history entry 0, as the Mine screen's list would be tapped.
        EpisodeClickListener(history, 0, 3).onClick(View(host))
        val controller = Robolectric.buildActivity(VideoDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val activity = controller.get()
        // currentIndex is zero-based, so episode num plays at num - 1.
        TestBackend.idleUntil("episode $num playing", Duration.ofSeconds(10)) { activity.currentIndex == num - 1 && activity.videoView!!.isPlaying }
        return controller
    }

    /**
     * Finds the pager page for the current episode through the ViewHolder stored in each child's
     * tag; first throws if that page is not laid out.
     */
    private fun page(activity: VideoDetailActivity) = (0 until activity.viewPager!!.childCount)
        .map { activity.viewPager!!.getChildAt(it).tag as VideoDetailAdapter.ViewHolder }
        .first { it.position == activity.currentIndex }

    /**
     * The first meta of the drama's history entry is the episode last reported for it, with its
     * progress.
     */
    private fun historyOf(dramaId: Long) = data { DramaSeriesRepository().getHistoryDramas(1) }.data.first { it.id == dramaId }.dramaMetas[0]

    @Test
    fun opensTheWatchedEpisodeWhereItStoppedGoesOnAndReportsHistory() {
        val screen = openFromHistory("device-detail-watch", 101, 2, 30_000)
        val activity = screen.get()
        assertEquals("第2集", activity.binding.episodeText.text.toString())
        // At least 30_000 shows the player resumed at the stored progress instead of starting the
        // episode over.
        assertTrue(activity.videoView!!.currentPosition >= 30_000)

        // Seeking to 89_000 ms runs episode 2 to its end, after which the activity moves on and
        // plays episode 3 by itself.
        activity.videoView!!.seekTo(89_000)
        TestBackend.idleUntil("episode 3", Duration.ofSeconds(10)) { activity.currentIndex == 2 && activity.videoView!!.isPlaying }
        assertEquals("第3集", activity.binding.episodeText.text.toString())
        TestBackend.idleUntil("a second of episode 3", Duration.ofSeconds(5)) { activity.videoView!!.currentPosition >= 1_000 }
        activity.binding.backButton.performClick()
        // Leaving and destroying the screen is what sends the last history report, which the
        // server must record as episode 3.
        screen.pause().stop().destroy()
        TestBackend.idleUntil("the history of episode 3", Duration.ofSeconds(5)) { historyOf(101).dramaMetaNum == 3 }
        // At least one second of episode 3 was watched before leaving, so the stored progress must
        // reflect it.
        assertTrue(historyOf(101).progress >= 1_000)
    }

    @Test
    fun theSpeedSheetSetsThePlayerSpeed() {
        val activity = openFromHistory("device-detail-speed", 103, 1, 0).get()
        page(activity).speedImage.performClick()
        TestBackend.idleUntil("the speed sheet", Duration.ofSeconds(5)) { speedSheet(activity)?.dialog?.isShowing == true }
        speedSheet(activity)!!.dialog!!.findViewById<TextView>(R.id.tv_speed_2).performClick()
        TestBackend.idleUntil("the sheet closed", Duration.ofSeconds(5)) { speedSheet(activity) == null }
        // Picking tv_speed_2 sets the speed to 2f and dismisses the sheet; the click point is
        // checked at once, not polled.
        assertEquals(2f, activity.videoView!!.speed)
        assertTrue(server.points().any { it.get("pointType").asString == "play_speed_click" })
    }

    private fun speedSheet(activity: VideoDetailActivity) = activity.supportFragmentManager.findFragmentByTag("SpeedBottomSheet") as SpeedBottomSheet?

    @Test
    fun theEpisodeSheetPlaysTheChosenEpisode() {
        val activity = openFromHistory("device-detail-pick", 104, 1, 0).get()
        page(activity).titleText.performClick()
        val sheet = { activity.supportFragmentManager.findFragmentByTag("SEL_EPISODE_BOTTOM_SHEET") as EpisodeSelectionBottomSheet? }
        TestBackend.idleUntil("the episode sheet", Duration.ofSeconds(5)) { sheet()?.dialog?.isShowing == true }
        // Drama 104 has nine episodes, so one range chip, 1-9, covers them all.
        assertEquals("1-9", (sheet()!!.mFlexbox.getChildAt(0) as TextView).text.toString())
        val rows = sheet()!!.rvData
        assertEquals(9, rows.adapter!!.itemCount)
        // Child 3 is episode 4, which shows a lock for this new tourist.
        assertEquals(View.VISIBLE, rows.getChildAt(3).findViewById<View>(R.id.iv_lock).visibility)
        // Tapping child 2 picks episode 3; the sheet must close and the player switch to it.
        rows.getChildAt(2).performClick()
        TestBackend.idleUntil("episode 3", Duration.ofSeconds(10)) { activity.currentIndex == 2 && activity.videoView!!.isPlaying }
        assertEquals("第3集", activity.binding.episodeText.text.toString())
        assertEquals(null, sheet())
    }

    @Test
    fun theEpisodeSheetJumpsByRangesOf30() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // One hundred episodes numbered 1 to 100, enough for four range chips.
        val sheet = EpisodeSelectionBottomSheet((1..100).map { DramaMeta(it.toLong(), 1, "", it, "第${it}集", 1, 0.0, 0.0) }, 0, null)
        sheet.show(host.supportFragmentManager, "SEL_EPISODE_BOTTOM_SHEET")
        TestBackend.idleUntil("the episode sheet", Duration.ofSeconds(5)) { sheet.dialog?.isShowing == true }
        // Chips span 30 episodes each and the last takes the remainder: 91-100.
        assertEquals(listOf("1-30", "31-60", "61-90", "91-100"), (0 until sheet.mFlexbox.childCount).map { (sheet.mFlexbox.getChildAt(it) as TextView).text.toString() })
        sheet.mFlexbox.getChildAt(1).performClick()
        // Chip 1 is 31-60; it scrolls the grid so position 30, episode 31, is the first visible.
        TestBackend.idleUntil("episode 31 on top", Duration.ofSeconds(5)) {
            (sheet.rvData.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() == 30
        }
    }

    @Test
    fun aLockedEpisodeOpensOnlyAfterTheRewardAdsReward() {
        // Starting episode 3 at 88_000 ms lets it end soon, so the activity reaches episode 4,
        // which is locked, and shows the unlock dialog instead of playing.
        val activity = openFromHistory("device-detail-unlock", 101, 3, 88_000).get()
        TestBackend.idleUntil("the unlock dialog of episode 4", Duration.ofSeconds(10)) {
            activity.currentIndex == 3 && unlockDialog(activity)?.dialog?.isShowing == true
        }
        assertFalse(activity.videoView!!.isPlaying)

        watchAd(activity, closedEarly = true)
        // Gives any wrongly started playback a second to show, so the assertion below would see
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(activity.videoView!!.isPlaying)
        // Element 3 is episode 4, still locked on the server after the early close.
        assertEquals(0, data { DramaSeriesRepository().getDramaMetas("101") }[3].isFree)

        watchAd(activity, closedEarly = false)
        TestBackend.idleUntil("episode 4 playing", Duration.ofSeconds(10)) { activity.currentIndex == 3 && activity.videoView!!.isPlaying }
        assertEquals("第4集", activity.binding.episodeText.text.toString())
        // After the reward, the server lists episode 4 as free.
        assertEquals(1, data { DramaSeriesRepository().getDramaMetas("101") }[3].isFree)
    }

    private fun unlockDialog(activity: VideoDetailActivity) = activity.supportFragmentManager.findFragmentByTag("DialogUnlockFragment") as DialogUnlockFragment?

    /** Taps "watch a video" on the unlock dialog; the reward ad screen opens through the activity's launcher and answers it. */
    private fun watchAd(activity: VideoDetailActivity, closedEarly: Boolean) {
        unlockDialog(activity)!!.dialog!!.findViewById<TextView>(R.id.tv_see_video).performClick()
        // The dialog launches the ad through the activity's result launcher; the launched intent
        // is taken so the test can run the ad screen itself.
        val launched = shadowOf(activity).nextStartedActivityForResult
        ATRewardVideoAd.closeBeforeReward = closedEarly
        try {
            val ad = Robolectric.buildActivity(RewardAdActivity::class.java, launched.intent).setup().get()
            TestBackend.idleUntil("the ad to close", Duration.ofSeconds(5)) { ad.isFinishing }
            // Hands the ad screen's result code and intent back to the activity as the launcher
            // would, and that result is what decides between unlocking and keeping the lock.
            shadowOf(activity).receiveResult(launched.intent, shadowOf(ad).resultCode, shadowOf(ad).resultIntent)
        } finally {
            // Reset even if the ad screen fails, since the switch is static and would leak into
            // later tests.
            ATRewardVideoAd.closeBeforeReward = false
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real PNG thumbnails: the SDK refuses one over 64 KB
    fun sharingToMomentsSendsTheRequestToWeChat() {
        val activity = openFromHistory("device-detail-share", 105, 1, 0).get()
        WeChatApp.install(activity)
        page(activity).downloadImage.performClick()
        val sheet = { activity.supportFragmentManager.findFragmentByTag("ShareBottomSheet") as ShareBottomSheet? }
        TestBackend.idleUntil("the share sheet", Duration.ofSeconds(5)) { sheet()?.dialog?.isShowing == true }
        // friendShareLayout is the Moments option; the SDK sends the request as an activity start,
        // taken off the queue below.
        sheet()!!.dialog!!.findViewById<View>(R.id.friendShareLayout).performClick()
        var sent: Intent? = null
        TestBackend.idleUntil("the request sent to WeChat", Duration.ofSeconds(5)) { shadowOf(activity).nextStartedActivity?.also { sent = it } != null }

        assertEquals("com.tencent.mm", sent!!.component!!.packageName)
        // Rebuilds the request from the intent's extras with the SDK's own fromBundle, so scene,
        // link, title and thumbnail are checked as sent.
        val req = SendMessageToWX.Req().apply { fromBundle(sent!!.extras) }
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene)
        assertEquals("https://share.example/mdl/download", (req.message.mediaObject as WXWebpageObject).webpageUrl)
        assertEquals("觅得好剧", req.message.title)
        assertTrue(req.message.thumbData.isNotEmpty())
        // The sheet dismisses itself once the request is sent.
        assertEquals(null, sheet())
    }
}
