/*
 * Shows the user's gold balance and a grid of withdrawal amounts, and lets one button either start
 * a withdrawal or play a rewarded ad. initView calls getPayNumber, which chains into getFL_Data
 * after both success and failure. getFL_Data copies the response into static Api fields and this
 * screen's fields. It then builds the amount grid, sets the button mode in reset_Tx and asks for
 * the ad requirement of the first amount. When an ad callback arrives, ad_type decides the next
 * step: 1 claims an ad reward, 2 re-checks the required ad count and withdraws once none remain. A
 * login broadcast reloads the data, and a self-reposting handler task scrolls a list until
 * onDestroy removes it.
 */
package com.melriza.mljcaz.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.jzvd.Jzvd;

import com.anythink.core.api.ATAdInfo;
import com.app.hubert.guide.core.Controller;
import com.google.gson.Gson;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Make_Money_Adapter;
import com.melriza.mljcaz.adapter.TX_List_Adapter;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.callback.AD_Load;
import com.melriza.mljcaz.callback.AD_LoadCallback;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.csj.AD_Ecpm_Util;
import com.melriza.mljcaz.custom.FullScreenGradeDialog;
import com.melriza.mljcaz.custom.TX_RecycleView;
import com.melriza.mljcaz.entity.CashWithdrawalBean;
import com.melriza.mljcaz.entity.Fuli_Bean;
import com.melriza.mljcaz.entity.LiveTableBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.Login_DialogUtil;
import com.melriza.mljcaz.tool.RewardDialogUtil;
import com.melriza.mljcaz.tool.ToolUtil;
import com.melriza.mljcaz.wxapi.WxLogin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TX_Gold_Activity extends BaseActivity implements Make_Money_Adapter.Video_Money_Click, AD_LoadCallback {

    /**
     * Assigned in getLayoutID and used as the Context inside anonymous listeners, where this would
     * refer to the listener object.
     */
    private TX_Gold_Activity instance;
    /**
     * img_tx is the action button; its tag holds the selected amount string, or "0" when the
     * balance cannot cover the selected amount.
     */
    private TextView tx_zfb, img_tx,tx_gold_cash,tx_num;
    private Login_BroadcastReceiver loginBroadcastReceiver;
    private boolean is_sel = false;
    /**
     * sel_inex is the one-based position of the last tapped amount and is sent as xiaBiao. tx_type
     * 1 means withdraw mode and 0 means watch-ad mode; reset_Tx overwrites it after every data
     * load.
     */
    private int sel_inex,tx_type = 1;
    private int ad_type;//1:默认视频广告 2:活跃度提现广告
    private RelativeLayout rel_progress_bar;
    /**
     * Kept in a field so onDestroy can remove the auto-scroll task from mHandle.
     */
    private Runnable runnable;
    private TX_RecycleView list_view;
    /**
     * gold_yue and tx_times are refreshed from each data response. current_tx_num is the amount
     * whose ad requirement is being tracked, and tx_cash_number is the amount handed to the result
     * screen.
     */
    private String gold_yue,tx_cash_number,tx_times,current_tx_num;
    private Controller controller_tip;
    private boolean is_jump;
    private String act_id;
    private Make_Money_Adapter listAdapter;
    /**
     * Replaced only by a code 200 response with a non-empty array, so a failed or empty reply
     * keeps the previous amounts; while it is empty no grid is built.
     */
    private List<String> goldTxArr = new ArrayList<>();
    private RecyclerView recycle_view;
    /**
     * While true, onKeyDown swallows the back key.
     */
    private boolean controller_tip_isShow;
    /**
     * Both are filled by getAdcound; the button opens the ad-count dialog only when both are
     * positive. Until a response arrives they stay 0, so a tap withdraws directly.
     */
    private int ad_total = 0;
    private int adNeed_num = 0;

    @Override
    protected int getLayoutID() {
        instance=this;
        return R.layout.tx_gold_act;
    }

    @Override
    public void viewClick(View view) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // is_jump makes initView end by showing a reward dialog for act_id.
        Intent intent=getIntent();
        if(intent!=null){
            is_jump=intent.getBooleanExtra("is_jump",false);
            act_id=intent.getStringExtra("act_id");
        }
        recycle_view=findViewById(R.id.recycle_view);
        tx_num=findViewById(R.id.tx_num);
        tx_zfb=findViewById(R.id.tx_zfb);
        img_tx=findViewById(R.id.img_tx);
        tx_gold_cash=findViewById(R.id.tx_gold_cash);
        list_view=findViewById(R.id.list_view);
        rel_progress_bar=findViewById(R.id.rel_progress_bar);

        ((TextView) findViewById(R.id.tv_withdrawal_rules)).setText(Api.getStringJson().get("withdrawal_rules"));
        ((TextView) findViewById(R.id.tv_withdrawing)).setText(Api.getStringJson().get("withdrawing"));
        TextView tv_tx_record = findViewById(R.id.tv_tx_record);
        ((TextView) findViewById(R.id.tv_wx_withdrawal)).setText(Api.getStringJson().get("wx_withdrawal"));
        ((TextView) findViewById(R.id.tv_withdrawal_record)).setText(Api.getStringJson().get("withdrawal_record"));
        ((TextView) findViewById(R.id.tv_tx_msg)).setText(Api.getStringJson().get("tx_msg"));
        findViewById(R.id.tv_tx_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record screen opens only when Click_Util.fastClick() returns true.
                if (!Click_Util.fastClick()) {
                    return;
                }
                startActivity(new Intent(instance, TX_Record_Activity.class).putExtra("index", 0));
            }
        });
        // Giving the overlay a click listener makes it consume taps while visible, so the views
        // beneath cannot be pressed during a request.
        rel_progress_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick()) {
                    return;
                }
                //tx_type为0时观看广告赚取金币,否则走提现流程
                if (tx_type == 0) {
                    // ad_type 1 sends the later ad-completion callbacks into the reward claim
                    // branch of tx_zfb_post.
                    ad_type = 1;
                    AD_Ecpm_Util.getInstance().show_ad(instance, "tx");
                } else {
                    if (!ToolUtil.isLogin()) {
                        Login_DialogUtil.login_dialog(instance);
                        return;
                    }
                    // The tag is set by video_money. If it is null or empty (no selection yet),
                    // the tap does nothing; "0" means the balance is below the selected amount.
                    String sel_money_num = (String) img_tx.getTag();
                    if (TextUtils.isEmpty(sel_money_num)) {
                        return;
                    }
                    if (sel_money_num.equals("0")) {
                        toast( Api.getStringJson().get("money_no"));
                        return;
                    }
                    //还需观看广告时
                    if(ad_total > 0 && adNeed_num > 0){
                        //显示活跃度提现弹窗并展示当前进度
                        click_showAdCount(sel_money_num);
                    }else {
                        tx_wx_post();
                    }

                }

            }
        });
        // getPayNumber starts the data chain; the receiver and ad callback registered next are
        // released again in onDestroy.
        getPayNumber();
        register_bro();
        AD_Load.setAD_LoadCallback(this);
        set_list_item();
        if (is_jump) {
            RewardDialogUtil.showReward_dialog(instance, Api.startActivityGold_rewardType, Api.startActivityGold_ad_reward, false, act_id);
        }
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("pointType", PointTypeEnum.GOLD_TX_PAGE.getType());
        // Reports a page-view point to the server.
        OkHttpManager.getInstance().point(stringStringHashMap);

    }

    /**
     * 活跃度提现广告次数
     */
    private void click_showAdCount(String money_num) {
        // The dialog shows adNeed_num out of ad_total; its callback starts a type-2 ad.
        RewardDialogUtil.showAdCount( instance,ad_total,adNeed_num,money_num,new RewardDialogUtil.ShowAdCountCallBack(){

            @Override
            public void show_adView() {
                Api.startActivityGold_ad_id = "";
                // ad_type 2 makes ad completion call getAdcound(current_tx_num, 2), which
                // withdraws only when no ads remain.
                ad_type = 2;
                AD_Ecpm_Util.getInstance().show_ad(instance, "tx");
            }
        });

    }

    //获取提现金额列表
    private void getPayNumber() {
        // A code 200 response with a non-empty data array replaces goldTxArr. getFL_Data runs
        // after success, a parse error or a network failure, so the balance still loads when the
        // amounts do not.
        OkHttpManager.getInstance().getPayNumber(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String res) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.getInt("code") == 200) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        if (data.length() > 0) {
                            goldTxArr.clear();
                            for (int i = 0; i < data.length(); i++) {
                                String data1 = data.getString(i);
                                goldTxArr.add(data1);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getFL_Data();
            }

            @Override
            public void onFailure(IOException e) {
                getFL_Data();
            }
        });
    }

    private void set_list_item() {
        // The list comes from ToolUtil.setCode for "tx_list.txt" and is shown in a plain vertical
        // list.
        List<CashWithdrawalBean> list =  ToolUtil.setCode("tx_list.txt" ,this);
        list_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list_view.setAdapter(new TX_List_Adapter(instance, list));
        do_scroll();
    }

    private void do_scroll() {
        // Scrolls 5 px and reposts itself every 40 ms, about 125 px per second, starting one
        // second after setup; only removeCallbacks in onDestroy stops it.
        runnable = new Runnable() {
            @Override
            public void run() {
                list_view.smoothScrollBy(0, 5);        //根据值大小判断移动快慢
                mHandle.postDelayed(this, 40);
            }
        };
        mHandle.postDelayed(runnable, 1000);
    }

    public void getFL_Data() {
        // GET request keyed by Api.uid; the same endpoint with flType=add_yue is used in
        // tx_zfb_post to claim ad rewards.
        String url = Api.http + "md-fl1/fl?uid=" + Api.uid;
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String res) {
                try {
                    JSONObject json = new JSONObject(res);
                    // Only a code 200 response with a data object updates the shared Api fields,
                    // the labels and the grid; any other reply leaves the screen unchanged.
                    if (json.getInt("code") == 200) {
                        Fuli_Bean fuli_bean = new Gson().fromJson(res, Fuli_Bean.class);
                        Fuli_Bean.DataBean data = fuli_bean.getData();
                        if (data != null) {
                            Api.yue_all = data.getYuE();
                            Api.arrayList = data.getTxArr();
                            Api.sy_day = data.getSyDay();
                            Api.gold_all = data.getGold();
                            Api.bfy_bx = data.getBfy_bx();
                            Api.bx_sum = data.getBxSum();
                            Api.maxAdd = data.getMaxAdd();
                            gold_yue = data.getGoldYuE();
                            Api.bfy_bx = data.getBfy_bx();
                            Api.bx_sum = data.getBxSum();
                            Api.maxAdd = data.getMaxAdd();
                            tx_times = data.getDayTx();
                            Api.dayQd = data.getDayQd();
                            Api.qdGoldArr = data.getQdGoldArr();
                            Api.qdCashArr = data.getQdCashArr();
                            Api.qdDayArr = data.getQdDayArr();
                            Api.liveBean = data.getLive();

                            // The money_get template is formatted with the gold balance string.
                            tx_gold_cash.setText(String.format(Api.getStringJson().get("money_get"),gold_yue));
                            tx_num.setText(Api.gold_all);
                            if (ToolUtil.isLogin()) {
                                tx_zfb.setText(String.format(getString(R.string.binded_wx) , Api.userName));
                            } else {
                                tx_zfb.setText(getString(R.string.bind_wx));
                            }
                            // init_list builds a fresh adapter on every data load, for example
                            // after login or a withdrawal, so the selection resets to the first
                            // amount.
                            if (goldTxArr.size() > 0) {
                                init_list(goldTxArr);
                                reset_Tx(goldTxArr);

                                current_tx_num = goldTxArr.get(0);
                                // Type 1 only caches adNeed_num and ad_total for the first amount
                                // without opening any dialog.
                                getAdcound(goldTxArr.get(0),1);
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

    /**
     * Withdraw mode needs tx_times equal to "1" and a balance of at least the first amount; values
     * that fail to parse count as 0. For amounts ["0.3","1"] and tx_times "1", a balance of "0.5"
     * gives withdraw mode, while "0.2" gives ad mode. The adapter's type depends on tx_times
     * alone.
     */
    private void reset_Tx(List<String> NumArray) {

        String min_num = NumArray.get(0);
        float min=0.00f;
        try {
            min=Float.valueOf(min_num);
        } catch (Exception e) {
            min=0.00f;
        }
        float yue=0.00f;
        try {
            yue=Float.valueOf(gold_yue);
        } catch (Exception e) {
            yue=0.00f;
        }
        if (!TextUtils.isEmpty(tx_times) && tx_times.equals("1") && yue >= min) {
            img_tx.setText( Api.getStringJson().get("tx_now"));
            tx_type = 1;
        } else {
            img_tx.setText( Api.getStringJson().get("ad_more_gold"));

            tx_type = 0;
        }
        if (!TextUtils.isEmpty(tx_times) && tx_times.equals("1")) {
            if (null != listAdapter) {
                listAdapter.setTxType(1);
            }
        } else {
            if (null != listAdapter) {
                listAdapter.setTxType(0);
            }
        }
    }

    private void init_list(List<String> NumArray) {
        // Three-column vertical grid; the adapter receives the balance and reports taps back
        // through video_money.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recycle_view.setLayoutManager(gridLayoutManager);
        listAdapter = new Make_Money_Adapter(instance, NumArray);
        listAdapter.setAmount(gold_yue);
        listAdapter.setVideo_Money_Click(this);
        recycle_view.setAdapter(listAdapter);
        // Preselects the first amount, which sets the button tag and current_tx_num.
        video_money(0);
    }

    /**
     * Called for taps in the grid and from init_list. For a balance of "0.5", tapping "0.3" sets
     * the tag to "0.3", makes it current_tx_num and refreshes its ad counts. Tapping "1" sets the
     * tag to "0", so the button shows the money_no toast. In that case current_tx_num keeps the
     * previous amount, but sel_inex still moves. A zero balance always yields "0".
     */
    @Override
    public void video_money(int index) {
        listAdapter.notify_pos(index);
        sel_inex = index + 1;

        String money_num = listAdapter.getindex_num(index);
        float yue = 0.00f;
        if (!TextUtils.isEmpty(gold_yue)) {
            yue = Float.valueOf(gold_yue);
        }
        float sel_money = 0.00f;
        if (!TextUtils.isEmpty(money_num)) {
            sel_money = Float.valueOf(money_num);
        }
        if (yue > 0 && yue >= sel_money) {
            current_tx_num = money_num;
            img_tx.setTag(money_num);
            getAdcound(money_num,1);
        } else {
            img_tx.setTag("0");
        }

    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is ignored while controller_tip_isShow is true; any other key, or back when
        // it is false, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (controller_tip_isShow) {
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void wx_login() {
        // The go_login flag is set before WeChat login starts; the ad callbacks below also set and
        // clear it.
        My_Application.go_login = true;
        WxLogin.loginWx();
    }


    //注册登录广播接收器
    private void register_bro() {
        // Listens for the "broadcast_wxlogin" action. From Android O on it registers through the
        // flag variant of registerReceiver, and onDestroy unregisters it.
        loginBroadcastReceiver = new Login_BroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter("broadcast_wxlogin");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(loginBroadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(loginBroadcastReceiver, intentFilter);
        }

    }

    public class Login_BroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast hides the overlay first. broadcast_type defaults to 1 when absent;
            // type 1 reloads the data, shows the bound account name and reports a login point.
            rel_progress_bar.setVisibility(View.GONE);
            if (intent.getAction().equals("broadcast_wxlogin")) {
                int broadcast_type = intent.getIntExtra("broadcast_type", 1);
                if (broadcast_type == 1) {
                    getFL_Data();
                    tx_zfb.setText(String.format(getString(R.string.binded_wx) , Api.userName));
                    HashMap<String, String> parameter = new HashMap<>();
                    parameter.put("pointType", PointTypeEnum.APP_WXLOGIN.getType());
                    OkHttpManager.getInstance().point(parameter);
                }

            }
        }
    }

    @Override
    public void ad_show(ATAdInfo atAdInfo) {
        // go_login is set here and when playback starts, and cleared in onRewardedVideoAdClosed
        // unless exSkip is "1".
        My_Application.go_login = true;
    }

    @Override
    public void ad_close(ATAdInfo atAdInfo) {
        // Closing the ad goes through the same ad_type routing as a granted reward.
        tx_zfb_post(atAdInfo);
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        My_Application.go_login = true;
    }

    @Override
    public void onRewardedVideoAdPlayFailed(ATAdInfo atAdInfo) {

    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {

        // When Api.exSkip is "1" the close is ignored. Otherwise is_ad_end decides between
        // continuing the flow and showing a toast that depends on ad_type.
        if (Api.exSkip.equals("1")) {
            return;
        } else {
            My_Application.go_login = false;
            if (AD_Ecpm_Util.getInstance().is_ad_end) {
                tx_zfb_post(atAdInfo);
            } else {
                if(ad_type == 2){
                    toast( Api.getStringJson().get("ad_err_tx"));
                }else {
                    toast( Api.getStringJson().get("ad_reward"));
                }
            }
        }
    }

    @Override
    public void onRewardedVideoAd_Reward(ATAdInfo atAdInfo) {
        if (Api.exSkip.equals("1")) {
            return;
        }
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        tx_zfb_post(atAdInfo);
    }

    @Override
    public void ad_click_close(ATAdInfo atAdInfo) {
        // When Api.isGet is "1" the flow continues whether or not the ad ended. Otherwise an
        // unfinished ad shows a toast and then tries to open a pending video.
        if (Api.isGet.equals("1")) {
            tx_zfb_post(atAdInfo);
        } else {
            if (AD_Ecpm_Util.getInstance().is_ad_end) {
                tx_zfb_post(atAdInfo);
            } else {
                if(ad_type == 2){
                    toast( Api.getStringJson().get("ad_err_tx"));
                }else {
                    toast( Api.getStringJson().get("ad_reward"));
                }
                see_video();

            }

        }

    }

    //延迟跳转视频播放
    private void see_video() {
        // Runs 400 ms later. It acts only when Api.vid is positive, passes vid, freeNum and ggnum
        // to the player, then zeroes all three so the same video is not opened twice.
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Api.vid > 0) {
                    Login_DialogUtil.login_dialog_hide();
                    Jzvd.releaseAllVideos();
                    startActivity(new Intent(instance, CSJVideo_Play_Activity.class).putExtra("vId", Api.vid).putExtra("index", 1).putExtra("freeNum", Api.freeNum).putExtra("freeEpisodes", Api.ggnum));
                    Api.vid = 0;
                    Api.freeNum = 0;
                    Api.ggnum = 0;
                }
            }
        }, 400);
    }

    //提现接口
    private void tx_wx_post() {
        // The overlay blocks input until the response; every path of onResponse and onFailure
        // hides it again.
        rel_progress_bar.setVisibility(View.VISIBLE);
        String url = Api.http + "md-user-tx/wxtx";
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("uid", Api.uid);
        stringStringHashMap.put("xiaBiao", String.valueOf(sel_inex));
        // The amount is read at sel_inex - 1 before the request so the result screen gets the
        // value that was sent.
        tx_cash_number = listAdapter.getindex_num(sel_inex - 1);
        OkHttpManager.getInstance().postByJson(url, stringStringHashMap, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String res) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.getInt("code") == 200) {
                        // On success the data reloads, a video or the result screen opens after
                        // 400 ms, and the live-table check runs at the same time; any other code
                        // shows the server's message.
                        getFL_Data();
                        mHandle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                get_video();
                            }
                        }, 400);
                        //判断有无直播 ,如果游直播,弹窗
                        getLiveTable();

                    } else {
                        toast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    rel_progress_bar.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                rel_progress_bar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(IOException e) {
                rel_progress_bar.setVisibility(View.GONE);
            }
        });
    }
    //ad_type为1时领取广告奖励,否则查询活跃度提现广告次数
    private void tx_zfb_post(ATAdInfo atAdInfo) {
        // The reward claim sends the ad's eCPM. A code 200 response refreshes the shared fields
        // and balance labels, then shows a dialog with the added gold and cash.
        if(ad_type == 1){
            String fl_url = Api.http + "md-fl1/fl?uid=" + Api.uid
                    + "&flType=add_yue"
                    + "&ecpm=" + atAdInfo.getEcpm();
            OkHttpManager.getInstance().asyncJsonStringByURL(fl_url, new OkHttpManager.StringCallback() {

                @Override
                public void onResponse(String res) {
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        if (jsonObject.getInt("code") == 200) {

                            Fuli_Bean fli_bean = new Gson().fromJson(res, Fuli_Bean.class);
                            Fuli_Bean.DataBean data = fli_bean.getData();
                            if (data != null) {
                                Api.yue_all = data.getYuE();
                                Api.gold_all = data.getGold();
                                Api.arrayList = data.getTxArr();
                                Api.sy_day = data.getSyDay();
                                Api.bfy_bx = data.getBfy_bx();
                                Api.bx_sum = data.getBxSum();
                                Api.maxAdd = data.getMaxAdd();
                                tx_times = data.getDayTx();
                                gold_yue = data.getGoldYuE();
                                Api.dayQd = data.getDayQd();
                                Api.qdGoldArr = data.getQdGoldArr();
                                Api.qdCashArr = data.getQdCashArr();
                                Api.qdDayArr = data.getQdDayArr();
                                Api.liveBean = data.getLive();

                                tx_gold_cash.setText(String.format(Api.getStringJson().get("money_get"),gold_yue));

                                tx_num.setText(Api.gold_all);

                                String jl_gold = data.getAddGold();
                                String jl_cash = data.getAddYue();

                                RewardDialogUtil.showAD_dialog(instance, jl_gold, jl_cash, "tx");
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
        }else {
            //活跃度提现
            getAdcound(current_tx_num,2);
        }

    }

    //跳转视频播放
    private void get_video(){
        // A pending Api.vid takes priority over the result screen; otherwise TX_Result_Activity
        // opens with tx_cash_number.
        if (Api.vid > 0) {
            see_video();
        } else {
            startActivity(new Intent(instance, TX_Result_Activity.class)
                    .putExtra("tx_cash_number", tx_cash_number));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops the self-reposting scroll, which would otherwise keep
        // running on mHandle after the screen closes.
        mHandle.removeCallbacks(runnable);
        if (loginBroadcastReceiver != null) {
            unregisterReceiver(loginBroadcastReceiver);
        }
        AD_Load.remove_AD_LoadCallback();
    }

    /**
     * Public toggles for the same overlay that the requests in this class show and hide.
     */
    public void show_pro() {
        rel_progress_bar.setVisibility(View.VISIBLE);
    }

    public void hide_pro() {
        rel_progress_bar.setVisibility(View.GONE);
    }

    /**
     * 弹出直播弹窗
     */
    private void getLiveTable() {
        String Url = Api.http + "live-table/getLiveTable";
        // A code 200 reply is parsed from its data field as a LiveTableBean, and the full-screen
        // dialog opens only when isLive is 1. ToolUtil.hide_progress runs after a reply, a parse
        // error or a failure.
        OkHttpManager.getInstance().getDataRequest("", Url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String res) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.getInt("code") == 200) {
                        LiveTableBean liveTableBean = new Gson().fromJson(jsonObject.getString("data"), LiveTableBean.class);
                        if (liveTableBean.getIsLive() == 1) {
                            FullScreenGradeDialog fullScreenGradeDialog = new FullScreenGradeDialog(instance, liveTableBean.getLive());
                            fullScreenGradeDialog.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ToolUtil.hide_progress();
            }

            @Override
            public void onFailure(IOException e) {
                ToolUtil.hide_progress();
            }
        });

    }

    /**
     * 根据金币值查询广告要求
     */
    private void getAdcound(String goldNum,int type) {
        // Stores hxGkCount in adNeed_num and viewCountSum in ad_total. Type 1 only caches them,
        // while type 2 acts on them. For example, a reply of hxGkCount 2 and viewCountSum 5
        // reopens the dialog, while hxGkCount 0 calls tx_wx_post. A missing key throws
        // JSONException, which is caught, and the previous counts are kept.
        rel_progress_bar.setVisibility(View.VISIBLE);
        OkHttpManager.getInstance().getAdCount(goldNum, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String res) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.getInt("code") == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if(null != data){
                            adNeed_num = data.getInt("hxGkCount");
                            ad_total = data.getInt("viewCountSum");

                            if(type == 2){
                                //还需观看广告时弹出广告次数弹窗,否则直接提现
                                if(adNeed_num > 0){
                                    click_showAdCount(current_tx_num);
                                }else {
                                    tx_wx_post();
                                }
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                rel_progress_bar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(IOException e) {
                rel_progress_bar.setVisibility(View.GONE);
            }
        });
    }


}
