/*
 * Builds and shows reward and ad-prompt dialogs over an Activity. show_reward_Dialog reads the
 * reward type and amount from Api static fields and shows them in a full-screen PopupWindow. It
 * then plays two fly-up animations through reward_animation, and the second one closes the popup
 * when it ends. The other methods inflate a layout into a FullScreenDialog, fill its labels from
 * Api.getStringJson(), and wire an ad button and a close button. Three of them write Api fields
 * and call AD_Ecpm_Util to show an ad, while showAdCount passes the click to a caller-supplied
 * callback instead.
 */
package com.melriza.mljcaz.tool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.csj.AD_Ecpm_Util;
import com.melriza.mljcaz.custom.FullScreenDialog;
import com.melriza.mljcaz.http.Api;

public class RewardDialogUtil {


    /**
     * Uses the add_money_csj animation when rewardType is 1 and add_money_main for any other
     * value. When the animation ends it dismisses mPopupWindow only if it is non-null and still
     * showing, so passing null just plays the animation; show_reward_Dialog relies on this for its
     * first animation, which must not close the popup.
     */
    private static void reward_animation(final Activity instance,ImageView img_gold_re,int rewardType, final PopupWindow mPopupWindow){
        final Animation animation_move_up = AnimationUtils.loadAnimation(instance, rewardType == 1 ? R.anim.add_money_csj : R.anim.add_money_main);
        animation_move_up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The isShowing check skips dismissing a window that has already been closed by
                // other means.
                if (mPopupWindow != null && mPopupWindow.isShowing()){
                    mPopupWindow.dismiss();
                }
                if (animation_move_up != null){
                    animation_move_up.cancel();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        img_gold_re.startAnimation(animation_move_up);
    }

    /**
     * Takes only the Activity; the reward type and amount must already be stored in
     * Api.startActivityGold_rewardType and Api.startActivityGold_ad_reward before the call.
     */
    public static void show_reward_Dialog(final Activity instance){
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(instance).inflate(R.layout.show_reward_dialog,null,false);
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT, true);

        ImageView imgTopGold = view.findViewById(R.id.img_top_gold);
        ImageView imgGoldM = view.findViewById(R.id.img_gold_m);
        TextView txNumGold = view.findViewById(R.id.tx_num_gold);
        ImageView img_gold_re = view.findViewById(R.id.img_gold_re);
        // rewardType becomes 1 (gold) only when Api.startActivityGold_rewardType is 1, and 2
        // (cash) for any other value, so 0 or 3 both show the cash version.
        int rewardType = 0;
        if (Api.startActivityGold_rewardType == 1){
            rewardType = 1;
            // The "reward_gold_add" entry of the string JSON is used as a format pattern, with the
            // reward amount as its argument.
            txNumGold.setText(String.format((String) Api.getStringJson().get("reward_gold_add"),Api.startActivityGold_ad_reward));
            imgTopGold.setImageResource(R.mipmap.gold_icon);
            imgGoldM.setImageResource(R.mipmap.gold_icon);
            img_gold_re.setImageResource(R.mipmap.gold_icon);
        }else {
            rewardType = 2;
            txNumGold.setText(String.format((String) Api.getStringJson().get("reward_cash_add"),Api.startActivityGold_ad_reward));
            imgTopGold.setImageResource(R.mipmap.money_add);
            imgGoldM.setImageResource(R.mipmap.money_add);
            img_gold_re.setImageResource(R.mipmap.money_add);
        }
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(null);
        // 设置获取焦点
        mPopupWindow.setFocusable(true);
        //设置悬浮到状态栏上
        mPopupWindow.setClippingEnabled(false);
        // 设置软键盘弹出模式
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY,0, 0);

