/*
 * Exercises the Mine tab of MainActivity under Robolectric against TestBackend's server. It covers
 * the signed-in user, their VIP state and unpaid-order badge, the lists of watched, followed and
 * favourite dramas, and the controls that open other screens. Each test first sets up server state
 * through the repositories (tourist start, point records, login, orders) and only then builds
 * MainActivity, so the tab loads that state when it opens. openMine waits for the stored lowest
 * VIP price before switching tabs, page picks a list fragment by its pageType, and names reads
 * drama names from the adapter's data rather than from bound views.
 */
package com.melriza.mdl.ui.mine

import androidx.recyclerview.widget.RecyclerView
import app.drama.repository.DramaRepository
import app.drama.repository.PointRepository
import app.drama.repository.UserRepository
import app.login.listeners.LoginResultCollector
import app.session.JsonUtil
import app.session.PrefKeys
import app.session.readPreference
import com.melriza.mdl.MainActivity
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.model.PrePayResultBean
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.login.ui.login.LoginActivity
import com.melriza.mdl.ui.login.ui.login.LoginViewModel
import com.melriza.mdl.ui.member.MemberPermissionActivity
import com.melriza.mdl.ui.member.OrderListActivity
import com.melriza.mdl.ui.setting.SettingActivity
import com.melriza.mdl.ui.splash.nextStarted
import com.melriza.mdl.ui.splash.startAsTourist
import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.melriza.mljcaz.testing.TestBackend
import com.melriza.mljcaz.testing.settlePreferences
import java.time.Duration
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
import org.robolectric.android.controller.ActivityController

