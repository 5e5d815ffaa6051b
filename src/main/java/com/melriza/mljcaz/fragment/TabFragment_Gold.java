/*
 * Shows a paged list of records fetched from the server in a vertical RecyclerView, with pull-down
 * refresh and pull-up load-more driven by a SwipeDrawer's state callbacks. initView binds the
 * views and then calls initData_SwipeDrawer, which registers the drawer listener, attaches the
 * adapter and sends the first ListData request. A refresh or load gesture reaches topOver or
 * bottomOver 800 ms later. Those methods reset or advance the shared pageNum before calling
 * ListData, and the response handler reads pageNum to decide whether to replace the rows or append
 * to them. Tapping a row with a non-empty status opens TX_Result_Activity with that record.
 */
package com.melriza.mljcaz.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.TX_Result_Activity;
import com.melriza.mljcaz.adapter.Record_List_Adapter;
import com.melriza.mljcaz.base.BaseLazyFragment;
import com.melriza.mljcaz.entity.Record_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.swipeDrawer_view.Common;
import com.melriza.mljcaz.swipeDrawer_view.OnDrawerChange;
import com.melriza.mljcaz.swipeDrawer_view.SwipeDrawer;
import com.melriza.mljcaz.tool.Click_Util;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TabFragment_Gold extends BaseLazyFragment implements Record_List_Adapter.RecordListCallback {

    /**
     * Drawer wrapping the list; its OnDrawerChange listener drives every refresh and load, and
     * topOver/bottomOver close it once a request has been sent.
     */
    private SwipeDrawer content;

    private RecyclerView mainList;
    private Record_List_Adapter listAdapter;

    //下拉刷新
    private ImageView reTopIcon;
    private ImageView reBottomIcon;
    private TextView reTopText;
    private TextView reBottomText;
    private LinearLayout lin_null;

    /**
     * Shared paging state: 1 means the next response replaces the list, topOver resets it to 1,
     * and bottomOver increments it before each load-more request.
     */
    private int pageNum = 1;//页码
    private int pageSize = 20;//每页条数

    @Override
    protected int setLayout() {
        return R.layout.gold_record_frag;
    }

    @Override
    protected void initView(View view) {
        mainList = view.findViewById(R.id.mainList);
        content = view.findViewById(R.id.content);
        reTopIcon = view.findViewById(R.id.reTopIcon);
        reBottomIcon = view.findViewById(R.id.reBottomIcon);
        reTopText = view.findViewById(R.id.reTopText);
        reBottomText = view.findViewById(R.id.reBottomText);
        lin_null = view.findViewById(R.id.lin_null);
        TextView tv_gold_recoed_null = view.findViewById(R.id.tv_gold_recoed_null);


        // The empty-state message comes from the map returned by Api.getStringJson(), not from
        // string resources, and is cast to CharSequence.
        tv_gold_recoed_null.setText((CharSequence) Api.getStringJson().get("gold_recoed_null"));


        // Must run after the views are bound, because the listener and the adapter setup both use
        // these fields.
        initData_SwipeDrawer();

    }

    private void initData_SwipeDrawer() {
        content.setOnDrawerChange(new OnDrawerChange() {
            @Override
            public void onChange(SwipeDrawer drawer, final int state, float percent) {

                // 方向 2：顶部，4：底部
                final boolean isTop = drawer.getDirection() == 2;
                final boolean isBottom = drawer.getDirection() == 4;

                switch (state) {
                    // The spin and the delayed call both use 800 ms. The request only starts if
                    // the drawer is still shown when the delay ends; if it closed in the meantime,
                    // nothing is loaded.
                    case 1:
                        if (isTop) {
                            reTopText.setText("正在刷新");
                            reTopIcon.setImageResource(R.mipmap.icon_more);
                            Common.animRotate(reTopIcon, 800);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (drawer.getShow()) {
                                        topOver();
                                    }
                                }
                            }, 800);
                        } else if (isBottom) {
                            reBottomText.setText("正在加载");
                            reBottomIcon.setImageResource(R.mipmap.icon_more);
                            Common.animRotate(reBottomIcon, 800);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (drawer.getShow()) {
                                        bottomOver();
                                    }
                                }
                            }, 800);
                        }
                        break;

                    // Rotates the arrow in proportion to the pull distance while the drawer is not
                    // yet shown.
                    case 3:
                        if (drawer.getShow()) {
                            return;
                        }
                        if (drawer.getIntercept()) {
                            // The two checks together cap percent at 1, so the arrow turns at most
                            // one full circle. For example, percent 0.25 gives 90 degrees and 1.7
                            // gives 360.
                            if (percent > 2) {
                                percent = 2;
                            }
                            if (percent > 1) {
                                percent = 1; // percent最大为1
                            }
                            if (isTop) {
                                reTopIcon.setRotation(360 * percent);
                            } else if (isBottom) {
                                reBottomIcon.setRotation(360 * percent);
                            }
                        }
                        break;

                    // Cases 8 and 9 switch the hint between release and pull text. They return
                    // early while the drawer is shown so the loading text is not overwritten.
                    case 8:
                        if (drawer.getShow()) {
                            return;
                        }
                        if (isTop) {
                            reTopText.setText("松开刷新");
                        } else if (isBottom) {
                            reBottomText.setText("松开加载");
                        }
                        break;

                    case 9:
                        if (drawer.getShow()) {
                            return;
                        }
                        if (isTop) {
                            reTopText.setText("下拉刷新");
                        } else if (isBottom) {
                            reBottomText.setText("上拉加载");
                        }
                        break;

                    // Restores the arrow icon and its visibility, which topOver/bottomOver hid,
                    // and clears any leftover spin so the next pull starts at 0 degrees.
                    case 4:
                        if (drawer.getShow()) {
                            return;
                        }
                        if (isTop) {
                            reTopIcon.clearAnimation();
                            reTopIcon.setRotation(0);
                            reTopIcon.setVisibility(View.VISIBLE);
                            reTopIcon.setImageResource(R.mipmap.icon_down);
                        } else if (isBottom) {
                            reBottomIcon.clearAnimation();
                            reBottomIcon.setRotation(0);
                            reBottomIcon.setVisibility(View.VISIBLE);
                            reBottomIcon.setImageResource(R.mipmap.icon_up);
                        }
                        break;
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mainList.setLayoutManager(manager);
        listAdapter = new Record_List_Adapter(getActivity());
        // The callback is registered before the adapter is attached, so row taps reach
        // record_click.
        listAdapter.setRecordListCallback(this);
        mainList.setAdapter(listAdapter);
        // Loads page 1 on first display; later loads come only from the drawer gestures.
        ListData();


    }

    /**
     * 数据列表初始化
     */
    private void ListData() {
        // The query carries the current pageNum and pageSize, the user id from Api.uid and a fixed
        // type=0.
        String url = Api.http + "md-user-tx/jl?type=0&pageNum=" + pageNum + "&pageSize=" + pageSize + "&uid=" + Api.uid;

        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws JSONException when "code" is missing, and the catch below
                    // handles it. Any code other than 200 leaves the list and the empty view
                    // unchanged.
                    int code = jsonObject.getInt("code");

                    if (code == 200) {

                        Record_Bean Bean = new Gson().fromJson(result, Record_Bean.class);
                        if (Bean != null) {
                            List<Record_Bean.DataBean> data = Bean.getData();

                            if (data != null && data.size() > 0) {
                                lin_null.setVisibility(View.GONE);
                                // Page 1 replaces all rows. Later pages append and notify only the
                                // new range: with 20 rows shown and 20 more received,
                                // notifyItemRangeInserted(20, 20).
                                if (pageNum == 1) {
                                    listAdapter.setDataList(data);
                                } else {
                                    int start = listAdapter.getItemCount();
                                    listAdapter.addAll_data(data);
                                    listAdapter.notifyItemRangeInserted(start, data.size());
                                }
                            } else {
                                // An empty later page keeps the rows already shown. Only an empty
                                // first page clears the adapter and shows the empty view.
                                if (pageNum == 1) {
                                    lin_null.setVisibility(View.VISIBLE);
                                    listAdapter.clean();
                                }
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the list keeps whatever it last showed.
            @Override
            public void onFailure(IOException e) {
            }

        });
    }


    /**
     * ListData only sends the request, so the icon and the text reset right away, before any data
     * arrives, and the drawer closes 300 ms later.
     */
    private void topOver() {
        pageNum = 1;//刷新默认从第一页开始
        ListData();
        reTopIcon.clearAnimation();
        reTopIcon.setRotation(0);
        reTopIcon.setVisibility(View.GONE);
        reTopText.setText(getString(R.string.refresh_finish));
        reTopText.postDelayed(new Runnable() {
            @Override
            public void run() {
                content.closeDrawer();
            }
        }, 300);
    }

    private void bottomOver() {
        // Advances the page before the request so ListData asks for the next page and appends it.
        pageNum++;
        ListData();
        reBottomIcon.clearAnimation();
        reBottomIcon.setRotation(0);
        reBottomIcon.setVisibility(View.GONE);
        reBottomText.setText(getString(R.string.load_more));
        reBottomText.postDelayed(new Runnable() {
            @Override
            public void run() {
                content.closeDrawer();
            }
        }, 300);
    }

    /**
     * Records with a null or empty status are ignored. Others open TX_Result_Activity with the
     * record and tx_result=true, but only when Click_Util.fastClick() returns true.
     */
    @Override
    public void record_click(Record_Bean.DataBean dataBean) {

        if (TextUtils.isEmpty(dataBean.getStatus())) {
            return;
        }

        if (Click_Util.fastClick()) {
            startActivity(new Intent(getActivity(), TX_Result_Activity.class).putExtra("record_dataBean", dataBean).putExtra("tx_result", true));
        }
    }
}
