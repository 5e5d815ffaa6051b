package com.melriza.mljcaz.testing;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.tool.SignInDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for the Java version: a new user's first start (JavaStart.firstStart) with the
 * sign-in dialog a first start shows over the main screen; a look for a shown text.
 */
public final class FirstStart {
    private FirstStart() {
    }

    public static MainActivity mainScreen() {
        JavaStart.server();
        try {
            // SignInDialog keeps its one dialog in a static field; one that an earlier test's screen left
            // showing would be refreshed in place of the new screen's
            Field dialog = SignInDialog.class.getDeclaredField("signDialog");
            dialog.setAccessible(true);
            dialog.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return JavaStart.firstStart();
    }

    /** The sign-in dialog that the first start shows over the main screen. */
    public static Dialog signInDialog() {
        TestBackend.idleUntil("the sign-in dialog", Duration.ofSeconds(10), () -> shown("立即签到") != null);
        return shown("立即签到");
    }

    /** The showing dialog last opened, if it shows this text. */
    public static Dialog shown(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && withText(d.getWindow().getDecorView(), text) != null ? d : null;
    }

    /** The first view under root showing this text, or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
