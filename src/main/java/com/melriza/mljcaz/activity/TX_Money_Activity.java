/*
 * Shows the user's gold and cash balances and a grid of withdrawal amounts, and runs a withdrawal
 * that is reached through a rewarded ad. getFL_Data loads the account data, copies much of it into
 * static Api fields, fills the labels and builds the amount grid once; selecting an amount through
 * video_money records sel_inex and switches the withdraw button between its ok and error
 * backgrounds. Tapping the button asks AD_Ecpm_Util to show an ad, and the ad callbacks call
 * tx_zfb_post, which posts the selected index, reloads the data and may open a pending video. A
 * separate flow runs the Alipay auth task, sends the returned auth code to the server and marks
 * the account bound. First-time users instead get a one-shot guide that needs the agreement box
 * ticked before it goes on.
 */
package com.melriza.mljcaz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.jzvd.Jzvd;

import com.alipay.sdk.app.OpenAuthTask;
import com.anythink.core.api.ATAdInfo;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.gson.Gson;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Make_Money_Adapter;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.callback.AD_Load;
import com.melriza.mljcaz.callback.AD_LoadCallback;
import com.melriza.mljcaz.csj.AD_Ecpm_Util;
import com.melriza.mljcaz.entity.Fuli_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.Login_DialogUtil;
import com.melriza.mljcaz.tool.ToolUtil;
import com.melriza.mljcaz.wxapi.WxLogin;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TX_Money_Activity extends BaseActivity implements Make_Money_Adapter.Video_Money_Click, AD_LoadCallback {

    /**
     * Assigned in getLayoutID so the anonymous listeners and callbacks below can pass the activity
     * as a Context.
     */
    private TX_Money_Activity instance;

    private TextView tx_gold_all,tx_gold_cash,tx_zfb,tx_view,tx_tx_times;
    private TextView tv_tx_num;
    private RecyclerView recycle_view;
    private Make_Money_Adapter listAdapter;
    /**
     * One-based position of the chosen amount, sent as xiaBiao: video_money stores index+1, so
     * tapping the third cell (index 2) gives 3, and the guide tap sets 1 for the first cell.
     */
    private int sel_inex ;


    /**
     * Server day flag from getDayTx; "1" shows the tx_yes label, any other value shows tx_no and
     * the error background.
     */
    private String tx_times="0";
    /**
     * gold_yue is the balance string that video_money compares with each amount; is_zfb equal to
     * "1" means bound and makes the bind label ignore taps.
     */
    private String gold_yue,is_zfb;
    private RelativeLayout rel_progress_bar;
    private Controller controller_tip;
    /**
     * Read from the "user_first" extra; init_list uses it to choose between the guide and
     * auto-selecting the first amount.
     */
    private boolean user_first;
    /**
     * Agreement tick state toggled inside the guide; being static it is shared by every instance
     * of this activity in the process.
     */
    private static boolean is_sel;

    @Override
    protected int getLayoutID() {
        instance = this;
        return R.layout.tx_cash_lay;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent!=null){
            user_first = intent.getBooleanExtra("user_first",false);
        }
        ImageView img_back = findViewById(R.id.img_back);
        tx_gold_all = findViewById(R.id.tx_gold_all);
        tv_tx_num = findViewById(R.id.tv_tx_num);
        tx_gold_cash = findViewById(R.id.tx_gold_cash);
        tx_zfb = findViewById(R.id.tx_zfb);
        recycle_view = findViewById(R.id.recycle_view);
        tx_view = findViewById(R.id.tx_view);
        tx_tx_times = findViewById(R.id.tx_tx_times);
        rel_progress_bar = findViewById(R.id.rel_progress_bar);
        TextView tv_my_g = findViewById(R.id.tv_my_g);
        // Label texts come from the map returned by Api.getStringJson, looked up by key and cast
        // to the text type each setter needs.
        tv_my_g.setText((CharSequence) Api.getStringJson().get("my_g"));
        TextView tv_zfb_withdrawal = findViewById(R.id.tv_zfb_withdrawal);
        tv_zfb_withdrawal.setText((CharSequence) Api.getStringJson().get("zfb_withdrawal"));
        TextView tv_withdrawal_rules2 = findViewById(R.id.tv_withdrawal_rules2);
        tv_withdrawal_rules2.setText((CharSequence) Api.getStringJson().get("withdrawal_rules2"));
        tx_view.setText((CharSequence) Api.getStringJson().get("tx_ad"));
        TextView tv_tx_desc = findViewById(R.id.tv_tx_desc);
        tv_tx_desc.setText((CharSequence) Api.getStringJson().get("tx_desc"));
        TextView tv_withdrawal2 = findViewById(R.id.tv_withdrawal2);
        tv_withdrawal2.setText((CharSequence) Api.getStringJson().get("withdrawal2"));
        TextView tv_tx_record = findViewById(R.id.tv_tx_record);
        tv_tx_record.setText((CharSequence) Api.getStringJson().get("withdrawal_record"));
        TextView tv_withdrawing = findViewById(R.id.tv_withdrawing);
        tv_withdrawing.setText((CharSequence) Api.getStringJson().get("withdrawing"));
        TextView tv_money_tx = findViewById(R.id.tv_money_tx);
        tv_money_tx.setText((CharSequence) Api.getStringJson().get("money_tx"));
        findViewById(R.id.tv_tx_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick())return;
                startActivity(new Intent(instance,TX_Record_Activity.class)
                        .putExtra("index",0)
                );
            }
        });
        // An empty listener still makes the overlay clickable, so taps while a request runs land
        // on it instead of the views underneath.
        rel_progress_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tx_zfb.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Once bound, taps on the bind label do nothing.
                if (!TextUtils.isEmpty(is_zfb) && is_zfb.equals("1"))return;
                if (!Click_Util.fastClick())return;
                bind_zfb();
            }
        });

        tx_view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick())return;
                AD_Ecpm_Util.getInstance().show_ad(instance);
            }
        });
        // The data load is asynchronous; the ad callback registration that follows makes this
        // activity receive the ad events handled at the bottom.
        getFL_Data();

        AD_Load.setAD_LoadCallback(this);
    }

    /**
     * Shows the progress overlay, posts uid and the selected index, and toasts the server message
     * whatever the code; only code 200 reloads the data and, 500 ms later on mHandle, tries
     * get_video. The overlay is hidden on success, on a parse error and on network failure.
     */
    private void tx_zfb_post(){
        rel_progress_bar.setVisibility(View.VISIBLE);
        String url = Api.http+"md-user-tx/wxtx";
        HashMap<String, String> map = new HashMap<>();
        map.put("uid",Api.uid);
        map.put("xiaBiao",String.valueOf(sel_inex));
        OkHttpManager.getInstance().postByJson(url, map, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    toast(jsonObject.getString("message"));
                    int code = jsonObject.getInt("code");
                    if (code==200){
                        getFL_Data();
                        mHandle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                get_video();
                            }
                        },500);
                    }
                } catch (JSONException e) {
                    // A malformed response is logged here, and the progress overlay below is
                    // still hidden.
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

    /**
     * Acts only when Api.vid is positive: opens the play screen with the pending video id and its
     * two counters, then zeroes all three so the same video is not opened again by a later
     * withdrawal.
     */
    private void get_video(){
        if (Api.vid>0){
            Login_DialogUtil.login_dialog_hide();
            Jzvd.releaseAllVideos();
            startActivity(new Intent(instance, CSJVideo_Play_Activity.class)
                    .putExtra("vId", Api.vid)
                    .putExtra("index", 1)
                    .putExtra("freeNum", Api.freeNum)
                    .putExtra("freeEpisodes", Api.ggnum)
            );
            Api.vid = 0;
            Api.freeNum = 0;
            Api.ggnum = 0;
        }
    }

    /**
     * GET with the uid; the body is parsed once as JSON to read code, then again with Gson into
     * Fuli_Bean. A non-200 code, null data, a parse error or a network failure all leave the
     * screen as it was.
     */
    public void getFL_Data(){
        String url= Api.http+"md-fl1/fl?uid="+Api.uid;

        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200){
                        Gson gson = new Gson();
                        Fuli_Bean jsonBean = gson.fromJson(response, Fuli_Bean.class);
                        Fuli_Bean.DataBean data = jsonBean.getData();
                        if (data!=null){

                            // These static Api fields are shared with other screens;
                            // TX_Record_Activity, for one, shows gold_all and yue_all.
                            Api.yue_all =  data.getYuE();
                            Api.arrayList =  data.getTxArr();
                            Api.sy_day =  data.getSyDay();

                            Api.gold_all = data.getGold();
                            List<String> goldTxArr = data.getGoldTxArr();
                            gold_yue=data.getGoldYuE();
                            Api.bfy_bx = data.getBfy_bx();
                            Api.bx_sum =  data.getBxSum();
                            Api.maxAdd = data.getMaxAdd();
                            tx_times = data.getDayTx();
                            Api.dayQd = data.getDayQd();
                            Api.qdGoldArr = data.getQdGoldArr();
                            Api.qdCashArr = data.getQdCashArr();
                            Api.qdDayArr = data.getQdDayArr();
                            Api.liveBean = data.getLive();
                            // Wrapped in an Object array so String.format receives the count as
                            // its single varargs argument.
                            Object[] npl_arr = new Object[]{data.getTxRenShu()};
                            is_zfb = data.getIsZfb();

                            tx_gold_all.setText(Api.gold_all);

                            tx_gold_cash.setText(String.format((String) Api.getStringJson().get("money_all"),gold_yue));
                            tv_tx_num.setText(String.format((String) Api.getStringJson().get("tx_num"),npl_arr));
                            if (!TextUtils.isEmpty(tx_times) && tx_times.equals("1")){
                                tx_tx_times.setText((CharSequence) Api.getStringJson().get("tx_yes"));
                            }else {
                                tx_tx_times.setText((CharSequence) Api.getStringJson().get("tx_no"));
                                // The error background is set only here; the ok background is
                                // restored by video_money or the first-user path.
                                tx_view.setBackgroundResource(R.mipmap.tx_err);
                            }

                            if (!TextUtils.isEmpty(is_zfb) && is_zfb.equals("1")){
                                tx_zfb.setText("已绑定");
                            }else {
                                tx_zfb.setText("去绑定 >");
                            }

                            // The grid is built only for a non-empty list, and init_list returns
                            // early once an adapter exists, so reloads after a withdrawal keep the
                            // first grid.
                            if (goldTxArr!=null && goldTxArr.size()>0){
                                init_list(goldTxArr);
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
     * Builds a vertical three-column staggered grid, then 200 ms later either shows the guide on
     * the first laid-out cell for a first-time user or selects index 0 through video_money.
     */
    private void init_list(List<String> goldTxArr){
        if (listAdapter!=null)return;

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recycle_view.setLayoutManager(layoutManager);
        listAdapter = new Make_Money_Adapter(instance,goldTxArr);
        listAdapter.setVideo_Money_Click(this);
        recycle_view.setAdapter(listAdapter);

        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (user_first){
                    tx_view.setBackgroundResource(R.mipmap.tx_ok);
                    // The first child the layout manager has laid out; show_tip returns when there
                    // is none yet.
                    View childAt = layoutManager.getChildAt(0);
                    show_tip(childAt);
                }else {
                    video_money(0);
                }

            }
        },200);

    }

    /**
     * Highlights the given cell with a page that tapping elsewhere cannot dismiss. Tapping the
     * highlight toasts a reminder unless the agreement box is ticked; otherwise it selects the
     * first amount, removes the guide and shows the ad when logged in or starts login when not.
     * The "guide2" label with a show count of 1 lets NewbieGuide show it only once.
     */
    private void show_tip(View view){
        if (view==null){
            return;
        }

        HighlightOptions options = new HighlightOptions
                .Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Click_Util.fastClick())return;
                        if (!is_sel){
                            toast(getString(R.string.xy_agree));
                            return;
                        }
                        sel_inex =1;
                        if (controller_tip!=null){
                            controller_tip.remove();
                        }
                        if (ToolUtil.isLogin()){
                            //展示广告
                            AD_Ecpm_Util.getInstance().show_ad(instance);
                        }else {
                            wx_login();
                        }
                    }
                }).build();


        int view_id = R.layout.view_guide_tx;


        GuidePage page = GuidePage.newInstance()
                .addHighLightWithOptions(view,options)
                .setEverywhereCancelable(false)
                .setLayoutRes(view_id)//自定义的提示layout
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, Controller controller){
                        // The two text links open the user agreement and privacy screens without
                        // closing the guide.
                        view.findViewById(R.id.txt_1).setOnClickListener(new View.OnClickListener() { //点击跳转
                            @Override
                            public void onClick(View v) {
                                if (!Click_Util.fastClick())return;
                                startActivity(new Intent(instance, UserAgreementActivity.class));
                            }
                        });
                        view.findViewById(R.id.txt_2).setOnClickListener(new View.OnClickListener() {//点击跳转
                            @Override
                            public void onClick(View v) {
                                if (!Click_Util.fastClick())return;
                                startActivity(new Intent(instance, PrivacyPolicyActivity.class));
                            }
                        });
                        // Each tap flips is_sel and swaps the tick icon to match.
                        ImageView img_sel = view.findViewById(R.id.img_sel);
                        img_sel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (is_sel){
                                    img_sel.setImageResource(R.mipmap.login_nor);
                                    is_sel = false;
                                }else {
                                    img_sel.setImageResource(R.mipmap.login_sel);
                                    is_sel = true;
                                }
                            }
                        });
                    }
                });

        controller_tip = NewbieGuide.with(instance)
                .setLabel("guide2")
                .setShowCounts(1)             //控制次数
                .alwaysShow(false)         //总是显示，调试时可以打开
                .addGuidePage(page)
                .show();

    }

    /**
     * Sets My_Application.go_login before WxLogin.loginWx starts the login.
     */
    private void wx_login(){
        My_Application.go_login = true;
        WxLogin.loginWx();
    }

    /**
     * Highlights the cell, then parses the balance and the cell's amount as floats, with an empty
     * string counting as 0. The button is enabled when the balance is positive and at least the
     * amount: balance "1.5" against amount "1" gives the ok background and tag "1", while balance
     * "0.3" gives tag "0" and the error background.
     */
    @Override
    public void video_money(int index) {
        listAdapter.notify_pos(index);
        float gold_yue_float = 0;
        sel_inex = index+1;
        String tx_index = listAdapter.getindex_num(index);
        float tx_num_float = 0;
        if (!TextUtils.isEmpty(gold_yue)){
            gold_yue_float = Float.valueOf(gold_yue);
        }
        if (!TextUtils.isEmpty(tx_index)){
            tx_num_float = Float.valueOf(tx_index);
        }

        if (gold_yue_float>0 && gold_yue_float>=tx_num_float){
            tx_view.setBackgroundResource(R.mipmap.tx_ok);
            tx_view.setTag(tx_index);
        }else {
            tx_view.setTag("0");
            tx_view.setBackgroundResource(R.mipmap.tx_err);
        }
    }

    /**
     * Builds the auth URL parameters and runs OpenAuthTask; its callback returns early once the
     * weak reference is cleared, turns the result Bundle into a map and posts a non-empty
     * auth_code to the server.
     */
    private void bind_zfb(){
        Map<String, String> params = new HashMap<>();

        String APP_ID = "YOUR_ALIPAY_APP_ID";
        String state = "init";
        String APP_SCOPE = "auth_user";//auth_user  auth_base

        String AUTH_TYPE = "PURE_OAUTH_SDK";

        params.put("url", "https://authweb.alipay.com/auth?auth_type=" + AUTH_TYPE +
                "&app_id=" + APP_ID +
                "&scope=" + APP_SCOPE +
                "&state=" + state);
        WeakReference<Context> reference = new WeakReference<Context>(this);
        new OpenAuthTask(this).execute("__alipaysdkdemo__", OpenAuthTask.BizType.AccountAuth, params, (resultCode, memo, result) -> {
            if (reference.get() == null) {
                return;
            }
            if (result != null) {
                Map<String, Object> data = bundleToString(result);
                if (data.isEmpty()) {
                    return;
                }
                String authCode = (String) data.get("auth_code");
                if (!TextUtils.isEmpty(authCode))
                    post_data(authCode);
            }
        },true);
    }

    private void post_data(String authCode){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("authCode",authCode);
        hashMap.put("uid",Api.uid);

        String url = Api.http + "alipay/shouQuan";

        OkHttpManager.getInstance().postByJson(url, hashMap, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                // Marked bound only when the server reports success; a network failure
                // changes nothing.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") != 200) return;
                } catch (JSONException e) {
                    return;
                }
                // setResult(RESULT_OK) tells a caller that started this screen for a result that
                // binding succeeded.
                is_zfb = "1";
                tx_zfb.setText("已绑定");
                setResult(RESULT_OK);
            }

            @Override
            public void onFailure(IOException e) {
            }
        });
    }


    /**
     * Copies every key of the Bundle into a new map with the values left as Object; a null Bundle
     * gives an empty map, which bind_zfb treats as no result.
     */
    private static Map<String, Object> bundleToString(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        if (bundle == null) {
            return map;
        }
        for (String key: bundle.keySet()) {
            map.put(key, bundle.get(key));
        }
        return map;
    }


    @Override
    public void viewClick(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
    }

    /**
     * Sets go_login while the ad is on screen.
     */
    @Override
    public void ad_show(ATAdInfo adInfo) {
        My_Application.go_login = true;
    }

    /**
     * Closing this ad withdraws directly, without the is_ad_end check the other close callbacks
     * make.
     */
    @Override
    public void ad_close(ATAdInfo adInfo) {
        tx_zfb_post();
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
        My_Application.go_login = true;
        toast((CharSequence) Api.getStringJson().get("not_up_tips2"));
    }

    @Override
    public void onRewardedVideoAdPlayFailed(ATAdInfo adInfo) {

    }

    /**
     * Does nothing when Api.exSkip is "1"; otherwise clears go_login and withdraws only if
     * AD_Ecpm_Util reports the ad finished, else shows the ad_err_tx toast.
     */
    @Override
    public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
        if (Api.exSkip.equals("1"))return;
        My_Application.go_login = false;
        if (AD_Ecpm_Util.getInstance().is_ad_end) {
            tx_zfb_post();
        } else {
            toast((CharSequence) Api.getStringJson().get("ad_err_tx"));
        }
    }

    @Override
    public void onRewardedVideoAd_Reward(ATAdInfo adInfo) {
        if (!Api.exSkip.equals("1")) {

        }

    }

    @Override
    public void onReward(ATAdInfo adInfo) {

    }

    /**
     * Same finished-ad check as the rewarded close, but without the exSkip guard.
     */
    @Override
    public void ad_click_close(ATAdInfo adInfo) {

        if (AD_Ecpm_Util.getInstance().is_ad_end) {
            tx_zfb_post();
        } else {
            toast((CharSequence) Api.getStringJson().get("ad_err_tx"));
        }

    }
}
