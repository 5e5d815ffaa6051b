/*
 * Shows a paged list of orders from the member/listUserOrder endpoint, 20 per page, in a
 * RecyclerView that sits inside a SwipeDrawer. Pulling down from the top resets pageNum to 1 and
 * replaces the list. Pulling up from the bottom increments pageNum and appends the next page.
 * pageNum is shared by onResume, the drawer callbacks and the response handler, which uses its
 * current value to choose between replacing and appending. The adapter is created in initView
 * before the first request, so the handler can use it without a null check.
 */
package com.melriza.mljcaz.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.My_Order_List_Adapter;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.ActivityMyOrderBinding;
import com.melriza.mljcaz.entity.OrderListBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.swipeDrawer_view.Common;
import com.melriza.mljcaz.swipeDrawer_view.OnDrawerChange;
import com.melriza.mljcaz.swipeDrawer_view.SwipeDrawer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class My_Order_Activity extends NewBaseActivity {
    private ActivityMyOrderBinding binding;


    /**
     * Backing list handed to the adapter when it is built; later pages reach the adapter through
     * setDataList and addAll_data rather than through this field.
     */
    private List<OrderListBean> orderListBeanList = new ArrayList<>();
    private My_Order_List_Adapter myOrderListAdapter;


    private int lastVisibleItem, totalItemCount;
    private boolean isLoading;
    private int visibleThreshold = 5;//设置预加载阈值
    /**
     * One-based page index sent to the server; 1 means the first page, which replaces rather than
     * appends.
     */
    private int pageNum = 1;

    private My_Order_Activity instance;

    @Override
    protected View getLayoutID() {
        // The binding is inflated here, so it exists before initView and the drawer listener touch
        // any view.
        instance = this;
        binding = ActivityMyOrderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    protected void initView() {
        initData_SwipeDrawer();
        binding.imgBack.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads from the first page, so rows appended by earlier
        // bottom loads are replaced by page 1.
        pageNum = 1;
        getDataList();
    }

    private void getDataList() {
        // For example, with pageNum 3 the query is pageSize=20&pageNum=3, which asks for rows 41
        // to 60 if the server counts from one.
        String url = Api.http + "member/listUserOrder?pageSize=20&pageNum=" + pageNum;
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // The data field is read as a string and parsed again as an array, so it
                        // must hold a JSON array.
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                        List<OrderListBean> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            OrderListBean orderListBean = new Gson().fromJson(jsonArray.getString(i), OrderListBean.class);
                            // Turns the server's remaining seconds into an absolute deadline in
                            // milliseconds. For example, 90 seconds at time T becomes T + 90000,
                            // so after this line the field holds a timestamp rather than a count.
                            orderListBean.setCountDownSeconds(System.currentTimeMillis() + orderListBean.getCountDownSeconds() * 1000L);
                            list.add(orderListBean);
                        }
                        // An empty first page clears the adapter. An empty later page leaves the
                        // rows as they are, and pageNum keeps its increased value.
                        if (list.size() > 0) {
                            if (pageNum == 1) {
                                myOrderListAdapter.setDataList(list);
                            } else {
                                myOrderListAdapter.addAll_data(list);
                            }
                        } else {
                            if (pageNum == 1) {
                                myOrderListAdapter.clean();
                            }
                        }
                        // Called after every successful parse, including the empty-page case, so
                        // the RecyclerView redraws whatever the adapter now holds.
                        myOrderListAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    Log.e("iiiiii===", "" + e.toString());
                    // A malformed response leaves the list unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData_SwipeDrawer() {

        binding.content.setOnDrawerChange(new OnDrawerChange() {
            // Runs when a top refresh finishes its spinner. The adapter's timers are stopped
            // before page 1 is fetched again, then the spinner is reset and the finished text is
            // shown.
            private void topOver() {
                if (myOrderListAdapter != null) {
                    myOrderListAdapter.cancelAllTimers();
                }
                pageNum = 1;
                getDataList();
                binding.reTopIcon.clearAnimation();
                binding.reTopIcon.setRotation(0);
                binding.reTopIcon.setVisibility(View.GONE);
                binding.reTopText.setText(getString(R.string.refresh_finish));
                // Waits 300 ms before closing, so the finished text stays visible briefly.
                binding.reTopText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.content.closeDrawer();
                    }
                }, 300);
            }

            private void bottomOver() {
                // Advances the page before the request, so the response handler sees a value above
                // 1 and appends.
                pageNum++;
                getDataList();
                binding.reBottomIcon.clearAnimation();
                binding.reBottomIcon.setRotation(0);
                binding.reBottomIcon.setVisibility(View.GONE);
                binding.reBottomText.setText(getString(R.string.load_more));
                binding.reBottomText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.content.closeDrawer();
                    }
                }, 300);
            }

            @Override
            public void onChange(SwipeDrawer drawer, int status, float percent) {
                // The code treats direction 2 as the top drawer and direction 4 as the bottom
                // drawer; any other direction changes no view.
                boolean isTop = drawer.getDirection() == 2;
                boolean isBottom = drawer.getDirection() == 4;
                switch (status) {
                    /*正在滑动*/
                    case 3:
                        if (!drawer.getShow() && drawer.getIntercept()) {
                            // The two caps together hold percent at most at 1, so the icon turns
                            // at most one full circle. For example, 0.5 gives 180 degrees.
                            if (percent > 2) {
                                percent = 2;
                            }
                            if (percent > 1) {
                                percent = 1;
                            }
                            if (isTop) {//刷新
                                binding.reTopIcon.setRotation(percent * 360);
                            } else if (isBottom) {//加载
                                binding.reBottomIcon.setRotation(percent * 360);
                            }
                        }
                        break;
                    /*宽度达到限制宽度*/
                    case 8:
                        if (!drawer.getShow()) {
                            if (isTop) {
                                binding.reTopText.setText("松开刷新");
                            } else if (isBottom) {
                                binding.reBottomText.setText("松开加载");
                            }
                        }
                        break;
                    /*手指松开，准备回弹*/
                    case 4:
                        if (!drawer.getShow()) {
                            if (isTop) {
                                binding.reTopIcon.clearAnimation();
                                binding.reTopIcon.setRotation(0);
                                binding.reTopIcon.setVisibility(View.VISIBLE);
                                // The icon is reset to zero rotation and made visible before the
                                // spinner starts, because topOver hid it at the end of the last
                                // refresh.
                                binding.reTopIcon.setImageResource(R.mipmap.icon_down);
                            } else if (isBottom) {
                                binding.reBottomIcon.clearAnimation();
                                binding.reBottomIcon.setRotation(0);
                                binding.reBottomIcon.setVisibility(View.VISIBLE);
                                binding.reBottomIcon.setImageResource(R.mipmap.icon_up);
                            }
                        }
                        break;
                    /*滑过阈值 ，处于执行中*/
                    case 1:
                        if (isTop) {
                            binding.reTopText.setText("正在刷新");
                            binding.reTopIcon.setImageResource(R.mipmap.icon_more);
                            // The spin and the delayed call below both last 800 ms, so the load
                            // starts as the animation ends.
                            Common.animRotate(binding.reTopIcon, 800);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // If the drawer has closed during the 800 ms, no request is
                                    // made and pageNum is not changed.
                                    if (drawer.getShow()) {
                                        topOver();
                                    }
                                }
                            }, 800);
                        } else if (isBottom) {
                            binding.reBottomText.setText("正在加载");
                            binding.reBottomIcon.setImageResource(R.mipmap.icon_more);
                            Common.animRotate(binding.reBottomIcon, 800);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Same guard as the top branch; this one also keeps pageNum
                                    // from being incremented while the drawer is closed.
                                    if (drawer.getShow()) {
                                        bottomOver();
                                    }
                                }
                            }, 800);
                        }
                        break;
                    /*从新下拉状态*/
                    case 9:
                        if (!drawer.getShow()) {
                            if (isTop) {
                                binding.reTopText.setText("下拉刷新");
                            } else if (isBottom) {
                                binding.reBottomText.setText("上拉加载");
                            }
                        }
                        break;
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvMyOrderList.setLayoutManager(linearLayoutManager);
        // The adapter receives this activity as its second argument and the shared backing list as
        // its first.
        myOrderListAdapter = new My_Order_List_Adapter(orderListBeanList, this);
        binding.rvMyOrderList.setAdapter(myOrderListAdapter);

        // First fetch, made when the view is set up; onResume issues its own page-1 fetch as well.
        getDataList();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timers when the activity is destroyed; the null check covers the
        // case where initView never created the adapter.
        if (myOrderListAdapter != null) {
            myOrderListAdapter.cancelAllTimers();
        }
    }
}
