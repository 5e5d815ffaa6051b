/*
 * Shows a two-column staggered list of liked items, with pull-to-refresh and pull-to-load edges
 * supplied by a SwipeDrawer. initData_SwipeDrawer wires the drawer listener, installs
 * Vest_Like_Adapter and sends the first ListData request. pageNum is the shared state: topOver
 * resets it to 1 so the next reply replaces the list, and bottomOver raises it so a later reply is
 * appended. Item taps come back through video_play, which opens a player or an image dialog and
 * reports the view to the server.
 */
package com.melriza.mljcaz.check;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.VestVideoPlayActivity;
import com.melriza.mljcaz.adapter.Vest_Like_Adapter;
import com.melriza.mljcaz.base.BaseLazyFragment;
import com.melriza.mljcaz.entity.ArtistImgBean;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.swipeDrawer_view.Common;
import com.melriza.mljcaz.swipeDrawer_view.OnDrawerChange;
import com.melriza.mljcaz.swipeDrawer_view.SwipeDrawer;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.VestDialog;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 *
 * 我的喜歡
 * */
public class TabFragment_Like_Check extends BaseLazyFragment implements Vest_Like_Adapter.Video_Play_Click{
    /**
     * While this is 1, the next ListData reply replaces the adapter contents; any higher value
     * makes the reply append.
     */
    private int pageNum = 1;
    
    private RecyclerView mainList;
    private SwipeDrawer content;
    private ImageView reTopIcon;
    private ImageView reBottomIcon;
    private TextView reTopText;
    private TextView reBottomText;
    private LinearLayout lin_null;

    private Vest_Like_Adapter listAdapter;
    @Override
    protected void initView(View view) {
        mainList = view.findViewById(R.id.mainList);
        content = view.findViewById(R.id.content);
        reTopIcon = view.findViewById(R.id.reTopIcon);
        reBottomIcon = view.findViewById(R.id.reBottomIcon);
        reTopText = view.findViewById(R.id.reTopText);
        reBottomText = view.findViewById(R.id.reBottomText);
        lin_null = view.findViewById(R.id.lin_null);

        initData_SwipeDrawer();
    }

