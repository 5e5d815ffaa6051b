/*
 * Shows a single text screen whose content comes from the app_welcome string resource, read by
 * getUserAgreementText.
 */
package com.melriza.mljcaz.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melriza.mljcaz.R;

public class UserAgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        TextView textViewUserAgreement = findViewById(R.id.textViewUserAgreement);
        textViewUserAgreement.setText(getUserAgreementText());
    }

    /**
     * The displayed text is taken from a resource, so changing it needs only a resource edit.
     */
    private String getUserAgreementText() {
        return getString(R.string.app_welcome);
    }
}
