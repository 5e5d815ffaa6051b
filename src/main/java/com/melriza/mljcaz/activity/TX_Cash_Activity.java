/*
 * Shows the withdrawal screen: the balance, the player's level, a three-column grid of withdrawal
 * amounts, and a list read from the asset file tx_list.txt that scrolls on its own. initView wires
 * the buttons and starts two flows. getFL_Data fetches the account state, copies it into static
 * fields on Api and builds the amount grid, while set_list_item starts the scroll loop that
 * onDestroy stops. Picking a grid cell calls video_money, which stores either the chosen amount or
 * "0" as the tag of img_tx, and that button's click handler reads the tag. Ad callbacks call
 * tx_zfb_post, which asks the server to add balance for the ad's eCPM, refreshes the same static
 * fields and shows the reward dialog.
 */
package com.melriza.mljcaz.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.anythink.core.api.ATAdInfo;
import com.google.gson.Gson;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Make_Money_Adapter;
import com.melriza.mljcaz.adapter.TX_List_Adapter;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.callback.AD_LoadCallback;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.csj.AD_Ecpm_Util;
import com.melriza.mljcaz.custom.TX_RecycleView;
import com.melriza.mljcaz.entity.CashWithdrawalBean;
import com.melriza.mljcaz.entity.Fuli_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.Dialog_Util;
import com.melriza.mljcaz.tool.RewardDialogUtil;
import com.melriza.mljcaz.tool.ToolUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现
 */
public class TX_Cash_Activity extends BaseActivity implements Make_Money_Adapter.Video_Money_Click, AD_LoadCallback
{
    /**
     * Points at this activity; the anonymous listeners, adapters, dialogs and network callbacks
     * below use it as their context.
     */
    private TX_Cash_Activity instance;
    private TextView tx_num, tx_zfb, tv_current_level, tv_withdrawal1, tv_withdrawal2, tv_withdrawal3, tv_more_m;
    private TX_RecycleView list_view;
    private RecyclerView recycle_view;
    private Make_Money_Adapter listAdapter;
    private boolean is_jump;
    /**
     * code_num holds the amount text of the grid cell chosen last; act_id comes from the launching
     * intent and is passed on to the reward dialog.
     */
    private String code_num, act_id;
    /**
     * Its tag carries the state its click handler checks: null before any amount is chosen, "0"
     * when the balance cannot cover the chosen amount, otherwise that amount.
     */
    private TextView img_tx;
    /**
     * Kept so onDestroy can remove the self-reposting scroll task from mHandle.
     */
    private Runnable runnable;

    @Override
    protected int getLayoutID() {
        instance = this;
        return R.layout.tx_act;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null)
        {
            // Both extras are optional; without them is_jump stays false and act_id stays null, so
            // no reward dialog opens.
            is_jump = intent.getBooleanExtra("is_jump", false);
            act_id = intent.getStringExtra("act_id");
        }
        recycle_view = findViewById(R.id.recycle_view);
        tx_num = findViewById(R.id.tx_num);
        tx_zfb = findViewById(R.id.tx_zfb);
        img_tx = findViewById(R.id.img_tx);
        tv_current_level = findViewById(R.id.tv_current_level);
        tv_withdrawal1 = findViewById(R.id.tv_withdrawal1);
        tv_withdrawal2 = findViewById(R.id.tv_withdrawal2);
        tv_withdrawal3 = findViewById(R.id.tv_withdrawal3);
        tv_more_m = findViewById(R.id.tv_more_m);
        // Every label comes from the string map returned by Api.getStringJson(), looked up by key
        // and cast to CharSequence.
        tv_more_m.setText((CharSequence) Api.getStringJson().get("more_m"));
        tv_withdrawal1.setText((CharSequence) Api.getStringJson().get("withdrawal_record"));
        tv_withdrawal2.setText((CharSequence) Api.getStringJson().get("withdrawal_rules"));
        tv_withdrawal3.setText((CharSequence) Api.getStringJson().get("tx_msg"));
        LinearLayout lin_current_level = findViewById(R.id.lin_current_level);
        list_view = findViewById(R.id.list_view);

