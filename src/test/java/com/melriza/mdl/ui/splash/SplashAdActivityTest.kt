/*
 * Drives the app's start after privacy consent through Robolectric and checks it against the test
 * backend. SplashActivity registers a tourist and records the distributor link id from the install
 * link or a deep link, then hands over to SplashAdActivity and MainActivity. Each test begins from
 * consentGiven, so only the consent flag is stored. MobclickLink.installUri is a static that tests
 * set and the teardown clears. nextStarted joins the screens: it waits for the intent the app
 * starts next, and the test builds that activity from it, while the top-level helpers also serve
 * other test classes that need a signed-in tourist.
 */
package com.melriza.mdl.ui.splash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.session.PrefKeys
import app.session.PreferenceStore
import app.session.readPreference
import com.melriza.mdl.MainActivity
import com.melriza.mdl.base.MyApp
import com.melriza.mdl.ui.video_play.VideoPageFragment
import com.melriza.mdl.ui.video_play.main_video_page.MainVideoFragment
import com.melriza.mljcaz.testing.TestBackend
import com.melriza.mljcaz.testing.settlePreferences
import com.umeng.umlink.MobclickLink
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import java.time.Duration

/** A start after consent: link attribution, tourist sign-in, the splash ad, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashAdActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as MyApp
    private val server = TestBackend.server()

    @Before
    fun fresh() = consentGiven()

    @After
    fun noInstallLink() {
        // Cleared because the field is static and would otherwise hand the next test an install
        // link it never set.
        MobclickLink.installUri = null
        settlePreferences()
    }

    /**
     * Reads a stored preference synchronously; def comes back when the key is unset, so a user id
     * of 0 means no tourist was stored.
     */
    private fun <T> pref(key: androidx.datastore.preferences.core.Preferences.Key<T>, def: T) = runBlocking { app.readPreference(key, def) }

    /**
     * Counts the server's recorded points for one user and point type; the tests compare exact
     * counts, so a duplicate report fails them.
     */
    private fun points(userId: Int, type: String) = server.points().count { it["userId"].asInt == userId && it["pointType"].asString == type }

    @Test
    fun coldStartRegistersATouristWithItsInstallLinkShowsTheSplashAdAndOpensMain() {
        MobclickLink.installUri = Uri.parse("https://link.example/app?channel=a&distributorLinkId=D42")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Building the ad screen from the intent SplashActivity started runs it as the app would;
        // nextStarted also fails if the splash started any other screen.
        val ad = Robolectric.buildActivity(SplashAdActivity::class.java, nextStarted(SplashAdActivity::class.java)).setup().get()
        val userId = pref(PrefKeys.userIdKey, 0)
        assertTrue(userId > 0)
        // The install link's distributorLinkId, D42, must be both stored locally and sent to the
        // server with the registration.
        assertEquals("D42", pref(PrefKeys.shareLinkIdKey, ""))
        assertEquals("D42", server.distributorLinkId(userId))
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(MainActivity::class.java)).setup().get()
        // Opening MainActivity must finish the ad screen, so going back cannot return to it.
        assertTrue(ad.isFinishing)
        TestBackend.idleUntil("the cold start and splash ad reports", Duration.ofSeconds(5)) {
            points(userId, "app_cold_start") == 1 && points(userId, "ad_splash_watch") == 1
        }
        // the Theater tab: a tab per server category after 热播, and the server's dramas in the grid
        assertEquals(1, main.binding.viewPager.currentItem)
        val theater = main.supportFragmentManager.fragments.filterIsInstance<VideoPageFragment>().single()
        // Six tabs: 热播 followed by the server's five categories, checked by name below.
        TestBackend.idleUntil("the categories", Duration.ofSeconds(5)) { theater.binding!!.tabLayout.tabCount == 6 }
        assertEquals(listOf("热播", "都市", "甜宠", "古装", "悬疑", "逆袭"), (0 until 6).map { theater.binding!!.tabLayout.getTabAt(it)!!.text })
        val hot = theater.childFragmentManager.fragments.filterIsInstance<MainVideoFragment>().single()
        TestBackend.idleUntil("the dramas", Duration.ofSeconds(5)) { hot.videoListAdapter.itemCount == 12 }
        assertEquals("替身新娘的逆袭", hot.videoListAdapter.items[0].dramaName)
    }

    @Test
    fun aDeepLinkAttributesTheStartToItsDistributor() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/drama/101?distributorLinkId=L7"))
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        nextStarted(SplashAdActivity::class.java)
        // nextStarted is only a wait here: once the splash has moved on, the tourist is registered
        // and the link id sent.
        assertEquals("L7", server.distributorLinkId(pref(PrefKeys.userIdKey, 0)))
    }

    @Test
    fun aLaterStartsDeepLinkKeepsItsDistributorOverTheInstallLink() {
        MobclickLink.installUri = Uri.parse("https://link.example/app?distributorLinkId=D42")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        nextStarted(SplashAdActivity::class.java)
        // The first start stores the install link's D42; the second start's deep link must replace
        // it with L7.
        assertEquals("D42", pref(PrefKeys.shareLinkIdKey, ""))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/drama/101?distributorLinkId=L7"))
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        nextStarted(SplashAdActivity::class.java)
        assertEquals("L7", pref(PrefKeys.shareLinkIdKey, ""))
    }

    @Test
    fun aStartWithATokenSkipsRegistering() {
        val tourist = startAsTourist()
        // signed in (a token stored, as login stores it); registering now would make a new tourist for this new device
        runBlocking {
            PreferenceStore.writePreference(app, PrefKeys.tokenKey, "token-1")
            PreferenceStore.writePreference(app, PrefKeys.deviceIdKey, "another-device")
        }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        nextStarted(SplashAdActivity::class.java)
        assertEquals(tourist, pref(PrefKeys.userIdKey, 0))
        // An unchanged user id shows no new registration ran; the count of 2 is one cold start
        // report from startAsTourist and one from this start.
        TestBackend.idleUntil("the cold start report", Duration.ofSeconds(5)) { points(tourist, "app_cold_start") == 2 }
    }
}

/** Waits for the next activity the app starts; it must be [cls]. */
fun nextStarted(cls: Class<out Activity>): Intent {
    var next: Intent? = null
    // Polls for up to ten seconds; reading nextStartedActivity takes the intent off Robolectric's
    // queue, so successive calls return successive starts.
    TestBackend.idleUntil(cls.simpleName, Duration.ofSeconds(10)) {
        next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        next != null
    }
    assertEquals(cls.name, next!!.component!!.className)
    return next!!
}

/** Nothing stored but the privacy consent (as once its dialog has been agreed to). */
fun consentGiven() = runBlocking {
    // Clearing everything first makes each start behave as a first start with consent already
    // given.
    PreferenceStore.clearAll(RuntimeEnvironment.getApplication())
    PreferenceStore.writePreference(RuntimeEnvironment.getApplication(), PrefKeys.isReadPrivacyKey, true)
}

/** The program's start with consent given, up to the splash ad screen: returns the tourist's user id. */
fun startAsTourist(): Int {
    consentGiven()
    Robolectric.buildActivity(SplashActivity::class.java).setup()
    nextStarted(SplashAdActivity::class.java)
    return runBlocking { RuntimeEnvironment.getApplication().readPreference(PrefKeys.userIdKey, 0) }
}
