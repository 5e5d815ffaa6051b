/*
 * A dialog with a transparent, undimmed window around its content layout, closed by tapping
 * rel_ad_close.
 */
package com.melriza.mljcaz.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.melriza.mljcaz.R;

public class Main_TransparentDialog extends Dialog {

    public Main_TransparentDialog(Context context) {
        super(context, R.style.TransparentDialogTheme);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_tra_dialog_layout);

        // The close area is looked up after setContentView, which must run first for findViewById
        // to find it.
        RelativeLayout rel_ad_close = findViewById(R.id.rel_ad_close);
        rel_ad_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Assigning replaces every existing window flag with FLAG_NOT_FOCUSABLE alone, so the
            // dialog takes no key focus.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // A dim amount of zero leaves the screen behind at full brightness.
            window.setDimAmount(0.0f);
        }


    }
}
