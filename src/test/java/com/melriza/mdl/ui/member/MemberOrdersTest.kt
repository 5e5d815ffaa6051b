/*
 * Drives the VIP purchase and order screens under Robolectric against TestBackend's server.
 * WeChatApp is installed as WeChat so that pay requests can be captured and answered. Each test
 * starts from a tourist freshly registered in the @Before step, and preference writes are settled
 * after it. The helpers chain screens together: a click launches an activity, started pops that
 * launch's intent from the shadow application, and open builds the activity from the intent.
 * Because nextStartedActivity removes each intent it returns, every started call consumes one
 * launch, so the calls must follow the clicks in the same order.
 */
package com.melriza.mdl.ui.member

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.drama.repository.DramaRepository
import app.drama.repository.UserRepository
import com.melriza.mdl.MainActivity
import com.melriza.mdl.model.PrePayResultBean
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.mine.MineFragment
import com.melriza.mdl.widget.dialog.OpenMemberBottomSheet
import com.melriza.mljcaz.R
import com.melriza.mljcaz.testing.TestBackend
import com.melriza.mljcaz.testing.settlePreferences
import com.melriza.mljcaz.testing.WeChatApp
import com.melriza.mljcaz.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.UUID

/** Buy VIP, list the orders, open one and pay it; WeChatApp plays WeChat. */
@RunWith(RobolectricTestRunner::class)
class MemberOrdersTest {
    @After
    fun settle() = settlePreferences()

    /**
     * A getter, so each use reads the application Robolectric provides for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val server = TestBackend.server()

    @Before
    fun aNewTouristWithWeChatInstalled() {
        // Makes WeChat appear installed for the pay flows. Registering with a random device id
        // then gives each test its own tourist, so the order list in one test holds only the
        // orders that test created.
        WeChatApp.install(app)
        runBlocking { UserRepository().register("device-" + UUID.randomUUID(), "127.0.0.1").last() }
    }

    private fun started(what: String): Intent {
        var next: Intent? = null
        // Polls for up to 10 s. Each poll pops the next launched intent, and the first non-null
        // one is returned.
        TestBackend.idleUntil(what, Duration.ofSeconds(10)) { next = Shadows.shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * setClass points the app-built intent at the activity class under test, and setup drives the
     * activity through create, start and resume.
     */
    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    /** On the VIP screen's sheet: product [row], WeChat, pay; returns the order created for it. */
    private fun buy(member: MemberPermissionActivity, row: Int): PrePayResultBean {
        var sheet: OpenMemberBottomSheet? = null
        // The sheet is found by its tag and fills its product list after it appears. This waits
        // until the view holder for [row] exists, not just the fragment.
        TestBackend.idleUntil("the VIP sheet", Duration.ofSeconds(10)) {
            sheet = member.supportFragmentManager.findFragmentByTag("OpenMemberBottomSheet") as OpenMemberBottomSheet?
            sheet?.view?.findViewById<RecyclerView>(R.id.vipProductRecycler)?.findViewHolderForAdapterPosition(row) != null
        }
        val view = sheet!!.requireView()
        view.findViewById<RecyclerView>(R.id.vipProductRecycler).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // Selecting row 1 updates the pay text, and for that product the text must carry the 19.90
        // price.
        assertEquals("确认协议并支付 ￥19.90", sheet!!.tvPayContent.text.toString())
        // WeChat is chosen as the channel before pay is pressed, so the pay request leaves as a
        // launched intent that started can catch.
        view.findViewById<View>(R.id.wechatPayLayout).performClick()
        view.findViewById<View>(R.id.payButtonLayout).performClick()
        val req = WeChatApp.payRequest(started("the pay request sent to WeChat"))
        // The order's orderStr must carry the same prepayId as the request WeChat received. This
        // ties the created order to the captured request.
        val order = member.memberPermissionViewModel.rechargeOrder.value!!
        assertTrue(order.orderStr.contains("\"prepayId\":\"${req.prepayId}\""))
        return order
    }

    @Test
    fun choosingAProductCreatesAnUnpaidOrderAndHandsItsPayRequestToWeChat() {
        val order = buy(open(MemberPermissionActivity::class.java, Intent().putExtra("isAutoOpen", false)), 1)
        // Status 0 is what the test expects of an order that was created but never paid.
        assertEquals(0, server.orderStatus(order.orderId.toString()))
    }

    @Test
    fun aRecreatedVipScreenDoesNotPayItsOrderAgain() {
        val member = Robolectric.buildActivity(MemberPermissionActivity::class.java, Intent().setClass(app, MemberPermissionActivity::class.java)).setup()
        buy(member.get(), 1)
        // buy has already popped its pay intent. Recreating the screen and idling the main looper
        // lets any restored order state be observed again, so any launch found here would be a
        // second pay request.
        member.recreate()
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertNull(Shadows.shadowOf(app).nextStartedActivity)
    }

