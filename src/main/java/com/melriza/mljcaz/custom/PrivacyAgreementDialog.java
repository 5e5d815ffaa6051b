/*
 * Inflates dialog_privacy_agreement, sets the tips text to app_welcome and wires the agree and
 * disagree buttons. The listener given at construction receives the user's choice.
 */
package com.melriza.mljcaz.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melriza.mljcaz.R;

/**
 * First-start privacy dialog: it shows the agreement text and can only be left through its two
 * buttons, each of which closes it and reports the choice to the listener.
 */
public class PrivacyAgreementDialog extends Dialog {

    /**
     * May be null; the buttons then only close the dialog.
     */
    private final PrivacyAgreementListener listener;

    public PrivacyAgreementDialog(Context context, PrivacyAgreementListener listener, int themeResId) {
        super(context, themeResId);
        this.listener = listener;
        // Back and outside taps are ignored: the user has to agree or disagree.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_agreement);

        TextView tips = findViewById(R.id.tips);
        tips.setText(R.string.app_welcome);

        findViewById(R.id.agree_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed when the listener runs, so the listener can show
                // another dialog or finish the activity.
                dismiss();
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });
        findViewById(R.id.disagree_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onDisagree();
                }
            }
        });
    }

    /**
     * Implemented by the caller. With back and outside taps disabled, these two callbacks are the
     * only ways the dialog reports its closing.
     */
    public interface PrivacyAgreementListener {
        void onAgree();

        void onDisagree();
    }
}
