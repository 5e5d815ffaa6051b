/*
 * Fetches the feedback list once when the screen is set up and shows it in a vertical
 * RecyclerView. The reply's data field is read as a JSON array string, and each element is turned
 * into a ServiceListBean with Gson. The layout manager and adapter are attached only after a
 * code-200 reply, so any other reply, a parse error or a network failure leaves the list empty.
 * The back button closes the screen through viewClick.
 */
package com.melriza.mljcaz.check;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Service_List_Adapter;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.ActivityCustomerListCheckBinding;
import com.melriza.mljcaz.entity.ServiceListBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Customer_List_Check_Activity extends NewBaseActivity {

    private Customer_List_Check_Activity instance;
    private ActivityCustomerListCheckBinding binding;
    /**
     * Filled from the reply and handed to the adapter as is; the request runs only from initView,
     * so it is filled only once for each instance.
     */
    private List<ServiceListBean> serviceListBeanList = new ArrayList<>();
    private Service_List_Adapter serviceListAdapter;

    @Override
    protected View getLayoutID() {
        instance = this;
        binding = ActivityCustomerListCheckBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        String url = Api.http + "md-customer/get/feedbackList";
        OkHttpManager.getInstance().getDataRequest("", url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 200) {
                        //成功
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is mapped separately from its own JSON text; Gson
                            // fields missing from an element keep their default values.
                            ServiceListBean serviceListBean = new Gson().fromJson(jsonArray.getString(i), ServiceListBean.class);
                            serviceListBeanList.add(serviceListBean);
                        }
                        // Created inside the success branch, so the RecyclerView gets no adapter
                        // at all until a code-200 reply arrives.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(instance);
                        binding.rvFeedbackList.setLayoutManager(layoutManager);
                        serviceListAdapter = new Service_List_Adapter(serviceListBeanList, instance);
                        binding.rvFeedbackList.setAdapter(serviceListAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
        binding.imgBack.setOnClickListener(this);
    }
}
