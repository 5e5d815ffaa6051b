/*
 * Builds a search screen with two wrapping chip grids, one for past searches and one for four
 * fixed suggestions, both rendered by Search_popular_Adapter. History is read from PreferencesUtil
 * as a JSON array of ServiceTypeBean in initView. It is rewritten in full as Gson JSON whenever it
 * changes: a search adds the term, and the clear icon empties it. Submitting non-empty text with
 * the keyboard's search action also hides the keyboard and opens SearchDetailListActivity with the
 * text as the "search" extra.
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

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Search_popular_Adapter;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.ActivitySearchBinding;
import com.melriza.mljcaz.entity.ServiceTypeBean;
import com.melriza.mljcaz.tool.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends NewBaseActivity {
    private SearchActivity instance;
    private ActivitySearchBinding binding;

    private Search_popular_Adapter serviceTypeAdapter1;
    private Search_popular_Adapter serviceTypeAdapter2;
    /**
     * Backs serviceTypeAdapter1 and is the list saved as history. Each change is followed by
     * notifyDataSetChanged and a save, so the screen and the stored copy stay in step.
     */
    private List<ServiceTypeBean> serviceTypeAdapterList1 = new ArrayList();
    private List<ServiceTypeBean> serviceTypeAdapterList2 = new ArrayList();

    @Override
    protected View getLayoutID() {
        instance = this;
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        } else if (view.getId() == R.id.iv_clear) {
            // Gson writes an empty list as "[]", so the next launch finds an empty array rather
            // than null and loads no entries.
            serviceTypeAdapterList1.clear();
            serviceTypeAdapter1.notifyDataSetChanged();
            String newFuture = new Gson().toJson(serviceTypeAdapterList1);
            PreferencesUtil.save_put_historical(this, newFuture);
        }
    }

    @Override
    protected void initView() {
        binding.imgBack.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both search and done are consumed by returning true. Only search with text in
                // the field does any work; done, or an empty field, just swallows the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH && !binding.etSearch.getText().toString().isEmpty()) {
                        Log.e("==", binding.etSearch.getText().toString());

                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
                        }
                        ServiceTypeBean searchBean = new ServiceTypeBean();
                        searchBean.setName(binding.etSearch.getText().toString());
                        // Every history entry gets id "10", and repeating a search adds the same
                        // text again because nothing checks for duplicates.
                        searchBean.setId("10");
                        serviceTypeAdapterList1.add(searchBean);
                        serviceTypeAdapter1.notifyDataSetChanged();
                        // The whole list is reserialized on each search, so storage always matches
                        // the displayed history.
                        String newFuture = new Gson().toJson(serviceTypeAdapterList1);
                        PreferencesUtil.save_put_historical(SearchActivity.this, newFuture);

                        Intent intent = new Intent(SearchActivity.this, SearchDetailListActivity.class);
                        intent.putExtra("search", binding.etSearch.getText().toString());
                        startActivity(intent);
                    }
                    return true;
                }
                return false;
            }
        });

        // Disabling scrolling in both directions makes the grid lay out all its chips and wrap
        // them into rows instead of scrolling.
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager1.setFlexWrap(FlexWrap.WRAP);
        layoutManager1.setFlexDirection(FlexDirection.ROW);

        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager1.setFlexWrap(FlexWrap.WRAP);
        layoutManager1.setFlexDirection(FlexDirection.ROW);

        binding.rvSearch1.setLayoutManager(layoutManager1);
        binding.rvSearch2.setLayoutManager(layoutManager2);

        // The suggestions are fixed in code, with ids "0" to "3".
        ServiceTypeBean serviceTypeBean1 = new ServiceTypeBean();
        serviceTypeBean1.setName("Spring (portrait of Ilona Lippich)");
        serviceTypeBean1.setId("0");

        ServiceTypeBean serviceTypeBean2 = new ServiceTypeBean();
        serviceTypeBean2.setName("向日葵");
        serviceTypeBean2.setId("1");

        ServiceTypeBean serviceTypeBean3 = new ServiceTypeBean();
        serviceTypeBean3.setName("帕里斯·冯·居特斯洛");
        serviceTypeBean3.setId("2");

        ServiceTypeBean serviceTypeBean4 = new ServiceTypeBean();
        serviceTypeBean4.setName("Woman Reading");
        serviceTypeBean4.setId("3");
        serviceTypeAdapterList2.add(serviceTypeBean1);
        serviceTypeAdapterList2.add(serviceTypeBean2);
        serviceTypeAdapterList2.add(serviceTypeBean3);
        serviceTypeAdapterList2.add(serviceTypeBean4);


        // A null value skips loading. If parsing fails, the error is logged, and any entries
        // already added before the failure stay in the list.
        if (PreferencesUtil.get_historical(this) != null) {
            String jsonData = PreferencesUtil.get_historical(this);
            try {
                JSONArray jsonArray = new JSONArray(jsonData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Gson gson = new Gson();
                    // Each array element is turned back into text and handed to Gson, the same
                    // format that save_put_historical receives.
                    ServiceTypeBean bean = gson.fromJson(jsonObject.toString(), ServiceTypeBean.class);
                    serviceTypeAdapterList1.add(bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // The adapters are created after history loads and before any tap can reach viewClick or
        // the editor action, both of which use serviceTypeAdapter1.
        serviceTypeAdapter1 = new Search_popular_Adapter(serviceTypeAdapterList1, this);
        serviceTypeAdapter2 = new Search_popular_Adapter(serviceTypeAdapterList2, this);
        binding.rvSearch1.setAdapter(serviceTypeAdapter1);
        binding.rvSearch2.setAdapter(serviceTypeAdapter2);


    }
}
