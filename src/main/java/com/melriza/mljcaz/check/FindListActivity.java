/*
 * Shows the items for one type, named by the "typeName" intent extra, as a two-column staggered
 * grid. Every onResume sets the title from the extra and fetches the list again, building a new
 * adapter from the reply. Without the extra, nothing is loaded and the title is left as it is. A
 * button scrolls the list back to its first item.
 */
package com.melriza.mljcaz.check;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Find_List_Adapter;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.ActivityFindListBinding;
import com.melriza.mljcaz.entity.FindListBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FindListActivity extends NewBaseActivity {

    private FindListActivity instance;
    private ActivityFindListBinding binding;
    private Find_List_Adapter findListAdapter;

    @Override
    protected View getLayoutID() {
        instance=this;
        binding=ActivityFindListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void viewClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            // Jumps straight back to the top of the grid without scrolling animation.
            case R.id.rl_arrow:
                binding.rvSearch1.scrollToPosition(0);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent=getIntent();
        // A missing typeName extra skips both the title and the request.
        if (intent.getStringExtra("typeName")!=null){
            binding.tvTitle.setText(intent.getStringExtra("typeName"));
            getData(intent.getStringExtra("typeName"));
        }
    }

    @Override
    protected void initView() {
        binding.imgBack.setOnClickListener(this);
        binding.rlArrow.setOnClickListener(this);
    }


    /**
     * Requests the items for typeName; on a code-200 reply the whole body goes to Gson, and its
     * data list feeds a new grid adapter.
     */
    private void getData(String typeName) {
        // Uri.encode percent-escapes the name for the query string, for example "a b" becomes
        // "a%20b".
        String url= Api.http+"md-vest-bag/art/find/details?typeName="+Uri.encode(typeName);
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    // Only a code-200 reply changes the list; other codes, parse errors and
                    // network failures leave the current grid in place.
                    if (jsonObject.getInt("code")==200){
                        Gson gson=new Gson();
                        FindListBean findListBean=gson.fromJson(s,FindListBean.class);

                            List<FindListBean.DataDTO> dataBeanList=findListBean.getData();
                            GridLayoutManager gridLayoutManager=new GridLayoutManager(FindListActivity.this,2);
                            // Two vertical columns in which each item keeps its own height, giving
                            // the staggered layout.
                            StaggeredGridLayoutManager staggeredGridLayoutManager=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
                            binding.rvSearch1.setLayoutManager(staggeredGridLayoutManager);
                            findListAdapter=new Find_List_Adapter(dataBeanList,FindListActivity.this);
                            binding.rvSearch1.setAdapter(findListAdapter);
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
}
