/*
 * Starts the SMS code screen from an explicit intent and moves the main looper's clock forward. It
 * checks the focus of the code boxes and the 60-second countdown on the get-code button, including
 * after the screen is recreated.
 */
package com.melriza.mdl.ui.login.ui.login

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.melriza.mljcaz.testing.settlePreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The SMS code screen, started as the host starts a declared activity. */
@RunWith(RobolectricTestRunner::class)
class GetSMSCodeActivityTest {
    @After
    fun settle() = settlePreferences()

    @Test
    fun fourDigitsMoveTheFocusBoxByBoxAndTheButtonCountsDown() {
        val app = RuntimeEnvironment.getApplication()
        // An explicit component intent with no extras, the way any declared activity is started.
        val intent = Intent().setComponent(ComponentName(app, GetSMSCodeActivity::class.java.name))
        val activity = Robolectric.buildActivity(GetSMSCodeActivity::class.java, intent).setup().get()
        val boxes = activity.run { listOf(smsCode01, smsCode02, smsCode03, smsCode04) }
        val button = activity.binding.getCode
        // The countdown starts with the screen, and remaining seconds are truncated, so the button
        // shows 59 straight away.
        assertEquals("获取验证码 (59 s)", button.text.toString())
        assertFalse(button.isEnabled)

        // The first box starts focused, and each of the first three digits must move the focus to
        // the next box.
        assertTrue(boxes[0].isFocused)
        "123".forEachIndexed { i, c ->
            boxes[i].setText(c.toString())
            assertTrue(boxes[i + 1].isFocused)
        }
        // No toast appears until all four digits are in.
        assertNull(ShadowToast.getTextOfLatestToast())
        boxes[3].setText("4")
        assertEquals("去登录", ShadowToast.getTextOfLatestToast())

        // After ten more seconds of main-thread time the label reads 49.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals("获取验证码 (49 s)", button.text.toString())
        // At 60 s in total the remainder is at or below 1000 ms, so the plain label returns and
        // the button is enabled again.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50))
        assertEquals("获取验证码", button.text.toString())
        assertTrue(button.isEnabled)
    }

    @Test
    fun aRecreatedScreenGoesOnWithItsCountdown() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent().setComponent(ComponentName(app, GetSMSCodeActivity::class.java.name))
        val screen = Robolectric.buildActivity(GetSMSCodeActivity::class.java, intent).setup()
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // recreate destroys and rebuilds the activity, and the count must carry on rather than
        // restart.
        screen.recreate()
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // 20 s have passed in total, so 59 minus 20 gives 39.
        assertEquals("获取验证码 (39 s)", screen.get().binding.getCode.text.toString())
    }
}
