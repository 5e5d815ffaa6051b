/*
 * Shows a vertically paged video feed and plays the video on the page in view. initView requests
 * the feed, and reset_data then builds the layout manager, adapter and page listener from a
 * successful reply. The page listener starts a video when its page is selected and pauses the
 * video on a page that is released. start_Play plays the first visible item. Likes are toggled on
 * the server first, and the item's stored state and on-screen icon and count change only after a
 * 200 reply.
 */
package com.melriza.mljcaz.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.VestMyVideo_Adapter;
import com.melriza.mljcaz.base.BaseLazyFragment;
import com.melriza.mljcaz.callback.OnViewPagerListener;
import com.melriza.mljcaz.custom.MyLayoutManager;
import com.melriza.mljcaz.entity.ArtistImgBean;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.ToolUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TabFragment_Pick_Check extends BaseLazyFragment implements VestMyVideo_Adapter.Video_Click {

    /**
     * Position last passed to playVideo by the page listener; starting at -1 lets the first
     * selection of position 0 play.
     */
    private int page_index = -1;
    /**
     * Together with next_release_page_index, records the last released position for each scroll
     * direction, so a repeated release callback for the same position is ignored.
     */
    private int release_page_index = -1;
    private VestMyVideo_Adapter mAdapter;
    private int next_release_page_index = -1;
    private MyLayoutManager myLayoutManager;
    private RecyclerView mRecyclerView;
    private int pageNum = 1;

    @Override
    protected int setLayout() {
        return R.layout.vest_fragment_pick;
    }

    @Override
    protected void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycle_view);
        // The feed is requested once per view creation; until a usable reply arrives the
        // RecyclerView has no layout manager or adapter.
        getVideo_data();
    }

    private void getVideo_data() {
        OkHttpManager.getInstance().queryVideo(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // Only a reply whose code is 200 is parsed into beans; other codes leave the
                    // feed unset.
                    if (code == 200) {
                        ArtistImgBean mArtistImgBean = new Gson().fromJson(s, ArtistImgBean.class);
                        List<ArtistImgBean.DataBean> mImgData = mArtistImgBean.getData();
                        // With null or empty data, reset_data is never called, myLayoutManager
                        // stays null and start_Play returns at once.
                        if (mImgData != null && mImgData.size() > 0) {
                            reset_data(mImgData);
                        }
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON, or that has no "code" field, is ignored and
                    // the feed is left unset.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    private void reset_data(List<ArtistImgBean.DataBean> mImgData) {
        // A new layout manager is built on each reset, so initListener must run after it to attach
        // the page listener to this instance.
        myLayoutManager = new MyLayoutManager(getActivity(), MyLayoutManager.VERTICAL, false);
        mAdapter = new VestMyVideo_Adapter(getActivity(), mImgData);
        mAdapter.setVideo_Click(this);
        mRecyclerView.setLayoutManager(myLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        initListener();

        // Until the RecyclerView has laid out its children, findFirstVisibleItemPosition returns
        // -1 and start_Play would do nothing, so the first play waits 800 ms.
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                start_Play();
            }
        }, 800);
    }


    private void initListener() {
        myLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Example: scrolling forward from page 0 to 1 releases 0 with isNext true, so
                // next_release_page_index becomes 0 and release_page_index goes from -1 to 0.
                // Scrolling back then releases 1 with isNext false, so release_page_index becomes
                // 1 and next_release_page_index drops to -1.
                if (isNext) {
                    if (next_release_page_index == position) {
                        return;
                    }
                    next_release_page_index = position;
                    release_page_index++;
                    releaseVideo(position, isNext);
                } else {
                    if (release_page_index == position) {
                        return;
                    }
                    release_page_index = position;
                    next_release_page_index--;
                    releaseVideo(position, isNext);
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Repeated selection of the page already playing is ignored, so the video is not
                // restarted.
                if (page_index == position) {
                    return;
                }
                page_index = position;
                playVideo(position);
            }

        });
    }

    private void releaseVideo(int position, boolean isNext) {
        // A position whose view is not attached has nothing to pause, so it is skipped.
        View convertView = myLayoutManager.findViewByPosition(position);
        if (convertView != null) {
            JzvdStd mVodPlayer = convertView.findViewById(R.id.jz_video);
            if (mVodPlayer != null && mVodPlayer.mediaInterface != null) {
                // Only a player in STATE_PLAYING is paused. pause stops the media, and
                // onStatePause moves the player's own state and controls to paused.
                if (mVodPlayer.state == JzvdStd.STATE_PLAYING) {
                    mVodPlayer.mediaInterface.pause();
                    mVodPlayer.onStatePause();

                }
            }
        }
    }


    public void start_Play() {
        if (myLayoutManager == null) { // 防止空指针
            return;
        }
        // The first visible position is -1 when no item is laid out, and then nothing plays.
        final int targetPosition = myLayoutManager.findFirstVisibleItemPosition();
        if (targetPosition >= 0) {
            playVideo(targetPosition);
        }
    }

    private void playVideo(int position) {
        View mVideoView = myLayoutManager.findViewByPosition(position);
        if (mVideoView != null) {
            JzvdStd mVodPlayer = mVideoView.findViewById(R.id.jz_video);
            // Api.red_app acts as a one-shot flag: a call that finds it set clears it and skips
            // starting, and the next call plays normally.
            if (Api.red_app) {
                Api.red_app = false;
                return;
            } else {
                mVodPlayer.startVideo();
            }
        }
    }


    @Override
    public void video_like(ArtistImgBean.DataBean mDataBean) {
        // A tap that Click_Util.fastClick rejects is dropped before any request is sent.
        if (!Click_Util.fastClick()) {
            return;
        }
        if (mDataBean == null) {
            return;
        }
        do_like(mDataBean);
    }

    /**
     * The same addLike request serves both like and unlike. The bean's current isLike picks the
     * direction once a 200 reply arrives: for example isLike 1 with likeCount 10 becomes isLike 0,
     * count 9 and the like_icon image.
     */
    private void do_like(ArtistImgBean.DataBean mDataBean) {
        OkHttpManager.getInstance().addLike(mDataBean.getVid(), new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // The icon and count are written into the view at the first visible
                        // position. If that view is gone, the bean is also left unchanged.
                        int mCurrent_Page = myLayoutManager.findFirstVisibleItemPosition();
                        View mVideoView = myLayoutManager.findViewByPosition(mCurrent_Page);
                        if (mVideoView == null) {
                            return;
                        }
                        ImageView like_icon = mVideoView.findViewById(R.id.like_icon);
                        TextView like_num = mVideoView.findViewById(R.id.like_num);
                        int isLike = mDataBean.getIsLike();
                        int likeCount = mDataBean.getLikeCount();
                        if (isLike == 1) {
                            like_icon.setImageResource(R.mipmap.like_icon);
                            mDataBean.setLikeCount(likeCount - 1);
                            like_num.setText(String.valueOf(mDataBean.getLikeCount()));
                            mDataBean.setIsLike(0);
                        } else {
                            like_icon.setImageResource(R.mipmap.like_sel_icon);
                            mDataBean.setLikeCount(likeCount + 1);
                            like_num.setText(String.valueOf(mDataBean.getLikeCount()));
                            mDataBean.setIsLike(1);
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

    /**
     * Sends the new favorite status (1 or 0) and the item id. On any reply, without checking its
     * body, it updates the bean and the first visible view and mirrors the change to the DJXSdk
     * service. For example favoriteStatue 1 with a count of 5 stores 6, shows favorite_sel_icon
     * and calls post_csj_favor(vid, true).
     */
    private void do_favorite(final int favoriteStatue, final Video_Bean.DataBeanX.DataBean dataBean) {
        // 点击后的收藏状态，1表示收藏，0表示取消
        HashMap<String, String> map = new HashMap<>();
        map.put("favorite", String.valueOf(favoriteStatue));
        map.put("itemId", String.valueOf(dataBean.getVid()));
        OkHttpManager.getInstance().postByJson(Api.http + "md-favorites/deal", map, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String s) {
                int mCurrent_Page = myLayoutManager.findFirstVisibleItemPosition();
                View mVideoView = myLayoutManager.findViewByPosition(mCurrent_Page);
                if (mVideoView == null) {
                    return;
                }
                ImageView favorite_icon = mVideoView.findViewById(R.id.favorite_icon);
                TextView favorite_num = mVideoView.findViewById(R.id.favorite_num);
                if (favoriteStatue == 1) {
                    // 收藏
                    int current_counts = dataBean.getVideoShoucangNum() + 1;
                    dataBean.setIsFavorite(1);
                    dataBean.setVideoShoucangNum(current_counts);
                    // 更新UI
                    favorite_icon.setImageResource(R.mipmap.favorite_sel_icon);
                    // The count is shown through ToolUtil.getCode_num rather than as a plain
                    // number.
                    favorite_num.setText(ToolUtil.getCode_num(current_counts));
                    // 调用穿山甲的收藏接口
                    post_csj_favor(dataBean.getVid(), true);
                } else {
                    // 取消收藏
                    int current_counts = dataBean.getVideoShoucangNum() - 1;
                    dataBean.setIsFavorite(0);
                    dataBean.setVideoShoucangNum(current_counts);
                    // 更新UI
                    favorite_icon.setImageResource(R.mipmap.favorite_icon);
                    favorite_num.setText(ToolUtil.getCode_num(current_counts));
                    // 调用穿山甲的取消收藏接口
                    post_csj_favor(dataBean.getVid(), false);
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    /**
     * Forwards the favorite state to DJXSdk favorDrama. Both result callbacks are empty, so its
     * outcome never changes local state or the UI.
     */
    private void post_csj_favor(int id, boolean favorite) {
        DJXSdk.service().favorDrama(id, favorite, new IDJXService.IDJXCallback<Object>() {
            @Override
            public void onSuccess(Object data, DJXOthers others) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }


    /**
     * Forwards a like state to DJXSdk likeEpisode; as with post_csj_favor, its result is ignored.
     */
    private void post_csj_like(int id, boolean like) {
        DJXSdk.service().likeEpisode(id, 1, like, new IDJXService.IDJXCallback<Object>() {
            @Override
            public void onSuccess(Object data, DJXOthers others) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }


    /**
     * The remaining Video_Click callbacks have empty bodies, so those taps do nothing on this
     * screen.
     */
    @Override
    public void videoTop_click(int video_id, int isMyself) {

    }

    @Override
    public void video_all(ArtistImgBean.DataBean dataBean) {

    }

    @Override
    public void video_favorite(ArtistImgBean.DataBean dataBean) {

    }
}
