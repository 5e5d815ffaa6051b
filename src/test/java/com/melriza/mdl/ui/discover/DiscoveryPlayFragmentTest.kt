/*
 * Robolectric tests of the Discover feed in MainActivity, run against TestBackend's server. Each
 * test calls discover with its own device id, which registers the device through SplashViewModel,
 * builds MainActivity, taps the Discover tab and waits until the DiscoveryPlayFragment's video
 * plays, so every check starts from a playing first page. page and dramas read the visible
 * ViewHolder and the view model's drama list. drag moves the seek bar through its listener as a
 * touch would, and icon reads the resource a drawable was made from.
 */
package com.melriza.mdl.ui.discover

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.SeekBar
import app.drama.repository.DramaSeriesRepository
import com.melriza.mdl.MainActivity
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.search.SearchActivity
import com.melriza.mdl.ui.splash.SplashViewModel
import com.melriza.mljcaz.R
import com.melriza.mljcaz.testing.TestBackend
import com.melriza.mljcaz.testing.settlePreferences
import com.melriza.mljcaz.testing.WeChatApp
import com.melriza.mljcaz.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import preload.VideoPreloader
import java.time.Duration

/** The Discover tab of MainActivity, for a new tourist, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryPlayFragmentTest {
    /**
     * JUnit runs this after every test, including one that failed.
     */
    @After
    fun settle() = settlePreferences()

    private val server = TestBackend.server()
    /**
     * Upper bound given to every idleUntil call in this class.
     */
    private val wait = Duration.ofSeconds(10)
    /**
     * A getter, so each read fetches the application of the running test instead of one captured
     * when the instance was made.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A new tourist on the main screen taps the Discover tab; the feed's first page plays. */
    private fun discover(device: String): DiscoveryPlayFragment {
        // Registration completes before MainActivity is built, so the activity starts with this
        // device already registered.
        runBlocking { SplashViewModel().register(device) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomHomeLv.performClick()
        // Queried again on each poll. The fragment exists only after the tab click is handled, and
        // firstOrNull yields null until then, which keeps the condition false instead of throwing.
        val feed = { main.supportFragmentManager.fragments.filterIsInstance<DiscoveryPlayFragment>().firstOrNull() }
        TestBackend.idleUntil("the feed playing", wait) { feed()?.videoView?.isPlaying == true }
        return feed()!!
    }

    /**
     * Pages keep their DiscoveryAdapter.ViewHolder in the view tag, and the one at currentPosition
     * is the visible page. first throws if no attached page matches.
     */
    private fun page(feed: DiscoveryPlayFragment) = (0 until feed.viewPager!!.childCount)
        .map { feed.viewPager!!.getChildAt(it).tag as DiscoveryAdapter.ViewHolder }
        .first { it.position == feed.currentPosition }

    /**
     * The !! throws when the view model has no list yet.
     */
    private fun dramas(feed: DiscoveryPlayFragment) = feed.viewModel.videoList.value!!

    @Test
    fun theFeedPlaysTheRecommendedDramasAndGoesOnWhenOneEnds() {
        val feed = discover("device-feed")
        val first = dramas(feed)[0]
        // Ten distinct ids mean the first page holds ten different dramas.
        assertEquals(10, dramas(feed).map { it.id }.distinct().size)
        assertEquals(first.dramaName, page(feed).title.text.toString())
        // The feed reports the drama it shows as a discover_report_drama point whose eventJson
        // contains the drama id.
        assertTrue(server.points().any { it.get("pointType").asString == "discover_report_drama" && first.id.toString() in it.get("eventJson").asString })
        // The bar counts seconds, the unit that drag and the step below use, so a max of 90 means
        // a 90-second first video.
        assertEquals(90, feed.seekBar!!.max)

        // the viewer drags the seek bar to 88 s; a second before the end the feed moves to the next drama
        drag(feed.seekBar!!, 88)
        TestBackend.idleUntil("the second drama playing", wait) { feed.currentPosition == 1 && feed.videoView!!.isPlaying }
        assertEquals(dramas(feed)[1].dramaName, page(feed).title.text.toString())
    }

    /** The viewer drags the page's seek bar to [seconds]. */
    private fun drag(bar: SeekBar, seconds: Int) {
        // SeekBar has no getter for its listener, so the shadow supplies it. Calling start,
        // setting progress and calling stop gives the fragment the same sequence a finger drag
        // would.
        val seek = shadowOf(bar).onSeekBarChangeListener
        seek.onStartTrackingTouch(bar)
        bar.progress = seconds
        seek.onStopTrackingTouch(bar)
    }

    @Test
    fun aPullLoadsTheFeedAgainAndTheLastPagesLoadMore() {
        val feed = discover("device-feed-more")
        val before = dramas(feed).map { it.id }
        feed.binding!!.refreshLayout.autoRefresh()
        // A changed id list shows the first page was fetched again, and the size check below shows
        // it replaced the old list instead of being appended.
        TestBackend.idleUntil("another first page", wait) { dramas(feed).map { it.id } != before }
        assertEquals(10, dramas(feed).size)

        // Item 8 is the ninth of ten, close enough to the end that the feed loads its next page.
        feed.viewPager!!.currentItem = 8
        // Both the view model list and the adapter must reach 20, the old ten plus the next page.
        TestBackend.idleUntil("the next page appended", wait) { dramas(feed).size == 20 && feed.adapter!!.count == 20 }
        TestBackend.idleUntil("the ninth drama playing", wait) { feed.currentPosition == 8 && feed.videoView!!.isPlaying }
        drag(feed.seekBar!!, 60)
        // The player position is in milliseconds, so 60 000 is the 60 s the bar was dragged to.
        // Seeking still works on a page reached after paging.
        TestBackend.idleUntil("the ninth drama at 60 s", wait) { feed.videoView!!.currentPosition >= 60_000 }
    }

    @Test
    fun favouriteAndFollowToggleTheIconsAndTheServerKeepsThem() {
        val feed = discover("device-feed-like")
        val drama = dramas(feed)[0]
        // Reads page 1 of the server's favourites on each call. The flow's last value must be a
        // Success or the cast throws, and its ids are compared. follows does the same for followed
        // dramas.
        val favourites = { runBlocking { (DramaSeriesRepository().getFavoriteDramas(1).last() as NetworkResult.Success).data.data.map { it.id } } }
        val follows = { runBlocking { (DramaSeriesRepository().getFollowDramas(1).last() as NetworkResult.Success).data.data.map { it.id } } }

        page(feed).favoriteIcon.performClick()
        page(feed).followIcon.performClick()
        // The icons switch at once on the click, before the server has answered.
        assertEquals(R.mipmap.discover_favorite_selected, icon(page(feed).favoriteIcon))
        assertEquals(R.mipmap.discover_follow_selected, icon(page(feed).followIcon))
        TestBackend.idleUntil("the favourite and the follow on the server", wait) { drama.id in favourites() && drama.id in follows() }

        page(feed).favoriteIcon.performClick()
        assertEquals(R.mipmap.discover_favorite_normal, icon(page(feed).favoriteIcon))
        TestBackend.idleUntil("the favourite gone from the server", wait) { drama.id !in favourites() }
        // The follow, tapped only once, must still be on the server after the favourite is undone.
        assertTrue(drama.id in follows())
    }

    /**
     * The shadow records the resource id the drawable was created from, which is compared with the
     * mipmap ids.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real PNG thumbnails: the SDK refuses one over 64 KB
    fun shareSendsTheServersShareTextToAWeChatChat() {
        val feed = discover("device-feed-share")
        // The tap needs the share text from the server, so the test waits for its link first.
        TestBackend.idleUntil("the share text", wait) { feed.viewModel.shareData.value?.shareLink != null }
        // no WeChat on the device: the SDK refuses the request, nothing opens and the feed plays on
        page(feed).shareIcon.performClick()
        // A second of main-looper time lets the refused send settle before checking that no
        // activity started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(feed.videoView!!.isPlaying)

        // From here the SDK finds WeChat installed, so the same tap now sends the request.
        WeChatApp.install(app)
        page(feed).shareIcon.performClick()
        var sent: Intent? = null
        // nextStartedActivity takes the intent off the queue, so the condition keeps it in sent
        // when it appears.
        TestBackend.idleUntil("the request sent to WeChat", wait) { shadowOf(app).nextStartedActivity?.also { sent = it } != null }
        assertEquals("com.tencent.mm", sent!!.component!!.packageName)
        val req = SendMessageToWX.Req().apply { fromBundle(sent!!.extras) }
        // WXSceneSession sends to a chat rather than to a public post.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertEquals("https://share.example/mdl/download", (req.message.mediaObject as WXWebpageObject).webpageUrl)
        assertEquals("觅得好剧", req.message.title)
        assertEquals("海量短剧免费看，快来一起追剧吧！", req.message.description)
        assertTrue(req.message.thumbData.isNotEmpty())

        // WeChat answers; the app's WXEntryActivity says how it went
        val answer = WeChatApp.answer(app, "WXEntryActivity", SendMessageToWX.Resp().apply { errCode = 0; transaction = req.transaction })
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDestroyedPageStopsTheDownloadOfItsVideo() {
        val feed = discover("device-feed-preload")
        val url = feed.adapter!!.dramaSeries!![1].dramaMetas[0].dramaMetaUrl
        val preloader = VideoPreloader.getInstance(app)
        // A running PreloadTask is placed in the preloader's cache under that URL, as a download
        // in progress for page 1 would be.
        val loading = preloader.PreloadTask(1, url, preloader.urlProvider.cacheFile(url)).apply { isRunning = true }
        preloader.cache[url] = loading
        val pager = feed.viewPager!!
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { (it.tag as DiscoveryAdapter.ViewHolder).position == 1 }
        // ViewPager calls destroyItem when a page leaves its window, and here it is called
        // directly for page 1.
        feed.adapter!!.destroyItem(pager, 1, page)
        assertTrue(loading.isCanceled)
    }

    @Test
    fun theSearchIconOpensSearch() {
        val feed = discover("device-feed-search")
        feed.binding!!.coverImage.performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(feed.requireActivity()).nextStartedActivity.component!!.className)
        // The tap also records a discover_search point on the server.
        TestBackend.idleUntil("the search point", wait) { server.points().any { it.get("pointType").asString == "discover_search" } }
    }
}
