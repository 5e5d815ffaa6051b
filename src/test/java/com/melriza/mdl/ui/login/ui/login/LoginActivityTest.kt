/*
 * Drives the login screen, opened from Account & security, against the test backend. A test agrees
 * to the terms, enters a phone number, gets a code and types it into four boxes. The tests check
 * what a right code stores and opens, and what a wrong code leaves unchanged. They also check the
 * 60-second wait before a resend and the refusals for a short number or an unticked agreement.
 * Preferences are cleared before each test, so every test starts logged out.
 */
package com.melriza.mdl.ui.login.ui.login

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.session.JsonUtil
import app.session.PrefKeys
import app.session.PreferenceStore
import app.session.readPreference
import com.melriza.mdl.MainActivity
import com.melriza.mdl.model.UserInfoBean
import com.melriza.mdl.ui.setting.AccountSecurityActivity
import com.melriza.mdl.ui.splash.CommWebViewActivity
import com.melriza.mdl.widget.dialog.DialogUserAgreementFragment
import com.melriza.mljcaz.R
import com.melriza.mljcaz.testing.TestBackend
import com.melriza.mljcaz.testing.settlePreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Log in with a phone number and the SMS code the server sent. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @After
    fun settle() = settlePreferences()

    /**
     * Getters, so each is read afresh every time it is used.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestBackend.server()

    @Before
    fun loggedOut() {
        TestBackend.server()
        // Blocks until the store is empty, so the account screen sees a logged-out user.
        runBlocking { PreferenceStore.clearAll(app) }
    }

    /** The login screen as Account & security opens it for a user who isn't logged in. */
    private fun open(): LoginActivity {
        // The wait for the logged-out label comes before the tap, so the tap starts login rather
        // than logout.
        val account = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
        wait("the logged-out state") { account.binding!!.loginActionText.text.toString() == "去登录" }
        account.binding!!.tvLoginLogout.performClick()
        // LoginActivity is built from the intent the account screen started, extras included.
        return Robolectric.buildActivity(LoginActivity::class.java, Shadows.shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * Every wait in this class allows ten seconds.
     */
    private fun wait(what: String, condition: () -> Boolean) = TestBackend.idleUntil(what, Duration.ofSeconds(10), condition)

    /**
     * Reads one DataStore preference synchronously and returns default when it isn't set.
     */
    private fun <T> pref(key: androidx.datastore.preferences.core.Preferences.Key<T>, default: T) =
        runBlocking { app.readPreference(key, default) }

    /** Agrees, types [phone] and taps "next"; returns the screen on the code page. */
    private fun sendCode(phone: String): LoginActivity {
        val activity = open()
        // Ticks the agreement before typing the number.
        activity.binding!!.agreeCheckIcon.performClick()
        activity.binding!!.phoneInput.setText(phone)
        activity.binding!!.nextButton.performClick()
        // Returns once the code layout is visible.
        wait("the code page") { activity.binding!!.codeLayout.visibility == View.VISIBLE }
        return activity
    }

    private fun typeCode(activity: LoginActivity, code: String) {
        val boxes = activity.binding!!.run { listOf(smsCode01, smsCode02, smsCode03, smsCode04) }
        // Fills as many boxes as code has characters; a four-character code fills all four.
        code.forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
    }

    /**
     * Walks the view tree depth first and looks for a shown TextView whose text equals text
     * exactly.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.isShown && view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * index picks one of the clickable spans, in the order getSpans returns them.
     */
    private fun clickLink(text: TextView, index: Int) =
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)[index].onClick(text)

    @Test
    fun theCodeTheServerSentLogsTheUserIn() {
        val phone = "13900001234"
        val activity = sendCode(phone)
        // The code comes from the server's record of the code it sent to this phone.
        val code = server.smsCode(phone)!!
        assertEquals("获取验证码 (59 s)", activity.binding!!.getCode.text.toString())
        assertFalse(activity.binding!!.getCode.isEnabled)

        typeCode(activity, code)
        var next: Intent? = null
        // nextStartedActivity is consumed when it is read, so it is kept in next for the later
        // checks.
        wait("the main screen") { next = Shadows.shadowOf(app).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // The login screen must finish itself once it has opened the main screen.
        assertTrue(activity.isFinishing)
        assertTrue(pref(PrefKeys.tokenKey, "").isNotEmpty())
        // The stored user info is JSON that must decode to the logged-in phone number, and its id
        // must equal the stored user id.
        val user = JsonUtil.fromJson(pref(PrefKeys.userInfoKey, ""), UserInfoBean::class.java)!!
        assertEquals(phone, user.phone)
        assertEquals(user.id, pref(PrefKeys.userIdKey, 0))

        // The main screen is built from the same intent the login started.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        main.binding.mineLv.performClick()
        wait("the phone on the Mine tab") { shows(main.window.decorView, phone) }
    }

    @Test
    fun aWrongCodeFailsAndTheResendWaitsSixtySeconds() {
        val phone = "13900005678"
        val activity = sendCode(phone)
        // Picks a code that differs from the server's: "2222" if the server holds "1111",
        // otherwise "1111".
        val wrong = if (server.smsCode(phone) == "1111") "2222" else "1111"
        typeCode(activity, wrong)
        wait("the failure") { ShadowToast.getTextOfLatestToast()?.startsWith("登录失败") == true }
        // A failed login stores no token and opens no screen.
        assertEquals("", pref(PrefKeys.tokenKey, ""))
        assertNull(Shadows.shadowOf(app).nextStartedActivity)

        TestBackend.idleUntil("the countdown", Duration.ofSeconds(5)) { true }
        // Sixty seconds of main-thread time end the countdown that began when the code was sent.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertTrue(activity.binding!!.getCode.isEnabled)
        assertEquals("获取验证码", activity.binding!!.getCode.text.toString())
        val first = server.smsCode(phone)
        activity.binding!!.getCode.performClick()
        // A tap on the enabled button asks for a new code, and the wait ends once the server's
        // record changes.
        wait("a second code") { server.smsCode(phone) != first }
    }

    @Test
    fun aBadPhoneOrAnUncheckedAgreementSendsNothing() {
        val activity = open()
        activity.binding!!.agreeCheckIcon.performClick()
        // Seven digits are refused even with the agreement ticked, and no code is recorded for
        // that number.
        activity.binding!!.phoneInput.setText("1390000")
        activity.binding!!.nextButton.performClick()
        wait("the refusal") { ShadowToast.getTextOfLatestToast() == "请输入正确的手机号" }
        assertNull(server.smsCode("1390000"))

        // This second tap unticks the agreement, so a valid number now brings up the agreement
        // dialog instead of a send.
        activity.binding!!.agreeCheckIcon.performClick()
        activity.binding!!.phoneInput.setText("13900009999")
        activity.binding!!.nextButton.performClick()
        val dialog = { activity.supportFragmentManager.findFragmentByTag("CUSTOM_DIALOG") as DialogUserAgreementFragment? }
        wait("the agreement dialog") { dialog()?.dialog?.isShowing == true }
        assertNull(server.smsCode("13900009999"))
        // The screen stays on the phone page while the dialog is open.
        assertEquals(View.VISIBLE, activity.binding!!.phoneLayout.visibility)

        // The second link in the dialog's message must open a web page titled as the privacy
        // policy.
        clickLink(dialog()!!.dialog!!.findViewById(R.id.tv_message), 1)
        val privacy = Shadows.shadowOf(app).nextStartedActivity
        assertEquals(CommWebViewActivity::class.java.name, privacy.component!!.className)
        assertEquals("隐私协议", privacy.getStringExtra("title"))
        // The first link in the text under the form must open the user agreement page.
        clickLink(activity.binding!!.agreementText, 0)
        assertEquals("用户协议", Shadows.shadowOf(app).nextStartedActivity.getStringExtra("title"))
    }
}
