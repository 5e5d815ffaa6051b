/*
 * A lazy tab that loads the art exhibition list once its view is built and shows it in a vertical
 * RecyclerView through Art_Exhibition_Adapter. getData requests md-vest-bag/art/exhibition under
 * Api.http through OkHttpManager. Only when the body's numeric code is 200 does it parse the body
 * with Gson into ExhibitionBean and bind its data list.
 */
package com.melriza.mljcaz.check;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Art_Exhibition_Adapter;
import com.melriza.mljcaz.base.BaseLazyFragment;
import com.melriza.mljcaz.entity.ExhibitionBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Art_Fragment2_Check extends BaseLazyFragment {
    private RecyclerView rv_picture;
    private Art_Exhibition_Adapter adapter;

    @Override
    protected void initView(View view) {
        rv_picture = view.findViewById(R.id.rv_picture);
        getData();
    }

    private void getData() {
        String url = Api.http + "md-vest-bag/art/exhibition";
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            // Network failures are ignored entirely, leaving the RecyclerView without an adapter.
            @Override
            public void onFailure(IOException e) {
            }

            @Override
            public void onResponse(String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    // getInt throws JSONException when code is absent or not numeric, which sends
                    // control to the same catch as a malformed body.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        ExhibitionBean composesBeans = new Gson()
                                .fromJson(msg, ExhibitionBean.class);
                        List<ExhibitionBean.DataDTO> listSubject = composesBeans.getData();
                        // A fresh layout manager and adapter are set on each successful response
                        // rather than updating an existing one.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        rv_picture.setLayoutManager(linearLayoutManager);
                        adapter = new Art_Exhibition_Adapter(listSubject, getContext());
                        rv_picture.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    // Invalid JSON is ignored and the list stays empty.
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    protected int setLayout() {
        return R.layout.tab_art2;
    }
}
