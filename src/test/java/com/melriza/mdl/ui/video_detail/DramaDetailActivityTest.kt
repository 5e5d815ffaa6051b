/*
 * Tests DramaDetailActivity for dramas of dramaSourceCode 1, reached as a user reaches them. A
 * search for 闪婚 runs in SearchActivity, the result and an episode cell are tapped, and the intent
 * the search starts opens the detail screen. Each test registers its own tourist against the test
 * backend and stores its id. State is then read two ways: the on-screen texts gathered from the
 * view tree, and the unlock flags of the episode list the view model loaded from the server.
 * TTRewardVideoAd.closeBeforeReward is a static switch the tests flip so the reward ad closes with
 * or without its reward, and setup puts it back to false.
 */
package com.melriza.mdl.ui.video_detail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.drama.repository.UserRepository
import app.session.PrefKeys
import app.session.PreferenceStore
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.melriza.mdl.base.MyApp
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.search.SearchActivity
import com.melriza.mdl.widget.dialog.EpisodeSelectionBottomSheet
import com.melriza.mljcaz.R
import com.melriza.mljcaz.testing.TestBackend
import com.melriza.mljcaz.testing.settlePreferences
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import java.time.Duration

/** A DJX drama (dramaSourceCode 1) picked in the search plays on the DJX widget of DramaDetailActivity. */
@RunWith(RobolectricTestRunner::class)
class DramaDetailActivityTest {
    @After
    fun settle() = settlePreferences()

    private val app get() = RuntimeEnvironment.getApplication() as MyApp
    private val wait = Duration.ofSeconds(10)
    private var userId = 0

    @Before
    fun tourist() {
        TestBackend.server()
        runBlocking {
            // A new tourist for each test, so no test sees another's unlocks or favourites.
            val tourist = UserRepository().register("djx-${System.nanoTime()}", "127.0.0.1").last() as NetworkResult.Success
            // The cast fails the setup if registration returns anything but success; the id is
            // stored so the activities act as this tourist.
            userId = tourist.data.id
            PreferenceStore.writePreference(app, PrefKeys.userIdKey, userId)
        }
        // Reset here because the field is static, and a test that set it to true would otherwise
        // leave it so.
        TTRewardVideoAd.closeBeforeReward = false
    }

