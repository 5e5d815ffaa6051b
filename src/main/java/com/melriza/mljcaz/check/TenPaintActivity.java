/*
 * Shows a list of paintings fetched from the server, filling VestPictureAdapter and opening
 * TenPaintDetailActivity with the tapped item. The same request runs on start and on every
 * pull-to-refresh. Each reply stops the refresh spinner, and only a reply with code 200 replaces
 * the adapter's data.
 */
package com.melriza.mljcaz.check;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.VestPictureAdapter;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.ActivityTenPaintBinding;
import com.melriza.mljcaz.entity.PaintBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名画列表（md-vest-bag/queryThreePaint），下拉刷新，点击进入详情。
 */
public class TenPaintActivity extends NewBaseActivity {

    private ActivityTenPaintBinding binding;
    private VestPictureAdapter adapter;

    @Override
    protected View getLayoutID() {
        // The binding is created here because NewBaseActivity calls this before initView, which
        // then uses it.
        binding = ActivityTenPaintBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        binding.imgBack.setOnClickListener(this);
        binding.rvPaintList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VestPictureAdapter(this);
        // The tapped bean goes to the detail screen under the "paintBean" extra.
        adapter.setVideo_Play_Click(dataBean -> startActivity(new Intent(this, TenPaintDetailActivity.class).putExtra("paintBean", dataBean)));
        binding.rvPaintList.setAdapter(adapter);
        binding.refreshLay.setOnRefreshListener(this::getPictureData);
        getPictureData();
    }

    private void getPictureData() {
        OkHttpManager.getInstance().asyncJsonStringByURL(Api.http + "md-vest-bag/queryThreePaint", new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String s) {
                binding.refreshLay.setRefreshing(false);
                try {
                    // The reply is parsed twice: once as JSON to read the code, then with Gson to
                    // read the list. Any other code leaves the current list as it is.
                    if (new JSONObject(s).getInt("code") == 200) {
                        adapter.setDataList(new Gson().fromJson(s, PaintBean.class).getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                // On failure only the spinner stops, and the list keeps its old data.
                binding.refreshLay.setRefreshing(false);
            }
        });
    }

    @Override
    public void viewClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
