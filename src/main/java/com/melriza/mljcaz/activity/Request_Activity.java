/*
 * Lists the current user's support requests and links to asking a new question and to viewing one
 * request in detail. getData fetches the list for Api.uid, and its reply decides whether the
 * RecyclerView or the empty-state layout is shown. It runs once from initView and again when the
 * question page returns. A tap on an item comes back from Request_Adapter through query_click and
 * opens Requery_Detail_Activity with that item.
 */
package com.melriza.mljcaz.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Request_Adapter;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.entity.Request_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Request_Activity extends BaseActivity implements Request_Adapter.Query_ItemClick {

    private Request_Activity instance;
    private LinearLayout lin_null;
    private RecyclerView recycle_view;
    private Request_Adapter requestAdapter;

    @Override
    protected int getLayoutID() {
        instance = this;
        return R.layout.request_lay;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        lin_null = findViewById(R.id.lin_null);

        TextView tx_requery = findViewById(R.id.tx_requery);
        ImageView img_back = findViewById(R.id.img_back);
        recycle_view = findViewById(R.id.recycle_view);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tx_requery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick()) {
                    return;
                }
                // Request code 99 is what onActivityResult matches when deciding whether to
                // reload.
                startActivityForResult(new Intent(instance, Requery_Post_Activity.class), 99);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(instance, RecyclerView.VERTICAL, false);
        recycle_view.setLayoutManager(layoutManager);
        // The rows come later, through setDataList in getData.
        requestAdapter = new Request_Adapter(instance);
        requestAdapter.setQuery_ItemClick(this);
        recycle_view.setAdapter(requestAdapter);

        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requery_Post_Activity returns 0 after a post. 0 is also Android's RESULT_CANCELED, which
        // an activity returns when it finishes without setResult, so leaving the question page by
        // its back button reloads the list as well.
        if (requestCode == 99 && resultCode == 0) {
            getData();
        }
    }

    private void getData() {

        // Without a uid no request is made, and the list and empty-state views stay as laid out.
        if (TextUtils.isEmpty(Api.uid)) {
            return;
        }

        String url = Api.http + "md-kf-gd/query?uid=" + Api.uid;

        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String str) {

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // Only code 200 changes the views; any other code leaves the current list or
                    // empty state on screen. The body is parsed twice: org.json reads the code,
                    // then Gson reads the full Request_Bean.
                    if (jsonObject.getInt("code")==200) {
                        Request_Bean requestBean = new Gson().fromJson(str, Request_Bean.class);
                        List<Request_Bean.DataBean> data = requestBean.getData();
                        // A null or zero-length data list shows lin_null and hides the list, and
                        // in that case the adapter is not given new rows.
                        if (data!=null&&data.size()>0){
                            lin_null.setVisibility(View.GONE);
                            recycle_view.setVisibility(View.VISIBLE);
                            requestAdapter.setDataList(data);
                        }else {
                            lin_null.setVisibility(View.VISIBLE);
                            recycle_view.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing "code" field is logged and leaves the views
                    // untouched; a network failure is silently ignored.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });

    }

    @Override
    public void viewClick(View view) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void query_click(Request_Bean.DataBean dataBean) {
        if (!Click_Util.fastClick()) {
            return;
        }
        if (dataBean!=null) {
            // The key "dataBean" must match the one Requery_Detail_Activity reads, and the
            // DataBean travels as a Serializable extra.
            startActivity(new Intent(instance,Requery_Detail_Activity.class).putExtra("dataBean",dataBean));
        }
    }
}
