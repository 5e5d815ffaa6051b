/*
 * Covers the settings screen and the account screens behind it, under Robolectric against
 * TestBackend's server, with preferences cleared before each test. Screens are reached by clicking
 * through the app: settings from the Mine tab, account and security from settings, and unregister
 * from there. started pops the next launched intent and checks its target class, and next builds
 * that activity from it. logIn signs a phone in through the repositories using the server's SMS
 * code. known asks the server directly whether a user id still exists. confirm presses a button in
 * the confirm dialog tagged CUSTOM_DIALOG.
 */
package com.melriza.mdl.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.drama.repository.UserRepository
import app.login.listeners.LoginResultCollector
import app.session.PrefKeys
import app.session.PreferenceStore
import app.session.readPreference
import com.melriza.mdl.MainActivity
import com.melriza.mdl.ui.login.ui.login.LoginViewModel
import com.melriza.mdl.ui.mine.MineFragment
import com.melriza.mdl.ui.splash.CommWebViewActivity
import com.melriza.mdl.widget.dialog.DialogConfirmFragment
import com.melriza.mljcaz.R
import com.melriza.mljcaz.testing.TestBackend
import com.melriza.mljcaz.testing.settlePreferences
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Settings, agreements, account & security, log out, unregister. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @After
    fun settle() = settlePreferences()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use calls TestBackend.server() again.
     */
    private val server get() = TestBackend.server()

    @Before
    fun loggedOut() {
        TestBackend.server()
        runBlocking { PreferenceStore.clearAll(app) }
    }

    private fun wait(what: String, condition: () -> Boolean) = TestBackend.idleUntil(what, Duration.ofSeconds(10), condition)

    /**
     * Blocks on the preference read and returns the stored value, or [default] when the key is
     * missing.
     */
    private fun <T> pref(key: androidx.datastore.preferences.core.Preferences.Key<T>, default: T) =
        runBlocking { app.readPreference(key, default) }

    private fun started(type: Class<out Activity>): Intent {
        var intent: Intent? = null
        wait("${type.simpleName} started") { intent = Shadows.shadowOf(app).nextStartedActivity; intent != null }
        // The first launch seen must target [type]; a launch of another class fails rather than
        // being skipped.
        assertEquals(type.name, intent!!.component!!.className)
        return intent!!
    }

    /** The screen the last click started, built with the intent the app made. */
    private fun <A : Activity> next(type: Class<A>): A = Robolectric.buildActivity(type, started(type)).setup().get()

    /** Logs [phone] in with the code the server sent, as the login screen does; returns the user id. */
    private fun logIn(phone: String): Int = runBlocking {
        UserRepository().sendValidateCode(phone).last()
        // The code is the one the server issued for this phone. After collection, userIdKey holds
        // the signed-in user, or 0 if nothing was stored.
        UserRepository().login(phone, server.smsCode(phone)!!).collect(LoginResultCollector(LoginViewModel()))
        app.readPreference(PrefKeys.userIdKey, 0)
    }

    /** Whether the server still knows user [id] (drama/getHistoryDramas answers 401 for no known user). */
    private fun known(id: Int): Boolean {
        // A POST made directly to the server. Its body is checked for code 200.
        val http = URL(server.baseUrl() + "app-api/drama/getHistoryDramas").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write("""{"pageNum":1,"pageSize":15,"userId":$id}""".toByteArray()) }
        return http.inputStream.bufferedReader().readText().contains("\"code\":200")
    }

    private fun confirm(activity: androidx.fragment.app.FragmentActivity, button: Int) {
        val dialog = { activity.supportFragmentManager.findFragmentByTag("CUSTOM_DIALOG") as DialogConfirmFragment? }
        // The wait needs the dialog both attached and showing before the button is looked up
        // inside it.
        wait("the confirm dialog") { dialog()?.dialog?.isShowing == true }
        dialog()!!.dialog!!.findViewById<TextView>(button).performClick()
    }

    /** Settings as the Mine tab's control opens them. */
    private fun settings(): SettingActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.mineLv.performClick()
        // Looked up on each poll, because the Mine fragment and its binding appear only after the
        // tab switch.
        val mine = { main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull { it.binding != null } }
        wait("the Mine tab") { mine() != null }
        mine()!!.binding!!.accountSetLayout.performClick()
        return next(SettingActivity::class.java)
    }

    private fun accountSecurity(): AccountSecurityActivity {
        settings().findViewById<View>(R.id.fl_account_security).performClick()
        return next(AccountSecurityActivity::class.java)
    }

    @Test
    fun settingsOpenTheAgreementPages() {
        val settings = settings()
        assertEquals("1.0", settings.findViewById<TextView>(R.id.tv_version).text.toString())
        settings.findViewById<View>(R.id.fl_user_agreement).performClick()
        val page = next(CommWebViewActivity::class.java)
        assertEquals("用户协议", page.findViewById<TextView>(R.id.tv_title).text)
        // The page title and the loaded URL come from the intent that the settings row built.
        assertEquals("https://agreement.example/user_Agreement.html", Shadows.shadowOf(page.binding!!.webView).lastLoadedUrl)
        settings.findViewById<View>(R.id.fl_privacy_policy).performClick()
        assertEquals("隐私政策", next(CommWebViewActivity::class.java).findViewById<TextView>(R.id.tv_title).text)
        settings.findViewById<View>(R.id.fl_customer_service).performClick()
        next(CustomerServiceActivity::class.java)
    }

    @Test
    fun aLoggedInUserLogsOutAndIsATouristAgain() {
        val user = logIn("13700001111")
        val account = accountSecurity()
        // The phone is shown masked, keeping the first three and last four digits: 13700001111
        // becomes 137****1111.
        wait("the masked phone") { account.binding!!.accountText.text.toString() == "137****1111" }
        account.binding!!.tvLoginLogout.performClick()
        confirm(account, R.id.tv_confirm)

        // Confirming logout launches MainActivity. By then the token is empty and a new tourist id
        // is stored, positive and different from the user's.
        started(MainActivity::class.java)
        assertEquals("", pref(PrefKeys.tokenKey, ""))
        val tourist = pref(PrefKeys.userIdKey, 0)
        assertTrue(tourist > 0)
        assertNotEquals(user, tourist)
        // The account screen itself switches to the logged-out label.
        assertEquals("未登录", account.binding!!.accountText.text.toString())
    }

    @Test
    fun unregisterWaitsForTheCountdownAndTheConfirmThenTheServerForgetsTheUser() {
        val user = logIn("13700002222")
        val account = accountSecurity()
        // Polled so that the unregister row is used only once the screen sees a signed-in account.
        wait("logged in") { account.isLoggedIn }
        account.binding!!.flUnregister.performClick()
        val screen = next(UnRegisterActivity::class.java)
        val binding = screen.binding!!

        val link = binding.tvAgree.text as Spanned
        // The agreement text holds a ClickableSpan. Its onClick is called directly, as a tap on
        // the linked words would.
        link.getSpans(0, link.length, ClickableSpan::class.java)[0].onClick(binding.tvAgree)
        assertEquals("https://docs.example/Account_Cancellation.html", next(CommWebViewActivity::class.java).intent.getStringExtra("load_url"))

        // These clicks come while the countdown runs. Confirm then shows no dialog, and the label
        // still carries the remaining seconds.
        binding.backButton.performClick()
        binding.confirmButton.performClick()
        assertEquals("注销账号 (29 s)", binding.h.text.toString())
        assertNull(screen.supportFragmentManager.findFragmentByTag("CUSTOM_DIALOG"))
        binding.backButton.performClick()

        // Advancing the main looper by 30 s lets a countdown at 29 s run out, after which the
        // label drops its seconds.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("注销账号", binding.h.text.toString())
        binding.confirmButton.performClick()
        // Cancelling the dialog leaves the account on the server.
        confirm(screen, R.id.tv_cancel)
        assertTrue(known(user))

        binding.confirmButton.performClick()
        // Confirming deletes the account. Once cancelButton appears the server no longer knows the
        // id, and clicking that button finishes the screen.
        confirm(screen, R.id.tv_confirm)
        wait("the done button") { binding.cancelButton.visibility == View.VISIBLE }
        assertTrue(!known(user))
        binding.cancelButton.performClick()
        wait("the app closing") { screen.isFinishing }
        // Unlike logout, unregistering stores no new tourist: the token is empty and the user id
        // reads the 0 default.
        assertEquals("", pref(PrefKeys.tokenKey, ""))
        assertEquals(0, pref(PrefKeys.userIdKey, 0))
    }
}
