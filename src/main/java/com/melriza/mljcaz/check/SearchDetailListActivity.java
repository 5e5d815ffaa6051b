/*
 * Runs a name search against the server and shows the matching items in a two-column grid. A
 * search starts either from the "search" string extra, which onResume copies into the search box
 * and queries, or from the keyboard's search action on the box wired in initView. Both paths go
 * through getData, which builds the request URL, parses a code-200 reply with Gson and installs a
 * fresh adapter on rvSearch1. viewClick handles the back button and the scroll-to-top arrow.
 */
package com.melriza.mljcaz.check;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Find_List_Adapter;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.ActivitySearchDetailListBinding;
import com.melriza.mljcaz.entity.FindListBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchDetailListActivity extends NewBaseActivity {
    private ActivitySearchDetailListBinding binding;
    private SearchDetailListActivity instance;
    private Find_List_Adapter findListAdapter;

    /**
     * Inflates the view binding and returns its root as the content view; every other method
     * reaches its views through binding, so this must run before them.
     */
    @Override
    protected View getLayoutID() {
        instance = this;
        binding = ActivitySearchDetailListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void viewClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.rl_arrow) {
            // Jumps straight to the first item of the result grid, without a smooth scroll.
            binding.rvSearch1.scrollToPosition(0);
        }
    }

    /**
     * Because this runs on every resume, an activity started with a "search" extra fills the box
     * and sends that query again each time it returns to the foreground, replacing the grid.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        if (intent.getStringExtra("search") != null) {
            binding.etSearch.setText(intent.getStringExtra("search"));
            getData(intent.getStringExtra("search"));
        }
    }

    @Override
    protected void initView() {
        binding.imgBack.setOnClickListener(this);
        binding.rlArrow.setOnClickListener(this);
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search and done actions are consumed by returning true, but only the
                // search action starts a query, and a blank box sends nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (!binding.etSearch.getText().toString().isEmpty()) {
                            Log.e("==", binding.etSearch.getText().toString());
                            // The keyboard is hidden before the request so it does not cover the
                            // result grid.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
                            }
                            getData(binding.etSearch.getText().toString());
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Each code-200 reply replaces the whole list: a new Find_List_Adapter is built from the
     * reply's data and set on rvSearch1 with a two-column GridLayoutManager. A reply with any
     * other code leaves the current grid as it was.
     */
    private void getData(String search) {
        String mViewUrl = Api.http + "md-vest-bag/art/search?name=" + search;
        OkHttpManager.getInstance().asyncJsonStringByURL(mViewUrl, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        FindListBean findAll = new Gson().fromJson(result, FindListBean.class);
                        List<FindListBean.DataDTO> all_cloth = findAll.getData();
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchDetailListActivity.this);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(SearchDetailListActivity.this, 2);
                        binding.rvSearch1.setLayoutManager(gridLayoutManager);
                        findListAdapter = new Find_List_Adapter(all_cloth, SearchDetailListActivity.this);
                        binding.rvSearch1.setAdapter(findListAdapter);
                    }

                } catch (JSONException e) {
                    // A body that is not valid JSON is logged and the current list is left
                    // untouched.
                    Log.e("SearchDetailList", "Invalid search response", e);
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });

    }

}
