/*
 * Takes a new user through a first start: WelcomeActivity, the privacy dialog, then MainActivity
 * built from the intent WelcomeActivity starts. It first clears the user and the static sign-in
 * dialog. signInDialog waits for the sign-in dialog the first start shows. shown checks only the
 * topmost showing dialog for a text, and withText searches a view tree depth-first. tap waits out
 * Click_Util's half-second guard before each click.
 */
package com.melriza.mljcaz.testing;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.WelcomeActivity;
import com.melriza.mljcaz.custom.PrivacyAgreementDialog;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.tool.SignInDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for the Java version: a new user's first start (WelcomeActivity as the host starts
 * it, privacy agreed) up to MainActivity, built with the intent WelcomeActivity starts, with the
 * sign-in dialog a first start shows over it; taps; a look for a shown text.
 */
public final class FirstStart {
    private FirstStart() {
    }

    public static MainActivity mainScreen() {
        // Called first so the stub backend is running before WelcomeActivity makes its first
        // request.
        TestBackend.server();
        // Empty uid and token make the start a new user's, so each test begins with a fresh
        // account.
        Api.uid = "";
        Api.token = "";
        try {
            // SignInDialog keeps its one dialog in a static field; one that an earlier test's screen left
            // showing would be refreshed in place of the new screen's
            Field dialog = SignInDialog.class.getDeclaredField("signDialog");
            dialog.setAccessible(true);
            dialog.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // setup takes the activity through create, start and resume, which brings up the privacy
        // dialog.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestBackend.idleUntil("the privacy dialog", Duration.ofSeconds(5),
                () -> ShadowDialog.getLatestDialog() instanceof PrivacyAgreementDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_button).performClick();
        // The array lets the lambda keep the polled intent, because getNextStartedActivity hands
        // it out only once.
        Intent[] next = new Intent[1];
        TestBackend.idleUntil("the main screen", Duration.ofSeconds(10),
                () -> (next[0] = Shadows.shadowOf(welcome).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // Building MainActivity from WelcomeActivity's own intent gives it the same extras as a
        // real start.
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** The sign-in dialog that the first start shows over the main screen. */
    public static Dialog signInDialog() {
        TestBackend.idleUntil("the sign-in dialog", Duration.ofSeconds(10), () -> shown("立即签到") != null);
        return shown("立即签到");
    }

    /**
     * The showing dialog last opened, if it shows this text (a dialog built later but not shown, such
     * as the progress dialog, doesn't hide it).
     */
    public static Dialog shown(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Scans from the most recently shown dialog backwards and stops at the first one still
        // showing. Only that dialog is checked, so a text in a dialog behind it gives null.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (d.isShowing()) return withText(d.getWindow().getDecorView(), text) != null ? d : null;
        }
        return null;
    }

    /** A user's tap: Click_Util drops a tap within half a second of the one before. */
    public static void tap(View v) {
        try {
            // 510 ms is just over Click_Util's half second, so taps made one after another are all
            // accepted.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
    }

    /** The first view under root showing this text, or null. */
    public static TextView withText(View root, String text) {
        // contentEquals compares characters rather than types, so styled or spanned text matches
        // too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        // Searches children in order, depth-first, and returns the first match found.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