        // The first animation runs on the middle icon and passes null, so it never dismisses
        // anything. Only the second one, started 100 ms later on img_gold_re, closes the popup
        // when it ends.
        reward_animation(instance,imgGoldM,rewardType,null);
        // rewardType is reassigned above, so it is not effectively final; copying it into a final
        // local lets the anonymous Runnable capture it.
        final int animation = rewardType;
        //消失
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reward_animation(instance,img_gold_re,animation,mPopupWindow);
            }
        }, 100);
    }

    /**
     * 红包奖励提示的弹窗
     * @param instance 上下文
     * @param reward_num 红包数额
     * @param refresh 是否刷新
     * @param activity_id 活动id
     */
    public static void showReward_dialog(final Activity instance,final int rewardType,final int reward_num,boolean refresh,final String activity_id){
        @SuppressLint("InflateParams")
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(instance).inflate(R.layout.reward_activity_lay,null);
        final FullScreenDialog reward_activityDialog = new FullScreenDialog(instance);

        TextView txRewardGold = relativeLayout.findViewById(R.id.tx_reward_gold);
        TextView txRewardType = relativeLayout.findViewById(R.id.tx_reward_type);
        ImageView imgBx = relativeLayout.findViewById(R.id.img_bx);
        TextView txAd = relativeLayout.findViewById(R.id.tx_ad);
        TextView txNo = relativeLayout.findViewById(R.id.tx_no);

        txAd.setText((CharSequence) Api.getStringJson().get("ad_more_gold"));
        txRewardGold.setText(String.format(instance.getString(R.string.reward_add),reward_num));
        if (rewardType == 1){
            txRewardType.setText((CharSequence) Api.getStringJson().get("gold"));
            imgBx.setImageResource(R.mipmap.reward_gold);
        }else {
            txRewardType.setText((CharSequence) Api.getStringJson().get("cash_y"));
            imgBx.setImageResource(R.mipmap.reward_cash);
        }

        txAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Click_Util.fastClick() returns false, the click does nothing: no Api field
                // changes, no ad is shown, and the dialog stays open.
                if (!Click_Util.fastClick())return;
                // Both Api fields are written before show_ad, so code that reads them while the ad
                // runs sees a cleared ad id and this dialog's activity_id.
                Api.startActivityGold_ad_id = "";
                Api.activity_id = activity_id;
                AD_Ecpm_Util.getInstance().show_ad(instance,activity_id);
                reward_activityDialog.dismiss();
            }
        });

        txNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reward_activityDialog.dismiss();
            }
        });

        if (refresh){
            try {
                MainActivity manActivity = (MainActivity) instance;
                manActivity.getFL_Data(2,null,null);
            }catch (Exception e){

            }
        }

        // show() runs before the content view is set on the dialog's window.
        // setCanceledOnTouchOutside(false) keeps touches outside the content from closing it.
        reward_activityDialog.show();
        reward_activityDialog.setCanceledOnTouchOutside(false);
        reward_activityDialog.getWindow().setContentView(relativeLayout);

    }

    /**
     * Both caller strings go through the same reward_cash format: fullscreen_num fills
     * tx_reward_gold and notice_text fills tx_reward_cash. The ad button behaves as in
     * showReward_dialog, but there is no refresh step.
     */
    public static void showAD_dialog(final Activity instance,String fullscreen_num,String notice_text,final String activity_id){
        @SuppressLint("InflateParams")
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(instance).inflate(R.layout.ad_activity_lay,null);
        final FullScreenDialog reward_activityDialog = new FullScreenDialog(instance);

        TextView txFullscreenNum = relativeLayout.findViewById(R.id.tx_reward_gold);
        TextView txNoticeNum = relativeLayout.findViewById(R.id.tx_reward_cash);

        TextView txAd = relativeLayout.findViewById(R.id.tx_ad);
        TextView txNo = relativeLayout.findViewById(R.id.tx_no);

        txFullscreenNum.setText(String.format(instance.getString(R.string.reward_cash),fullscreen_num));
        txNoticeNum.setText(String.format(instance.getString(R.string.reward_cash),notice_text));
        ((TextView) relativeLayout.findViewById(R.id.tv_cash_y)).setText((CharSequence) Api.getStringJson().get("cash_y"));
        ((TextView) relativeLayout.findViewById(R.id.tv_gold)).setText((CharSequence) Api.getStringJson().get("gold"));
        txAd.setText((CharSequence) Api.getStringJson().get("ad_more_gold"));


        txAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick())return;
                Api.startActivityGold_ad_id = "";
                Api.activity_id = activity_id;
                AD_Ecpm_Util.getInstance().show_ad(instance,activity_id);
                reward_activityDialog.dismiss();
            }
        });

        txNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reward_activityDialog.dismiss();
            }
        });

        reward_activityDialog.show();
        reward_activityDialog.setCanceledOnTouchOutside(false);
        reward_activityDialog.getWindow().setContentView(relativeLayout);

    }

    /**
     * vip界面广告领取
     * @param instance 当前页面
     * @param reward_num 显示的奖励金额
     */
    public static void openVip_AD_dialog(final Activity instance,String reward_num){
        @SuppressLint("InflateParams")
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(instance).inflate(R.layout.vip_ad_activity_lay,null);
        final FullScreenDialog reward_activityDialog = new FullScreenDialog(instance);

        TextView txRewardGold = relativeLayout.findViewById(R.id.tx_reward_gold);
        TextView txAd = relativeLayout.findViewById(R.id.tx_ad);
        TextView txNo = relativeLayout.findViewById(R.id.tx_no);

        txAd.setText((CharSequence) Api.getStringJson().get("ad_more_gold"));
        txRewardGold.setText(String.format(instance.getString(R.string.reward_cash),reward_num));
        TextView tv_gold = relativeLayout.findViewById(R.id.tv_gold);
        tv_gold.setText((CharSequence) Api.getStringJson().get("gold"));

        txAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick())return;
                Api.startActivityGold_ad_id = "";
                AD_Ecpm_Util.getInstance().show_ad(instance);
                reward_activityDialog.dismiss();
            }
        });

        txNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reward_activityDialog.dismiss();
            }
        });

        reward_activityDialog.show();
        reward_activityDialog.setCanceledOnTouchOutside(false);
        reward_activityDialog.getWindow().setContentView(relativeLayout);

    }

    /**
     * Shows the number of ads watched as total_num - surplus_num out of total_num. For example, a
     * total of 10 with 3 left gives bar progress 7 and ad_progress text built from 7 and 10. The
     * ad button calls showAdCountCallBack, skipped if it is null, instead of AD_Ecpm_Util, and
     * then closes the dialog.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void showAdCount(final Activity instance,final int total_num, int surplus_num, String my_money, final ShowAdCountCallBack showAdCountCallBack){
        @SuppressLint("InflateParams")
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(instance).inflate(R.layout.ad_count_lay,null);
        final FullScreenDialog reward_activityDialog = new FullScreenDialog(instance);

        TextView txTxAd = relativeLayout.findViewById(R.id.tx_tx_ad);
        // The "tx_ad_num" pattern is filled with surplus_num, the count still remaining, not the
        // count watched.
        txTxAd.setText(String.format((String) Api.getStringJson().get("tx_ad_num"),surplus_num));
        TextView tv_gold = relativeLayout.findViewById(R.id.tv_gold);
        TextView txRewardGold = relativeLayout.findViewById(R.id.tx_reward_gold);
        tv_gold.setText((CharSequence) Api.getStringJson().get("yuan"));
        txRewardGold.setText(String.format(instance.getString(R.string.reward_cash),my_money));

        TextView txProgress = relativeLayout.findViewById(R.id.tx_progress);

        TextView txAd = relativeLayout.findViewById(R.id.tx_ad);
        TextView txNo = relativeLayout.findViewById(R.id.tx_no);

        SeekBar seekBar_videos = relativeLayout.findViewById(R.id.seekbar_videos);
        // 进度条只用于展示，拦截触摸
        seekBar_videos.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the SeekBar never receives them and
                // cannot be dragged.
                return true;
            }
        });
        // setMax runs first because setProgress clamps to the current max. With the default max of
        // 100, a total of 150 would otherwise leave the bar stuck at 100. If surplus_num exceeds
        // total_num, the bar clamps at 0 while the text shows the negative count.
        seekBar_videos.setMax(total_num);
        seekBar_videos.setProgress(total_num - surplus_num);
        txProgress.setText(String.format(instance.getString(R.string.ad_progress),total_num - surplus_num,total_num));

        txAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick())return;
                if (showAdCountCallBack != null){
                    showAdCountCallBack.show_adView();
                }
                reward_activityDialog.dismiss();
            }
        });

        txNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reward_activityDialog.dismiss();
            }
        });

        reward_activityDialog.show();
        reward_activityDialog.setCanceledOnTouchOutside(false);
        reward_activityDialog.getWindow().setContentView(relativeLayout);

    }


    private ShowAdCountCallBack showAdCountCallBack;
    /**
     * Implemented by callers of showAdCount. show_adView is invoked from the ad button before the
     * dialog is dismissed.
     */
    public interface ShowAdCountCallBack{
        void show_adView();
    }


}
