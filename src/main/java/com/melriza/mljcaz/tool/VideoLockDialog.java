/*
 * Shows a lock prompt that offers three choices: unlock by watching an ad, unlock by paying, or
 * close. The choice is reported through VideoLockDialogCallBack. Whether the pay button and the
 * countdown appear, and the prompt texts, come from static values and strings on Api. Every call
 * shares the dialog and an optional countdown timer through static fields, and safeCancel stops
 * the timer before any callback so it cannot tick again. When the countdown reaches zero, it takes
 * the ad path by itself.
 */
package com.melriza.mljcaz.tool;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.custom.FullScreenDialog;
import com.melriza.mljcaz.http.Api;

import java.util.Timer;
import java.util.TimerTask;

public class VideoLockDialog {


    /**
     * Holds the dialog from the latest call, so callers can dismiss it from outside through
     * getDialog().
     */
    private static FullScreenDialog reward_activityDialog;
    /**
     * Seconds left in the countdown. It is reset from Api.countDownTime_show each time a timer
     * starts.
     */
    private static int remainingTime = 3;
    private static Timer timer;

    public static FullScreenDialog getDialog() {
        return reward_activityDialog;
    }


    /**
     * A number below 3 shows the fixed "lock_number" text; otherwise "lock_num" is formatted with
     * number. A negative price selects "v_unlock"; any other price is formatted into
     * "minprice_unlock" as a string, so 6.0 becomes "6.0".
     */
    public static void showVideoLockDialog(Activity instance, int number, float price, VideoLockDialogCallBack callBack) {

        RelativeLayout mProgressView = (RelativeLayout) LayoutInflater.from(instance).inflate(R.layout.showvideolockdialog, null);
        reward_activityDialog = new FullScreenDialog(instance);
        TextView tx_lock_num = mProgressView.findViewById(R.id.tx_lock_num);
        RelativeLayout rel_lock_num = mProgressView.findViewById(R.id.rel_lock_num);

        TextView tx_ad_vip = mProgressView.findViewById(R.id.tx_ad_vip);
        TextView tx_close = mProgressView.findViewById(R.id.tx_close);
        TextView tx_time_down = mProgressView.findViewById(R.id.tx_time_down);

        if (!TextUtils.isEmpty(Api.is_vipButtom_show) && Api.is_vipButtom_show.equals("1")) {
            tx_ad_vip.setVisibility(View.VISIBLE);
        } else {
            tx_ad_vip.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(Api.is_countDownTime_show) && Api.is_countDownTime_show.equals("1")) {

            tx_time_down.setVisibility(View.VISIBLE);
        } else {
            tx_time_down.setVisibility(View.GONE);
        }

        if (number < 3) {
            tx_lock_num.setText(Api.getStringJson().get("lock_number"));
        } else {

            tx_lock_num.setText(String.format(Api.getStringJson().get("lock_num"), number));
        }

        if (price < 0) {
            tx_ad_vip.setText(Api.getStringJson().get("v_unlock"));

        } else
            tx_ad_vip.setText(String.format(Api.getStringJson().get("minprice_unlock"), String.valueOf(price)));

        rel_lock_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When Click_Util.fastClick() returns false, the tap is ignored.
                if (!Click_Util.fastClick())
                    return;

                safeCancel();

                if (callBack != null)
                    callBack.locak_ad();

                // The dismiss listener is removed before dismiss(), so locak_dissmiss is not
                // reported on top of the callback just made.
                reward_activityDialog.setOnDismissListener(null);
                reward_activityDialog.dismiss();

            }
        });

        tx_ad_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Click_Util.fastClick())
                    return;

                safeCancel();

                if (callBack != null)
                    callBack.locak_pay();
                reward_activityDialog.setOnDismissListener(null);
                reward_activityDialog.dismiss();
            }
        });


        tx_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Click_Util.fastClick())
                    return;
                safeCancel();

                if (callBack != null)
                    callBack.locak_dissmiss();

                reward_activityDialog.setOnDismissListener(null);
                reward_activityDialog.dismiss();
            }
        });

        // Runs only for dismissals that did not go through the buttons or the countdown, such as
        // one made through getDialog(). It stops the timer and reports locak_dissmiss.
        reward_activityDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                safeCancel();

                if (callBack != null)
                    callBack.locak_dissmiss();

            }
        });

        reward_activityDialog.show();
        reward_activityDialog.setCanceledOnTouchOutside(false);
        reward_activityDialog.getWindow().setContentView(mProgressView);

        // The countdown runs only when it is enabled and Api.countDownTime_show is a number above
        // zero.
        if (!TextUtils.isEmpty(Api.is_countDownTime_show) && Api.is_countDownTime_show.equals("1")) {

            if (!TextUtils.isEmpty(Api.countDownTime_show) && Integer.valueOf(Api.countDownTime_show) > 0) {
                timer = new Timer();
                remainingTime = Integer.valueOf(Api.countDownTime_show);

                // The first tick runs at once and later ticks run every 1000 ms. The body is
                // posted to the UI thread because a TimerTask runs on the timer's own thread. With
                // a start of 3, the label shows 3s, 2s and 1s; the fourth tick, about 3 seconds
                // in, clears the label, calls locak_ad and dismisses.
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        // 在主线程中更新UI
                        instance.runOnUiThread(() -> {
                            // 在这里更新UI操作
                            if (remainingTime > 0) {
                                tx_time_down.setText(remainingTime + "s");
                                remainingTime--;
                            } else {
                                tx_time_down.setText("");
                                safeCancel();

                                if (callBack != null)
                                    callBack.locak_ad();

                                reward_activityDialog.setOnDismissListener(null);
                                reward_activityDialog.dismiss();

                            }
                        });
                    }
                }, 0, 1000);


            }


        }


    }

    /**
     * Cancels the shared timer and drops the reference to it. Calling this again, or when no timer
     * exists, does nothing.
     */
    private static void safeCancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * locak_ad is the ad choice, from the button or the countdown ending. locak_pay is the pay
     * button. locak_dissmiss is the close button or any other dismissal.
     */
    public interface VideoLockDialogCallBack {
        void locak_ad();

        void locak_pay();

        void locak_dissmiss();
    }

}
