/*
 * Shows the outcome of a cash withdrawal request. initView reads three intent extras (the amount
 * text, an optional record bean and a result flag) and fills the labels from the text table
 * returned by Api.getStringJson(). If the result flag is true and a record was passed, status_view
 * fills the page from that record. If the flag is false, runnable_WXStatus polls the withdrawal
 * status on mHandle every 3 seconds. reset_view switches the page to the success layout and
 * removes the pending poll. onDestroy also removes it, so no poll runs after the page is gone.
 */
package com.melriza.mljcaz.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.entity.Record_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.DateTimeUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/*
  申请提现
 */
public class TX_Result_Activity extends BaseActivity {

    private TX_Result_Activity instance;

    private ImageView img_status;
    private LinearLayout lin_success,lin_tx_top,lin_tx_success;
    private TextView tx_num,tx_number,start_time,tx_do_sh,tx_end_time,tx_desc;

    /**
     * Amount parsed from tx_cash_number; it stays 0 when the extra is missing or not a number,
     * which selects the shorter tx_tip text.
     */
    private float tx_code = 0;
    private boolean tx_result;
    private Record_Bean.DataBean recordDataBean;

    /**
     * Re-posts itself 3000 ms after each request is sent, without waiting for the reply, so
     * requests keep going out until the callback is removed.
     */
    private Runnable runnable_WXStatus = new Runnable() {
        @Override
        public void run() {
            postWXStatus();
            mHandle.postDelayed(this, 3000);
        }
    };

    @Override
    protected int getLayoutID() {
        instance = this;
        return R.layout.tx_result_act;
    }

    @Override
    protected void initView() {
        // The amount arrives as a string, and the record is passed as a Serializable extra that
        // may be absent.
        String tx_cash_number = getIntent().getStringExtra("tx_cash_number");
        recordDataBean = (Record_Bean.DataBean) getIntent().getSerializableExtra("record_dataBean");
        tx_result = getIntent().getBooleanExtra("tx_result",false);
        img_status = findViewById(R.id.img_status);
        lin_success = findViewById(R.id.lin_success);
        lin_tx_top = findViewById(R.id.lin_tx_top);
        lin_tx_success = findViewById(R.id.lin_tx_success);
        tx_num = findViewById(R.id.tx_num);
        tx_number = findViewById(R.id.tx_number);
        start_time = findViewById(R.id.start_time);
        TextView tv_wx_pay = findViewById(R.id.tv_wx_pay);
        tx_do_sh = findViewById(R.id.tx_do_sh);
        tx_end_time = findViewById(R.id.tx_end_time);
        tx_desc = findViewById(R.id.tx_desc);
        TextView tv_withdrawal_success = findViewById(R.id.tv_withdrawal_success);
        TextView tv_tx_result_txt = findViewById(R.id.tv_tx_result_txt);
        TextView tv_tx_result_sj = findViewById(R.id.tv_tx_result_sj);
        tv_withdrawal_success.setText(Api.getStringJson().get("withdrawal_success"));
        tv_tx_result_txt.setText(Api.getStringJson().get("tx_result_txt"));
        tv_tx_result_sj.setText(Api.getStringJson().get("tx_result_sj"));
        tv_wx_pay.setText(Api.getStringJson().get("wx_pay_success"));
        TextView tx_back = findViewById(R.id.tx_back);
        tx_back.setText(Api.getStringJson().get("task_4"));

        if (!TextUtils.isEmpty(tx_cash_number)){
            tx_num.setText(String.format(Api.getStringJson().get("tx_cash_num"),tx_cash_number));
            tx_number.setText(String.format(Api.getStringJson().get("money_num"),tx_cash_number));
            try {
                // A parse failure is swallowed and leaves tx_code at 0; for example "0.3" gives
                // 0.3 > 0.1 and shows tx_tip_day, while "0.1" shows tx_tip.
                tx_code = Float.valueOf(tx_cash_number);
            }catch (Exception e){
            }
            if (tx_code > 0.1){
                tx_desc.setText(Api.getStringJson().get("tx_tip_day"));
            }else {
                tx_desc.setText(Api.getStringJson().get("tx_tip"));
            }
        }
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tx_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Placeholder start time; status_view replaces it with the record's creation time.
        start_time.setText(DateTimeUtils.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
        // If the flag is true but no record was passed, neither the record view nor polling runs,
        // so the page keeps its initial layout.
        if (tx_result){//直接领取到钱了
            if (null!=recordDataBean){
                status_view();
            }
        }else {
            // First status check after 600 ms; later checks follow every 3000 ms.
            mHandle.postDelayed(runnable_WXStatus, 600);
        }
    }

    /**
     * Fills amount and tip from the record: status "0" shows only the tip, "1" also switches to
     * the success layout, and "3" shows the reject label and reason; any other status keeps the
     * texts set in initView.
     */
    private void status_view() {
        String status = recordDataBean.getStatus();
        String jinE = recordDataBean.getJinE();
        float n_value = 0;
        try {
            n_value = Float.valueOf(jinE);
        }catch (Exception e){
        }
        tx_num.setText(String.format(Api.getStringJson().get("tx_cash_num"),jinE));
        tx_number.setText(String.format(Api.getStringJson().get("money_num"),jinE));
        if (status.equals("0")){
            if (n_value > 0.1){
                tx_desc.setText(Api.getStringJson().get("tx_tip_day"));
            }else {
                tx_desc.setText(Api.getStringJson().get("tx_tip"));
            }
        }else if (status.equals("1")){
            if (n_value > 0.1){
                tx_desc.setText(Api.getStringJson().get("tx_tip_day"));
            }else {
                tx_desc.setText(Api.getStringJson().get("tx_tip"));
            }
            reset_view();
        }else if (status.equals("3")){
            tx_do_sh.setText(getString(R.string.sh_status_reject));
            tx_desc.setText(recordDataBean.getRejectReason());
        }
        start_time.setText(recordDataBean.getCreateTime());
        // Both start and end labels show the record's creation time.
        tx_end_time.setText(recordDataBean.getCreateTime());
    }

    @Override
    protected void initData() {

    }

    /**
     * Asks the server for the withdrawal status; only code 200 with data.status 1 moves to the
     * success view. Network failures are ignored, and the next scheduled poll tries again.
     */
    private void postWXStatus(){
        OkHttpManager.getInstance().getWxStatus(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jobj = new JSONObject(result);
                    if (jobj.getInt("code")==200) {
                        JSONObject data = jobj.getJSONObject("data");
                        if (null!=data){
                            if (data.getInt("status") == 1){
                                reset_view();
                            }
                        }
                    }
                }catch (JSONException e) {
                    // A reply that is not valid JSON, or lacks code, data or status, is ignored
                    // and polling goes on.
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    /**
     * Shared by status_view and the poll reply; removing the callback here ends the polling loop
     * once success is shown.
     */
    private void reset_view(){
        lin_success.setVisibility(View.VISIBLE);
        img_status.setImageResource(R.mipmap.tx_result_3);
        tx_end_time.setText(DateTimeUtils.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));

        lin_tx_top.setVisibility(View.GONE);
        lin_tx_success.setVisibility(View.VISIBLE);
        mHandle.removeCallbacks(runnable_WXStatus);
    }
    @Override
    public void viewClick(View v) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending poll so the handler does not keep calling into a destroyed activity.
        mHandle.removeCallbacks(runnable_WXStatus);
    }
}