        TextView tv_wx_withdrawal = findViewById(R.id.tv_wx_withdrawal);
        tv_wx_withdrawal.setText((CharSequence) Api.getStringJson().get("wx_withdrawal"));
        img_tx.setText((CharSequence) Api.getStringJson().get("tx_now"));
        findViewById(R.id.tv_tx_record).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // When Click_Util.fastClick() returns false the tap is ignored; the same guard
                // appears in the other handlers.
                if (!Click_Util.fastClick()) return;
                startActivity(new Intent(instance, TX_Record_Activity.class).putExtra("index", 1));
            }
        });
        lin_current_level.setOnClickListener(new View.OnClickListener()
        {   //点击level
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick()) return;
                Dialog_Util.show_task(instance);
            }
        });

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        img_tx.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick()) return;
                // The tag is set only by video_money; an empty or missing tag means no amount has
                // been chosen yet, and the tap does nothing.
                String person_code = (String) img_tx.getTag();
                if (!TextUtils.isEmpty(person_code))
                {
                    // Example: balance "0.3" with the chosen cell "1" gives tag "0" and the
                    // money_no toast; with enough balance, a known level below 10 shows the
                    // tx_level toast instead.
                    if (person_code.equals("0"))
                    {
                        toast((CharSequence) Api.getStringJson().get("money_no"));
                    }
                    else if (Api.liveBean != null && Api.liveBean.nowLive < 10)
                    {
                        toast((CharSequence) Api.getStringJson().get("tx_level"));
                    }
                }
            }
        });


        // Uses the level cached by an earlier request so the label is filled at once; getFL_Data
        // rewrites it when fresh data arrives.
        if (Api.liveBean != null)
        {
            tv_current_level.setText(String.format((String) Api.getStringJson().get("tx_cash_level"), Api.liveBean.nowLive));
        }
        getFL_Data();
        set_list_item();             //生成列表元素
        // When opened with is_jump, shows the reward dialog straight away with the reward type and
        // amount held in Api.startActivityGold_rewardType and Api.startActivityGold_ad_reward.
        if (is_jump)
        {
            RewardDialogUtil.showReward_dialog(instance, Api.startActivityGold_rewardType, Api.startActivityGold_ad_reward, false, act_id);
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pointType", PointTypeEnum.CASH_TX_PAGE.getType());
        OkHttpManager.getInstance().point(hashMap);
    }

    private void set_list_item() { // 生成滚动列表数据
        // ToolUtil.setCode builds the entries from the asset named tx_list.txt; they fill
        // list_view through TX_List_Adapter.
        List<CashWithdrawalBean> lis = ToolUtil.setCode("tx_list.txt", this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list_view.setLayoutManager(mLayoutManager);
        list_view.setAdapter(new TX_List_Adapter(instance, lis));
        do_scroll();
    }

    private void do_scroll() {
        runnable = new Runnable()
        {
            @Override
            public void run() {
                // Each tick moves the list down by 5 pixels; at one tick every 40 ms that is about
                // 125 pixels per second.
                list_view.smoothScrollBy(0, 5);

                // Reposting itself keeps the loop running until onDestroy removes runnable.
                mHandle.postDelayed(this, 40);//延时40毫秒

            }
        };
        // The first tick waits one second after the screen is built.
        mHandle.postDelayed(runnable, 1000);
    }

    //获取提现列表数据
    public void getFL_Data() {
        // A plain GET with only the uid; tx_zfb_post calls the same path with extra flType and
        // ecpm parameters.
        String mResponse_url = Api.http + "md-fl1/fl?uid=" + Api.uid;
        OkHttpManager.getInstance().asyncJsonStringByURL(mResponse_url, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Any other code leaves the screen as it was; a body that is not JSON with an
                    // integer code ends in the JSONException handler below.
                    if (code == 200) {
                        Fuli_Bean fl_entity = new Gson().fromJson(response, Fuli_Bean.class);
                        Fuli_Bean.DataBean data = fl_entity.getData();
                        if (data != null) {
                            // The response fields replace the previous values in static members of
                            // Api, which outlive this activity.
                            Api.yue_all = data.getYuE();
                            Api.arrayList = data.getTxArr();
                            Api.sy_day = data.getSyDay();
                            Api.gold_all = data.getGold();
                            Api.bfy_bx = data.getBfy_bx();
                            Api.bx_sum = data.getBxSum();
                            Api.maxAdd = data.getMaxAdd();
                            Api.dayQd = data.getDayQd();
                            Api.qdGoldArr = data.getQdGoldArr();
                            Api.qdCashArr = data.getQdCashArr();
                            Api.qdDayArr = data.getQdDayArr();
                            Api.liveBean = data.getLive();
                            if (Api.liveBean != null)
                            {
                                tv_current_level.setText(String.format((String) Api.getStringJson().get("tx_cash_level"), Api.liveBean.nowLive));
                            }
                            tx_num.setText(Api.yue_all);
                            // The account label depends on ToolUtil.isLogin(): when logged in it
                            // shows Api.userName after a fixed prefix, otherwise a prompt to bind.
                            if (ToolUtil.isLogin()) {
                                tx_zfb.setText("已绑定账号：" + Api.userName);
                            } else {
                                tx_zfb.setText("去绑定");
                            }
                            // The grid is built only when the server returns at least one amount;
                            // otherwise listAdapter stays null and video_money is never reached.
                            if (Api.arrayList != null && Api.arrayList.size() > 0) {
                                init_list(Api.arrayList);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void init_list(List<String> list) {
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recycle_view.setLayoutManager(mLayoutManager);
        listAdapter = new Make_Money_Adapter(instance, list);
        // The adapter gets the balance as text and this activity as its click target, so it can
        // call video_money for a tapped cell.
        listAdapter.setAmount(Api.yue_all);
        listAdapter.setVideo_Money_Click(this);
        recycle_view.setAdapter(listAdapter);
        // Selects the first amount so img_tx has a tag as soon as the grid appears.
        video_money(0);
    }

    @Override
    public void video_money(int i)
    {
        // Requires listAdapter, so this runs only after init_list has created it.
        listAdapter.notify_pos(i);
        code_num = listAdapter.getindex_num(i);
        // An empty balance or amount leaves its value at 0; otherwise both strings must parse as
        // floats.
        float myamout = 0;
        float person_m = 0;
        if (!TextUtils.isEmpty(Api.yue_all))
        {
            myamout = Float.valueOf(Api.yue_all);
        }
        if (!TextUtils.isEmpty(code_num))
        {
            person_m = Float.valueOf(code_num);     //算出的可点击
        }
        // Worked example: balance "2.5" with cell "1" gives 2.5 >= 1, so the tag is "1"; balance
        // "0.5" with cell "1" gives "0". A zero balance always gives "0", even when the cell
        // amount is empty.
        if (myamout > 0 && myamout >= person_m)
        {
            img_tx.setTag(code_num);
        }
        else
        {
            img_tx.setTag("0");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void viewClick(View view) {
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Stops the scroll loop; without this the runnable would keep reposting itself after the
        // activity is gone.
        mHandle.removeCallbacks(runnable);

    }

    @Override
    public void ad_show(ATAdInfo atAdInfo)
    {
        // My_Application.go_login is set while an ad is on screen and cleared in
        // onRewardedVideoAdClosed.
        My_Application.go_login = true;
    }

    @Override
    public void ad_close(ATAdInfo atAdInfo) {
        tx_zfb_post(atAdInfo);
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo)
    {
        My_Application.go_login = true;
    }

    @Override
    public void onRewardedVideoAdPlayFailed(ATAdInfo atAdInfo)
    {
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo)
    {
        // With Api.exSkip equal to "1" the close is ignored entirely: go_login stays set and no
        // balance request goes out.
        if(Api.exSkip.equals("1")){
            return;
        }
        My_Application.go_login = false;
        // On close, the balance request goes out only when AD_Ecpm_Util reports is_ad_end.
        if (AD_Ecpm_Util.getInstance().is_ad_end)
        {
            tx_zfb_post(atAdInfo);
        }
    }

    @Override
    public void onRewardedVideoAd_Reward(ATAdInfo atAdInfo) {
        if(Api.exSkip.equals("1")){
            return;
        }
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        // onReward and ad_close post without conditions; each callback that reaches tx_zfb_post
        // sends its own request.
        tx_zfb_post(atAdInfo);
    }

    @Override
    public void ad_click_close(ATAdInfo atAdInfo) {
        // With Api.isGet equal to "1" the post happens whatever is_ad_end says; otherwise it needs
        // is_ad_end, as in onRewardedVideoAdClosed.
        if(Api.isGet.equals("1")){
            tx_zfb_post(atAdInfo);

        }else{
            if (AD_Ecpm_Util.getInstance().is_ad_end)
            {
               tx_zfb_post(atAdInfo);

            }
        }

    }

    private void tx_zfb_post(ATAdInfo atAdInfo)
    {

        // Sends the eCPM of the shown ad together with flType=add_yue.
        String mResponse_url = Api.http + "md-fl1/fl?uid=" + Api.uid+"&flType=add_yue&ecpm="+atAdInfo.getEcpm();
        OkHttpManager.getInstance().asyncJsonStringByURL(mResponse_url, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Non-200 codes and JSON errors leave the balance unchanged and show no
                    // dialog.
                    if (code == 200) {
                        Fuli_Bean fl_entity = new Gson().fromJson(response, Fuli_Bean.class);
                        Fuli_Bean.DataBean data = fl_entity.getData();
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
                            Api.liveBean = data.getLive();
                            // Only the balance text is redrawn here; the level label, account
                            // label, grid and img_tx tag keep the state from getFL_Data and the
                            // last video_money call.
                            tx_num.setText(Api.yue_all);
                            String addGold = data.getAddGold();
                            String addYue = data.getAddYue();
                            // The dialog shows the gold and balance the server added for this ad,
                            // tagged "tx".
                            RewardDialogUtil.showAD_dialog(instance, addGold, addYue, "tx");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
