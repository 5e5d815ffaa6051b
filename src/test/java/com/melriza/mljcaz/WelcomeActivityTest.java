/*
 * Robolectric tests of the app's start through WelcomeActivity, against the StubServer from
 * TestBackend. firstLaunch clears Api's static uid, token and exSkip before each test, so every
 * start looks like a first launch to Api. start builds WelcomeActivity and, on a first start,
 * waits for the PrivacyAgreementDialog and taps agree. next then waits for the intent
 * WelcomeActivity starts, checks that it opens MainActivity and that WelcomeActivity is finishing,
 * and mainScreen builds MainActivity from that intent.
 */
package com.melriza.mljcaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.melriza.mljcaz.custom.PrivacyAgreementDialog;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.TestBackend;
import com.melriza.mljcaz.tool.PreferencesUtil;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The Java version's start (WelcomeActivity, as the host starts it) and its main screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private StubServer server;

    @Before
    public void firstLaunch() {
        server = TestBackend.server();
        // Api's fields are static, so each test sets them back to first-launch values. exSkip
        // starts at 0 so a test can see it change.
        Api.uid = "";
        Api.token = "";
        Api.exSkip = "0";
    }

    private static Intent next(WelcomeActivity welcome) {
        // A one-slot array lets the lambda store the intent, since Java lambdas capture only
        // effectively final locals. getNextStartedActivity removes the intent it returns, so the
        // intent must be kept when found.
        Intent[] next = new Intent[1];
        TestBackend.idleUntil("the main screen", Duration.ofSeconds(10),
                () -> (next[0] = Shadows.shadowOf(welcome).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        return next[0];
    }

    private static MainActivity mainScreen(WelcomeActivity welcome) {
        return Robolectric.buildActivity(MainActivity.class, next(welcome)).setup().get();
    }

    /** A start; a first one agrees to the privacy dialog. */
    private static WelcomeActivity start(boolean firstStart) {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        if (firstStart) {
            TestBackend.idleUntil("the privacy dialog", Duration.ofSeconds(5),
                    () -> ShadowDialog.getLatestDialog() instanceof PrivacyAgreementDialog && ShadowDialog.getLatestDialog().isShowing());
            // Agreeing lets WelcomeActivity go on to its requests and then to the main screen.
            ShadowDialog.getLatestDialog().findViewById(R.id.agree_button).performClick();
        }
        return welcome;
    }

    @Test
    public void firstStartStoresTheUidReadsTheSwitchesAndShowsTheServersCategories() {
        WelcomeActivity welcome = start(true);
        MainActivity main = mainScreen(welcome);

        String uid = PreferencesUtil.get_user_uid(welcome);
        // A non-empty uid in preferences that matches Api.uid and is known to the server shows
        // that the first start registered a user.
        assertFalse(uid.isEmpty());
        assertEquals(uid, Api.uid);
        assertNotNull(server.javaApi.user(uid));
        // exSkip moves from the 0 set in firstLaunch to 2, the value read from the server's
        // switches.
        assertEquals("2", Api.exSkip);
        // The category label is searched for in the whole decor view tree.
        TestBackend.idleUntil("the server's categories", Duration.ofSeconds(10), () -> hasText(main.getWindow().getDecorView(), "古装"));
    }

    @Test
    public void aServerThatFailsOrAnswersAnErrorStillLeadsToTheMainScreen() {
        // in maintenance: the string table still answers; every other request gets code 500 (busy/) or no answer (gone/)
        JsonElement table = JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("/stubserver/java-strings.json"), StandardCharsets.UTF_8));
        // Both prefixes still answer the string table, so only the other requests fail.
        for (String down : new String[] {"busy", "gone"}) server.route("GET", "/" + down + "/md-app/getStringJson", call -> table);
        // Any two-segment GET under busy/ throws a code 500 error. gone/ has no such route, so
        // those requests get no answer.
        server.route("GET", "/busy/{a}/{b}", call -> {
            throw new StubServer.ApiException(500, "系统维护中");
        });
        try {
            Api.http = server.baseUrl() + "busy/";
            next(start(true));      // the uid, then the switches
            next(start(false));     // a later start without a uid: its OAID lookup
            // Clearing the agreement makes the third start a first start again, with the dialog.
            PreferencesUtil.setPrivacyAgreementAccepted(RuntimeEnvironment.getApplication(), false);
            Api.http = server.baseUrl() + "gone/";
            next(start(true));
        } finally {
            // Api.http is static, so it is restored even when an assertion above fails.
            Api.http = server.baseUrl();
        }
    }

    @Test
    public void backEndsTheMainScreenOnlyWhenPressedTwiceWithinTwoSeconds() {
        // With the agreement already accepted, no dialog appears and WelcomeActivity goes straight
        // on.
        PreferencesUtil.setPrivacyAgreementAccepted(RuntimeEnvironment.getApplication(), true);
        MainActivity main = mainScreen(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        // 2.1 s of main-looper time puts the second press outside the two-second window, so it
        // counts as a first press again.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.dispatchKeyEvent(back);
        assertFalse(main.isFinishing());

        // the second press ends the process (System.exit): the host keeps running
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            // This press follows the previous one within the window, so it ends the screen.
            main.dispatchKeyEvent(back);
            fail("no exit");
        } catch (SecurityException expected) {
            assertTrue(main.isFinishing());
        } finally {
            System.setSecurityManager(null);
        }
    }

    /**
     * Depth-first search of the view tree. It returns true at the first TextView whose characters
     * equal text, and false when no view matches.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
