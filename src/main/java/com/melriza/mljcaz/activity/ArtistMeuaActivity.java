/*
 * Lists images for one artist, named by the "ArtistName" extra, in a two-column staggered grid
 * with three sort tabs and a pull drawer at the top and bottom. ListData queries the server with
 * the artist name and three sort flags, and each tab sets exactly one of those flags to "1".
 * pageNum decides whether a response replaces the adapter's list or extends it. The SwipeDrawer
 * callback drives the drawer icons and texts, and a finished top refresh resets pageNum to 1 and
 * reloads. Tapping an image opens it in a dialog and reports the view to the server.
 */
package com.melriza.mljcaz.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Vest_ImgList_Adapter;
import com.melriza.mljcaz.base.BaseActivity;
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

public class ArtistMeuaActivity extends BaseActivity implements Vest_ImgList_Adapter.Video_Play_Click {

    private ArtistMeuaActivity instance;
    /**
     * A value of 1 makes the next response replace the list, and higher values make it append.
     * Every sort tab and each top refresh reset it to 1, and each bottom load raises it.
     */
    private int pageNum = 1;
    private String artistName;

    private RecyclerView mainList;
    private SwipeDrawer content;
    private ImageView reTopIcon, reBottomIcon;
    private TextView reTopText, reBottomText;
    private Vest_ImgList_Adapter listAdapter;
    private LinearLayout ll_sort1, ll_sort2, ll_sort3;
    private TextView tv_sort1, tv_sort2, tv_sort3;
    /**
     * These sort flags are sent with every query. Exactly one of the three is "1" at a time,
     * starting with the first tab.
     */
    private String artistType = "1", artistType2 = "0", artistType3 = "0";

    @Override
    protected int getLayoutID() {
        instance = this;
        return R.layout.artist_meua_lay;
    }

    @Override
    protected void initView() {
        artistName = getIntent().getStringExtra("ArtistName");

        mainList = findViewById(R.id.mainList);
        content = findViewById(R.id.content);
        reTopIcon = findViewById(R.id.reTopIcon);
        reBottomIcon = findViewById(R.id.reBottomIcon);
        reTopText = findViewById(R.id.reTopText);
        reBottomText = findViewById(R.id.reBottomText);
        ll_sort1 = findViewById(R.id.ll_sort1);
        ll_sort2 = findViewById(R.id.ll_sort2);
        ll_sort3 = findViewById(R.id.ll_sort3);
        tv_sort1 = findViewById(R.id.tv_sort1);
        tv_sort2 = findViewById(R.id.tv_sort2);
        tv_sort3 = findViewById(R.id.tv_sort3);
        TextView tx_name = findViewById(R.id.tx_name);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tx_name.setText(artistName);

        // Sets up the drawer, the grid and the adapter, and ends with the first query, so the list
        // starts loading as the screen opens.
        initData_SwipeDrawer();
        ll_sort1.setOnClickListener(this);
        ll_sort2.setOnClickListener(this);
        ll_sort3.setOnClickListener(this);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }

