/*
 * Tests the Theater page inside MainActivity after startAsTourist has registered a tourist. The
 * category tabs load, and the 热播 tab's MainVideoFragment fills its carousel and grid and reloads
 * both on a pull. A tap on a drama opens DramaDetailActivity or VideoDetailActivity depending on
 * the drama, as the intent extras show. A second tab, 悬疑, is a CommVideoFragment found by its
 * categoryCode. Each tap also sends one theater_click_drama point, which the test counts at the
 * end.
 */
package com.melriza.mdl.ui.video_play

import androidx.recyclerview.widget.RecyclerView
import app.session.JsonUtil
import com.melriza.mdl.MainActivity
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.ui.splash.nextStarted
import com.melriza.mdl.ui.splash.startAsTourist
import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.melriza.mdl.ui.video_play.comm_video_page.CommVideoFragment
import com.melriza.mdl.ui.video_play.main_video_page.MainVideoFragment
import com.melriza.mljcaz.testing.TestBackend
import com.melriza.mljcaz.testing.settlePreferences
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** The Theater page: a category tab lists its dramas; a tap opens the detail screen the drama's source names. */
@RunWith(RobolectricTestRunner::class)
class VideoPageFragmentTest {
    @After
    fun settle() = settlePreferences()

    /**
     * A RecyclerView has no children in a test until measured and laid out; the 20000-pixel height
     * lays out every row, so even position 11 has a view holder to click.
     */
    private fun tap(list: RecyclerView, position: Int) {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aCategoryListsItsDramasAndATapOpensTheirDetailScreen() {
        val server = TestBackend.server()
        val userId = startAsTourist()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val theater = main.supportFragmentManager.fragments.filterIsInstance<VideoPageFragment>().single()
        TestBackend.idleUntil("the categories", Duration.ofSeconds(5)) { theater.binding!!.tabLayout.tabCount == 6 }

        // 热播: drama 112 plays through the DJX SDK
        val hot = theater.childFragmentManager.fragments.filterIsInstance<MainVideoFragment>().single()
        TestBackend.idleUntil("the dramas", Duration.ofSeconds(5)) { hot.videoListAdapter.itemCount == 12 }
        // the carousel turns to the next of the server's carousel dramas by itself
        TestBackend.idleUntil("the carousel", Duration.ofSeconds(10)) { hot.binding!!.dramaName.text.toString() == "总裁的契约恋人" }
        // a pull as the carousel turns loads the carousel and the dramas again; the carousel shows its page and turns on (twice)
        val pager = hot.binding!!.bannerViewPager
        repeat(2) {
            // The lists' current values are kept by reference; the reload shows when both are
            // replaced by new objects, even if equal in content.
            val before = hot.mainVideoViewModel.smallVideoList.value to hot.mainVideoViewModel.videoList.value
            hot.binding!!.refreshLayout.autoRefresh()
            TestBackend.idleUntil("the reloaded carousel and dramas", Duration.ofSeconds(5)) {
                hot.mainVideoViewModel.smallVideoList.value !== before.first && hot.mainVideoViewModel.videoList.value !== before.second
            }
            val shown = pager.currentItem
            TestBackend.idleUntil("the carousel turning on", Duration.ofSeconds(10)) {
                // ViewPager2's fragment adapter tags each page fragment f plus its item id, so
                // this checks that the newly shown page is attached, not only that the index
                // moved.
                pager.currentItem != shown && hot.childFragmentManager.findFragmentByTag("f${hot.bannerHeaderAdapter.getItemId(pager.currentItem)}")?.view?.isAttachedToWindow == true
            }
        }
        // Position 11 is the twelfth and last drama in the grid.
        tap(hot.binding!!.videoRecyclerView, 11)
        val djx = nextStarted(DramaDetailActivity::class.java)
        assertEquals("7402381112", JsonUtil.fromJson(djx.getStringExtra("csjBean"), DramaSeriesBean::class.java)!!.csjId)
        // The extras carry the drama as JSON plus its free episode count, 3 here.
        assertEquals(3, djx.getIntExtra("key_drama_free_set", 0))

        theater.binding!!.tabLayout.getTabAt(4)!!.select() // 悬疑
        val mystery = { theater.childFragmentManager.fragments.filterIsInstance<CommVideoFragment>().firstOrNull { it.categoryCode == "mystery" } }
        TestBackend.idleUntil("the 悬疑 dramas", Duration.ofSeconds(5)) { mystery()?.videoListAdapter?.itemCount == 3 }
        assertEquals(listOf("雨夜来客", "消失的第七页", "宫墙柳"), mystery()!!.videoListAdapter.items.map { it.dramaName })
        // Position 0 is 雨夜来客, the first drama listed under 悬疑.
        tap(mystery()!!.binding!!.b, 0)
        val detail = nextStarted(VideoDetailActivity::class.java)
        assertEquals(104L, JsonUtil.fromJson(detail.getStringExtra("presentDramsSeriesBean"), DramaSeriesBean::class.java)!!.id)
        TestBackend.idleUntil("the click reports", Duration.ofSeconds(5)) {
            // Exactly 2: one point for each tapped drama.
            server.points().count { it["userId"].asInt == userId && it["pointType"].asString == "theater_click_drama" } == 2
        }
    }
}
