/*
 * Checks the privacy consent step of SplashActivity on a first launch. Preferences are cleared
 * before each test, so no earlier consent or user id remains. launch builds the splash screen
 * through create and resume, privacyDialog finds the dialog by its tag, and tap waits until that
 * dialog is showing before clicking one of its text views. Consent is read back from
 * PrefKeys.isReadPrivacyKey, whose false default also covers a flag that was never written.
 */
package com.melriza.mdl.ui.splash

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.session.PrefKeys
import app.session.PreferenceStore
import app.session.readPreference
import com.melriza.mdl.base.MyApp
import com.melriza.mdl.widget.dialog.DialogUserPrivacyFragment
import com.melriza.mljcaz.R
import com.melriza.mljcaz.testing.TestBackend
import com.melriza.mljcaz.testing.settlePreferences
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
import org.robolectric.Shadows
import java.time.Duration

/** The start asks for privacy consent once; agreeing is remembered, disagreeing ends the app. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @After
    fun settle() = settlePreferences()

    private val app get() = RuntimeEnvironment.getApplication() as MyApp

    @Before
    fun firstLaunch() {
        TestBackend.server()
        runBlocking { PreferenceStore.clearAll(app) }
    }

    private fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun privacyDialog(activity: SplashActivity) =
        activity.supportFragmentManager.findFragmentByTag("DialogUserPrivacyFragment") as DialogUserPrivacyFragment?

    private fun tap(activity: SplashActivity, id: Int) {
        // Polled for up to 5 s until the dialog is attached and showing.
        TestBackend.idleUntil("the privacy dialog", Duration.ofSeconds(5)) { privacyDialog(activity)?.dialog?.isShowing == true }
        privacyDialog(activity)!!.dialog!!.findViewById<TextView>(id).performClick()
    }

    @Test
    fun firstLaunchShowsThePrivacyDialog() {
        val activity = launch()
        // Tapping the message text must leave the dialog open, since its title is read from it
        // next.
        tap(activity, R.id.tv_message)
        val dialog = privacyDialog(activity)!!.dialog!!
        assertEquals("用户协议与隐私政策提示", dialog.findViewById<TextView>(R.id.tv_dialog_title).text.toString())
    }

    @Test
    fun agreeingStoresTheFlagAndTheNextLaunchSkipsTheDialog() {
        tap(launch(), R.id.tv_dialog_confirm)
        // The second launch is built only once the stored consent reads true.
        TestBackend.idleUntil("the stored consent", Duration.ofSeconds(5)) {
            runBlocking { app.readPreference(PrefKeys.isReadPrivacyKey, false) }
        }
        val second = launch()
        TestBackend.idleUntil("the second start", Duration.ofMillis(500)) { true }
        assertNull(privacyDialog(second))
    }

    @Test
    fun afterAgreeingTheStartRegistersATouristAndOpensTheSplashAd() {
        tap(launch(), R.id.tv_dialog_confirm)
        var next: android.content.Intent? = null
        // Agreeing leads to SplashAdActivity, and by then a positive tourist user id has been
        // stored.
        TestBackend.idleUntil("the splash ad screen", Duration.ofSeconds(10)) {
            next = Shadows.shadowOf(app).nextStartedActivity
            next != null
        }
        assertEquals(SplashAdActivity::class.java.name, next!!.component!!.className)
        assertTrue(runBlocking { app.readPreference(PrefKeys.userIdKey, 0) } > 0)
    }

    @Test
    fun disagreeingEndsTheApp() {
        val activity = launch()
        tap(activity, R.id.tv_dialog_cancel)
        // Disagreeing finishes the splash screen without storing consent.
        assertTrue(activity.isFinishing)
        assertTrue(!runBlocking { app.readPreference(PrefKeys.isReadPrivacyKey, false) })
    }
}
