/*
 * Lists the user's favourite videos with the same drawer-driven refresh and paging as the record
 * pages. The drawer listener animates the top or bottom indicator. After release, over adjusts
 * pageNum and calls ListData, which either replaces the adapter contents for page 1 or appends.
 * Records arrive one level deeper than in the record list, under data.data. Tapping an item starts
 * playback through ToolUtil.go_video.
 */
package com.melriza.mljcaz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Collect_List_Adapter;
import com.melriza.mljcaz.base.BaseLazyFragment;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.swipeDrawer_view.Common;
import com.melriza.mljcaz.swipeDrawer_view.OnDrawerChange;
import com.melriza.mljcaz.swipeDrawer_view.SwipeDrawer;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.ToolUtil;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏：与历史记录页相同的下拉刷新、上拉加载，列表为用户收藏的视频（video/query isFavorite=1），点击播放。
 */
public class TabFragment_Collect extends BaseLazyFragment implements Collect_List_Adapter.VideoCollect_Play_Click {
    /**
     * Drawer around the list; its direction, 2 for top and 4 for bottom, picks which indicator
     * pair the listener drives.
     */
    private SwipeDrawer content;

    private RecyclerView mainList;
    private Collect_List_Adapter listAdapter;

    //下拉刷新
    private ImageView reTopIcon;
    private ImageView reBottomIcon;
    private TextView reTopText;
    private TextView reBottomText;
    private LinearLayout lin_null;

    /**
     * Read by the response handler after the request returns, so it must still match the page that
     * was asked for when the reply arrives.
     */
    private int pageNum = 1;//默认从第一页开始
    private int pageSize = 20;//默认返回20条数据

    @Override
    protected int setLayout() {
        return R.layout.fragment_collect;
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
                // Loading state: the icon spins, and after 800 ms over runs only if the drawer is
                // still shown, so cancelling the pull sends no request.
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
                    // Rotation follows the drag and is capped at one full turn: percent 0.25 gives
                    // 90 degrees, and 1.4 gives 360.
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
        listAdapter = new Collect_List_Adapter(getActivity());
        listAdapter.setVideoCollect_Play_Click(this);
        mainList.setAdapter(listAdapter);
        ListData();
    }

    /**
     * 收藏列表
     */
    private void ListData() {
        // isFavorite=1 limits the query to favourites. The page fields pick the slice, for example
        // page 2 at size 20.
        String url = Api.http + "video/query?pageNum=" + pageNum + "&pageSize=" + pageSize + "&isFavorite=1&uid=" + Api.uid;
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    if (new JSONObject(result).getInt("code") == 200) {
                        Video_Bean.DataBeanX data = new Gson().fromJson(result, Video_Bean.class).getData();
                        // A missing outer data object is handled like an empty page, so it cannot
                        // throw here.
                        List<Video_Bean.DataBeanX.DataBean> records = data == null ? null : data.getData();
                        if (records != null && records.size() > 0) {
                            lin_null.setVisibility(View.GONE);
                            if (pageNum == 1) {
                                listAdapter.setDataList(records);
                            } else {
                                // Appending after the old count lets only the new rows be inserted
                                // and animated.
                                int start = listAdapter.getItemCount();
                                listAdapter.addAll_data(records);
                                listAdapter.notifyItemRangeInserted(start, records.size());
                            }
                        } else if (pageNum == 1) {
                            lin_null.setVisibility(View.VISIBLE);
                            listAdapter.clean();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are dropped, and the list stays as it was.
            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    //刷新回到第一页，加载下一页；300 毫秒后收起抽屉
    private void over(boolean isTop) {
        // Top resets to page 1; bottom advances, for example from 1 to 2. The request goes out
        // before the indicator is reset.
        pageNum = isTop ? 1 : pageNum + 1;
        ListData();
        ImageView icon = isTop ? reTopIcon : reBottomIcon;
        TextView text = isTop ? reTopText : reBottomText;
        icon.clearAnimation();
        icon.setRotation(0);
        icon.setVisibility(View.GONE);
        text.setText(getString(isTop ? R.string.refresh_finish : R.string.load_more));
        // Closing waits 300 ms and does not wait for the reply.
        text.postDelayed(() -> content.closeDrawer(), 300);
    }

    //    收藏->播放 vid, 看到的集数
    @Override
    public void video_collect_play(Video_Bean.DataBeanX.DataBean data) {
        // The fastClick check and a non-null item are both required. The episode index is passed
        // as text together with the vid.
        if (Click_Util.fastClick() && data != null) {
            ToolUtil.go_video(getActivity(), data.getVid(), String.valueOf(data.getIndex()));
        }
    }
}
