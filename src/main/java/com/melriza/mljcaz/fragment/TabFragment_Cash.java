/*
 * Shows the user's cash withdrawal records in a paged list inside a SwipeDrawer that gives
 * pull-to-refresh at the top and pull-to-load at the bottom. initView wires the drawer listener
 * and the adapter, then requests page 1. The listener animates the header or footer and, 800 ms
 * after release, calls over, which moves pageNum and calls ListData again. ListData replaces the
 * list for page 1 and appends for later pages. Tapping a record with a status opens the result
 * screen.
 */
package com.melriza.mljcaz.fragment;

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

/**
 * 现金提现记录：与金币记录页相同的下拉刷新、上拉加载，记录类型 type=1。
 */
public class TabFragment_Cash extends BaseLazyFragment implements Record_List_Adapter.RecordListCallback {

    /**
     * Wraps the list; its getDirection tells the listener whether the top indicator or the bottom
     * indicator is in use.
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
     * Shared between over and ListData: over sets it before the request, and the response handler
     * reads it later to choose between replacing and appending. A change while a reply is pending
     * makes that reply count as the new page.
     */
    private int pageNum = 1;//页码
    private int pageSize = 20;//每页条数

    @Override
    protected int setLayout() {
        return R.layout.cash_record_frag;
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

        content.setOnDrawerChange(new OnDrawerChange() {
            @Override
            public void onChange(SwipeDrawer drawer, int state, float percent) {
                // 方向 2：顶部，4：底部
                boolean isTop = drawer.getDirection() == 2;
                ImageView icon = isTop ? reTopIcon : reBottomIcon;
                TextView text = isTop ? reTopText : reBottomText;
                // State 1 starts loading with a spinning icon. over runs 800 ms later only if the
                // drawer is still open, so a drawer closed in the meantime sends no request.
                if (state == 1) {
                    text.setText(isTop ? "正在刷新" : "正在加载");
                    icon.setImageResource(R.mipmap.icon_more);
                    Common.animRotate(icon, 800);
                    mhandler.postDelayed(() -> {
                        if (drawer.getShow()) {
                            over(isTop);
                        }
                    }, 800);
                } else if (drawer.getShow()) {
                    return;
                } else if (state == 3 && drawer.getIntercept()) {
                    // The icon turns with the drag, and percent is capped at 1: 0.5 gives 180
                    // degrees, and anything past 1 stays at 360.
                    icon.setRotation(360 * Math.min(percent, 1));
                } else if (state == 8) {
                    text.setText(isTop ? "松开刷新" : "松开加载");
                } else if (state == 9) {
                    text.setText(isTop ? "下拉刷新" : "上拉加载");
                } else if (state == 4) {
                    icon.clearAnimation();
                    icon.setRotation(0);
                    icon.setVisibility(View.VISIBLE);
                    icon.setImageResource(isTop ? R.mipmap.icon_down : R.mipmap.icon_up);
                }
            }
        });

        mainList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        listAdapter = new Record_List_Adapter(getActivity());
        listAdapter.setRecordListCallback(this);
        mainList.setAdapter(listAdapter);
        ListData();
    }

    /**
     * 数据列表初始化
     */
    private void ListData() {
        // type=1 asks for cash records, and pageNum and pageSize choose the slice, for example
        // page 3 at size 20. uid comes from Api.uid and is empty before login.
        String url = Api.http + "md-user-tx/jl?type=1&pageNum=" + pageNum + "&pageSize=" + pageSize + "&uid=" + Api.uid;
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    if (new JSONObject(result).getInt("code") == 200) {
                        List<Record_Bean.DataBean> data = new Gson().fromJson(result, Record_Bean.class).getData();
                        // An empty later page changes nothing. over has already advanced pageNum,
                        // so each further pull asks for a page after that one.
                        if (data != null && data.size() > 0) {
                            lin_null.setVisibility(View.GONE);
                            if (pageNum == 1) {
                                listAdapter.setDataList(data);
                            } else {
                                // The first new row's index is the old count, so only the appended
                                // range is redrawn instead of the whole list.
                                int start = listAdapter.getItemCount();
                                listAdapter.addAll_data(data);
                                listAdapter.notifyItemRangeInserted(start, data.size());
                            }
                        } else if (pageNum == 1) {
                            // Only an empty first page shows the empty view and clears the
                            // adapter.
                            lin_null.setVisibility(View.VISIBLE);
                            listAdapter.clean();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network errors are ignored, and the list keeps whatever it already showed.
            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    //刷新回到第一页，加载下一页；300 毫秒后收起抽屉
    private void over(boolean isTop) {
        // A refresh resets to page 1; a load goes one page further, for example from 2 to 3.
        pageNum = isTop ? 1 : pageNum + 1;
        ListData();
        ImageView icon = isTop ? reTopIcon : reBottomIcon;
        TextView text = isTop ? reTopText : reBottomText;
        icon.clearAnimation();
        icon.setRotation(0);
        icon.setVisibility(View.GONE);
        text.setText(getString(isTop ? R.string.refresh_finish : R.string.load_more));
        // The drawer closes after 300 ms whether or not the request has returned.
        text.postDelayed(() -> content.closeDrawer(), 300);
    }

    @Override
    public void record_click(Record_Bean.DataBean dataBean) {
        // A record with an empty status opens nothing, and the Click_Util.fastClick check must
        // also pass before the screen starts.
        if (!TextUtils.isEmpty(dataBean.getStatus()) && Click_Util.fastClick()) {
            startActivity(new Intent(getActivity(), TX_Result_Activity.class).putExtra("record_dataBean", dataBean).putExtra("tx_result", true));
        }
    }
}
