/*
 * Withdrawal page that fills its labels from the server string table and then loads the user's
 * data from md-fl1/fl. That data is copied into static Api fields and shown as the balance,
 * withdrawal count, level and Alipay binding state. Withdrawal amounts appear in a three-column
 * grid; tapping one calls video_money, which compares the amount with the balance and stores
 * either the amount or "0" in the withdraw button's tag for its click handler to read. The Alipay
 * bind button runs an OAuth task, and the returned auth_code is posted to alipay/shouQuan; after
 * that post, is_zfb is "1" and binding is no longer offered.
 */
package com.melriza.mljcaz.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alipay.sdk.app.OpenAuthTask;
import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Make_Money_Adapter;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.entity.Fuli_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.Dialog_Util;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赚钱页
 */

public class Make_Money_Activity extends BaseActivity implements Make_Money_Adapter.Video_Money_Click{

        /**
         * Used as the context for intents, dialogs and the adapter, and as the adapter's click
         * listener.
         */
        private Make_Money_Activity instance;

        private RecyclerView recycle_view;
        private Make_Money_Adapter listAdapter;

        private TextView tx_num,tx_view,tx_zfb,tv_tx_num,tv_current_level,tv_tx_record;
        /**
         * Amount string of the last grid item tapped, as returned by the adapter.
         */
        private String code_num;
        /**
         * "1" means Alipay is already bound. It starts as "0", is replaced by the server value,
         * and is set to "1" after a bind post returns.
         */
        private String is_zfb = "0";

        @Override
        protected int getLayoutID() {
                // Also sets instance, which the listeners and init_list rely on.
                instance = this;
                return R.layout.make_money_lay;
        }

