/*
 * Drives SearchActivity under Robolectric against TestBackend's server, reaching it as a user
 * does, from the theater page of MainActivity. Preferences are cleared before each test so that no
 * search history carries over, and they are settled after it. search types a keyword and waits
 * until the result adapter lists exactly the expected drama names; no names means an empty result.
 * row waits for a view holder before returning its view, and started pops the next launched
 * intent. The history test opens the screen three times, checking that chips come back from the
 * stored preference and that clearing empties both the chips and the store.
 */
package com.melriza.mdl.ui.search

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.session.PrefKeys
import app.session.PreferenceStore
import app.session.readPreference
import com.melriza.mdl.MainActivity
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.melriza.mdl.ui.video_play.VideoPageFragment
import com.melriza.mdl.widget.dialog.DialogConfirmFragment
import com.melriza.mljcaz.R
import com.melriza.mljcaz.testing.TestBackend
import com.melriza.mljcaz.testing.settlePreferences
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

/** Search by keyword, popular dramas, history chips, a result's episodes. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @After
    fun settle() = settlePreferences()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun noHistory() {
        TestBackend.server()
        // Clearing every preference removes any search history stored by earlier tests.
        runBlocking { PreferenceStore.clearAll(app) }
    }

    /** The search screen as the theater's search button (the main screen's first page) opens it. */
    private fun open(): SearchActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A lambda, because the fragment may not be attached yet. It is looked up again on every
        // poll.
        val theater = { main.supportFragmentManager.fragments.filterIsInstance<VideoPageFragment>().firstOrNull() }
        wait("the theater") { theater()?.binding != null }
        // c is the theater's search control. The SearchActivity is built from the intent its click
        // launches.
        theater()!!.binding!!.c.performClick()
        return Robolectric.buildActivity(SearchActivity::class.java, started()).setup().get()
    }

    private fun wait(what: String, condition: () -> Boolean) = TestBackend.idleUntil(what, Duration.ofSeconds(10), condition)

    private fun search(activity: SearchActivity, keyword: String, vararg found: String) {
        activity.binding.searchInput.setText(keyword)
        wait("$keyword finding ${found.toList()}") {
            // Names must match in content and order, so an empty vararg waits for an empty result
            // list.
            activity.searchDataAdapter.items.map { (it as DramaSeriesBean).dramaName } == found.toList()
        }
    }

    private fun RecyclerView.row(position: Int): View {
        wait("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Each call pops one launched intent, so it must come after the click that caused the launch.
     */
    private fun started(): Intent {
        var next: Intent? = null
        wait("a started screen") { next = Shadows.shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun aKeywordFindsDramasAndAResultOpensItsEpisodes() {
        val activity = open()
        // The popular list holds 10 dramas once it has loaded.
        wait("popular dramas") { activity.hotVideoAdapter.itemCount == 10 }

        search(activity, "归来", "龙王归来")
        assertEquals(View.VISIBLE, activity.binding.searchDataList.visibility)
        activity.binding.searchDataList.row(0).performClick()
        wait("the episode grid") { activity.episodeAdapter.itemCount == 12 }
        // The grid has 12 cells. The last one, index 11, shows the ellipsis instead of an episode
        // number.
        assertEquals("···", activity.binding.episodeList.row(11).findViewById<TextView>(R.id.tv_episode_index).text)
        assertEquals("龙王归来", activity.binding.resultTitle.text)
        activity.binding.playButton.performClick()
        assertEquals(VideoDetailActivity::class.java.name, started().component!!.className)

        // Emptying the input hides the results and brings back the history chips.
        activity.binding.searchInput.setText("")
        assertEquals(View.GONE, activity.binding.searchDataList.visibility)
        assertEquals(View.VISIBLE, activity.binding.historyFlexBox.visibility)
        search(activity, "闪婚", "闪婚后大佬每天都在吃醋")
        activity.binding.searchDataList.row(0).performClick()
        // Both dramas have a 12-cell grid, so the selected id 112 is checked too. This tells the
        // new grid apart from the one already shown.
        wait("the episode grid") { activity.selectedDrama?.id == 112L && activity.episodeAdapter.itemCount == 12 }
        // Cell 2 is episode 3, so the serialized bean carries presentIndex 3.
        activity.binding.episodeList.row(2).performClick()
        val detail = started()
        assertEquals(DramaDetailActivity::class.java.name, detail.component!!.className)
        assertTrue(detail.getStringExtra("csjBean")!!.contains("\"presentIndex\":3"))

        // A keyword with no match leaves the result list hidden.
        search(activity, "没有这部剧")
        assertEquals(View.GONE, activity.binding.searchDataList.visibility)
    }

    @Test
    fun historyChipsSurviveARestartAndClearAfterConfirming() {
        val first = open()
        search(first, "龙王", "龙王归来")
        first.binding.searchDataList.row(0).performClick()
        // Opening a result stores the typed keyword, not the drama name. The stored history is
        // polled until it contains that keyword.
        wait("the stored history") { runBlocking { app.readPreference(PrefKeys.searchHistoryKey, "") }.contains("龙王") }
        first.finish()

        val second = open()
        // The second screen rebuilds its chips from the stored history alone.
        wait("the history chip") { second.binding.historyFlexBox.childCount == 1 }
        assertEquals("龙王", (second.binding.historyFlexBox.getChildAt(0) as TextView).text)
        second.binding.clearHistoryButton.performClick()
        val dialog = { second.supportFragmentManager.findFragmentByTag("CLEAR_TIPS_DIALOG") as DialogConfirmFragment? }
        wait("the confirm dialog") { dialog()?.dialog?.isShowing == true }
        dialog()!!.dialog!!.findViewById<TextView>(R.id.tv_confirm).performClick()
        assertEquals(0, second.binding.historyFlexBox.childCount)
        assertEquals(View.VISIBLE, second.binding.noHistoryButton.visibility)

        // The read uses default x, so a missing key cannot pass. The store must hold an empty
        // string.
        wait("the cleared store") { runBlocking { app.readPreference(PrefKeys.searchHistoryKey, "x") }.isEmpty() }
        second.finish()
        val third = open()
        assertEquals(emptyList<String>(), third.searchViewModel.history.value)
        // With no history, noHistoryButton leads to MainActivity at presentPosition 1. The 0
        // default rules out a missing extra.
        third.binding.noHistoryButton.performClick()
        val theater = started()
        assertEquals(MainActivity::class.java.name, theater.component!!.className)
        assertEquals(1, theater.getIntExtra("presentPosition", 0))
    }
}
