/*
 * Shows the user's liked items in a two-column staggered grid fetched from the server, with pull
 * gestures on a SwipeDrawer driving refresh and paging. The drawer listener animates header and
 * footer icons while dragging. Once loading starts, it waits 800 ms and, if the drawer is still
 * shown, either resets pageNum to 1 and refetches (top) or advances pageNum (bottom). ListData
 * reads pageNum to decide whether to replace or append adapter items. Item taps come back through
 * video_play, which opens a player for type 1 and an image dialog otherwise, and each path reports
 * a view time to the server.
 */
package com.melriza.mljcaz.check;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.VestVideoPlayActivity;
import com.melriza.mljcaz.adapter.Vest_Like_Adapter;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.ActivityMyLikeBinding;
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

public class MyLikeActivity extends NewBaseActivity implements Vest_Like_Adapter.Video_Play_Click {

    private MyLikeActivity instance;
    private ActivityMyLikeBinding binding;
    private Vest_Like_Adapter listAdapter;
    /**
     * 1 means the first page: ListData replaces the adapter contents when it is 1 and appends at
     * any other value. topOver resets it to 1 and bottomOver increments it.
     */
    private int pageNum = 1;

    @Override
    protected View getLayoutID() {
        instance = this;
        // Every later method reaches its views through this binding, so it has to exist before
        // they run.
        binding = ActivityMyLikeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void viewClick(View view) {
        // Only the back arrow is registered to this activity's click listener, in
        // initData_SwipeDrawer.
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    protected void initView() {
        initData_SwipeDrawer();

    }


    private void initData_SwipeDrawer() {
        binding.imgBack.setOnClickListener(this);
        // isTop and isBottom are recomputed on every callback; for any direction other than 2 or 4
        // both are false and no branch touches the header or footer.
        binding.content.setOnDrawerChange(new OnDrawerChange() {
            //是否为头布局
            private boolean isTop;
            //是否为尾布局
            private boolean isBottom;


            @Override
            public void onChange(final SwipeDrawer view, int action, float moveFactor) {
                // 方向 2 为头部，4 为尾部
                isTop = view.getDirection() == 2;
                isBottom = view.getDirection() == 4;

                switch (action) {
                    case 3: // 拖动中
                        // The icon only follows the finger while the drawer is not already open
                        // and is intercepting the drag.
                        if (view.getShow() || !view.getIntercept()) {
                            break;
                        }
                        // Together the two caps hold moveFactor at no more than 1, so the icon
                        // turns at most one full circle: 0.5 gives 180 degrees, and 3.0 is held to
                        // 360.
                        if (moveFactor > 2) {
                            moveFactor = 2f;
                        }
                        if (moveFactor > 1) {
                            moveFactor = 1;
                        }
                        if (isTop) {
                            binding.reTopIcon.setRotation(360 * moveFactor);
                        } else if (isBottom) {
                            binding.reBottomIcon.setRotation(360 * moveFactor);
                        }
                        break;

                    case 4: // 开始拖动
                        // Each new drag resets the icon to unrotated, visible and showing its
                        // arrow, and clearAnimation stops any animation still running on it from
                        // an earlier load.
                        if (view.getShow()) {
                            break;
                        }
                        if (isTop) {
                            binding.reTopIcon.clearAnimation();
                            binding.reTopIcon.setRotation(0);
                            binding.reTopIcon.setVisibility(View.VISIBLE);
                            binding.reTopIcon.setImageResource(R.mipmap.icon_down);
                        } else if (isBottom) {
                            binding.reBottomIcon.clearAnimation();
                            binding.reBottomIcon.setRotation(0);
                            binding.reBottomIcon.setVisibility(View.VISIBLE);
                            binding.reBottomIcon.setImageResource(R.mipmap.icon_up);

                        }
                        break;

                    case 8: // 松开前
                        // Cases 8 and 9 only swap the hint text, and both are skipped once the
                        // drawer is shown.
                        if (view.getShow()) {
                            break;
                        }
                        if (isTop) {
                            binding.reTopText.setText("松开刷新");
                        } else if (isBottom) {
                            binding.reBottomText.setText("松开加载");
                        }
                        break;
                    case 9: // 松开后
                        if (view.getShow()) {
                            break;
                        }
                        if (isTop) {
                            binding.reTopText.setText("下拉刷新");
                        } else if (isBottom) {
                            binding.reBottomText.setText("上拉加载");
                        }
                        break;

                    case 1: // 加载中
                        // Loading is not guarded by getShow here; the delayed Runnable checks it
                        // instead, so if the drawer has closed within 800 ms, topOver or
                        // bottomOver is not called.
                        if (isTop) {
                            binding.reTopText.setText("正在刷新");
                            binding.reTopIcon.setImageResource(R.mipmap.icon_more);
                            Common.animRotate(binding.reTopIcon, 800);
                            // A Handler built with no Looper argument binds to the current
                            // thread's looper, which is the UI thread inside this callback.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (view.getShow()) {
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
                                    if (view.getShow()) {
                                        bottomOver();
                                    }
                                }
                            }, 800);
                        }
                        break;
                }
            }

            // Sets page 1 before the asynchronous request, so the response takes the replace
            // branch in ListData; the drawer closes 300 ms after the finish text appears.
            private void topOver() {
                pageNum = 1;
                ListData();

                binding.reTopIcon.clearAnimation();
                binding.reTopIcon.setRotation(0);
                binding.reTopIcon.setVisibility(View.GONE);
                binding.reTopText.setText(getString(R.string.refresh_finish));
                binding.reTopText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.content.closeDrawer();
                    }
                }, 300);
            }

            // Mirrors topOver for the footer, advancing the page counter instead of resetting it.
            private void bottomOver() {
                pageNum++;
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
        });


        // Two vertical columns whose items may differ in height; setHasFixedSize tells the
        // RecyclerView that adapter changes do not alter its own size.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.mainList.setLayoutManager(staggeredGridLayoutManager);
        listAdapter = new Vest_Like_Adapter(this);
        listAdapter.setVideo_Play_Click(this);

        binding.mainList.setFocusable(false);
        binding.mainList.setHasFixedSize(true);
        binding.mainList.setAdapter(listAdapter);
        // The first load runs with pageNum 1, so it fills the adapter through setDataList.
        ListData();
    }

    private void ListData() {
        // Failures are dropped, and the list keeps whatever it showed before.
        OkHttpManager.getInstance().queryLikeList(new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any code other than 200 leaves the list and the empty view unchanged. The
                    // body is parsed twice: org.json reads the code, then Gson maps the whole body
                    // to ArtistImgBean.
                    if (jsonObject.getInt("code") == 200) {
                        ArtistImgBean artistImgBean = new Gson().fromJson(response, ArtistImgBean.class);
                        List<ArtistImgBean.DataBean> list = artistImgBean.getData();
                        if (list != null && list.size() > 0) {
                            binding.linNull.setVisibility(View.GONE);

                            if (pageNum == 1) {
                                listAdapter.setDataList(list);
                            } else {
                                listAdapter.addAll_data(list);
                                listAdapter.notifyItemRangeInserted(listAdapter.getItemCount(), list.size());
                            }
                        } else {
                            // An empty result on a later page is ignored, so earlier items stay.
                            // Only an empty first page shows the empty view and clears the
                            // adapter.
                            if (pageNum == 1) {
                                binding.linNull.setVisibility(View.VISIBLE);
                                listAdapter.clean();
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void video_play(ArtistImgBean.DataBean bean) {
        // The tap is dropped whenever Click_Util.fastClick() returns false, before the bean is
        // even checked.
        if (!Click_Util.fastClick()) {
            return;
        }

        if (bean == null) {
            return;
        }
        // Type 1 opens the player with the bean as the "video_bean" extra; any other type, 0
        // included, shows the image dialog. Both paths record a view time for the same vid.
        if (bean.getType() == 1) {
            //添加观看时长
            add_see_time(bean.getVid());
            startActivity(new Intent(this, VestVideoPlayActivity.class).putExtra("video_bean", bean));
        } else {
            show_Img_Dialog(bean);
        }

    }

    private void show_Img_Dialog(ArtistImgBean.DataBean bean) {
        VestDialog.show_Img_Dialog(this, bean);
        add_see_time(bean.getVid());
    }

    //添加观看时长
    public void add_see_time(int vid) {
        // The request is fire-and-forget: its response and failure callbacks are both empty.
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