        @SuppressLint("NewApi")
        @Override
        protected void initView() {

                recycle_view = findViewById(R.id.recycle_view); tx_num = findViewById(R.id.tx_num);
                ImageView img_back = findViewById(R.id.img_back);
                tx_zfb = findViewById(R.id.tx_zfb); tx_view = findViewById(R.id.tx_view);
                tv_tx_num = findViewById(R.id.tv_tx_num);tv_current_level = findViewById(R.id.tv_current_level);
                tv_tx_record = findViewById(R.id.tv_tx_record);
                LinearLayout lin_current_level = findViewById(R.id.lin_current_level);

                ((TextView) findViewById(R.id.tv_zfb_withdrawal)).setText(Api.getStringJson().get("zfb_withdrawal"));
                ((TextView) findViewById(R.id.tv_withdrawal_rules2)).setText(Api.getStringJson().get("withdrawal_rules2"));

                ((TextView) findViewById(R.id.tv_tx_desc)).setText(Api.getStringJson().get("tx_desc"));
                ((TextView) findViewById(R.id.tv_withdrawal2)).setText(Api.getStringJson().get("withdrawal2"));

                // Every label text is a key lookup in the server-provided string table.
                tv_tx_record.setText(Api.getStringJson().get("withdrawal_record"));
                tx_view.setText(Api.getStringJson().get("immediately_withdrawal"));
                ((TextView) findViewById(R.id.tv_cash_all)).setText(Api.getStringJson().get("cash_all"));
                ((TextView) findViewById(R.id.tv_money_tx)).setText(Api.getStringJson().get("money_tx"));

                // The raw template is shown until a level is known; it is then formatted with
                // Api.liveBean.nowLive.
                tv_current_level.setText(Api.getStringJson().get("tx_cash_level"));

                tv_tx_record.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Each handler is gated by Click_Util.fastClick, and a false
                                // result drops the tap.
                                if (!Click_Util.fastClick()) {
                                        return;
                                }
                                // Opens the record screen with index 1.
                                startActivity(new Intent(instance, TX_Record_Activity.class).putExtra("index",1));
                        }
                });

                lin_current_level.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if (!Click_Util.fastClick()) {
                                        return;
                                }
                                Dialog_Util.show_task(instance);
                        }
                });

                tx_zfb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if (!Click_Util.fastClick()) {
                                        return;
                                }

                                // Taps are ignored once binding is done; the isEmpty check also
                                // covers a null value from the server.
                                if (!TextUtils.isEmpty(is_zfb) && is_zfb.equals("1")){
                                        return;
                                }
                                bind_zfb();
                        }
                });

                img_back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                finish();
                        }
                });

                tx_view.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("NewApi")
                        @Override
                        public void onClick(View v) {
                                if (!Click_Util.fastClick()) {
                                        return;
                                }

                                // Holds what video_money stored; an empty or missing tag means no
                                // amount has been selected yet.
                                String tag = (String) tx_view.getTag();
                                if (TextUtils.isEmpty(tag)){
                                        return;
                                }

                                // "0" marks an amount larger than the balance, or a balance of
                                // zero.
                                if (tag.equals("0")){
                                       toast(Api.getStringJson().get("money_no"));
                                        return;
                                }



                                // Level data arrives with the server response; until then the tap
                                // does nothing.
                                if (Api.liveBean == null){
                                        return;
                                }

                                // Levels below 10 show the tx_level message.
                                if (Api.liveBean.nowLive < 10){
                                        toast(Api.getStringJson().get("tx_level"));
                                }


                        }
                });

                // Uses a level already cached in Api, so the label is formatted before the request
                // returns.
                if (Api.liveBean != null){
                        tv_current_level.setText(String.format(Api.getStringJson().get("tx_cash_level"),Api.liveBean.nowLive));
                }

                getFL_Data();

        }

        public void getFL_Data(){
                // The user is identified only by the uid query parameter.
                String url = Api.http + "md-fl1/fl?uid="+Api.uid;
                OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onResponse(String result) {
                                try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        // Only code 200 is handled, and the same body is then
                                        // parsed a second time into Fuli_Bean; any other code
                                        // leaves the screen unchanged.
                                        if (jsonObject.getInt("code") == 200) {
                                                final Fuli_Bean fuli_bean = new Gson().fromJson(result, Fuli_Bean.class);
                                                Fuli_Bean.DataBean data = fuli_bean.getData();
                                                if (data != null) {
                                                        // Copied into static Api fields, which stay set
                                                        // after this activity ends.
                                                        Api.yue_all = data.getYuE();
                                                        Api.arrayList = data.getTxArr();
                                                        Api.sy_day = data.getSyDay();

                                                        Api.gold_all = data.getGold();

                                                        Api.bfy_bx = data.getBfy_bx();
                                                        Api.bx_sum = data.getBxSum();

                                                        Api.maxAdd = data.getMaxAdd();
                                                        Api.dayQd = data.getDayQd();
                                                        Api.qdGoldArr =data.getQdGoldArr();
                                                        Api.qdCashArr =data.getQdCashArr();
                                                        Api.qdDayArr =data.getQdDayArr();

                                                        Api.liveBean =data.getLive();

                                                        if (Api.liveBean != null){
                                                                tv_current_level.setText(String.format(Api.getStringJson().get("tx_cash_level"),Api.liveBean.nowLive));
                                                        }

                                                        String txNumber = data.getTxRenShu();

                                                        // Taken from the server on every load, so it
                                                        // overrides a "1" set locally by post_data.
                                                        is_zfb = data.getIsZfb();

                                                        // The balance is shown as the raw server string;
                                                        // video_money later parses the same string as a
                                                        // float.
                                                        tx_num.setText(Api.yue_all);

                                                        tv_tx_num.setText(String.format(Api.getStringJson().get("tx_num"),txNumber));

                                                        // Only the exact value "1" counts as bound; null,
                                                        // empty or any other value offers binding.
                                                        if (!TextUtils.isEmpty(is_zfb) && is_zfb.equals("1")){
                                                                tx_zfb.setText("已绑定");
                                                        }else {
                                                                tx_zfb.setText("去绑定 >");
                                                        }

                                                        // A null or empty list leaves the grid without an
                                                        // adapter, so video_money cannot be reached.
                                                        if (Api.arrayList != null && Api.arrayList.size() > 0) {
                                                                init_list(Api.arrayList);
                                                        }



                                                }

                                        }
                                } catch (JSONException e) {
                                        // A malformed response body is logged and otherwise ignored.
                                        e.printStackTrace();
                                }
                        }

                        // A network failure leaves the labels set in initView.
                        @Override
                        public void onFailure(IOException e) {

                        }
                });
        }


        /**
         * Starts the Alipay account-auth flow with the auth URL as its only parameter and passes
         * the resulting auth code on to post_data.
         */
        private void bind_zfb() {

                String AUTH_URL = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init";

                Map<String, String> authParams = new HashMap<>();
                authParams.put("url", AUTH_URL);
                // The callback acts only while the activity has not been garbage collected.
                final WeakReference<Context> mContext = new WeakReference<Context>(instance);
                new OpenAuthTask(instance).execute(
                        "__alipaysdkdemo__",
                        OpenAuthTask.BizType.AccountAuth,
                        authParams,
                        new OpenAuthTask.Callback() {
                                @Override
                                public void onResult(int resultCode, String message, Bundle bundle) {
                                        //noinspection ConstantConditions
                                        if (mContext.get() != null && null != bundle) {
                                                // Both a missing bundle and an empty one end the
                                                // flow without a post.
                                                Map<String, Object> obj = bundleToString(bundle);
                                                if (obj.isEmpty()) {
                                                        return;
                                                }
                                                // Only auth_code is used; resultCode and message are
                                                // ignored, and a non-string value would make the
                                                // cast fail.
                                                String authCode = (String) obj.get("auth_code");
                                                if (!TextUtils.isEmpty(authCode)) {
                                                        post_data(authCode);
                                                }

                                        }

                                }
                        }, true);
        }

        /**
         * 将bundle转换为Map
         *
         * @param bundle bundle
         * @return 键值对
         */
        private static Map<String, Object> bundleToString(Bundle bundle) {
                // A null bundle yields an empty map rather than null.
                Map<String, Object> obj = new HashMap<>();
                if (bundle == null) {
                        return obj;
                }
                for (String key : bundle.keySet()) {
                        obj.put(key, bundle.get(key));
                }
                return obj;
        }

        private void post_data(String authCode) {
                HashMap<String, String> map = new HashMap<>();
                map.put("authCode",authCode);
                // Sends the auth code together with the user id so the server can link the two.
                map.put("uid", Api.uid);

                String url= Api.http+"alipay/shouQuan";
                OkHttpManager.getInstance().postByJson(url, map, new OkHttpManager.StringCallback() {
                        @Override
                        public void onResponse( String result) {
                                // The response body is not inspected; getting one marks binding as
                                // done and returns RESULT_OK to the caller.
                                is_zfb = "1";
                                tx_zfb.setText("已绑定");
                                setResult(RESULT_OK);
                        }

                        @Override
                        public void onFailure(IOException e) {

                        }
                });
        }


        private void init_list(List<String> mList) {
                // Three vertical columns of withdrawal amounts.
                StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                recycle_view.setLayoutManager(linearLayoutManager);
                listAdapter = new Make_Money_Adapter(instance, mList);
                // The activity is the click target, so taps on amounts reach video_money.
                listAdapter.setVideo_Money_Click(instance);
                recycle_view.setAdapter(listAdapter);
        }



        @Override
        public void video_money(int position) {
                // Passes the tapped position to the adapter before reading that item's amount.
                listAdapter.notify_pos(position);
                code_num = listAdapter.getindex_num(position);
                float yue_money= (float) 0;
                if (!TextUtils.isEmpty(Api.yue_all)){
                        // A balance that is not a number throws NumberFormatException here; an
                        // empty balance counts as 0.
                        yue_money = Float.valueOf(Api.yue_all);
                }
                float tx_money= (float) 0;
                if (!TextUtils.isEmpty(code_num)){
                        tx_money = Float.valueOf(code_num);
                }
                // For example, a balance of "5.00" with amount "10" gives tx_err and tag "0",
                // while amount "1" gives tx_ok and tag "1". A zero balance always gives "0".
                if (yue_money>0 && yue_money>=tx_money){
                        tx_view.setBackgroundResource(R.mipmap.tx_ok);
                        tx_view.setTag(code_num);
                }else {
                        tx_view.setBackgroundResource(R.mipmap.tx_err);
                        tx_view.setTag("0");
                }

        }


        @Override
        protected void initData() {

        }

        @Override
        protected void setListener() {

        }

        @Override
        public void viewClick(View v) {

        }




}
