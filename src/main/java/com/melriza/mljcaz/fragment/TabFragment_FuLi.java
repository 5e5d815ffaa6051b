/*
 * Shows the user's gold and cash balances in a pull-to-refresh tab and builds a list of task rows
 * from the server's user activity list. Balances live in static fields on Api: getFL_Data
 * downloads them, refresh_login sets them directly, and onResume, visibility changes and refreshes
 * copy them into the two counters. Each task row's button acts according to the task's configured
 * type: it can switch the host MainActivity's tab, show an ad, join an activity and then navigate,
 * or open the sign-in dialog. Joining an activity or claiming a step reward calls refresh_data,
 * which reloads both the task list and the balances. The network callbacks ignore transport
 * failures, and any response whose code is not one they handle is ignored too.
 */
package com.melriza.mljcaz.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.TX_Cash_Activity;
import com.melriza.mljcaz.activity.TX_Gold_Activity;
import com.melriza.mljcaz.base.BaseLazyFragment;
import com.melriza.mljcaz.csj.AD_Ecpm_Util;
import com.melriza.mljcaz.entity.CycleRedItem;
import com.melriza.mljcaz.entity.Fuli_Bean;
import com.melriza.mljcaz.entity.UserActivityListBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.RewardDialogUtil;
import com.melriza.mljcaz.tool.SignInDialog;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab fragment whose layout and view lookup are driven by BaseLazyFragment through setLayout and
 * initView; it is its own SwipeRefreshLayout listener.
 */