    private fun unpaidOrderDetail(): OrderDetailActivity {
        // The order is created through the repository before the list opens, so it is the list's
        // first row.
        runBlocking { DramaRepository().createOrder(2, 1).last() as NetworkResult.Success }
        val list = open(OrderListActivity::class.java, Intent())
        val rows = list.binding!!.recyclerView
        TestBackend.idleUntil("the order list", Duration.ofSeconds(10)) { rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // The row's countdown must read 13:xx or 14:xx for a just-created order. Waiting for it
        // also makes sure the row is bound before it is clicked.
        TestBackend.idleUntil("the countdown", Duration.ofSeconds(3)) { row.findViewById<TextView>(R.id.tv_countdown).text.matches(Regex("1[34]:\\d\\d")) }
        row.performClick()
        return open(OrderDetailActivity::class.java, started("the order detail"))
    }

    @Test
    fun theOrderListAndDetailShowAnUnpaidOrderWithItsCountdown() {
        val detail = unpaidOrderDetail()
        assertEquals("待支付", detail.binding.m.text.toString())
        // The detail screen shows the same 13- or 14-minute window, followed by the auto-cancel
        // suffix.
        TestBackend.idleUntil("the countdown", Duration.ofSeconds(3)) { detail.binding.countdownText.text.matches(Regex("1[34]:\\d\\d 后自动取消订单")) }
    }

    @Test
    fun pullingUpAppendsTheNextPageOfOrders() {
        // 31 orders are one more than the first page shows. The list must reach 30, and loading
        // more must add only the remaining one, making 31.
        runBlocking { repeat(31) { DramaRepository().createOrder(1, 1).last() } }
        val list = open(OrderListActivity::class.java, Intent())
        TestBackend.idleUntil("the first page", Duration.ofSeconds(10)) { list.orderAdapter.itemCount == 30 }
        // autoLoadMore fires the refresh layout's load-more path, as a pull-up would.
        list.binding!!.refreshLayout.autoLoadMore()
        TestBackend.idleUntil("the second page", Duration.ofSeconds(10)) { list.orderAdapter.itemCount == 31 }
    }

    @Test
    fun aCancelledPaymentOfAnUnpaidOrderLeavesItUnpaidAndSaysSo() {
        val detail = unpaidOrderDetail()
        // d pays the order shown. The prepayId of the request it sends must appear in the order
        // string held by the detail ViewModel.
        detail.binding.d.performClick()
        val req = WeChatApp.payRequest(started("the pay request sent to WeChat"))
        assertTrue((detail.orderDetailViewModel.order.value as String).contains("\"prepayId\":\"${req.prepayId}\""))
        // errCode -2 is the SDK's user-cancel code. WeChatApp.answer builds the intent that
        // returns to WXPayEntryActivity.
        val entry = open(WXPayEntryActivity::class.java, WeChatApp.answer(app, "WXPayEntryActivity", PayResp().apply { errCode = -2 }))
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertTrue(entry.isFinishing)
        // The server still holds the order unpaid. Here it is looked up by orderNo rather than
        // orderId.
        assertEquals(0, server.orderStatus(detail.order!!.orderNo))
    }

    /**
     * Polls until a MineFragment is attached, has a binding and passes [shows], then returns it.
     */
    private fun mine(main: MainActivity, shows: (MineFragment) -> Boolean): MineFragment {
        var mine: MineFragment? = null
        TestBackend.idleUntil("the Mine page", Duration.ofSeconds(10)) {
            mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()
            mine?.binding != null && shows(mine!!)
        }
        return mine!!
    }

    @Test
    fun aPaidWeChatPaymentShowsTheVipStateOnMine() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // mineLv switches to the Mine page. u must show the non-VIP text before it is clicked to
        // open the VIP screen.
        main.binding.mineLv.performClick()
        mine(main) { it.binding!!.u.text.endsWith("立即开通") }.binding!!.u.performClick()
        val order = buy(open(MemberPermissionActivity::class.java, started("the VIP screen")), 1)
        // The order is marked paid before the success answer (errCode 0) arrives, so whatever the
        // app reads after that answer already sees a paid order.
        server.markOrderPaid(order.orderId.toString())
        open(WXPayEntryActivity::class.java, WeChatApp.answer(app, "WXPayEntryActivity", PayResp().apply { errCode = 0 }))
        // Success returns to MainActivity on pager index 2, the Mine page. There u must switch to
        // the renew text and v to the expiry line.
        val back = open(MainActivity::class.java, started("the return to Mine"))
        assertEquals(2, back.binding.viewPager.currentItem)
        val vip = mine(back) { it.binding!!.u.text == "立即续费" }
        assertTrue(vip.binding!!.v.text.startsWith("将于 "))
    }
}
