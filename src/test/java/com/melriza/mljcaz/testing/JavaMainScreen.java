package com.melriza.mljcaz.testing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.WelcomeActivity;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.tool.PreferencesUtil;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * Test support for the Java version: its start as a returning user who has accepted the privacy
 * terms (WelcomeActivity, then the MainActivity it starts), the screen an activity starts next
 * (built from the intent it started), and finding a shown text.
 */
public final class JavaMainScreen {
    private JavaMainScreen() {
    }

    /** The main screen after WelcomeActivity, as a new device user (Api's static session reset). */
    public static MainActivity start() {
        TestBackend.server();
        Api.uid = "";
        Api.token = "";
        PreferencesUtil.setPrivacyAgreementAccepted(RuntimeEnvironment.getApplication(), true);
        return next(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), MainActivity.class);
    }

    /** The activity that {@code from} starts next, built with the intent it started. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return started(from, type).get();
    }

    /** The controller of the activity that {@code from} starts next, set up with the intent it started. */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        TestBackend.idleUntil(type.getSimpleName(), Duration.ofSeconds(10),
                () -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        if (next[0].getComponent() == null || !type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0] + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, next[0]).setup();
    }

    /** Taps the row (the nearest clickable view) that shows {@code text}. */
    public static void tap(View screen, String text) {
        View v = text(screen, text);
        if (v == null) throw new AssertionError("no " + text + " shown");
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /** The first shown view whose text is {@code text}, or null. */
    public static TextView text(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = text(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
