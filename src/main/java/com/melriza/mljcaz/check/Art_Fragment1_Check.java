/*
 * A lazy tab that fetches an art list from the server when its view is built and shows it in a
 * vertical RecyclerView; it also has a search bar that opens SearchActivity. getData requests
 * md-vest-bag/art/find under Api.http through OkHttpManager. When the body's code is 200, the full
 * body is parsed with Gson into ArtListBean, and its data list backs a new Art_List_Adapter.
 * Network failures and other codes leave the RecyclerView with no adapter, so nothing is shown.
 */
package com.melriza.mljcaz.check;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Art_List_Adapter;
import com.melriza.mljcaz.base.BaseLazyFragment;
import com.melriza.mljcaz.entity.ArtListBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Art_Fragment1_Check extends BaseLazyFragment {
    private LinearLayout ll_search;
    private RecyclerView rv_picture1;
    private Art_List_Adapter adapter;

    @Override
    protected void initView(View view) {
        ll_search = view.findViewById(R.id.ll_search);
        rv_picture1 = view.findViewById(R.id.rv_picture1);
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(),SearchActivity.class));
            }
        });
        // The list is fetched on each initView call, so building the view again sends a fresh
        // request.
        getData();
    }


    private void getData() {
        String url = Api.http + "md-vest-bag/art/find";
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            // Failures are dropped without logging or retry, and the RecyclerView keeps whatever
            // it showed before, which is nothing on first load.
            @Override
            public void onFailure(IOException e) {
            }

            @Override
            public void onResponse(String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    // getInt throws JSONException if code is missing or not numeric, and that
                    // exception is caught below.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // The body is parsed a second time, now into the typed bean, and only
                        // after the code check passes.
                        ArtListBean composesBeans = new Gson()
                                .fromJson(msg, ArtListBean.class);
                        List<ArtListBean.DataDTO> listSubject = composesBeans.getData();
                        // A new layout manager and adapter are created on every successful
                        // response, replacing any earlier adapter rather than updating it.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        rv_picture1.setLayoutManager(linearLayoutManager);
                        adapter = new Art_List_Adapter(listSubject, getContext());
                        rv_picture1.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    // A malformed body is logged and otherwise ignored, leaving the list as it is.
                    e.printStackTrace();
                }
            }

        });




    }


    @Override
    protected int setLayout() {
        return R.layout.tab_art1;
    }
}