    /** Searches "闪婚", taps the result and then episode cell [cell]: the intent the search starts. */
    private fun pickInSearch(cell: Int): Intent {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.binding.searchInput.setText("闪婚")
        // The list fills asynchronously, so the tap waits for the first result's view holder to
        // exist.
        TestBackend.idleUntil("the result", wait) { search.binding.searchDataList.findViewHolderForAdapterPosition(0) != null }
        search.binding.searchDataList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestBackend.idleUntil("the episodes", wait) { search.binding.episodeList.findViewHolderForAdapterPosition(cell) != null }
        // cell is zero-based: cell 1 opens episode 2, as the first test asserts with 第2集.
        search.binding.episodeList.findViewHolderForAdapterPosition(cell)!!.itemView.performClick()
        // The intent is taken off the app's started-activity queue rather than launched, so the
        // caller builds the detail screen from it.
        return Shadows.shadowOf(app).nextStartedActivity
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(DramaDetailActivity::class.java, intent).setup().get()

    /**
     * Collects the texts of every TextView under v depth-first; views that are neither TextView
     * nor ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView in depth-first order whose text equals text exactly, or null when
     * none does.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** The unlock state of episode [num] as the server lists it (the episode picker's lock). */
    private fun isFree(a: DramaDetailActivity, num: Int) = a.videoDetailViewModel.dramaMetaLiveData.value?.getOrNull(num - 1)?.isFree

    /** On the page of episode [from], opens the episode sheet and picks episode [num]. */
    private fun pickEpisode(a: DramaDetailActivity, from: Int, num: Int) {
        // isFree stays null until the episode list has loaded, so this waits for the list before
        // the sheet is opened.
        TestBackend.idleUntil("the episode list", wait) { isFree(a, num) != null }
        // customerViewPageList is indexed by episode number here, so from is the episode now on
        // screen, not a zero-based position.
        a.customerViewPageList[from]!!.findViewById<View>(R.id.selectLayer).performClick()
        val sheet = { a.supportFragmentManager.findFragmentByTag("SEL_EPISODE_BOTTOM_SHEET") as EpisodeSelectionBottomSheet? }
        TestBackend.idleUntil("the episode sheet", wait) { sheet()?.dialog?.isShowing == true }
        // num - 1 turns the episode number into its row: episode 4 is child 3.
        sheet()!!.rvData.getChildAt(num - 1).performClick()
    }

    @Test
    fun aDjxDramaOpensAtTheChosenEpisode() {
        val drama = open(pickInSearch(1))
        assertEquals("第2集", drama.binding.title.text.toString())
        assertTrue(texts(drama.binding.root).toString(), "闪婚后大佬每天都在吃醋 第2集" in texts(drama.binding.root))
        // leaving it for episode 1, the server's history names episode 2 by its own id
        pickEpisode(drama, 2, 1)
        TestBackend.idleUntil("the history of episode 2", wait) {
            TestBackend.server().points().any { it["userId"].asInt == userId && it["userEventType"].asString == "History" && "\"dramaMetaId\":112002," in it["eventJson"].asString }
        }
    }

    @Test
    fun aLockedEpisodeUnlocksOnlyAfterTheReward() {
        val episode4 = pickInSearch(3)
        TTRewardVideoAd.closeBeforeReward = true
        val skipped = open(episode4)
        TestBackend.idleUntil("the episode list", wait) { isFree(skipped, 4) != null }
        // With the reward skipped, the episode stays locked: the title carries （未解锁） and the
        // server still lists isFree 0.
        assertTrue("闪婚后大佬每天都在吃醋 第4集（未解锁）" in texts(skipped.binding.root))
        assertEquals(0, isFree(skipped, 4))

        TTRewardVideoAd.closeBeforeReward = false
        val rewarded = open(episode4)
        // One reward unlocks two episodes on the server, 4 and 5, which is why both are awaited.
        TestBackend.idleUntil("episodes 4 and 5 unlocked on the server", wait) { isFree(rewarded, 4) == 1 && isFree(rewarded, 5) == 1 }
        assertTrue("闪婚后大佬每天都在吃醋 第4集" in texts(rewarded.binding.root))
    }

    /**
     * On episode 3 the user picks episode 4 and skips its reward ad; the drama offers skipping the
     * ad, so 跳过广告 unlocks episode 4 (with 5) and it plays.
     */
    @Test
    fun skippingTheAdUnlocksTheEpisodeAskedFor() {
        val drama = open(pickInSearch(2))
        // adSkipable comes from the server, so the test waits for it before choosing the episode.
        TestBackend.idleUntil("the skip option", wait) { drama.videoDetailViewModel.adSkipable }
        TTRewardVideoAd.closeBeforeReward = true
        pickEpisode(drama, 3, 4)
        TestBackend.idleUntil("the skip button", wait) { find(drama.binding.root, "跳过广告") != null }
        // The early close leaves episode 4 locked, with the skip button offered on its page.
        assertTrue("闪婚后大佬每天都在吃醋 第4集（未解锁）" in texts(drama.binding.root))

        find(drama.binding.root, "跳过广告")!!.performClick()
        TestBackend.idleUntil("episodes 4 and 5 unlocked on the server", wait) { isFree(drama, 4) == 1 && isFree(drama, 5) == 1 }
        assertTrue(texts(drama.binding.root).toString(), "闪婚后大佬每天都在吃醋 第4集" in texts(drama.binding.root))
    }

    @Test
    fun favouriteAndFollowReachTheServer() {
        val drama = open(pickInSearch(0))
        val page = drama.customerViewPageList[1]!!
        // Key 1 is episode 1, the episode cell 0 opens.
        page.findViewById<View>(R.id.iv_favorite).performClick()
        page.findViewById<View>(R.id.iv_follow).performClick()
        TestBackend.idleUntil("the favourite and the follow", wait) {
            // Only points whose eventJson carries dramaId 112 are considered; a Favorite and a
            // Follow must each arrive with status 1.
            val sent = TestBackend.server().points().filter { it["eventJson"].asString.contains("\"dramaId\":112") }
            sent.any { it["userEventType"].asString == "Favorite" && it["eventJson"].asString.contains("\"favoriteStatus\":1") } &&
                sent.any { it["userEventType"].asString == "Follow" && it["eventJson"].asString.contains("\"followStatus\":1") }
        }
    }
}
