/*
 * Dialog on TransparentDialogTheme built from tra_dialog_layout. onCreate wires the close area to
 * dismiss and makes the window non-focusable, transparent and undimmed.
 */
package com.melriza.mljcaz.custom;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.melriza.mljcaz.R;

/**
 * Transparent, undimmed dialog laid over an ad; it closes only through its close area, and the
 * caller's dismiss listener ends the ad flow.
 */
public class TransparentDialog extends Dialog {

    public TransparentDialog(Activity activity) {
        super(activity, R.style.TransparentDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tra_dialog_layout);

        RelativeLayout rel_ad_close = findViewById(R.id.rel_ad_close);
        rel_ad_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing fires whatever OnDismissListener the caller has set.
                dismiss();
            }
        });

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Not focusable, so key input stays with the ad window below.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // A dim amount of 0 leaves the content underneath at full brightness.
            window.setDimAmount(0.0f);
        }
    }
}
