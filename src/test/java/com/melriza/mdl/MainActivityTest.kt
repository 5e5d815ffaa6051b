/*
 * Opens the main screen as a tourist and drives its bottom bar. It checks which pager page each
 * tab selects and which reports the server records. Reports and the stored price arrive
 * asynchronously, so those checks go through TestBackend.idleUntil with five-second limits.
 */
package com.melriza.mdl

import app.session.PrefKeys
import app.session.readPreference
import com.melriza.mdl.ui.discover.DiscoveryPlayFragment
import com.melriza.mdl.ui.mine.MineFragment
import com.melriza.mdl.ui.splash.startAsTourist
import com.melriza.mljcaz.testing.TestBackend
import com.melriza.mljcaz.testing.settlePreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** The bottom bar switches Discover / Theater / Mine; each switch and the lowest VIP price reach the server. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun settle() = settlePreferences()

    @Test
    fun theBottomBarSwitchesTabsAndReportsEachSwitch() {
        val server = TestBackend.server()
        // The tourist's id picks out this user's reports from all the points the server received.
        val userId = startAsTourist()
        // as the splash ad screen opens it: a plain intent, so the Theater tab comes first
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.binding.viewPager
        main.binding.bottomHomeLv.performClick()
        TestBackend.idleUntil("the Discover page", Duration.ofSeconds(5)) { main.supportFragmentManager.fragments.any { it is DiscoveryPlayFragment } }
        // The pages are ordered Discover 0, Theater 1, Mine 2.
        assertEquals(0, pager.currentItem)
        main.binding.mineLv.performClick()
        TestBackend.idleUntil("the Mine page", Duration.ofSeconds(5)) { main.supportFragmentManager.fragments.any { it is MineFragment } }
        assertEquals(2, pager.currentItem)
        main.binding.squareLv.performClick()
        assertEquals(1, pager.currentItem)
        // the Theater tab the screen opens on, then each tap
        val tabReports = { server.points().filter { it["userId"].asInt == userId && it["pointType"].asString.startsWith("tab_") }.map { it["pointType"].asString }.sorted() }
        TestBackend.idleUntil("the tab reports", Duration.ofSeconds(5)) {
            tabReports() == listOf("tab_discover_click", "tab_profile_click", "tab_theater_click", "tab_theater_click")
        }
        // readPreference returns the default 0.0 until the price is stored, so the wait ends only
        // once 3.9 has been written.
        TestBackend.idleUntil("the lowest VIP price", Duration.ofSeconds(5)) { runBlocking { main.readPreference(PrefKeys.minPriceKey, 0.0) } == 3.9 }
    }
}
