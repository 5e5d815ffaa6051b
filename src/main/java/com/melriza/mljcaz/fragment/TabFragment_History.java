/*
 * Shows a paged history list in a vertical RecyclerView, with pull-down refresh and pull-up
 * load-more driven by a SwipeDrawer's state callbacks. initView binds the views and then calls
 * initData_SwipeDrawer, which registers the drawer listener, attaches the adapter and requests the
 * first page through OkHttpManager.queue_his. A gesture reaches topOver or bottomOver 800 ms
 * later; they set pageNum, and ListData's response handler reads it to replace or append rows.
 * Tapping a history entry reports a click event to the server and then opens the video via
 * ToolUtil.go_video.
 */
package com.melriza.mljcaz.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.History_List_Adapter;
import com.melriza.mljcaz.base.BaseLazyFragment;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.entity.HistoryBean;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.swipeDrawer_view.Common;
import com.melriza.mljcaz.swipeDrawer_view.OnDrawerChange;
import com.melriza.mljcaz.swipeDrawer_view.SwipeDrawer;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.ToolUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TabFragment_History extends BaseLazyFragment implements History_List_Adapter.VideoHistory_Play_Click {
    /**
     * Drawer wrapping the list; its listener starts every refresh and load, and topOver/bottomOver
     * close it after sending the request.
     */
    private SwipeDrawer content;

    private RecyclerView mainList;
    private History_List_Adapter listAdapter;

    //下拉刷新
    private ImageView reTopIcon;
    private ImageView reBottomIcon;
    private TextView reTopText;
    private TextView reBottomText;
    private LinearLayout lin_null;

    /**
     * Shared paging state: topOver sets it to 1, which makes the next response replace the list,
     * and bottomOver increments it before each load-more request.
     */
    private int pageNum = 1;//默认从第一页开始
    private int pageSize = 20;//默认返回20条数据

    @Override
    protected int setLayout() {
        return R.layout.fragment_history;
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

        // Must come after the view lookups, since the listener and the adapter setup use those
        // fields.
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
                    // Starts an 800 ms spin and calls topOver/bottomOver after the same delay. The
                    // request is skipped if the drawer is no longer shown by then.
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

                    // While pulling and before the drawer is shown, the arrow rotates with the
                    // pull distance.
                    case 3:
                        if (drawer.getShow()) {
                            return;
                        }
                        if (drawer.getIntercept()) {
                            // These checks cap percent at 1, so the arrow turns at most 360
                            // degrees; 0.5 gives 180 and 1.4 gives 360.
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

                    // Cases 8 and 9 switch between release and pull hints, but not while the
                    // drawer is shown, so the loading text stays visible.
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

                    // Puts back the arrow that topOver/bottomOver hid and clears the spin, so the
                    // next pull starts from 0 degrees.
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
        listAdapter = new History_List_Adapter(getActivity());
        // The callback is set before the adapter is attached, so taps reach video_collect_play.
        listAdapter.setVideoHistory_Play_Click(this);
        mainList.setAdapter(listAdapter);
        // First load of page 1; after this, only drawer gestures request data.
        ListData();


    }

    /**
     * 数据列表初始化
     */
    private void ListData() {
        // queue_his receives the current pageNum and pageSize; the callback parses the response.
        OkHttpManager.getInstance().queue_his(pageNum, pageSize, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing "code" throws JSONException, which is caught below. A code other
                    // than 200 changes nothing on screen.
                    int code = jsonObject.getInt("code");

                    if (code == 200) {
                        Gson gson = new Gson();
                        HistoryBean Bean = gson.fromJson(result, HistoryBean.class);

                        // Rows are read from data.records in the parsed response.
                        List<HistoryBean.DataBean.RecordsBean> records = Bean.getData().getRecords();
                        if (records != null && records.size() > 0) {
                            lin_null.setVisibility(View.GONE);
                            // Page 1 replaces the rows. Later pages append and notify only the
                            // inserted range: 40 rows plus 20 new gives
                            // notifyItemRangeInserted(40, 20).
                            if (pageNum == 1) {
                                listAdapter.setDataList(records);
                            } else {
                                int start = listAdapter.getItemCount();
                                listAdapter.addAll_data(records);
                                listAdapter.notifyItemRangeInserted(start, records.size());
                            }
                        } else {
                            // An empty later page leaves the existing rows. Only an empty first
                            // page clears the adapter and shows the empty view.
                            if (pageNum == 1) {
                                lin_null.setVisibility(View.VISIBLE);
                                listAdapter.clean();
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network failures are ignored; the list keeps its last contents.
            @Override
            public void onFailure(IOException e) {
            }

        });
    }

    /**
     * The request is asynchronous, so the UI reset and the 300 ms close happen without waiting for
     * the response.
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
        // Incremented before ListData so the request asks for the next page.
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


    //    历史记录->播放 vid, videoNum
    @Override
    public void video_collect_play(HistoryBean.DataBean.RecordsBean model) {

        // Only when Click_Util.fastClick() returns true and a record is present: sends a click
        // event with vid, videoNum and the APP_CLICK_LS point type, then opens the video.
        if (Click_Util.fastClick()) {
            if (model != null) {
                HashMap<String, String> param = new HashMap<>();
                param.put("vid", String.valueOf(model.getVid()));
                param.put("videoNum", String.valueOf(model.getVideoNum()));
                param.put("pointType", PointTypeEnum.APP_CLICK_LS.getType());
                OkHttpManager.getInstance().point(param);

                ToolUtil.go_video(getActivity(), model.getVid(), model.getVideoNum());

            }


        }
    }


}