/** The Mine tab: who is signed in and their VIP state, the watched / followed / favourite lists, the controls. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    @After
    fun settle() = settlePreferences()

    private val server = TestBackend.server()

    /** Opens the Mine tab once the lowest VIP price is stored (MainActivity asks for it at its start). */
    private fun openMine(main: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()): MineFragment {
        // The wait ends only once the stored price exceeds the 0.0 default, that is, once it has
        // been written.
        TestBackend.idleUntil("the VIP price", Duration.ofSeconds(5)) { runBlocking { main.get().readPreference(PrefKeys.minPriceKey, 0.0) } > 0 }
        main.get().binding.mineLv.performClick()
        var mine: MineFragment? = null
        TestBackend.idleUntil("the Mine tab", Duration.ofSeconds(5)) {
            // Only a fragment that has a binding counts, since its views are read right after.
            mine = main.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull { it.binding != null }
            mine != null
        }
        return mine!!
    }

    /**
     * The tests use pageType 0 for history, 1 for followed and 2 for favourites. first throws if
     * no attached page has that type.
     */
    private fun page(mine: MineFragment, type: Int) =
        mine.childFragmentManager.fragments.filterIsInstance<MineEpisodeFragment>().first { it.pageType == type }

    private fun names(list: RecyclerView) = (list.adapter as MyEpisodeAdapter).dramaSeries.map { it.dramaName }

    @Test
    fun theListsShowWhatWasWatchedFollowedAndFavouredAndATapResumesIt() {
        startAsTourist()
        runBlocking {
            val points = PointRepository()
            // For drama 104, 30_000 of 90_000 gives the 33% progress checked below, and 30_000
            // comes back as the resume position. For drama 112, the 40_000 is handed to
            // DramaDetailActivity as the play duration.
            points.historyPoint(PointBean(pointType = "play_duration"), 112, "闪婚后大佬每天都在吃醋", 112005, 5, 20_000, 40_000, 90_000).last()
            points.historyPoint(PointBean(pointType = "play_duration"), 104, "雨夜来客", 104003, 3, 20_000, 30_000, 90_000).last()
            points.followPoint(PointBean(pointType = "follow"), 101, "替身新娘的逆袭", 1).last()
            points.favoritePoint(PointBean(pointType = "favorite"), 109, "龙王归来", 1).last()
        }
        val mine = openMine()
        val history = page(mine, 0).binding.recyclerView
        // The later record, 104, is listed first.
        TestBackend.idleUntil("the history", Duration.ofSeconds(5)) { names(history) == listOf("雨夜来客", "闪婚后大佬每天都在吃醋") }
        // measure and layout force a 1080 by 1920 layout, so view holders exist for positions 0
        // and 1 without waiting for a frame.
        history.measure(0, 0)
        history.layout(0, 0, 1080, 1920)
        val item = history.findViewHolderForAdapterPosition(0) as MyEpisodeAdapter.VideoListViewHolder
        assertEquals("第3集 观看33%", item.progressText.text.toString())
        history.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // a DJX drama
        // Drama 112 opens DramaDetailActivity, with its bean serialized in csjBean at presentIndex
        // 5.
        val djx = nextStarted(DramaDetailActivity::class.java)
        assertEquals(5, JsonUtil.fromJson(djx.getStringExtra("csjBean")!!, DramaSeriesBean::class.java)!!.presentIndex)
        assertEquals(40_000, djx.getIntExtra("key_drama_play_duration", 0))
        // Drama 104 opens VideoDetailActivity instead. Once the activity is built from that
        // intent, episode 3 is pager index 2.
        item.itemView.performClick()
        val resume = nextStarted(VideoDetailActivity::class.java)
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, resume).setup().get()
        TestBackend.idleUntil("episode 3", Duration.ofSeconds(5)) { detail.viewPager?.currentItem == 2 }
        assertEquals(30_000L, resume.getLongExtra("mCurrentPosition", -1))

        mine.binding!!.episodesText.performClick() // 追剧
        // The followed page is polled until its adapter holds the followed drama.
        TestBackend.idleUntil("the followed dramas", Duration.ofSeconds(5)) { names(page(mine, 1).binding.recyclerView) == listOf("替身新娘的逆袭") }
        mine.binding!!.thirdTabLabel.performClick() // 收藏
        // thirdTabLabel moves the Mine pager to index 2, the favourites page.
        assertEquals(2, mine.binding!!.viewPager.currentItem)
        TestBackend.idleUntil("the favourites", Duration.ofSeconds(5)) { names(page(mine, 2).binding.recyclerView) == listOf("龙王归来") }
    }

    @Test
    fun aSignedInUserSeesPhoneVipExpiryAndTheUnpaidOrderBadgeAndOnceLoggedOutTheTouristState() {
        startAsTourist()
        val phone = "13900002222"
        runBlocking {
            val users = UserRepository()
            users.sendValidateCode(phone).last()
            // LoginResultCollector stores the login result. The code is read back from the test
            // server for this phone.
            users.login(phone, server.smsCode(phone)).collect(LoginResultCollector(LoginViewModel()))
            val orders = DramaRepository()
            // The first order is paid, which makes the user VIP. The second, created with (1, 2),
            // stays unpaid and is what lights the n badge.
            val paid = orders.createOrder(3, 1).last() as NetworkResult.Success<PrePayResultBean>
            server.markOrderPaid(paid.data.orderId.toString())
            orders.createOrder(1, 2).last()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val b = openMine(main).binding!!
        // o shows the phone and n the unpaid-order badge. m is shown only while signed in, and v
        // holds the expiry in yyyy-MM-dd HH:mm:ss form.
        TestBackend.idleUntil("the signed-in user", Duration.ofSeconds(5)) { b.o.text.toString() == phone && b.n.isShown }
        assertTrue(b.m.isShown)
        assertTrue(b.v.text.toString().matches(Regex("将于 \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d到期")))
        assertEquals("立即续费", b.u.text.toString())
        b.n.performClick()
        // Clicking the badge must open the order list.
        nextStarted(OrderListActivity::class.java)

        // logged out (the session ends, the stored sign-in goes, the device signs in as a tourist), back on the Mine tab
        runBlocking { UserRepository().logOut().last() }
        // startAsTourist returns the new tourist id, which t must then show after the ID: prefix.
        val tourist = startAsTourist()
        // Pausing and resuming the same controller makes the open tab reload. The binding b kept
        // from before is then polled for the tourist state.
        main.pause().resume()
        TestBackend.idleUntil("the tourist state", Duration.ofSeconds(5)) {
            b.t.text.toString() == "ID:$tourist" && b.u.text.toString() == "3.9元 立即开通" && !b.n.isShown
        }
        assertEquals("", b.o.text.toString()) // a tourist has no phone
        assertEquals("开通会员，解锁全部剧集和海量权益", b.v.text.toString())
        assertFalse(b.m.isShown)
    }

    @Test
    fun theControlsOpenVipSettingsAndLogin() {
        startAsTourist()
        val b = openMine().binding!!
        // The Mine price text and the VIP screen's action text must agree on 3.9.
        assertEquals("3.9元 立即开通", b.vipPriceText.text.toString())
        b.vipPriceText.performClick()
        val vip = nextStarted(MemberPermissionActivity::class.java)
        // The price text opens the VIP screen with isAutoOpen false; the true default makes a
        // missing extra fail. u opens it with true, checked against a false default.
        assertFalse(vip.getBooleanExtra("isAutoOpen", true))
        assertEquals("立即升级为尊贵VIP ￥3.9", Robolectric.buildActivity(MemberPermissionActivity::class.java, vip).setup().get().binding!!.tvAction.text.toString())
        b.u.performClick()
        assertTrue(nextStarted(MemberPermissionActivity::class.java).getBooleanExtra("isAutoOpen", false))
        // accountSetLayout opens settings. o, empty for a tourist, opens login.
        b.accountSetLayout.performClick()
        nextStarted(SettingActivity::class.java)
        b.o.performClick()
        nextStarted(LoginActivity::class.java)
    }
}