    private void initData_SwipeDrawer() {
        // This callback acts only on statuses 4, 8, 9, 3 and 1 reported by SwipeDrawer. The first
        // four change icons and texts only while the drawer is not yet shown.
        content.setOnDrawerChange(new OnDrawerChange() {
            @Override
            public void onChange(SwipeDrawer v, int status, float progress) {
                // direction 2 is the top drawer, 4 the bottom drawer
                boolean isTop = v.getDirection() == 2;
                boolean isBottom = v.getDirection() == 4;
                switch (status) {
                    //下拉
                    case 4:
                        // Clears any spin or rotation left from an earlier pull before showing the
                        // arrow icon again.
                        if (!v.getShow()) {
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
                        }
                        break;
                    // Case 8 switches the prompt to the release texts and case 9 switches it back
                    // to the pull texts, so a single drag can flip between them repeatedly.
                    case 8:
                        if (!v.getShow()) {
                            if (isTop) {
                                reTopText.setText("松开刷新");
                            } else if (isBottom) {
                                reBottomText.setText("松开加载");
                            }
                        }
                        break;
                    case 9:
                        if (!v.getShow()) {
                            if (isTop) {
                                reTopText.setText("下拉刷新");
                            } else if (isBottom) {
                                reBottomText.setText("上拉加载");
                            }
                        }
                        break;
                    case 3:
                        if (!v.getShow() && v.getIntercept()) {
                            // Progress is capped at 1, so the icon turns at most one full circle
                            // while dragging; e.g. 0.25 gives 90 degrees and 1.7 gives 360.
                            if (progress > 2) {
                                progress = 2;
                            }
                            if (progress > 1) {
                                progress = 1;
                            }
                            if (isTop) {
                                reTopIcon.setRotation(360 * progress);
                            } else if (isBottom) {
                                reBottomIcon.setRotation(360 * progress);
                            }
                        }
                        break;

                    // Case 1 shows the busy state and spins the icon for 800 ms. It then finishes
                    // the refresh or load only if the drawer is still open at that moment.
                    case 1:
                        if (isTop) {
                            reTopText.setText("正在刷新");
                            reTopIcon.setImageResource(R.mipmap.icon_more);
                            Common.animRotate(reTopIcon, 800);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (v.getShow()) {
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
                                    if (v.getShow()) {
                                        bottomOver();
                                    }
                                }
                            }, 800);
                        }
                        break;
                }
            }

            //刷新结束
            private void topOver() {
                // Returns to the first page so the reloaded response replaces the list instead of
                // being appended to it.
                pageNum = 1;
                ListData();
                reTopIcon.clearAnimation();
                reTopIcon.setRotation(0);
                reTopIcon.setVisibility(View.GONE);
                reTopText.setText(getString(R.string.refresh_finish));
                // The finish text stays visible for 300 ms before the drawer closes.
                reTopText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        content.closeDrawer();
                    }
                }, 300);
            }

            //加载结束
            private void bottomOver() {
                // From here on, responses are appended rather than replacing the list, until a
                // sort tab or top refresh sets pageNum back to 1.
                pageNum++;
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
        });

        // Two columns stacked vertically, where items of different heights are packed per column.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        mainList.setLayoutManager(gridLayoutManager);

        listAdapter = new Vest_ImgList_Adapter(instance);
        listAdapter.setVideo_Play_Click(this);
        mainList.setFocusable(false);
        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size, so the container can skip a relayout on item changes.
        mainList.setHasFixedSize(true);
        mainList.setAdapter(listAdapter);

        ListData();
    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sort1:
                // The selected tab turns blue and the others black. pageNum is reset to 1, so the
                // new sort replaces the list.
                pageNum = 1;
                tv_sort1.setTextColor(0xff09caf0);
                tv_sort2.setTextColor(0xff000000);
                tv_sort3.setTextColor(0xff000000);
                artistType = "1";
                artistType2 = "0";
                artistType3 = "0";
                ListData();
                break;
            case R.id.ll_sort2:
                tv_sort1.setTextColor(0xff000000);
                tv_sort2.setTextColor(0xff09caf0);
                tv_sort3.setTextColor(0xff000000);
                artistType = "0";
                artistType2 = "1";
                pageNum = 1;
                artistType3 = "0";
                ListData();
                break;
            case R.id.ll_sort3:
                tv_sort1.setTextColor(0xff000000);
                tv_sort2.setTextColor(0xff000000);
                tv_sort3.setTextColor(0xff09caf0);
                artistType = "0";
                artistType2 = "0";
                artistType3 = "1";
                pageNum = 1;
                ListData();
                break;
        }
    }


    /*
            查询 艺人
         */
    private void ListData() {

        // Only the artist name and the sort flags are sent. The callback reads pageNum when the
        // response arrives, not when the request was made.
        OkHttpManager.getInstance().queryTypeImg(artistName, artistType,
                artistType2, artistType3, new OkHttpManager.StringCallback() {
                    @Override
                    public void onFailure(IOException e) {
                    }

                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Any code other than 200, like a network failure, leaves the list as
                            // it is.
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                Gson gson = new Gson();
                                ArtistImgBean artistImgBean = gson.fromJson(response, ArtistImgBean.class);
                                List<ArtistImgBean.DataBean> list = artistImgBean.getData();
                                if (list != null && list.size() > 0) {
                                    // Page 1 replaces the whole list. Later pages append and
                                    // notify only the new range; e.g. 20 shown items plus 10 new
                                    // ones gives notifyItemRangeInserted(20, 10).
                                    if (pageNum == 1) {
                                        listAdapter.setDataList(list);
                                    } else {
                                        int start = listAdapter.getItemCount();
                                        listAdapter.addAll_data(list);
                                        listAdapter.notifyItemRangeInserted(start, list.size());
                                    }
                                } else {
                                    // An empty first page clears the list, so results from the
                                    // previous sort or refresh do not stay on screen; an empty
                                    // later page leaves the list untouched.
                                    if (pageNum == 1) {
                                        listAdapter.clean();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is logged and otherwise ignored.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void video_play(ArtistImgBean.DataBean dataBean) {
        // Returns unless Click_Util.fastClick() returns true, so a tap that utility rejects opens
        // no dialog.
        if (!Click_Util.fastClick()) {
            return;
        }
        if (dataBean == null) {
            return;
        }

        show_Img_Dialog(dataBean);
    }


    private void show_Img_Dialog(ArtistImgBean.DataBean dataBean) {
        // Every image opened here is also reported through add_see_time with its vid.
        VestDialog.show_Img_Dialog(instance, dataBean);
        //查看数据
        add_see_time(dataBean.getVid());
    }

    //添加图片浏览时长
    public void add_see_time(int vid) {
        // Both callbacks are empty, so the outcome of the report is ignored and nothing on screen
        // depends on it.
        OkHttpManager.getInstance().addSeeTime(vid, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
            }

            @Override
            public void onResponse(String response) {
            }
        });
    }

}
