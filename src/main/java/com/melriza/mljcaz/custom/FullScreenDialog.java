/*
 * Dialog on TransparentDialogTheme whose constructor makes the window transparent, unpadded and
 * match_parent in both directions, so whatever content the caller sets spans the whole screen.
 */
package com.melriza.mljcaz.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import com.melriza.mljcaz.R;

/**
 * Transparent dialog whose window fills the screen. Callers put their own layout in it with
 * getWindow().setContentView(...) after show(), so the layout decides what is drawn and where.
 */
public class FullScreenDialog extends Dialog {

    public FullScreenDialog(Context context) {
        super(context, R.style.TransparentDialogTheme);
        // If getWindow returns null, the dialog keeps the theme's window settings unchanged.
        Window window = getWindow();
        if (window != null) {
            // No window background or padding, so the caller's layout covers the whole screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
