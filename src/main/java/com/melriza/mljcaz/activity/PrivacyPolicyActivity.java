/*
 * Shows a single text screen whose TextView with id PrivacyPolicy is filled from the string
 * resource app_welcome.
 */
package com.melriza.mljcaz.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melriza.mljcaz.R;

public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, which otherwise finds no view.
        setContentView(R.layout.activity_privacy_policy);

        // 显示隐私政策内容
        TextView privacyPolicyTextView = findViewById(R.id.PrivacyPolicy);
        String appIntroduction = getPrivacyPolicyText(); // 获取App介绍文本
        privacyPolicyTextView.setText(appIntroduction);

    }

    // 获取App介绍文本
    private String getPrivacyPolicyText() {
        // 返回App介绍文本
        return getString(R.string.app_welcome);
    }
}
