/*
 * Runs a resend countdown on a TextView: each tick keeps it disabled and shows the seconds left,
 * and finishing re-enables it with the request label.
 */
package com.melriza.mljcaz.tool;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时
 */
public class VerificationCodeTimer extends CountDownTimer {

    private TextView textView;

    public VerificationCodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division truncates, so 59,400 ms shows 59.
        textView.setText((millisUntilFinished / 1000) + " 秒后可重新获取");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("获取验证码");
    }

}