public class TabFragment_FuLi extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refresh_lay;
    /**
     * Balance counters. They stay null until initView runs, so the entry points that can fire
     * earlier return when tx_goldNum is null.
     */
    private TextView tx_goldNum, tx_cashNum;
    /**
     * Container that set_tsk_view clears and refills with one inflated task_item view per task.
     */
    private LinearLayout lin_task;

    @Override
    protected int setLayout() {
        return R.layout.tab_fuli_lay;
    }

    @Override
    protected void initView(View view) {
        // Static labels are looked up by key in the map returned by Api.getStringJson(); the
        // balance numbers are set separately from Api fields.
        tx_goldNum = view.findViewById(R.id.tx_goldNum);
        tx_cashNum = view.findViewById(R.id.tx_cashNum);
        lin_task = view.findViewById(R.id.lin_task);

        refresh_lay = view.findViewById(R.id.refresh_lay);
        refresh_lay.setOnRefreshListener(this);
        refresh_lay.setColorSchemeColors(
                getResources().getColor(R.color.level_col_2),
                getResources().getColor(R.color.level_col_1));

        ((TextView) view.findViewById(R.id.tv_gold_all)).setText(Api.getStringJson().get("gold_all"));
        ((TextView) view.findViewById(R.id.tv_cash_all)).setText(Api.getStringJson().get("cash_all"));
        ((TextView) view.findViewById(R.id.tv_wx_withdrawal)).setText(Api.getStringJson().get("wx_withdrawal"));

        // The gold entry uses request code 99, so returning from TX_Gold_Activity triggers
        // onActivityResult, which reloads the balances.
        view.findViewById(R.id.lin_gold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When Click_Util.fastClick() returns false, the click is dropped before any
                // activity starts.
                if (!Click_Util.fastClick()) return;
                startActivityForResult(new Intent(getActivity(), TX_Gold_Activity.class), 99);
            }
        });

        // The cash entry starts TX_Cash_Activity without a request code, so returning from it does
        // not reload anything here.
        view.findViewById(R.id.lin_cash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Click_Util.fastClick()) return;
                startActivity(new Intent(getActivity(), TX_Cash_Activity.class));
            }
        });
        // Loads the task list once the views exist; set_tsk_view returns early while lin_task is
        // null.
        getUserActivityList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 99 reloads the balances. It is used by the gold entry and by
        // go_activity index 6, and the result code and data are not examined.
        if (requestCode == 99) {
            getFL_Data();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before initView, so the views are touched only when they already
        // exist. Cached balances are shown at once, and the task list is reloaded 500 ms later
        // through the counter's message queue.
        if (isVisibleToUser) {
            if (tx_goldNum != null) {
                tx_goldNum.setText(Api.gold_all);
                tx_cashNum.setText(Api.yue_all);
                tx_goldNum.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getUserActivityList();
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the cached Api balances without a network call and relies on initView having
        // assigned both counters.
        tx_goldNum.setText(Api.gold_all);
        tx_cashNum.setText(Api.yue_all);
    }


    /**
     * Pull-to-refresh first shows the cached numbers, then reloads balances and tasks together.
     * The spinner is cleared after a fixed 1200 ms whether or not either request has finished.
     */
    @Override
    public void onRefresh() {
        tx_goldNum.setText(Api.gold_all);
        tx_cashNum.setText(Api.yue_all);
        getFL_Data();
        getUserActivityList();
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_lay.setRefreshing(false);
            }
        }, 1200);
    }

    /**
     * Called after a join or a reward claim succeeds, so the new task states and balances are
     * fetched together.
     */
    public void refresh_data() {
        getUserActivityList();
        getFL_Data();
    }

    private void getUserActivityList() {
        OkHttpManager.getInstance().getUserActivityList(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException when "code" is missing or not numeric, and that
                    // lands in the catch below.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {

                        Gson gson = new Gson();
                        UserActivityListBean bean2 = gson.fromJson(response, UserActivityListBean.class);
                        List<UserActivityListBean.DataBean> data = bean2.getData();
                        // A null or empty data list leaves the previously built rows on screen
                        // instead of clearing them.
                        if (data != null && data.size() > 0) {
                            set_tsk_view(data);
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that has no integer "code", is logged and ignored.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    private void set_tsk_view(List<UserActivityListBean.DataBean> list) {
        if (lin_task == null) return;

        // Resets the shared flag before the loop. Each type-1 task then sets it from its own
        // totals, so with several type-1 tasks the last one processed decides the value.
        Api.startActivityGold = false;


        // Removes the old rows so a reload replaces the list instead of appending to it.
        lin_task.removeAllViews();


        for (UserActivityListBean.DataBean item : list) {
            // Inflated with a null parent, so the row is attached only when it is added to
            // lin_task at the end of the loop.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.task_item, null);
            HorizontalScrollView horizontal = view.findViewById(R.id.horizontal);
            ImageView img_type = view.findViewById(R.id.img_type);
            TextView task_gold = view.findViewById(R.id.task_gold);
            TextView tx_btn = view.findViewById(R.id.tx_btn);
            TextView tx_task_title = view.findViewById(R.id.tx_task_title);
            LinearLayout lin_reward = view.findViewById(R.id.lin_reward);
            TextView tx_desc = view.findViewById(R.id.tx_desc);

            // Default title, used when a task has no configuration; in that case the row also gets
            // no click handler and no amount.
            tx_task_title.setText(Api.getStringJson().get("g_hint2"));
            UserActivityListBean.DataBean.ConfigurationBean bean = item.getConfiguration();

            // A button status of 0 disables the button, so its click handler cannot fire. Any
            // other status enables it.
            if (item.getButtonStatus() == 0) {
                tx_btn.setBackgroundResource(R.drawable.but_unsel);
                tx_btn.setEnabled(false);
            } else {
                tx_btn.setBackgroundResource(R.drawable.result_bg);
                tx_btn.setEnabled(true);
            }

            if (bean != null) {
                tx_task_title.setText(bean.getName());
                int type = bean.getType();
                int rewardType = bean.getRewardType();

                // Any reward type other than 1 takes the second branch. Type-1 tasks show the
                // configured maximum, while other types show the item's own reward value, each
                // followed by the matching unit label.
                if (rewardType == 1) {//金币
                    img_type.setImageResource(R.mipmap.fuli_6);
                    task_gold.setTextColor(Color.parseColor("#ff6320"));

                    if (type == 1) {
                        task_gold.setText(bean.getRewardMax() + Api.getStringJson().get("gold"));
                    } else {
                        task_gold.setText(item.getRewardValue() + Api.getStringJson().get("gold"));
                    }

                } else {//现金
                    img_type.setImageResource(R.mipmap.fuli_7);
                    task_gold.setTextColor(Color.parseColor("#FF4143"));

                    if (type == 1) {
                        task_gold.setText(bean.getRewardMax() + Api.getStringJson().get("cash"));

                    } else {
                        task_gold.setText(item.getRewardValue() + Api.getStringJson().get("cash"));

                    }

                }

                // Resets visibility for every row: the horizontal reward strip is shown only for
                // type 1, and the icon and amount are hidden only for type 6.
                horizontal.setVisibility(View.GONE);
                img_type.setVisibility(View.VISIBLE);
                task_gold.setVisibility(View.VISIBLE);

                switch (type) {
                    case 1:
                        // The flag becomes true while the total earned is below the maximum. For
                        // example, a total of 300 against a maximum of 500 gives true, and 500
                        // against 500 gives false. The cycle time and id are stored beside it for
                        // the shared Api state.
                        if (item.getTotalReward() >= bean.getRewardMax()) {
                            Api.startActivityGold = false;
                        } else {
                            Api.startActivityGold = true;
                        }
                        Api.startActivityGold_time = bean.getCycleTime();
                        Api.startActivityGold_id = bean.getId();

                        horizontal.setVisibility(View.VISIBLE);
                        tx_btn.setText(getString(R.string.task_1));
                        // Fills the row's horizontal strip with that task's step rewards.
                        add_task_item(item, lin_reward);
                        break;
                    case 2://官方暂未开通
                        tx_btn.setText(getString(R.string.task_2));
                        tx_desc.setText(item.getConfiguration().getDescription());
                        break;
                    case 3:
                        tx_btn.setText(getString(R.string.task_1));
                        break;
                    case 4://看广告
                        tx_btn.setText(item.getConfiguration().getButtonName());
                        // The template is chosen by reward type and receives four values in this
                        // order: required view count, views done so far, required view count
                        // again, and the reward value.
                        tx_desc.setText(String.format(rewardType == 1 ?
                                        Api.getStringJson().get("ad_task_desc") : Api.getStringJson().get("ad_task_cash_desc")
                                , item.getConfiguration().getSeeTimes()
                                , item.getSeeAdvertiseTimes()
                                , item.getConfiguration().getSeeTimes()
                                , item.getConfiguration().getRewardValue()
                        ));
                        break;
                    case 5:
                        tx_btn.setText(item.getConfiguration().getButtonName());
                        tx_desc.setText(item.getConfiguration().getDescription());
                        break;
                    case 6:
                        tx_btn.setText(item.getConfiguration().getButtonName());
                        tx_desc.setText(item.getConfiguration().getDescription());
                        img_type.setVisibility(View.GONE);
                        task_gold.setVisibility(View.GONE);
                        break;
                }

                // The task is stored on the button, and the handler reads it back from the tag, so
                // each click works with the item bound to that particular row.
                tx_btn.setTag(item);
                tx_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserActivityListBean.DataBean dataBean = (UserActivityListBean.DataBean) view.getTag();
                        UserActivityListBean.DataBean.ConfigurationBean bean = dataBean.getConfiguration();
                        int type = bean.getType();
                        int cycleTime = bean.getCycleTime();
                        String id = bean.getId();
                        int rewardValue = bean.getRewardValue();
                        int rewardType = bean.getRewardType();
                        String jump_id = bean.getJumpTarget();
                        switch (type) {
                            // Type 1 repeats the flag computation at click time, switches the host
                            // to tab 1 and leaves the task in Api.activityBean. The cast assumes
                            // the host activity is MainActivity.
                            case 1:
                                Api.startActivityGold_time = cycleTime;
                                Api.startActivityGold_id = id;
                                MainActivity mainAty = (MainActivity) getActivity();
                                if (dataBean.getTotalReward() >= bean.getRewardMax()) {
                                    Api.startActivityGold = false;
                                } else {
                                    Api.startActivityGold = true;
                                }
                                mainAty.set_index(1);
                                Api.activityBean = dataBean;


                                break;
                            case 2://官方暂未开通

                                toast(getActivity(),
                                        getString(R.string.open_not));
                                break;
                            // The ad id, reward amount and reward type are stored in Api before
                            // the ad is shown, so they remain available after this handler
                            // returns.
                            case 4://看广告
                                Api.startActivityGold_ad_id = id;
                                Api.startActivityGold_ad_reward = rewardValue;
                                Api.startActivityGold_rewardType = rewardType;

                                AD_Ecpm_Util.getInstance().show_ad(getActivity(), Api.startActivityGold_ad_id);
                                break;
                            // The amount and type are stored before the join request because
                            // go_activity reads them from Api later to build the reward dialog.
                            case 5:
                                Api.startActivityGold_ad_reward = rewardValue;
                                Api.startActivityGold_rewardType = rewardType;
                                join_activity_jump(id, rewardValue, rewardType, jump_id);
                                break;
                            case 6:
                                // Type 3 and any unlisted type have no case here, so clicking such
                                // a button does nothing.
                                SignInDialog.showSignInDialog(getActivity());
                                break;
                        }

                    }
                });


            }

            lin_task.addView(view);
        }

    }

    /**
     * Joins the activity on the server. On code 200 it reloads the data and navigates; on 500 it
     * toasts the server's message. Other codes and transport failures are dropped without
     * feedback.
     */
    private void join_activity_jump(String act_id, int ad_reward, int rewardType, String jump_target) {
        OkHttpManager.getInstance().getJoinActivityGold(act_id, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        refresh_data();
                        jump_to(jump_target, act_id);
                    } else if (code == 500) {
                        toast(getActivity(), jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    private void jump_to(String jump_target, String act_id) {
        // Maps the configured target string to a go_activity index: "1" to 0, "2" to 1, "3" and
        // "8" both to 3, "4" to 4, "6" to 6 and "7" to 7. Any other string, such as "5", does
        // nothing.
        switch (jump_target) {
            case "1":
                go_activity(0
                        , act_id);
                break;
            case "2":
                go_activity(1
                        , act_id);
                break;

            case "3":
                go_activity(3
                        , act_id);
                break;
            case "4":
                go_activity(4
                        , act_id);
                break;
            case "8":
                go_activity(3
                        , act_id);
                break;

            case "6":
                go_activity(6
                        , act_id);
                break;
            case "7":
                go_activity(7
                        , act_id);
                break;
        }
    }

    private void go_activity(int index, String act_id) {
        // Index 6 opens TX_Gold_Activity with request code 99, so the balances reload on return.
        // Index 7 opens TX_Cash_Activity. Both pass the activity id and an is_jump flag of true as
        // extras.
        if (index == 6) {
            startActivityForResult(new Intent(getActivity(), TX_Gold_Activity.class)
                    .putExtra("act_id", act_id)
                    .putExtra("is_jump", true), 99);
        } else if (index == 7) {
            startActivity(new Intent(getActivity(), TX_Cash_Activity.class)
                    .putExtra("act_id", act_id)
                    .putExtra("is_jump", true));
        } else {

            // Any exception from the cast or the tab switch, for example when the host is not
            // MainActivity, is swallowed so that the reward dialog below is still shown.
            try {
                MainActivity mainAty = (MainActivity) getActivity();
                mainAty.set_index(index);
            } catch (Exception e) {

            }

            // Uses the reward type and amount that the type-5 click handler stored in Api just
            // before joining.
            RewardDialogUtil.showReward_dialog(getActivity()
                    , Api.startActivityGold_rewardType
                    , Api.startActivityGold_ad_reward
                    , false, act_id);
        }
    }

    /**
     * Builds one view per step reward. An empty or null list leaves the strip's existing children
     * in place.
     */
    private void add_task_item(UserActivityListBean.DataBean data, LinearLayout lin_reward) {
        List<CycleRedItem> cycleRedItemList = data.getCycleRedItemList();
        String joinActivityId = data.getConfiguration().getId();
        if (cycleRedItemList != null && cycleRedItemList.size() > 0) {
            lin_reward.removeAllViews();

            for (CycleRedItem item : cycleRedItemList) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.reward_item, null);
                TextView tx_reward = view.findViewById(R.id.tx_reward);
                RelativeLayout rel_bg = view.findViewById(R.id.rel_bg);
                // The activity id and the coin amount are stored under two separate tag keys, so
                // the click handler can read both back from the clicked view.
                rel_bg.setTag(R.id.coin_1, joinActivityId);
                rel_bg.setTag(R.id.coin_2, item.coin);
                TextView tx_gold_num = view.findViewById(R.id.tx_gold_num);
                tx_gold_num.setText(item.coin);
                int status = item.status;

                // A status of 1 or 3 disables the view, so only status 2 can trigger a claim. An
                // unlisted status leaves the layout's default look and enabled state unchanged.
                switch (status) {
                    case 1://已领取
                        rel_bg.setBackgroundResource(R.mipmap.reward_1);
                        tx_reward.setText("已领取");
                        tx_reward.setTextColor(Color.parseColor("#969799"));
                        rel_bg.setEnabled(false);
                        break;
                    case 2://可领取
                        rel_bg.setBackgroundResource(R.mipmap.reward_2);
                        tx_reward.setText("待领取");
                        tx_reward.setTextColor(Color.parseColor("#FF6320"));
                        rel_bg.setEnabled(true);
                        break;
                    case 3://不可领取
                        // Both branches show diffCoin as the label and differ only in background.
                        // A diffCoin of exactly "0" selects reward_4, and anything else, including
                        // empty or null, selects reward_3.
                        if (!TextUtils.isEmpty(item.diffCoin) && item.diffCoin.equals("0")) {
                            rel_bg.setBackgroundResource(R.mipmap.reward_4);

                            tx_reward.setText(item.diffCoin);
                            tx_reward.setTextColor(Color.parseColor("#969799"));
                            rel_bg.setEnabled(false);
                        } else {
                            rel_bg.setBackgroundResource(R.mipmap.reward_3);
                            tx_reward.setText(item.diffCoin);
                            tx_reward.setTextColor(Color.parseColor("#969799"));
                            rel_bg.setEnabled(false);
                        }
                        break;
                }

                rel_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String joinActivityId = (String) view.getTag(R.id.coin_1);
                        String coin = (String) view.getTag(R.id.coin_2);
                        // An empty or null activity id skips the claim request.
                        if (!TextUtils.isEmpty(joinActivityId)) {
                            get_reward(joinActivityId, coin);
                        }
                    }
                });

                lin_reward.addView(view);
            }
        }
    }

    /**
     * Claims a step reward. On code 200 it reloads all data and shows the reward dialog with type
     * 1 and the coin amount parsed from the tag.
     */
    private void get_reward(String joinActivityId, String coin) {
        OkHttpManager.getInstance().make_fetchCoin(joinActivityId, coin, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        refresh_data();
                        int coin_num = 0;
                        // A coin string that is not a whole number, such as "12.5" or null, leaves
                        // the amount at 0 in the dialog.
                        try {
                            coin_num = Integer.valueOf(coin);
                        } catch (Exception e) {
                        }
                        RewardDialogUtil.showReward_dialog(getActivity(), 1, coin_num, false, joinActivityId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }


    /**
     * Delegates to the no-argument getFL_Data without reading is_jzdata.
     */
    public void getFL_Data(boolean is_jzdata) {
        getFL_Data();
    }

    /**
     * Takes balances supplied by the caller and shows them without a network request.
     */
    public void refresh_login(String yue, String gold) {
        Api.yue_all = yue;
        Api.gold_all = gold;
        refresh_view();
    }

    private void refresh_view() {
        if (tx_goldNum == null) return;
        tx_goldNum.setText(Api.gold_all);
        tx_cashNum.setText(Api.yue_all);
    }

    public void getFL_Data() {
        // Returns before the views exist, so no request is sent and the Api balance fields keep
        // their old values.
        if (tx_goldNum == null) return;
        String uri = Api.http + "md-fl1/fl?uid=" + Api.uid;
        OkHttpManager.getInstance().asyncJsonStringByURL(uri, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");

                    if (code == 200) {
                        Gson gson = new Gson();
                        Fuli_Bean fuli_bean = gson.fromJson(response, Fuli_Bean.class);
                        Fuli_Bean.DataBean dataBean = fuli_bean.getData();
                        // Overwrites the shared Api fields with the server data, including the
                        // balances and the sign-in arrays, and then mirrors the two balances into
                        // this tab's counters.
                        if (dataBean != null) {
                            Api.yue_all = dataBean.getYuE();
                            Api.gold_all = dataBean.getGold();
                            Api.bfy_bx = dataBean.getBfy_bx();
                            Api.bx_sum = dataBean.getBxSum();
                            Api.maxAdd = dataBean.getMaxAdd();
                            Api.dayQd = dataBean.getDayQd();
                            Api.qdGoldArr = dataBean.getQdGoldArr();
                            Api.qdCashArr = dataBean.getQdCashArr();
                            Api.qdDayArr = dataBean.getQdDayArr();

                            tx_goldNum.setText(Api.gold_all);
                            tx_cashNum.setText(Api.yue_all);
                            // Pushes the balances to MainActivity. A host of another type, or a
                            // detached fragment, is silently skipped through the catch.
                            try {
                                MainActivity mainAty = (MainActivity) getActivity();
                                mainAty.set_num(Api.yue_all, Api.gold_all);
                            } catch (Exception e) {

                            }

                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }
}
