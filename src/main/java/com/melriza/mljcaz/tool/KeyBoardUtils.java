/*
 * Checks and hides the soft keyboard for an activity's window. isSoftShowing reads the IME
 * visibility from the decor view's root window insets, and hintKeyboard asks the input method
 * manager to hide the keyboard for a window token.
 */
package com.melriza.mljcaz.tool;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Soft keyboard helpers.
 */
public class KeyBoardUtils {

    /**
     * True while the soft keyboard is on screen over the activity's window.
     */
    public static boolean isSoftShowing(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decorView);
        // The insets are null while the decor view is not attached, which counts as not showing.
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    /**
     * 隐藏软键盘
     */
    public static void hintKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view's token still names the activity's window.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard without extra conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