    private void initData_SwipeDrawer() {

        //数据更新监听
        content.setOnDrawerChange(new OnDrawerChange() {
            /**
             * @param view 下拉视图
             * @param state 状态
             * @param offset 触发进度
             */
            @Override
            public void onChange(final SwipeDrawer view, int state, float offset) {
                // Direction 2 is treated as the top edge and 4 as the bottom edge; any other
                // direction matches neither flag, so the header views are left alone.
                boolean isTop = view.getDirection() == 2;
                boolean isBottom = view.getDirection() == 4;
                switch (state) {
                    // In state 1 the edge's text and icon switch to the busy look with an 800 ms
                    // spin. After the same 800 ms the finish step runs only if the drawer still
                    // reports getShow(), so a drawer that has closed in the meantime triggers no
                    // refresh or load.
                    case 1:
                        if (isTop) {
                            reTopText.setText("正在刷新");
                            reTopIcon.setImageResource(R.mipmap.icon_more);
                            Common.animRotate(reTopIcon, 800);//旋转动画
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (view.getShow()) {//判断到达条件
                                        topOver();
                                    }
                                }
                            }, 800);
                        } else if (isBottom) {
                            reBottomText.setText("正在加载");
                            reBottomIcon.setImageResource(R.mipmap.icon_more);
                            Common.animRotate(reBottomIcon, 800);//旋转动画
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (view.getShow()) {//判断到达条件
                                        bottomOver();
                                    }
                                }
                            }, 800);
                        }
                        break;
                    // In state 3 the icon follows the pull: the two checks below cap offset at 1,
                    // so an offset of 0.25 turns the icon 90 degrees and 1.7 turns it a full 360.
                    // Nothing rotates while a refresh is running or while the drawer is not
                    // intercepting the gesture.
                    case 3:
                        if (view.getShow()) {//进行中，不处理
                            break;
                        }
                        if (!view.getIntercept()) {//未拦截，不处理
                            break;
                        }
                        if (offset > 2) {
                            offset = 2;
                        }

                        if (offset > 1) {
                            offset = 1.0f;
                        }
                        if (isTop) {
                            reTopIcon.setRotation(360 * offset);
                        } else if (isBottom) {
                            reBottomIcon.setRotation(360 * offset);
                        }
                        break;
                    // State 4 returns the icon to its idle arrow: the spin is cleared, the
                    // rotation reset and the visibility restored, because topOver and bottomOver
                    // set it to GONE.
                    case 4:
                        if (view.getShow()) {//进行中，不处理
                            break;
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
                    // States 8 and 9 only swap the prompt text, 8 to the release wording and 9 to
                    // the pull wording, and both are ignored while a refresh is running.
                    case 8:
                        if (view.getShow()) {//进行中，不处理
                            break;
                        }
                        if (isTop) {
                            reTopText.setText("松开刷新");
                        } else if (isBottom) {
                            reBottomText.setText("松开加载");
                        }
                        break;
                    case 9:
                        if (view.getShow()) {//进行中，不处理
                            break;
                        }
                        if (isTop) {
                            reTopText.setText("下拉刷新");
                        } else if (isBottom) {
                            reBottomText.setText("上拉加载");
                        }
                        break;
                }
            }
        });

        // The adapter gets its items from ListData, which is called once at the end of this method
        // to load the first page.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mainList.setLayoutManager(gridLayoutManager);
        listAdapter = new Vest_Like_Adapter(getActivity());
        listAdapter.setVideo_Play_Click(this);
        mainList.setFocusable(false);
        mainList.setHasFixedSize(true);
        mainList.setAdapter(listAdapter);
        ListData();
    }

    /**
     * Resets to the first page before requesting, so the reply replaces the list, then stops the
     * spin, hides the icon and shows the finish text. The header closes 300 ms later so that text
     * stays visible for a moment.
     */
    private void topOver() {
        pageNum=1;
        ListData();
        reTopIcon.clearAnimation();
        reTopIcon.setRotation(0);
        reTopIcon.setVisibility(View.GONE);
        reTopText.setText(getString(R.string.refresh_finish));
        reTopText.postDelayed(new Runnable() {
            @Override
            public void run() {
                content.closeDrawer();//关闭触发头
            }
        }, 300);
    }

    /**
     * Only advances pageNum and closes the footer after 300 ms; it sends no request itself, so the
     * list changes only when ListData next runs, and that reply is then appended.
     */
    private void bottomOver() {
        pageNum++;
        reBottomIcon.clearAnimation();
        reBottomIcon.setRotation(0);
        reBottomIcon.setVisibility(View.GONE);
        reBottomText.setText(getString(R.string.load_more));
        reBottomText.postDelayed(new Runnable() {
            @Override
            public void run() {
                content.closeDrawer();//关闭触发头
            }
        }, 300);
    }

    /**
     * Public entry point that reloads with the current pageNum, so it replaces the list when
     * pageNum is 1 and appends otherwise.
     */
    public void getData(){
        ListData();
    }

    /**
     * The reply is used only when its code is 200. A missing or empty data list on page 1 shows
     * lin_null and clears the adapter; on later pages an empty reply changes nothing.
     */
    private void ListData() {
        OkHttpManager.getInstance().queryLikeList(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        Gson gson = new Gson();
                        ArtistImgBean artistImgBean = gson.fromJson(result, ArtistImgBean.class);
                        List<ArtistImgBean.DataBean> dataBeans = artistImgBean.getData();
                        if (dataBeans!=null&&dataBeans.size()>0){
                            lin_null.setVisibility(View.GONE);
                            if (pageNum == 1) {
                                listAdapter.setDataList(dataBeans);
                            } else {
                                // The start position is read before addAll_data, so it marks
                                // where the new items begin.
                                int start = listAdapter.getItemCount();
                                listAdapter.addAll_data(dataBeans);
                                // Notifies only the appended range: with 10 items shown and 6
                                // received, positions 10 to 15 are reported as inserted.
                                listAdapter.notifyItemRangeInserted(start,dataBeans.size());
                            }
                        }else {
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

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.like_frag_lay;
    }

    /**
     * A tap is dropped when Click_Util.fastClick() returns false, and a null item is ignored. Type
     * 1 items are recorded with add_see_time and opened in VestVideoPlayActivity with the item as
     * the video_bean extra. Every other type goes to the image dialog, which also records the
     * view, so each opened item is reported once.
     */
    @Override
    public void video_play(ArtistImgBean.DataBean dataBean) {
        if (!Click_Util.fastClick()) return;
        if (dataBean==null) return;
        if (dataBean.getType()==1) {
            add_see_time(dataBean.getVid());
            startActivity(new Intent(getActivity(), VestVideoPlayActivity.class).putExtra("video_bean",dataBean));
        }else {
            //show Image dialog
            show_Img_Dialog(dataBean);
        }
    }

    private void show_Img_Dialog(ArtistImgBean.DataBean dataBean) {
        VestDialog.show_Img_Dialog(getActivity(),dataBean);
        add_see_time(dataBean.getVid());
    }

    /**
     * Sends the item id to addSeeTime and does nothing with the reply or with a failure.
     */
    public void add_see_time(int id) {
        OkHttpManager.getInstance().addSeeTime(id, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }
}
