/*
 * Builds and shows the app's popups: two notice dialogs, two red-packet reward dialogs, a
 * seven-day sign-in dialog, a task progress dialog and a centered progress popup. Most labels come
 * from the map returned by Api.getStringJson(), and state is read from and written back to static
 * fields on Api. In the sign-in flow, sign_in_doalig builds the day tiles and keeps them in
 * viewList and the dialog in dialog_sign. A sign tap shows the progress popup, sign_post sends the
 * request and copies the reply into Api, and refresh_view recolors signed tiles, then closes both
 * popups 800 ms later. The first-user red packet dialog shares static view and animator fields
 * with open_redpake.
 */
package com.melriza.mljcaz.tool;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.custom.FullScreenDialog;
import com.melriza.mljcaz.custom.WaveView;
import com.melriza.mljcaz.entity.Fuli_Bean;
import com.melriza.mljcaz.entity.Live_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Dialog_Util {
    /**
     * Each progress_Dialog_show replaces this reference, so progress_Dialog_dismiss reaches only
     * the most recently shown popup.
     */
    private static PopupWindow progress_popupWindow;
    /**
     * Shows a notice with the caller's text; OK, the close icon and a tap outside all just dismiss
     * it, and nothing is returned to the caller.
     */
    public static void destroy_Dialog(Context context,String txt) {
        final RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.destory_dialog,null);
        final Dialog show_dialog = new AlertDialog.Builder(context, R.style.mdialog).create();
        // show() runs before setContentView so the inflated layout replaces the AlertDialog's
        // default content in its live window.
        show_dialog.show();
        show_dialog.setCanceledOnTouchOutside(true);
        show_dialog.getWindow().setContentView(inflate);
        ImageView img_cancle = inflate.findViewById(R.id.img_cancle);
        TextView tx_ok = inflate.findViewById(R.id.tx_ok);
        TextView tx_need = inflate.findViewById(R.id.tx_need);
        TextView tv_open_d_red2 = inflate.findViewById(R.id.tv_open_d_red2);

        tx_need.setText(txt);
        // The map value is cast, so it must be a CharSequence or a ClassCastException is thrown.
        tv_open_d_red2.setText((CharSequence) Api.getStringJson().get("open_d_red2"));
        tx_ok.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                show_dialog.dismiss();
            }
        });
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                show_dialog.dismiss();
            }
        });
    }

    /**
     * Same flow as destroy_Dialog with the destory_dialog_100 layout and a fixed tip text from the
     * "tip_txt" key instead of caller text.
     */
    public static void destroy_Dialog_100(Context context) {
        final RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.destory_dialog_100,null);
        final Dialog show_dialog = new AlertDialog.Builder(context, R.style.mdialog).create();
        show_dialog.show();
        show_dialog.setCanceledOnTouchOutside(true);
        show_dialog.getWindow().setContentView(inflate);
        final ImageView img_cancle = inflate.findViewById(R.id.img_cancle);
        final TextView tx_ok = inflate.findViewById(R.id.tx_ok);
        TextView tv_tip_txt = inflate.findViewById(R.id.tv_tip_txt);


        tv_tip_txt.setText((CharSequence) Api.getStringJson().get("tip_txt"));
        tx_ok.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                show_dialog.dismiss();
            }
        });
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                show_dialog.dismiss();
            }
        });
    }


    /**
     * Shows a reward dialog with sStr as its text and gold formatted by ToolUtil.get_gold; outside
     * taps are ignored, so only the close icon or rel_add dismiss it, and the dialog is returned
     * for the caller to keep.
     */
    public static Dialog redPake_New_Dialog(Context context, String sStr, String gold) {
        final RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.redpake_new_dialog,null);
        final Dialog show_dialog = new AlertDialog.Builder(context, R.style.mdialog).create();

        show_dialog.show();
        show_dialog.setCanceledOnTouchOutside(false);
        show_dialog.getWindow().setContentView(inflate);


        RelativeLayout rel_add = inflate.findViewById(R.id.rel_add);
        TextView tx_add = inflate.findViewById(R.id.tx_add);
        ImageView img_cancle = inflate.findViewById(R.id.img_cancle);
        TextView tx_add_gold = inflate.findViewById(R.id.tx_add_gold);
        TextView tv_get_g_rewards = inflate.findViewById(R.id.tv_get_g_rewards);
        TextView tv_obtain_d_red = inflate.findViewById(R.id.tv_obtain_d_red);

        tv_obtain_d_red.setText((CharSequence) Api.getStringJson().get("obtain_d_red"));
        tv_get_g_rewards.setText((CharSequence) Api.getStringJson().get("get_g_rewards"));
        tx_add_gold.setText(ToolUtil.get_gold(gold));
        tx_add.setText(sStr);
        img_cancle.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                show_dialog.dismiss();
            }
        });
        rel_add.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                show_dialog.dismiss();
            }
        });
        return show_dialog;
    }


    /**
     * Two-stage reward dialog: first a pulsing open button with a ripple, then, after it is
     * tapped, the revealed packet with its own pulsing get button whose tap dismisses everything.
     */
    public static Dialog userFirst_RedPake_Dialog(MainActivity context) {
        final RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.user_redpake_dialog,null);
        final FullScreenDialog show_dialog = new FullScreenDialog(context);

        show_dialog.show();
        show_dialog.setCanceledOnTouchOutside(false);
        show_dialog.getWindow().setContentView(inflate);

        // Kept in static fields because open_redpake reads them; each call overwrites them with
        // the newest dialog's views.
        rel_top = inflate.findViewById(R.id.rel_top);
        rel_add = inflate.findViewById(R.id.rel_add);
        final ImageView img_pake_get = inflate.findViewById(R.id.img_pake_get);
        TextView tx_add = inflate.findViewById(R.id.tx_add);
        final ImageView img_open = inflate.findViewById(R.id.img_open);
        final ImageView img_open_poin = inflate.findViewById(R.id.img_open_poin);
        final RelativeLayout rel_1 = inflate.findViewById(R.id.rel_1);
        final RelativeLayout rel_poin = inflate.findViewById(R.id.rel_poin);
        final WaveView imageView_poin = inflate.findViewById(R.id.imageView_poin);
        final WaveView imageView_pake_poin = inflate.findViewById(R.id.imageView_pake_poin);
        // The first ripple runs from the moment the dialog appears until the open button is
        // tapped.
        imageView_poin.startRipple();


        TextView tx_gold = inflate.findViewById(R.id.tx_gold);
        tx_gold.setText((CharSequence) Api.getStringJson().get("ad_gold_txt"));

        TextView tv_ad_gold_msg = inflate.findViewById(R.id.tv_ad_gold_msg);
        tv_ad_gold_msg.setText((CharSequence) Api.getStringJson().get("ad_gold_msg"));

        TextView tv_obtain_d_red = inflate.findViewById(R.id.tv_obtain_d_red);
        tv_obtain_d_red.setText((CharSequence) Api.getStringJson().get("obtain_d_red"));

        TextView tv_ad_gold_look = inflate.findViewById(R.id.tv_ad_gold_look);
        tv_ad_gold_look.setText((CharSequence) Api.getStringJson().get("ad_gold_look"));

        // img_open_poin 缩放动画
        startScaleInAnim_poin(context,img_open_poin);

        img_open_poin.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // open_redpake swaps rel_top for rel_add and cancels the open-button pulse before
                // the get-button pulse starts, so the two pulses never run together.
                open_redpake();
                rel_1.setVisibility(View.GONE);
                rel_poin.setVisibility(View.GONE);
                startScaleInAnim_get(context,img_pake_get);
                imageView_poin.stopRipple();
                imageView_pake_poin.startRipple();

            }
        });

        img_pake_get.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Dismissing does not stop animations by itself, so the ripple and the get pulse
                // are stopped explicitly.
                show_dialog.dismiss();
                imageView_pake_poin.stopRipple();

                // Null until startScaleInAnim_get has run at least once.
                if (animatorSet_get != null) {
                    animatorSet_get.cancel(); // 停止动画
                }
            }
        });
        return show_dialog;
    }

    /**
     * Written by startScaleInAnim_poin and cancelled by open_redpake.
     */
    private static AnimatorSet animatorSet;
    private static RelativeLayout rel_add,rel_top;

    /**
     * Reveals the opened-packet layout and stops the open-button pulse; needs rel_top and rel_add
     * set by userFirst_RedPake_Dialog first.
     */
    private static void open_redpake() {
        rel_top.setVisibility(View.GONE);
        rel_add.setVisibility(View.VISIBLE);
        if (animatorSet != null) {animatorSet.cancel();}

    }

    /**
     * Pulses the view from 1.0 to 1.3 and back on both axes, 1200 ms per cycle, repeating until
     * animatorSet is cancelled; each call overwrites animatorSet, so only the latest pulse can be
     * cancelled through it.
     */
    public static void startScaleInAnim_poin(Context mContext, View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.3f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.3f, 1.0f);

        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);

        animatorSet = new AnimatorSet();
        // A duration set on the AnimatorSet overrides the duration of both child animators.
        animatorSet.setDuration(1200);
        animatorSet.playTogether(scaleX, scaleY);

        animatorSet.start();
    }


    private static AnimatorSet animatorSet_get;
    /**
     * Same pulse with a 1.2 peak, stored in animatorSet_get, which the get-button click cancels.
     */
    public static void startScaleInAnim_get(Context mContext, View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f);

        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);

        animatorSet_get = new AnimatorSet();
        animatorSet_get.setDuration(1200);
        animatorSet_get.playTogether(scaleX, scaleY);

        animatorSet_get.start();
    }


    /**
     * The day tiles in day order, so refresh_view can match qdDayArr index i to tile i.
     */
    private static List<View> viewList;
    /**
     * Latest sign-in dialog, read by the click handlers and by refresh_view to close it.
     */
    private static Dialog dialog_sign;
    /**
     * Builds the sign-in dialog: a button whose label and action depend on Api.dayQd, and one tile
     * per day filled from the Api sign-in arrays.
     */
    public static Dialog sign_in_doalig(Activity context) {
        // Reused and cleared each call so index 0 always refers to the new dialog's first tile.
        if (viewList == null) {
            viewList = new ArrayList<>();
        } else {
            viewList.clear();
        }

        RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.sign_in_dialog,null);

        LinearLayout lin_tab_1 = inflate.findViewById(R.id.lin_tab_1);
        LinearLayout lin_tab_2 = inflate.findViewById(R.id.lin_tab_2);
        LinearLayout lin_tab_3 = inflate.findViewById(R.id.lin_tab_3);
        LinearLayout lin_tab_4 = inflate.findViewById(R.id.lin_tab_4);
        LinearLayout lin_tab_5 = inflate.findViewById(R.id.lin_tab_5);
        LinearLayout lin_tab_6 = inflate.findViewById(R.id.lin_tab_6);
        LinearLayout lin_tab_7 = inflate.findViewById(R.id.lin_tab_7);
        TextView tv_sign = inflate.findViewById(R.id.tv_sign);
        ImageView sign_cancle = inflate.findViewById(R.id.sign_cancle);

        // "1" in Api.dayQd means today can still be signed; the click handler repeats the same
        // test.
        if (!TextUtils.isEmpty(Api.dayQd) && Api.dayQd.equals("1")) {
            tv_sign.setText(context.getString(R.string.sign_click));
        } else {tv_sign.setText(context.getString(R.string.sign_click_ed));}


        tv_sign.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Taps are ignored whenever Click_Util.fastClick() returns false.
                if (!Click_Util.fastClick()) {return;}
                // 签到
                if (!TextUtils.isEmpty(Api.dayQd) && Api.dayQd.equals("1")) {
                    // The popup is anchored to the tapped view. sign_post closes it on every path.
                    progress_Dialog_show(context,"",v);
                    // The tapped view is passed on so refresh_view can post the delayed close on
                    // it.
                    sign_post(context,v);
                } else {
                    Toast.makeText(context, context.getString(R.string.sign_click_ed), Toast.LENGTH_SHORT).show();
                    if (dialog_sign != null && dialog_sign.isShowing()) {dialog_sign.dismiss();}
                }
            }
        });
        sign_cancle.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!Click_Util.fastClick()) {return;}
                if (dialog_sign != null && dialog_sign.isShowing()) {dialog_sign.dismiss();}
            }
        });

        // Tiles are built only when qdGoldArr holds exactly 7 entries; qdCashArr and qdDayArr are
        // read with the same index, so each needs at least 7 too. Otherwise viewList stays empty
        // and refresh_view skips recoloring.
        if (Api.qdGoldArr != null && Api.qdGoldArr.size() == 7) {
            for (int i = 0; i < Api.qdGoldArr.size(); i++) {
                // 遍历
                View inflate2 = LayoutInflater.from(context).inflate(R.layout.sign_tag,null);
                LinearLayout lin_root = inflate2.findViewById(R.id.lin_root);
                viewList.add(inflate2);

                TextView tx_day_num = inflate2.findViewById(R.id.tx_day_num);
                TextView tx_gold_num = inflate2.findViewById(R.id.tx_gold_num);
                TextView tx_cash_num = inflate2.findViewById(R.id.tx_cash_num);
                TextView tx_gold_add = inflate2.findViewById(R.id.tx_gold_add);
                TextView tx_cash_add = inflate2.findViewById(R.id.tx_cash_add);


                // For i = 0 the day label is formatted with 1, so days read 1 to 7.
                tx_day_num.setText(String.format(context.getString(R.string.tx_day_num),(i + 1)));
                tx_gold_num.setText(Api.qdGoldArr.get(i));
                tx_cash_num.setText(Api.qdCashArr.get(i));

                String old = Api.qdDayArr.get(i);

                // "S" marks a signed day: selected background and white text; any other value,
                // including null or empty, gets the plain background and main_txt color.
                if (!TextUtils.isEmpty(old) && old.equals("S")){
                    lin_root.setBackgroundResource(R.mipmap.sign_sel_bg);
                    tx_day_num.setTextColor(context.getColor(R.color.white));
                    tx_gold_num.setTextColor(context.getColor(R.color.white));
                    tx_cash_num.setTextColor(context.getColor(R.color.white));
                    tx_gold_add.setTextColor(context.getColor(R.color.white));
                    tx_cash_add.setTextColor(context.getColor(R.color.white));
                } else {
                    lin_root.setBackgroundResource(R.mipmap.sign_bg);
                    tx_day_num.setTextColor(context.getColor(R.color.main_txt));
                    tx_gold_num.setTextColor(context.getColor(R.color.main_txt));
                    tx_cash_num.setTextColor(context.getColor(R.color.main_txt));
                    tx_gold_add.setTextColor(context.getColor(R.color.main_txt));
                    tx_cash_add.setTextColor(context.getColor(R.color.main_txt));
                }

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Index i goes into slot lin_tab_(i+1); values outside 0 to 6 cannot occur since
                // the loop runs exactly 7 times.
                switch (i){
                    case 0:
                        lin_tab_1.addView(inflate2,layoutParams);
                        break;
                    case 1:
                        lin_tab_2.addView(inflate2,layoutParams);
                        break;
                    case 2:
                        lin_tab_3.addView(inflate2,layoutParams);
                        break;
                    case 3:
                        lin_tab_4.addView(inflate2,layoutParams);
                        break;
                    case 4:
                        lin_tab_5.addView(inflate2,layoutParams);
                        break;
                    case 5:
                        lin_tab_6.addView(inflate2,layoutParams);
                        break;
                    case 6:
                        lin_tab_7.addView(inflate2,layoutParams);
                        break;
                }
            }
        }


        // Created after the tiles are built and stored in dialog_sign so the handlers and
        // refresh_view can close it.
        dialog_sign = new AlertDialog.Builder(context, R.style.mdialog).create();
        dialog_sign.show();
        dialog_sign.setCanceledOnTouchOutside(true);
        dialog_sign.getWindow().setContentView(inflate);
        return dialog_sign;
    }

    /**
     * Sends the sign-in request for Api.uid; on code 200 with data it copies the reply into Api
     * and calls refresh_view, which closes the progress popup after a delay, while every other
     * path closes it at once.
     */
    private static void sign_post(final Activity context,final View view) {
        String url = Api.http + "md-fl1/fl?uid=" + Api.uid + "&flType=" + "qianDao";
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws JSONException when "code" is missing, which lands in the catch
                    // below.
                    if (jsonObject.getInt("code") == 200) {
                        Gson gson = new Gson();
                        Fuli_Bean fuliBean = gson.fromJson(result,Fuli_Bean.class);
                        Fuli_Bean.DataBean data = fuliBean.getData();

                        if (data != null) {
                            Api.yue_all = data.getYuE();
                            Api.gold_all = data.getGold();
                            Api.arrayList = data.getTxArr();
                            Api.sy_day = data.getSyDay();
                            Api.bfy_bx = data.getBfy_bx();
                            Api.bx_sum = data.getBxSum();
                            Api.maxAdd = data.getMaxAdd();
                            Api.dayQd = data.getDayQd();
                            Api.qdGoldArr = data.getQdGoldArr();
                            Api.qdCashArr = data.getQdCashArr();
                            Api.qdDayArr = data.getQdDayArr();

                            // 会员等级
                            Api.liveBean = data.getLive();

                            // The cast fails when context is not a MainActivity; the exception is
                            // swallowed so the tile refresh still runs.
                            try {((MainActivity)context).set_num(Api.yue_all,Api.gold_all);} catch (Exception e) {}
                            // 更新 ui
                            refresh_view(context,view);
                        } else {
                            progress_Dialog_dismiss();
                        }

                    } else {
                        progress_Dialog_dismiss();
                    }

                    // The server message is shown for success and error codes alike; a missing
                    // "message" throws and also ends in the catch.
                    Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    // A malformed body closes the progress popup, as a failed request does.
                    progress_Dialog_dismiss();
                }
            }

            @Override
            public void onFailure(IOException e) {progress_Dialog_dismiss();}
        });
    }

    /**
     * Recolors the tiles of signed days from the fresh Api.qdDayArr, then closes both popups.
     */
    private static void refresh_view(Context context,View view) {
        // sign_in_doalig fills viewList with all 7 tiles or none, so a non-empty list makes
        // viewList.get(i) valid for i up to 6.
        if (Api.qdDayArr != null && Api.qdDayArr.size() == 7 && viewList != null && viewList.size() > 0) {
            for (int i = 0; i < Api.qdDayArr.size(); i++) {
                String old = Api.qdDayArr.get(i);

                // Only "S" days are recolored; tiles are never switched back to the plain look.
                if (!TextUtils.isEmpty(old) && old.equals("S")){
                    View view1 = viewList.get(i);
                    refresh_sign_view(context,view1);
                }
            }
        }

        // The 800 ms delay keeps the updated tiles visible before the progress popup and the
        // sign-in dialog close.
        view.postDelayed(new Runnable() {
            @Override public void run() {
                progress_Dialog_dismiss();
                if (dialog_sign != null && dialog_sign.isShowing()) {dialog_sign.dismiss();}
            }
        },800);


    }

    /**
     * Applies the same selected look as the "S" branch in sign_in_doalig to one tile; a null tile
     * is ignored.
     */
    private static void refresh_sign_view(Context context,View view) {
        if (view == null) {return;}
        LinearLayout lin_root = view.findViewById(R.id.lin_root);

        TextView tx_day_num = view.findViewById(R.id.tx_day_num);
        TextView tx_gold_num = view.findViewById(R.id.tx_gold_num);
        TextView tx_cash_num = view.findViewById(R.id.tx_cash_num);
        TextView tx_gold_add = view.findViewById(R.id.tx_gold_add);
        TextView tx_cash_add = view.findViewById(R.id.tx_cash_add);


        lin_root.setBackgroundResource(R.mipmap.sign_sel_bg);
        tx_day_num.setTextColor(context.getColor(R.color.white));
        tx_gold_num.setTextColor(context.getColor(R.color.white));
        tx_cash_num.setTextColor(context.getColor(R.color.white));
        tx_gold_add.setTextColor(context.getColor(R.color.white));
        tx_cash_add.setTextColor(context.getColor(R.color.white));

    }


    /**
     * Shows a wrap-content popup centered in the anchor's window; an empty text keeps the layout's
     * default label.
     */
    public static void progress_Dialog_show(Context context,String text_txt,View view) {
        View view1 = LayoutInflater.from(context).inflate(R.layout.progress_dialog,null);
        TextView tx_name = view1.findViewById(R.id.tx_name);

        if (!TextUtils.isEmpty(text_txt)) {tx_name.setText(text_txt);}
        progress_popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches do not close it; only progress_Dialog_dismiss does.
        progress_popupWindow.setOutsideTouchable(false);
        if (view != null){
            progress_popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        } else {
            // With no anchor it uses the activity's window, or else its own content view, as the anchor.
            View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : view1;
            progress_popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }


    }

    /**
     * Does nothing when no popup was shown or it is already closed.
     */
    public static void progress_Dialog_dismiss() {
        if (progress_popupWindow != null && progress_popupWindow.isShowing()) {progress_popupWindow.dismiss();}
    }


    /**
     * Read by the click handlers; assigned before the dialog is shown, so it is set whenever they
     * can be tapped.
     */
    private static Dialog task_dialog;
    /**
     * Shows the task dialog with the user's progress toward the next level for three counters:
     * kanJu, qianDao and kanGg.
     */
    public static void show_task(Context context) {
        // inflate 加载自定义的布局文件
        RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.task_dialog,null);
        TextView tx_video_do = inflate.findViewById(R.id.tx_video_do);
        TextView tx_video_all = inflate.findViewById(R.id.tx_video_all);
        TextView tx_sign_do = inflate.findViewById(R.id.tx_sign_do);
        TextView tx_sign_all = inflate.findViewById(R.id.tx_sign_all);
        TextView tx_ads_do = inflate.findViewById(R.id.tx_ads_do);
        TextView tx_ads_all = inflate.findViewById(R.id.tx_ads_all);

        TextView tx_level_up = inflate.findViewById(R.id.tx_level_up);

        TextView tx_ad_times = inflate.findViewById(R.id.tx_ad_times);
        tx_ad_times.setText((CharSequence) Api.getStringJson().get("level_up_tip3"));

        SeekBar seekbar_videos = inflate.findViewById(R.id.seekbar_videos);
        SeekBar seekbar_sign = inflate.findViewById(R.id.seekbar_sign);
        SeekBar seekbar_ads = inflate.findViewById(R.id.seekbar_ads);

        // Consuming every touch leaves the seek bars as read-only progress bars.
        seekbar_videos.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        seekbar_sign.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        seekbar_ads.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        // Without Api.liveBean, the seek bars and counters keep their layout defaults.
        if (Api.liveBean != null) {
            Live_Bean liveBean = Api.liveBean;
            // The next level is nowLive + 1, e.g. nowLive 2 shows level 3.
            tx_level_up.setText(String.format(context.getString(R.string.tx_level_num),(liveBean.nowLive + 1)));

            // 最大数量
            seekbar_videos.setMax(liveBean.upKanJu);
            // With upKanJu 10 and kanJu 4 the bar shows 40 percent; SeekBar clamps a progress
            // above the max to the max.
            seekbar_videos.setProgress(liveBean.kanJu);

            seekbar_sign.setMax(liveBean.upQianDao);
            seekbar_sign.setProgress(liveBean.qianDao);

            seekbar_ads.setMax(liveBean.upKanGg);
            seekbar_ads.setProgress(liveBean.kanGg);


            tx_video_do.setText(String.valueOf(liveBean.kanJu));
            tx_video_all.setText(String.format(context.getString(R.string.tx_level_need),liveBean.upKanJu));
            tx_sign_do.setText(String.valueOf(liveBean.qianDao));
            tx_sign_all.setText(String.format(context.getString(R.string.tx_level_need),liveBean.upQianDao));
            tx_ads_do.setText(String.valueOf(liveBean.kanGg));
            tx_ads_all.setText(String.format(context.getString(R.string.tx_level_need),liveBean.upKanGg));
        }

        TextView tx_ok = inflate.findViewById(R.id.tx_ok);
        ImageView img_cancle = inflate.findViewById(R.id.img_cancle);
        tx_ok.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                task_dialog.dismiss();
            }
        });
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                task_dialog.dismiss();
            }
        });

        //创建对话框
        task_dialog = new AlertDialog.Builder(context, R.style.mdialog).create();
        task_dialog.show();

        // A tap outside closes the dialog, as OK and the close icon do.
        task_dialog.setCanceledOnTouchOutside(true);
        task_dialog.getWindow().setContentView(inflate);

    }


}
