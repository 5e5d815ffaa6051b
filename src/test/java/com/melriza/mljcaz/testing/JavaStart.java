/*
 * Walks a Robolectric test through the Java version's first start and the screens after it.
 * server() must run first in each test: it starts the server and clears shown and the app's static
 * fields. firstStart() builds WelcomeActivity, agrees in the privacy dialog and hands over to
 * started(). started() reads each started intent, builds that activity and keeps its controller in
 * shown, so the screen it replaced is paused and stopped. tap() and text() press and find views by
 * what a user sees.
 */
package com.melriza.mljcaz.testing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.WelcomeActivity;
import com.melriza.mljcaz.custom.PrivacyAgreementDialog;
import com.melriza.mljcaz.http.Api;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Test support for the Java version: a first start as the user makes it (WelcomeActivity, agree to
 * the privacy dialog) up to the main screen, and the screens it starts.
 */
public final class JavaStart {
    /**
     * Controllers of the screens now up, keyed by activity. started() removes the caller's
     * controller and adds the new one, so each screen is paused and stopped once.
     */
    private static final Map<Activity, ActivityController<?>> shown = new HashMap<>();

    private JavaStart() {
    }

    /** Starts the server and forgets what the last test's app left in static fields (as a new process would). */
    public static StubServer server() {
        StubServer server = TestBackend.server();
        shown.clear();
        Api.uid = "";
        Api.token = "";
        Api.user_mode = 1;
        Jzvd.CURRENT_JZVD = null;
        JZMediaInterface.SAVED_SURFACE = null;
        return server;
    }

    /** A first start: WelcomeActivity, the privacy dialog agreed to, then the main screen it opens. */
    public static MainActivity firstStart() {
        ActivityController<WelcomeActivity> start = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = start.get();
        // Registered so that the first started() call pauses and stops the welcome screen.
        shown.put(welcome, start);
        // A 5 s timeout allows 15 s of real time, since idleUntil triples it; the dialog must be a
        // PrivacyAgreementDialog that is actually showing.
        TestBackend.idleUntil("the privacy dialog", Duration.ofSeconds(5),
                () -> ShadowDialog.getLatestDialog() instanceof PrivacyAgreementDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_button).performClick();
        return next(welcome, MainActivity.class);
    }

    /** The activity that this one starts next (waiting for it), built and shown with the intent it was given. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return started(from, type).get();
    }

    /**
     * The same, with the controller that plays the activity's later life (pause, destroy). As on a
     * device, the screen that started it is paused while it comes up and stopped once it shows.
     */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        TestBackend.idleUntil(type.getSimpleName(), Duration.ofSeconds(15),
                () -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        // Fails if the activity started next is of another class, rather than building the wrong
        // screen.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // An activity that was not built through this class has no controller and is left as it
        // is.
        ActivityController<?> caller = shown.remove(from);
        if (caller != null) caller.pause();
        ActivityController<T> screen = Robolectric.buildActivity(type, next[0]).setup();
        // Pause before the new screen's setup and stop after it, the order a device uses.
        if (caller != null) caller.stop();
        shown.put(screen.get(), screen);
        return screen;
    }

    private static long lastTap;

    /**
     * Taps the view as a finger would: the nearest clickable view that holds it handles the tap.
     * Taps are at least 0.6 s apart on the wall clock (the app drops a second tap within 0.5 s).
     */
    public static void tap(View v) {
        // If the last tap was 200 ms ago, this waits 400 ms; on the first tap lastTap is 0, the
        // wait is negative and no sleep happens.
        long wait = lastTap + 600 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and taps without the rest of the wait.
                Thread.currentThread().interrupt();
            }
        }
        lastTap = System.currentTimeMillis();
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    public static TextView text(View v, String text) {
        // Depth-first search for the first shown TextView whose text contains the given part, or
        // null. Hidden views with the same text are skipped.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = text(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }
}
