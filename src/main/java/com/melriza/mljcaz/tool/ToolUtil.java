/*
 * Static helpers for an Android app: formatting counts, balances and timers, dp/px conversion,
 * clipboard copy, phone checks and asset JSON loading, plus flows that call OkHttpManager and
 * share state through static fields in Api. The reward popup keeps its progress views in static
 * fields, so show_popWindow must run first. A row click goes through get_reward, which reloads
 * Api.activityBean in getUserActivityList, which rebuilds the rows with add_view. Episode
 * navigation runs go_video, optionally updateUserVideoPermission, then start_video, sharing one
 * static progress dialog that start_video or the failure callbacks hide. show_countdown drives a
 * single static MyCountDownTimer that publishes the remaining time into Api.
 */
package com.melriza.mljcaz.tool;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.CSJVideo_Play_Activity;
import com.melriza.mljcaz.activity.VideoPlay_Activity;
import com.melriza.mljcaz.adapter.ViewPager2_Adapter;
import com.melriza.mljcaz.custom.FullScreenDialog;
import com.melriza.mljcaz.entity.CashWithdrawalBean;
import com.melriza.mljcaz.entity.CycleRedItem;
import com.melriza.mljcaz.entity.UserActivityListBean;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolUtil {
    private static ViewPager2_Adapter viewPager2Adapter;
    /**
     * These views are assigned by show_popWindow and later written by add_view, including rebuilds
     * from network callbacks that hold no popup reference, which is why they are static. add_view
     * dereferences them without null checks whenever it has items, so show_popWindow must have run
     * first.
     */
    private static TextView tx_pro;
    /**
     * Only one countdown is kept: show_countdown cancels the previous instance before replacing
     * it, so the earlier timer stops writing into Api.
     */
    private static MyCountDownTimer myCountDownTimer;
    private static TextView tx_total;
    private static SeekBar seekbar_pop;
    private static LinearLayout lin_root;
    private static View view_root;
    /**
     * Does nothing for a null context or a null or empty token; otherwise puts the text on the
     * clipboard and confirms with the copy-success toast.
     */
    public static void copy_token(Context context, String token) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(token)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(token);
        Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
    }

    /**
     * Zero and negative values give "0", and values below 10,000 are shown as they are. From
     * 10,000 up, the value is divided by 10,000 and given one decimal plus the 万 suffix, e.g.
     * 12,345 → 1.2345 → "1.2万" and 10,000 → "1.0万".
     */
    public static   String getCode(long num) {

        String code = "0";
        if (num > 0) {
            if (num < 10000) {
                code = String.valueOf(num);
            } else {
                float f = Float.valueOf(num) / 10000F;

                DecimalFormat decimalFormat = new DecimalFormat("#.0");
                String format = decimalFormat.format(f);

                code = format + "万";
            }
        }


        return code;
    }
    /**
     * Same rules as getCode, but for int input and with the W suffix, e.g. 25,600 → 2.56 → "2.6W".
     */
    public static   String getCode_num(int num) {

        String code = "0";
        if (num > 0) {
            if (num < 10000) {
                code = String.valueOf(num);
            } else {
                float f = Float.valueOf(num) / 10000F;

                DecimalFormat decimalFormat = new DecimalFormat("#.0");
                String format = decimalFormat.format(f);

                code = format + "W";
            }
        }


        return code;
    }

    /**
     * Logged in means both Api.uid and Api.token are non-empty; either one alone counts as logged
     * out.
     */
    public static boolean isLogin() {
        if (!TextUtils.isEmpty(Api.uid) && !TextUtils.isEmpty(Api.token)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Scales by the display density and rounds to the nearest pixel, e.g. 10 dp at density 2.75 is
     * 27.5, which rounds to 28.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    /**
     * Inverse of dpToPx with the same rounding, e.g. 28 px at density 2.75 is about 10.18, which
     * gives 10.
     */
    public static int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round((float) px / density);
    }

    /**
     * Empty input gives "0元". Otherwise the string is parsed as a double, which throws
     * NumberFormatException for non-numeric text. Only positive values are reformatted with two
     * decimals, e.g. "3.456" → "3.46元"; zero or negative amounts keep "0元".
     */
    public static String get_yue(String yue) {
        String yue_string = "0元";
        if (TextUtils.isEmpty(yue)) {
            return yue_string;

        }
        double yue_number = Double.valueOf(yue);
        if (yue_number > 0) {
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            String format = decimalFormat.format(yue_number);
            yue_string = format + "元";
        }

        return yue_string;
    }

    /**
     * Parses as a double and truncates toward zero, so "12.9" gives "12" and "-3.7" gives "-3".
     * Empty input gives "0"; non-numeric input throws NumberFormatException.
     */
    public static String get_gold(String gold) {
        String gold_string = "0";
        if (TextUtils.isEmpty(gold)) {
            return gold_string;
        }
        double gold_number = Double.valueOf(gold);
        int gold_num_int = (int) gold_number;
        gold_string = String.valueOf(gold_num_int);
        return gold_string;
    }

    /**
     * The new timer fires onTick every second for time seconds and writes the remaining time into
     * tx_gold. Api.millis_time_end is cleared here so callers see the countdown as running even
     * before the first tick arrives.
     */
    public static void show_countdown(Activity activity, TextView tx_gold, int time) {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        int milliseconds = time * 1000;
        //初始化倒计时，间隔1秒
        myCountDownTimer = new MyCountDownTimer(activity, milliseconds, 1000, tx_gold, time);
//启动倒计时
        myCountDownTimer.start();
        Api.millis_time_end = false;
    }

    /**
     * The three fields are hours within the current day, minutes and seconds, each zero-padded to
     * two digits: 3,725,000 ms → 3,725 s → 1 h, 2 min, 5 s → "01:02:05". Whole days are dropped by
     * the modulo, so 90,000 s shows as "01:00:00".
     */
    public static String convertSeconds(long millis) {

        int seconds = (int) (millis / 1000);


        int days = seconds % (24 * 3600) / 3600;
        int hours = seconds % 3600 / 60;
        int minutes = seconds % 60;

        String days_string = days >= 10 ? String.valueOf(days) : "0" + days;
        String hours_string = hours >= 10 ? String.valueOf(hours) : "0" + hours;
        String minutes_string = minutes >= 10 ? String.valueOf(minutes) : "0" + minutes;
        return days_string + ":" + hours_string + ":" + minutes_string;

    }

    /**
     * Inflates a full-screen popup, stores its progress views in the static fields before add_view
     * fills the reward rows, and shows it at the bottom of parent's window. The window is also the
     * one the row click handlers capture for dismissal.
     */
    public static PopupWindow show_popWindow(Context context, View parent) {

        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_pop, null, false);

        PopupWindow window = new PopupWindow(rootview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView pop_close = rootview.findViewById(R.id.pop_close);
        TextView tx_desc = rootview.findViewById(R.id.tx_desc);
        tx_pro = rootview.findViewById(R.id.tx_pro);
        tx_total = rootview.findViewById(R.id.tx_total);
        lin_root = rootview.findViewById(R.id.lin_root);
        seekbar_pop = rootview.findViewById(R.id.seekbar_pop);
        add_view(lin_root, context, window);
        // Consuming every touch makes the seek bar display-only, so the user cannot drag the
        // progress that add_view sets.
        seekbar_pop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
        pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        window.setBackgroundDrawable(null);
        window.setFocusable(true);
        //自定义动画
        window.setAnimationStyle(R.style.keyboard);
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //显示在底部
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        return window;
    }

    /**
     * Rebuilds one row per CycleRedItem of Api.activityBean into lin_root and updates the progress
     * views. Nothing happens when there is no activity bean, no container or an empty item list,
     * and in that case the old rows stay. The popup argument is only captured so get_reward can
     * dismiss it; rebuilds after a claim pass null.
     */
    public static void add_view(LinearLayout lin_root, Context context, PopupWindow view) {
        if (Api.activityBean == null) {
            return;
        }
        if (lin_root == null) {
            return;
        }
        List<CycleRedItem> cycleRedItemList = Api.activityBean.getCycleRedItemList();
        // 第一个code  id
        String code_one = Api.activityBean.getConfiguration().getId();
        if (cycleRedItemList != null && cycleRedItemList.size() > 0) {
            lin_root.removeAllViews();

            // Counts items that are claimed (status 1) or claimable (status 2); status 3 and any
            // other value add nothing. With five items, two claimed and one claimable, the popup
            // shows 3 of 5 and the seek bar sits at 3 of 5.
            int over_num = 0;
            for (CycleRedItem cycleRedItem : cycleRedItemList) {
                View view_item = LayoutInflater.from(context).inflate(R.layout.reward_item, null);
                TextView tx_reward = view_item.findViewById(R.id.tx_reward);
                RelativeLayout rel_bg = view_item.findViewById(R.id.rel_bg);
                // 第二个code  金币数
                rel_bg.setTag(R.id.coin_1, code_one);
                rel_bg.setTag(R.id.coin_2, cycleRedItem.coin);
                TextView tx_gold_num = view_item.findViewById(R.id.tx_gold_num);
                //领取情况：1 已领取 2 待领取 3.距离下一个进度还差多少
                tx_gold_num.setText(cycleRedItem.coin);
                // Only status 2 leaves the row enabled, so only claimable rows can fire the click
                // listener. An unknown status keeps the layout's default background, text and
                // enabled state.
                switch (cycleRedItem.status) {
                    case 1:
                        rel_bg.setBackgroundResource(R.mipmap.reward_1);
                        tx_reward.setText("已领取");
                        tx_reward.setTextColor(Color.parseColor("#969799"));
                        rel_bg.setEnabled(false);

                        over_num++;
                        break;
                    case 2:
                        rel_bg.setBackgroundResource(R.mipmap.reward_2);
                        tx_reward.setText("待领取");
                        tx_reward.setTextColor(Color.parseColor("#FF6320"));
                        rel_bg.setEnabled(true);

                        over_num++;
                        break;
                    case 3:
                        // Status 3 shows diffCoin. A value of exactly "0" picks the reward_4
                        // background; any other value, including null, picks reward_3. Both cases
                        // stay disabled.
                        if (cycleRedItem.diffCoin != null && cycleRedItem.diffCoin.equals("0")) {
                            rel_bg.setBackgroundResource(R.mipmap.reward_4);
                            tx_reward.setText(cycleRedItem.diffCoin);
                            tx_reward.setTextColor(Color.parseColor("#969799"));
                            rel_bg.setEnabled(false);

                        } else {
                            rel_bg.setBackgroundResource(R.mipmap.reward_3);
                            tx_reward.setText(cycleRedItem.diffCoin);
                            tx_reward.setTextColor(Color.parseColor("#969799"));
                            rel_bg.setEnabled(false);
                        }

                        break;
                }

                rel_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A false result from Click_Util.fastClick drops the tap before any
                        // request is made.
                        if (!Click_Util.fastClick()) {
                            return;
                        }
                        String code_one = (String) v.getTag(R.id.coin_1);
                        String code_two = (String) v.getTag(R.id.coin_2);

                        if (TextUtils.isEmpty(code_one)) {
                            return;
                        }
                        get_reward(code_one, code_two, context, view);
                    }
                });
                lin_root.addView(view_item);

            }
            // These static views must already belong to the popup built by show_popWindow. The
            // item count drives both the total label and the seek bar maximum.
            tx_pro.setText(String.valueOf(over_num));
            tx_total.setText(String.valueOf(cycleRedItemList.size()));
            seekbar_pop.setMax(cycleRedItemList.size());
            seekbar_pop.setProgress(over_num);
        }

    }

    /**
     * Sends the claim request for activity id code_one and coin amount code_two. On code 200 it
     * reloads the activity data, then shows the reward dialog with the coin amount parsed as an
     * int, or 0 if code_two is not a whole number, e.g. "120" → 120 and "12.5" → 0. The cast
     * requires context to be an Activity; any other code shows nothing.
     */
    private static void get_reward(String code_one, String code_two, Context context, PopupWindow view) {

        OkHttpManager.getInstance().make_fetchCoin(code_one, code_two, new OkHttpManager.StringCallback() {

            @Override
            public void onFailure(IOException e) {
                // view is null when the rows were rebuilt by getUserActivityList, so both
                // callbacks check it before dismissing.
                if (view == null) {
                    return;
                }
                if (view.isShowing()) {
                    view.dismiss();
                }
            }

            @Override
            public void onResponse(String json) {
                try {
                    JSONObject root_json = new JSONObject(json);
                    int code = root_json.getInt("code");
                    if (code == 200) {
                        getUserActivityList(context);
                        int app_num = 0;
                        try {
                            app_num = Integer.valueOf(code_two);
                        } catch (Exception e) {

                        }
                        RewardDialogUtil.showReward_dialog((Activity) context, 1, app_num, false, code_one);
                    }
                } catch (JSONException e) {
                    // A malformed response is logged, and the popup is still dismissed below.
                    e.printStackTrace();
                }

                if (view == null) {
                    return;
                }
                if (view.isShowing()) {
                    view.dismiss();
                }
            }
        });

    }

    /**
     * 领取后刷新活动数据并重建奖励列表
     *
     * @param context
     */
    private static void getUserActivityList(Context context) {

        // A network failure is ignored and the old rows stay. On code 200 the first entry whose
        // configuration type is 1 replaces Api.activityBean, and the rows are rebuilt in the
        // static lin_root with a null popup, because this callback has none. If no entry matches,
        // nothing changes.
        OkHttpManager.getInstance().getUserActivityList(new OkHttpManager.StringCallback() {

            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String json) {
                try {
                    JSONObject root_code = new JSONObject(json);
                    int code = root_code.getInt("code");

                    if (code == 200) {
                        Gson gson = new Gson();
                        UserActivityListBean userActivityListBean = gson.fromJson(json, UserActivityListBean.class);
                        List<UserActivityListBean.DataBean> data = userActivityListBean.getData();
                        if (data != null && data.size() > 0) {
                            for (UserActivityListBean.DataBean dataBean : data) {
                                if (dataBean.getConfiguration() != null && dataBean.getConfiguration().getType() == 1) {
                                    Api.activityBean = dataBean;
                                    add_view(lin_root, context, null);
                                    break;
                                }
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 更新活动数据与领取状态
     */
    public static void getUserActivityList_data() {

        // Reloads the same activity list without touching the popup and publishes the launch state
        // into Api. Api.startActivityGold is cleared before the search, so a non-empty list with
        // no type-1 entry leaves it false. An empty list, a failed request or a non-200 code
        // leaves every Api field as it was.
        OkHttpManager.getInstance().getUserActivityList(new OkHttpManager.StringCallback() {

            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String json) {
                try {
                    JSONObject root_code = new JSONObject(json);
                    int code = root_code.getInt("code");

                    if (code == 200) {
                        Gson gson = new Gson();
                        UserActivityListBean userActivityListBean = gson.fromJson(json, UserActivityListBean.class);
                        List<UserActivityListBean.DataBean> data = userActivityListBean.getData();
                        if (data != null && data.size() > 0) {

                            Api.startActivityGold = false;
                            for (UserActivityListBean.DataBean dataBean : data) {
                                if (dataBean.getConfiguration() != null && dataBean.getConfiguration().getType() == 1) {
                                    Api.activityBean = dataBean;
                                    UserActivityListBean.DataBean.ConfigurationBean configuration = dataBean.getConfiguration();
                                    int cycleTime = configuration.getCycleTime();
                                    String id = configuration.getId();
                                    Api.startActivityGold_time = cycleTime;
                                    Api.startActivityGold_id = id;
                                    // Reaching the cap turns rewards off: totalReward 500 with
                                    // rewardMax 500 gives false, and 499 gives true.
                                    if (dataBean.getTotalReward() >= configuration.getRewardMax()) {
                                        // 已达奖励上限
                                        Api.startActivityGold = false;
                                    } else {
                                        Api.startActivityGold = true;
                                    }
                                    break;
                                }
                            }

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 设置小轮播数据滚动
     *
     * @param fileName
     * @return
     */
    public static List<CashWithdrawalBean> setCode(String fileName, Context context) {

        // getJson returns an empty string when the asset cannot be read, and that becomes null
        // here; a readable file yields a list. Each element needs the string fields img, uname and
        // cash. A parse error stops the loop and returns the entries collected before it, so a bad
        // fourth element still yields the first three.
        String withdrawal_json = getJson(fileName, context);
        if (!TextUtils.isEmpty(withdrawal_json)) {

            List<CashWithdrawalBean> arrayList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(withdrawal_json);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String img = jsonObject.getString("img");
                    String uname = jsonObject.getString("uname");
                    String cash = jsonObject.getString("cash");
                    CashWithdrawalBean cashWithdrawalBean = new CashWithdrawalBean(img, uname, cash);
                    arrayList.add(cashWithdrawalBean);


                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return arrayList;
        }

        return null;
    }

    /**
     * 读取JSON文件内容
     *
     * @param fileName assets中的文件名
     * @return 文件内容字符串
     */
    public static String getJson(String fileName, Context context) {
        // Lines are concatenated without separators. On IOException whatever was read so far is
        // returned, which is an empty string if the open failed.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // 获取AssetManager实例
            AssetManager assetManager = context.getAssets();

            // 打开文件
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));

            // 逐行读取文件内容
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * One dialog is shared by every caller: show_progress replaces it and hide_progress dismisses
     * whichever one is current, so nested show calls cannot be hidden separately.
     */
    private static FullScreenDialog progressDialog;

    public static void show_progress(Context context) {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.progressbar_lay, null);
        progressDialog = new FullScreenDialog(context);
        // ColorDrawable(0) is fully transparent, so only the inflated progress layout is visible.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        progressDialog.show();
        // Outside touches do not cancel it, so it stays until hide_progress runs or show_progress
        // replaces it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.getWindow().setContentView(view);
    }

    public static void hide_progress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 截取日期
     *
     * @param vip_date
     * @return
     */
    public static String getVipEndTime(String vip_date) {
        // Empty input returns an empty string, and non-numeric input throws NumberFormatException.
        // SimpleDateFormat treats the parsed Number as milliseconds since the epoch and formats it
        // in the device's default time zone.
        String time = "";
        if (TextUtils.isEmpty(vip_date)) {
            return time;
        }
        double value_double = Double.valueOf(vip_date);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

        time = sdf.format(value_double) + "到期";

        return time;
    }

    /**
     * 跳转剧集集数
     *
     * @param context
     * @param vid
     */
    public static void go_video(Context context, int vid, String index) {
        // The progress dialog is also hidden on network failure, in onFailure.
        ToolUtil.show_progress(context);
        // data is checked for null before code, so a null payload takes the else branch instead of
        // throwing in getJSONObject.
        OkHttpManager.getInstance().asyncJsonStringByURL(Api.http + "video/getOne?vid=" + vid, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String json) {
                try {
                    JSONObject rootJson = new JSONObject(json);
                    if (!rootJson.isNull("data") && rootJson.getInt("code") == 200) {

                        JSONObject data = rootJson.getJSONObject("data");
                        Gson gson = new Gson();

                        Video_Bean.DataBeanX.DataBean dataBean = gson.fromJson(data.toString(), Video_Bean.DataBeanX.DataBean.class);
                        if (dataBean != null) {
                            // When isCsj is 1 the index stays 1-based: "3" stays 3, while "0",
                            // negative or non-numeric text becomes 1. Only indexes above 1 go
                            // through the permission check; the progress dialog stays up until
                            // start_video or a failure hides it.
                            if (dataBean.getIsCsj() == 1) {
//                                   穿山甲

                                int video_index = 1;
                                try {
                                    int videoIndex = Integer.valueOf(index);
                                    if (videoIndex < 1) {
                                        videoIndex = 1;
                                    }
                                    video_index = videoIndex;

                                } catch (Exception e) {

                                }
                                if (video_index > 1) {
//                                        视频权限管理
                                    updateUserVideoPermission(vid, context, dataBean, video_index);
                                } else {
                                    start_video(context, dataBean, video_index);
                                }
                            } else {
                                // Otherwise the index becomes 0-based: "3" becomes 2, while "1",
                                // lower values or non-numeric text become 0. The first episode
                                // starts without a permission check.
                                int video_index = 0;
                                try {
                                    int videoIndex = Integer.valueOf(index) - 1;
                                    if (videoIndex < 0) {
                                        videoIndex = 0;
                                    }
                                    video_index = videoIndex;

                                } catch (Exception e) {

                                }

                                if (video_index > 0) {
//                                        视频权限管理
                                    updateUserVideoPermission(vid, context, dataBean, video_index);
                                } else {
                                    start_video(context, dataBean, video_index);
                                }

                            }
                        }
                    } else {
                        // Shown when data is null or code is not 200; the progress dialog is also
                        // hidden on this path.
                        ToolUtil.hide_progress();
                        Toast.makeText(context, "该短剧已失效...", Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(IOException e) {
                ToolUtil.hide_progress();
            }
        });
    }

    /**
     * Looks up the user's access for vid, stores permissionType in Api.user_mode, then starts
     * playback. The final hide_progress covers a non-200 code or malformed JSON, which close the
     * dialog without opening the player.
     */
    private static void updateUserVideoPermission(int vid, Context context, Video_Bean.DataBeanX.DataBean dataBean, int video_index) {
        OkHttpManager.getInstance().getUserVideoPermission(vid, new OkHttpManager.StringCallback() {

            @Override
            public void onFailure(IOException e) {
                ToolUtil.hide_progress();
            }

            @Override
            public void onResponse(String json) {
                try {
                    JSONObject jSONObject = new JSONObject(json);
                    int code = jSONObject.getInt("code");
                    if (code == 200) {
                        JSONObject data = jSONObject.getJSONObject("data");
                        if (data != null) {
                            int permissionType = data.getInt("permissionType");
                            Api.user_mode = permissionType;
                            start_video(context, dataBean, video_index);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ToolUtil.hide_progress();
            }
        });
    }

    /**
     * Picks the player by isCsj. A value of 1 passes the vid, the index and the free-episode
     * counts as separate extras. Any other value passes the whole DataBean plus the 0-based index,
     * which putExtra accepts only because DataBean is Serializable or Parcelable.
     */
    private static void start_video(Context context, Video_Bean.DataBeanX.DataBean dataBean, int video_index) {
        ToolUtil.hide_progress();
        Intent intent;
        if (dataBean.getIsCsj() == 1) {
            intent = new Intent(context, CSJVideo_Play_Activity.class).putExtra("vId", dataBean.getVid())
                    .putExtra("index", video_index)
                    .putExtra("freeNum", dataBean.getFreeNum())
                    .putExtra("freeEpisodes", dataBean.getGgnum());

        } else {
            intent = new Intent(context, VideoPlay_Activity.class).putExtra("video_bean", dataBean)
                    .putExtra("video_index", video_index);


        }
        context.startActivity(intent);
    }

    /**
     * 检验手机号
     * 先按正则匹配常见号段，不匹配时再按额外号段前缀校验 11 位数字号码
     *
     * @param mobile    手机号码
     * @param vPrefixes "160", "1700" 开头校验
     * @return 是否为合法手机号
     */
    public static boolean isMobileExact(final CharSequence mobile, final List<String> vPrefixes) {
        // The regex requires exactly 11 characters: one of the listed three-character prefixes
        // followed by eight digits, e.g. "13812345678" matches through 13[0-9]. "16012345678"
        // fails it because only 166 is listed for 16x, but it is accepted below when vPrefixes
        // contains "160".
        String phone = "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(16[6])|(17[0,1,3,5-8])|(18[0-9])|(19[8,9]))\\d{8}$";
        if (isMatch(phone, mobile)) return true;
        if (vPrefixes == null) return false;
        // The fallback checks the length and the digits itself, because a prefix says nothing
        // about the rest of the number; an empty prefix list accepts nothing.
        if (mobile != null && mobile.length() == 11) {
            String number = mobile.toString();
            for (char c : number.toCharArray()) {
                if (!Character.isDigit(c)) {
                    return false;
                }
            }
            for (String prefix : vPrefixes) {
                if (number.startsWith(prefix)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断输入字符串是否与正则表达式匹配
     *
     * @param regex 正则表达式
     * @param input 输入字符串
     * @return true：匹配 false：不匹配
     */
    public static boolean isMatch(String regex, CharSequence input) {
        // Null and empty input return false before the regex runs; Pattern.matches must match the
        // whole input, not a substring.
        return (input != null && input.length() > 0 && Pattern.matches(regex, input));
    }

    /**
     * 秒转分
     *
     * @param duration
     * @return
     */
    public static String secondsToMinutes(int duration) {
        // Minutes are not wrapped at 60, so 125 gives "02:05" and 3,725 gives "62:05".
        int minutes = duration / 60;
        int seconds = duration % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * 取最小值
     *
     * @param floats
     * @return
     */
    public static float getMin_price(List<Float> floats) {
        // Starts from Integer.MAX_VALUE widened to a float (about 2.147e9), so any smaller element
        // replaces it, e.g. [3.5, 1.2, 8.0] → 1.2. An empty list returns -1.
        if (floats.size() > 0) {
            float min = Integer.MAX_VALUE;
            for (Float aFloat : floats) {
                if (aFloat < min) {
                    min = aFloat;
                }

            }
            return min;
        }
        return -1;
    }

    /**
     * 始终返回 0
     *
     * @param data
     * @return 0
     */
    public static int vest_page(String data) {
        return 0;
    }

    /**
     * Counts down for show_countdown, writes the remaining time into the given TextView and
     * mirrors it into Api so other code can read the state.
     */
    static public class MyCountDownTimer extends CountDownTimer {
        TextView textView;
        int time = 0;
        Activity activity;

        /**
         * @param millisInFuture    #在给定的时间内
         * @param countDownInterval #每隔多长时间调用一次, 在毫秒为单位
         */
        public MyCountDownTimer(Activity activity, long millisInFuture, long countDownInterval, TextView textView, int time) {
            //millisInFuture:总时间/累积时间
            super(millisInFuture, countDownInterval);
            this.textView = textView;
            this.time = time;
            this.activity = activity;
        }


        /**
         * Remaining time is truncated to whole seconds both for display and for Api.millis_time,
         * which therefore holds seconds, not milliseconds: 89,999 ms shows "00:01:29" and stores
         * 89.
         */
        @Override
        public void onTick(long millisUntilFinished) {
//             millisUntilFinished:剩余时间
            textView.setText(ToolUtil.convertSeconds(millisUntilFinished));
            int milliseconds = (int) (millisUntilFinished / 1000);

            Api.millis_time = milliseconds;
            Api.millis_time_end = false;
        }

        /**
         * Shows the string resource text, zeroes Api.millis_time and sets Api.millis_time_end so
         * other code sees the countdown as over. A timer cancelled by show_countdown never reaches
         * here.
         */
        @Override
        public void onFinish() {
            //计时结束调用
            textView.setText(activity.getString(R.string.bx_activity_get));
            Api.millis_time = 0;
            Api.millis_time_end = true;
        }
    }

}
