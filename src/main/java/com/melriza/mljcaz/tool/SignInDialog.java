/*
 * Shows a full-screen sign-in dialog for a seven-day cycle built from server data, with one button
 * that either signs in or starts a reward ad, and redraws the dialog in place after a sign-in.
 * showSignInDialog fetches the data; on code 200 it redraws an open dialog through resetView or
 * builds a new one through showSignInDialog_sign. Views, the dialog and the current day's id are
 * held in static fields, so only one dialog is tracked at a time, and resetView relies on
 * showSignInDialog_sign having bound those views first. goSign posts the sign-in for signId, which
 * resetView takes from the day marked "M". It then refreshes the dialog, starts an ad after 400 ms
 * and closes the dialog.
 */
package com.melriza.mljcaz.tool;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.csj.AD_Ecpm_Util;
import com.melriza.mljcaz.custom.FullScreenDialog;
import com.melriza.mljcaz.entity.SignMsgBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInDialog {

    /**
     * Shared by the fetch callback, both click handlers and goSign's delayed task; whether it is
     * showing decides between redrawing and building a new dialog.
     */
    private static FullScreenDialog signDialog;

    private static TextView tx_sign_times, tx_ad_watch;
    private static ImageView img_close;
    /**
     * One container per day of the cycle; resetView empties each one and adds at most one day tab
     * to it.
     */
    private static LinearLayout lin_tab_1, lin_tab_2, lin_tab_3, lin_tab_4, lin_tab_5, lin_tab_6, lin_tab_7;

    /**
     * Id of the day marked "M" in the latest data. It is reset to empty when a dialog is built,
     * and goSign returns at once while it is empty.
     */
    private static String signId;

    /**
     * Entry point that opens the dialog, or only redraws it when one is already showing.
     */
    public static void showSignInDialog(Activity context) {
        showSignInDialog(context, false);
    }

    /**
     * With refreshOnly true the response may only update an open dialog and never builds one. The
     * progress indicator is hidden on both callback paths, and a non-200 code does nothing more.
     */
    private static void showSignInDialog(Activity context, boolean refreshOnly) {
        ToolUtil.show_progress(context);

        OkHttpManager.getInstance().getSignInMsg(new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
                ToolUtil.hide_progress();
            }

            @Override
            public void onResponse(String response) {
                ToolUtil.hide_progress();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();
                        SignMsgBean signMsgBean = gson.fromJson(response, SignMsgBean.class);
                        SignMsgBean.DataBean data = signMsgBean.getData();

                        // Redrawing an open dialog keeps a second dialog from being stacked on top
                        // of it.
                        if (signDialog != null && signDialog.isShowing()) {
                            resetView(context, data);
                        } else if (!refreshOnly) {
                            showSignInDialog_sign(context, data);
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not JSON or lacks "code" is logged and otherwise ignored.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Builds and shows a new dialog. An empty or null day list returns before any static view is
     * rebound, so no dialog appears.
     */
    public static void showSignInDialog_sign(Activity context, SignMsgBean.DataBean data) {
        List<SignMsgBean.DataBean.SignInVOListBean> signInVOList = data.getSignInVOList();
        if (signInVOList == null || signInVOList.size() == 0) {
            return;
        }

        // Cleared before resetView so an "M" id from an older response cannot carry over; if the
        // new data has no "M" day, the sign button does nothing.
        signId = "";

        RelativeLayout rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.sign_in_lay, null);
        // 签到次数
        tx_sign_times = rootView.findViewById(R.id.tx_sign_times);
        // 关闭
        img_close = rootView.findViewById(R.id.img_close);
        // 奖励
        lin_tab_1 = rootView.findViewById(R.id.lin_tab_1);
        lin_tab_2 = rootView.findViewById(R.id.lin_tab_2);
        lin_tab_3 = rootView.findViewById(R.id.lin_tab_3);
        lin_tab_4 = rootView.findViewById(R.id.lin_tab_4);
        lin_tab_5 = rootView.findViewById(R.id.lin_tab_5);
        lin_tab_6 = rootView.findViewById(R.id.lin_tab_6);
        lin_tab_7 = rootView.findViewById(R.id.lin_tab_7);

        tx_ad_watch = rootView.findViewById(R.id.tx_ad_watch);

        // Must run after all the lookups above because it writes to those static views; it also
        // sets the button tag that the click handler reads.
        resetView(context, data);

        // 领取/查看视频
        tx_ad_watch.setOnClickListener(view -> {
            // When Click_Util.fastClick returns false, the click is dropped before the tag is
            // read.
            if (!Click_Util.fastClick()) {
                return;
            }

            // The tag comes from resetView: 1 signs in, 2 starts the ad and closes the dialog, and
            // 3 (already signed with no video reward) matches neither branch, so the click does
            // nothing.
            int one = (int) view.getTag();
            if (one == 1) {
                goSign(context);
            } else if (one == 2) {
                // 看视频
                Api.startActivityGold_ad_id = "";
                AD_Ecpm_Util.getInstance().show_ad(context);
                signDialog.dismiss();
            }
        });


        // The dialog is created only after the views are filled; its content view is set on the
        // window after show() is called.
        signDialog = new FullScreenDialog(context);
        signDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        signDialog.show();
        signDialog.setCanceledOnTouchOutside(false);
        signDialog.getWindow().setContentView(rootView);

        // 关闭弹窗
        img_close.setOnClickListener(v -> {
            signDialog.dismiss();
        });

        // Every dismissal, whether by the close button, the ad button or goSign's delayed task,
        // calls MainActivity.getFL_Data(2, null, null); a context that is not a MainActivity
        // throws a ClassCastException, which is swallowed.
        signDialog.setOnDismissListener(dialog -> {
            try {
                ((MainActivity) context).getFL_Data(2, null, null);
            } catch (Exception e) {
            }
        });
    }

    /**
     * Redraws the sign count, the button and all day tabs from data. An empty list returns early
     * and leaves the previous tabs in place.
     */
    private static void resetView(Activity context, SignMsgBean.DataBean data) {
        List<SignMsgBean.DataBean.SignInVOListBean> signInVOList = data.getSignInVOList();
        if (signInVOList == null || signInVOList.size() == 0) {
            return;
        }

        // All seven containers are emptied first so that a refresh replaces each tab instead of
        // adding a second one.
        lin_tab_1.removeAllViews();
        lin_tab_2.removeAllViews();
        lin_tab_3.removeAllViews();
        lin_tab_4.removeAllViews();
        lin_tab_5.removeAllViews();
        lin_tab_6.removeAllViews();
        lin_tab_7.removeAllViews();

        int signIn7Times = data.getSignDay(); // 总共签到次数
        tx_sign_times.setText(String.valueOf(signIn7Times));

        int signStatus = data.getSignStatus();// 周期签到
        // A signStatus of 1 means today is still open, so the button signs in (tag 1). Otherwise
        // an isExcitation of 1 offers the ad with text from Api's string map (tag 2), and anything
        // else shows the already-signed text (tag 3).
        if (signStatus == 1) {
            tx_ad_watch.setText(context.getString(R.string.sign_click));
            tx_ad_watch.setTag(1);
        } else {
            int isExcitation = data.getIsExcitation();// 签到视频奖励
            if (isExcitation == 1) {
                // 获取更多玩赚金币
                tx_ad_watch.setText(Api.getStringJson().get("ad_more_gold"));
                tx_ad_watch.setTag(2);
            } else {
                tx_ad_watch.setText(context.getString(R.string.sign_click_ed));
                tx_ad_watch.setTag(3);
            }
        }

        // x is 1-based and serves both as the day number in the "N" label and as the container
        // choice; entries past the seventh are inflated but attached to no container.
        for (int x = 1; x <= signInVOList.size(); x++) {
            SignMsgBean.DataBean.SignInVOListBean signInVOListBean = signInVOList.get(x - 1);

            View signTabView = LayoutInflater.from(context).inflate(R.layout.sign_in_tag, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            LinearLayout lin_root = signTabView.findViewById(R.id.lin_root);
            TextView tx_day_num = signTabView.findViewById(R.id.tx_day_num);
            ImageView img_valuetype_coin = signTabView.findViewById(R.id.img_valuetype_coin);
            ImageView img_valuetype_cash = signTabView.findViewById(R.id.img_valuetype_cash);
            TextView tx_reward_num = signTabView.findViewById(R.id.tx_reward_num);
            TextView tx_reward_exp = signTabView.findViewById(R.id.tx_reward_exp);

            // EXP 奖励
            String exp = context.getString(R.string.exp);
            tx_reward_exp.setText(String.format(exp, signInVOListBean.getExperience()));
            // 金币奖励
            int rewardType1 = signInVOListBean.getRewardType1();
            int rewardType2 = signInVOListBean.getRewardType2();
            float rewardValue1 = signInVOListBean.getRewardValue1();
            float rewardValue2 = signInVOListBean.getRewardValue2();

            // When either type is 0, one reward is shown. The value is rewardValue1 whenever it is
            // positive, whichever type is 0, and it is truncated to int. Example: types 0 and 1
            // with values 0 and 50.9 give coin_type 1 and coin_value 50, shown with the coin icon
            // and "gold_get".
            if (rewardType1 == 0 || rewardType2 == 0) {
                img_valuetype_cash.setVisibility(View.GONE);
                int coin_type = rewardType1 == 0 ? rewardType2 : rewardType1;
                int coin_value = rewardValue1 > 0 ? (int) rewardValue1 : (int) rewardValue2;
                // Type 1 is coins; any other non-zero type gets the cash icon and the "cash_get"
                // format.
                if (coin_type == 1) {
                    img_valuetype_coin.setImageResource(R.mipmap.sign_reward_coin);
                    tx_reward_num.setText(String.format(Api.getStringJson().get("gold_get"), coin_value));
                } else {
                    img_valuetype_coin.setImageResource(R.mipmap.sign_reward_cash);
                    tx_reward_num.setText(String.format(Api.getStringJson().get("cash_get"), coin_value));
                }
            } else {
                // When both types are non-zero, both icons are shown and the text joins the two
                // rewards with "+". Types 1 and 2 with values 100 and 1 give the gold_get text for
                // 100, then "+", then the cash_get text for 1.
                img_valuetype_cash.setVisibility(View.VISIBLE); // 两种币的奖励
                img_valuetype_coin.setImageResource(R.mipmap.sign_reward_coin);

                StringBuilder sb = new StringBuilder();
                if (rewardType1 == 1) {
                    sb.append(String.format(Api.getStringJson().get("gold_get"), (int) rewardValue1));
                } else {
                    sb.append(String.format(Api.getStringJson().get("cash_get"), (int) rewardValue1));
                }
                sb.append("+");
                if (rewardType2 == 1) {
                    sb.append(String.format(Api.getStringJson().get("gold_get"), (int) rewardValue2));
                } else {
                    sb.append(String.format(Api.getStringJson().get("cash_get"), (int) rewardValue2));
                }

                tx_reward_num.setText(sb.toString());
            }

            // "M" is today, "N" is not yet signed and "S" is signed; an empty or other value keeps
            // the tab layout's defaults. "S" swaps the coin icon for the signed mark and hides the
            // cash icon, even when the day has two rewards.
            String signStatus_N = signInVOListBean.getSignStatus();
            if (!TextUtils.isEmpty(signStatus_N)) {
                switch (signStatus_N) {
                    case "M"://今日
                        // Each "M" entry overwrites signId, so if several days are marked "M", the
                        // last one wins.
                        signId = signInVOListBean.getId();
                        tx_day_num.setText(context.getString(R.string.sign_reward_today));
                        lin_root.setBackgroundResource(R.drawable.signed_in_bg_today);
                        tx_day_num.setTextColor(context.getColor(R.color.white));
                        tx_reward_num.setTextColor(context.getColor(R.color.white));
                        tx_reward_exp.setTextColor(context.getColor(R.color.white));
                        break;
                    case "N"://未签到
                        // The label uses the entry's position; for example the third entry formats
                        // sign_day with 3.
                        String day_ = String.format(context.getString(R.string.sign_day), x);
                        tx_day_num.setText(day_);
                        lin_root.setBackgroundResource(R.drawable.sign_in_bg_nor);
                        tx_day_num.setTextColor(context.getColor(R.color.black));
                        tx_reward_num.setTextColor(context.getColor(R.color.gold_color_sign));
                        tx_reward_exp.setTextColor(context.getColor(R.color.gold_color_sign));
                        break;
                    case "S"://已签到
                        tx_day_num.setText(context.getString(R.string.sign_reward_get));
                        lin_root.setBackgroundResource(R.drawable.signed_in_bg_nor);
                        tx_day_num.setTextColor(context.getColor(R.color.money_txt));
                        tx_reward_num.setTextColor(context.getColor(R.color.money_txt));
                        tx_reward_exp.setTextColor(context.getColor(R.color.money_txt));
                        img_valuetype_coin.setImageResource(R.mipmap.sign_ed);
                        img_valuetype_cash.setVisibility(View.GONE);
                        break;
                }
            }

            switch (x) {
                case 1: {
                    lin_tab_1.addView(signTabView, layoutParams);
                }
                break;
                case 2: {
                    lin_tab_2.addView(signTabView, layoutParams);
                }
                break;
                case 3: {
                    lin_tab_3.addView(signTabView, layoutParams);
                }
                break;
                case 4: {
                    lin_tab_4.addView(signTabView, layoutParams);
                }
                break;
                case 5: {
                    lin_tab_5.addView(signTabView, layoutParams);
                }
                break;
                case 6: {
                    lin_tab_6.addView(signTabView, layoutParams);
                }
                break;
                case 7: {
                    lin_tab_7.addView(signTabView, layoutParams);
                }
                break;
            }
        }
    }

    /**
     * Posts the sign-in for the day stored by resetView. A network failure is ignored, and no
     * progress indicator is shown.
     */
    public static void goSign(Activity context) {
        if (TextUtils.isEmpty(signId)) return;

        OkHttpManager.getInstance().signIn(signId, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();

                        // The sign-in data is fetched again so the open dialog shows the signed
                        // state through resetView before the ad starts. A refresh that arrives
                        // after the dialog has closed builds no new dialog.
                        showSignInDialog(context, true);

                        // The no-argument Handler binds to the Looper of the thread that runs this
                        // callback. The check below avoids dismissing a dialog the user has
                        // already closed, and the dismissal triggers the getFL_Data listener.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Cleared before the ad starts, matching the ad button's path.
                                Api.startActivityGold_ad_id = "";
                                AD_Ecpm_Util.getInstance().show_ad(context);

                                if (signDialog != null && signDialog.isShowing()) {
                                    signDialog.dismiss();
                                }
                            }
                        }, 400);
                        // 任务
                        EXPUtil.post_updateTask(3, context);
                        // 签到积分
                        HashMap<String, String> postData = new HashMap<>();
                        // The task update and this point report are sent as soon as the delayed ad
                        // is scheduled, without waiting for it to run.
                        postData.put("pointType", PointTypeEnum.APP_SIGN.getType());
                        OkHttpManager.getInstance().point(postData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
