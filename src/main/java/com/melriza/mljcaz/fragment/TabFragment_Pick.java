/*
 * Shows a vertically paged feed of preferred videos fetched page by page from the server, playing
 * the item that settles on screen and pausing the one that leaves. initView requests page 1. When
 * page 1 comes back non-empty, it builds the layout manager, adapter and pager listener, and later
 * pages are appended to that adapter. Selecting a page plays its video, reports a play event,
 * requests the next page near the end of the list, and at a configured interval may open a
 * full-screen activity. Like and favorite taps post to the server, then update the bean, the first
 * visible item's views and the DJX SDK; finishing a video reports a task update.
 */
package com.melriza.mljcaz.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.CSJVideo_Play_Activity;
import com.melriza.mljcaz.activity.MainActivityFullScream;
import com.melriza.mljcaz.activity.VideoPlay_Activity;
import com.melriza.mljcaz.adapter.MyVideo_Adapter;
import com.melriza.mljcaz.base.BaseLazyFragment;
import com.melriza.mljcaz.callback.JzvdStd_Callback;
import com.melriza.mljcaz.callback.OnViewPagerListener;
import com.melriza.mljcaz.callback.VideoPlaySet;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.custom.MyLayoutManager;
import com.melriza.mljcaz.custom.My_JZvdStd;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.EXPUtil;
import com.melriza.mljcaz.tool.ToolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TabFragment_Pick extends BaseLazyFragment implements MyVideo_Adapter.Video_Click, JzvdStd_Callback {
    private RecyclerView mRecyclerView;
    private MyVideo_Adapter mAdapter;
    private MyLayoutManager myLayoutManager;
    private SeekBar seek_pro;
    /**
     * Last position passed to playVideo by the pager; a repeated callback for the same position is
     * ignored so the current video is not restarted.
     */
    private int page_index = -1;
    /**
     * Markers of the last position released while scrolling back (this one) and forward (the next
     * one); each starts at -1 before any release.
     */
    private int release_page_index = -1;
    private int next_release_page_index = -1;
    /**
     * One-based page to request. playVideo increments it before loading, and a failed or
     * empty-bodied response decrements it so the same page is asked for again.
     */
    private int pageNum = 1;
    /**
     * True while a page request is in flight; playVideo checks it so that scrolling near the end
     * does not send duplicate requests.
     */
    private boolean isLoading = false;
    /**
     * Positions at which the full-screen activity was already considered, so each qualifying
     * position is tried at most once.
     */
    private List<Integer> indexList = new ArrayList<>();

    @Override
    protected void initView(View root) {
        mRecyclerView = root.findViewById(R.id.recycle_view);
        seek_pro = root.findViewById(R.id.seek_pro);
        // The layout manager and adapter do not exist until this first response arrives with
        // items, so start_Play and playVideo are no-ops or unsafe before then.
        getVideo_data();
    }

    private void getVideo_data() {
        isLoading = true;
        // For example, pageNum 2 gives "video/query?pageNum=2&pageSize=20&isPreferred=1&uid="
        // followed by the user id.
        String unionUrl = "video/query?pageNum=" + pageNum + "&pageSize=20&isPreferred=1&uid=" + Api.uid;
        OkHttpManager.getInstance().asyncJsonStringByURL(Api.http + unionUrl, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                // Cleared before any parsing, so every outcome lets playVideo trigger the next
                // load.
                isLoading = false;
                if (result == null) {
                    // Page 1 is never decremented, so a failed first load stays at page 1.
                    if (pageNum > 1) pageNum--;
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing "code" field throws JSONException, which the catch below only
                    // logs, so nothing is shown or appended.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Video_Bean video_bean = new Gson().fromJson(result, Video_Bean.class);
                        Video_Bean.DataBeanX data = video_bean.getData();
                        if (data != null) {
                            List<Video_Bean.DataBeanX.DataBean> dataBeans = data.getData();
                            if (dataBeans != null && dataBeans.size() > 0) {
                                // Page 1 rebuilds the whole list, while later pages are appended
                                // and only the new range is notified.
                                if (pageNum == 1) {
                                    reset_data(dataBeans);
                                } else {
                                    // Captured before the append so the inserted range starts at
                                    // the old end; for example, 20 existing items plus 20 new ones
                                    // notifies positions 20 to 39.
                                    int start = mAdapter.getItemCount();
                                    mAdapter.addAll_data(dataBeans);
                                    mAdapter.notifyItemRangeInserted(start, dataBeans.size());
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                isLoading = false;
                if (pageNum > 1) pageNum--;
            }
        });
    }

    /**
     * A new layout manager and adapter are created on every page-1 load. initListener must run
     * afterwards because it attaches to the fresh myLayoutManager.
     */
    private void reset_data(List<Video_Bean.DataBeanX.DataBean> data) {
        myLayoutManager = new MyLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        mAdapter = new MyVideo_Adapter(getActivity(), data);
        mAdapter.setVideo_Click(this);
        mRecyclerView.setLayoutManager(myLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        myLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Each direction skips a repeated release for its own last position, records the
                // new one and moves the opposite direction's marker by one before pausing that
                // item.
                if (isNext) {
                    //释放掉滑出屏幕的position
                    if (next_release_page_index == position) {
                        return;
                    }
                    next_release_page_index = position;
                    release_page_index++;
                    releaseVideo(position, isNext);
                } else {
                    //释放掉滑出屏幕的position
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
                // Duplicate selection callbacks for the same page return here, before the play and
                // the interstitial checks.
                if (page_index == position) {
                    return;
                }
                page_index = position;
                playVideo(position);

                // Api.tjCpTimes is the interval. For example, with "5" and Api.isTjShow "1",
                // positions 5, 10 and 15 qualify once each, and position 0 never does.
                if (TextUtils.isEmpty(Api.tjCpTimes)) return;
                int i = Integer.valueOf(Api.tjCpTimes);
                if (i <= 0) return;
                if (indexList.contains(position)) return;
                if (TextUtils.isEmpty(Api.isTjShow)) return;
                if (Api.isTjShow.equals("1") && position > 0 && position % i == 0) {
                    // The position is recorded even when no ad is ready, so that position is not
                    // retried later.
                    indexList.add(position);
                    if (ATInterstitialAutoAd.isAdReady(Constants.test_ATInterstitial)) {
                        startActivity(new Intent(getActivity(), MainActivityFullScream.class).putExtra("type", 5));
                    }
                }
            }
        });
    }

    private void releaseVideo(int index, boolean isNext) {
        // Returns null for a position that is not currently laid out, in which case there is
        // nothing to pause.
        View itemView = myLayoutManager.findViewByPosition(index);
        if (itemView == null) {
            return;
        }
        My_JZvdStd jzVideoPlayerStandard = itemView.findViewById(R.id.jz_video);
        if (jzVideoPlayerStandard == null || jzVideoPlayerStandard.mediaInterface == null) return;
        // 5: playing
        if (jzVideoPlayerStandard.state == 5) {
            // Only pauses; the player keeps its media and position, so scrolling back can continue
            // it.
            jzVideoPlayerStandard.mediaInterface.pause();
            jzVideoPlayerStandard.onStatePause();
        }
    }

    /**
     * Plays the first visible item; it does nothing before the first page has built the layout
     * manager, or when no item is visible (index -1).
     */
    public void start_Play() {
        if (myLayoutManager == null) return;
        int index = myLayoutManager.findFirstVisibleItemPosition();
        if (index >= 0) {
            playVideo(index);
        }
    }

    private void playVideo(int index) {
        View itemView = myLayoutManager.findViewByPosition(index);
        if (itemView != null) {
            My_JZvdStd videoPlayer = itemView.findViewById(R.id.jz_video);
            // Api.red_app is a one-shot flag: this call clears it and returns early. That skips
            // the play, the play report, the next-page check and VideoPlaySet.video_play.
            if (Api.red_app) {
                Api.red_app = false;
                return;
            }
            if (videoPlayer != null) {
                // The callback is set before startVideo so that onPrepared and onCompletion reach
                // this fragment.
                videoPlayer.setCallback(this);
                videoPlayer.startVideo();
                videoPlayer.setSeekBar(seek_pro);
                HashMap<String, String> map = new HashMap<>();
                map.put("pointType", PointTypeEnum.TJ_VIDEO_PLAY.getType());
                // Reported one-based, so position 0 is sent as "1".
                map.put("index", String.valueOf(index + 1));
                if (mAdapter.getAll_List() != null && mAdapter.getAll_List().size() > 0) {
                    map.put("vid", String.valueOf(mAdapter.getAll_List().get(index).getVid()));
                }
                OkHttpManager.getInstance().point(map);
            }
        }
        // Starts the next page when within two items of the end; for example, with 40 items,
        // selecting index 38 loads page 3.
        if (!isLoading && index >= mAdapter.getItemCount() - 2) {
            pageNum++;
            getVideo_data();
        }
        // Runs whenever the red_app return is not taken, even if the item view was not found.
        VideoPlaySet.video_play();
    }

    @Override
    public void video_all(Video_Bean.DataBeanX.DataBean dataBean) {
        // Click_Util.fastClick gates rapid repeat taps. The event is reported and all players are
        // released before leaving the feed.
        if (!Click_Util.fastClick()) return;
        if (dataBean == null) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("pointType", PointTypeEnum.TJ_VIDEO_ALL.getType());
        map.put("vid", String.valueOf(dataBean.getVid()));
        OkHttpManager.getInstance().point(map);
        Jzvd.releaseAllVideos();
        // For isCsj 1, it opens the CSJ player at episode 1 with the free counts; any other value
        // passes the whole bean to the regular player.
        if (dataBean.getIsCsj() == 1) {
            startActivity(new Intent(getActivity(), CSJVideo_Play_Activity.class).putExtra("vId", dataBean.getVid()).putExtra("index", 1).putExtra("freeNum", dataBean.getFreeNum()).putExtra("freeEpisodes", dataBean.getGgnum()));
        } else {
            startActivity(new Intent(getActivity(), VideoPlay_Activity.class).putExtra("video_bean", dataBean));
        }
    }

    @Override
    public void video_favorite(Video_Bean.DataBeanX.DataBean dataBean) {
        if (!Click_Util.fastClick()) return;
        // The requested state is the inverse of the current one: 1 becomes 0, and anything else
        // becomes 1.
        int statue = 0;
        if (dataBean.getIsFavorite() == 1) {
            statue = 0;
        } else {
            statue = 1;
        }
        do_favorite(statue, dataBean);
    }

    @Override
    public void video_like(Video_Bean.DataBeanX.DataBean dataBean) {
        if (!Click_Util.fastClick()) return;
        int statue = 0;
        if (dataBean.getIsLike() == 1) {
            statue = 0;
        } else {
            statue = 1;
        }
        do_like(statue, dataBean);
    }

    @Override
    public void videoTop_click(int type, int position) {
        // Type 1 toggles play and pause of the item at position. Any other type only likes an
        // unliked item and never unlikes.
        if (type == 1) {
            Video_Bean.DataBeanX.DataBean dataBean = mAdapter.getAll_List().get(position);
            if (dataBean == null) return;
            View itemView = myLayoutManager.findViewByPosition(position);
            if (itemView != null) {
                My_JZvdStd videoPlayer = itemView.findViewById(R.id.jz_video);
                if (videoPlayer != null && videoPlayer.mediaInterface != null) {
                    // 5: playing, 6: paused
                    if (videoPlayer.state == 5) {
                        videoPlayer.mediaInterface.pause();
                        videoPlayer.onStatePause();
                        VideoPlaySet.video_stop();
                    } else if (videoPlayer.state == 6) {
                        videoPlayer.mediaInterface.start();
                        videoPlayer.onStatePlaying();
                        VideoPlaySet.video_play();
                    }
                }
            }
        } else {
            Video_Bean.DataBeanX.DataBean dataBean = mAdapter.getAll_List().get(position);
            if (dataBean == null) return;
            if (dataBean.getIsLike() == 0)
                video_like(dataBean);
        }
    }

    /**
     * Any response counts as success, because the result body is not read. The local count moves
     * by one (for example, 99 becomes 100) and is formatted by ToolUtil.getCode_num. A failure
     * changes nothing.
     */
    private void do_like(int statue, Video_Bean.DataBeanX.DataBean dataBean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("like", String.valueOf(statue));
        map.put("eid", "1");
        map.put("vid", String.valueOf(dataBean.getVid()));
        OkHttpManager.getInstance().postByJson(Api.http + "md-likes/like", map, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                // The views updated belong to the first visible item, while the count and flag are
                // written to the passed dataBean.
                int index = myLayoutManager.findFirstVisibleItemPosition();
                View itemView = myLayoutManager.findViewByPosition(index);
                if (itemView != null) {
                    ImageView like_icon = itemView.findViewById(R.id.like_icon);
                    TextView like_num = itemView.findViewById(R.id.like_num);
                    if (statue == 1) {
                        int likeNum = dataBean.getVideoLikeNum() + 1;
                        dataBean.setIsLike(1);
                        dataBean.setVideoLikeNum(likeNum);
                        like_icon.setImageResource(R.mipmap.like_sel_icon);
                        like_num.setText(ToolUtil.getCode_num(likeNum));
                        post_csj_like(dataBean.getVid(), true);
                    } else {
                        int likeNum = dataBean.getVideoLikeNum() - 1;
                        dataBean.setIsLike(0);
                        dataBean.setVideoLikeNum(likeNum);
                        like_icon.setImageResource(R.mipmap.like_icon);
                        like_num.setText(ToolUtil.getCode_num(likeNum));
                        post_csj_like(dataBean.getVid(), false);
                    }
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    /**
     * Same flow as do_like, but against the favorites endpoint with "itemId", updating the
     * favorite icon and count.
     */
    private void do_favorite(int statue, Video_Bean.DataBeanX.DataBean dataBean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("favorite", String.valueOf(statue));
        map.put("itemId", String.valueOf(dataBean.getVid()));
        OkHttpManager.getInstance().postByJson(Api.http + "md-favorites/deal", map, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                int index = myLayoutManager.findFirstVisibleItemPosition();
                View itemView = myLayoutManager.findViewByPosition(index);
                if (itemView != null) {
                    ImageView favorite_icon = itemView.findViewById(R.id.favorite_icon);
                    TextView favorite_num = itemView.findViewById(R.id.favorite_num);
                    if (statue == 1) {
                        int favoriteNum = dataBean.getVideoShoucangNum() + 1;
                        dataBean.setIsFavorite(1);
                        dataBean.setVideoShoucangNum(favoriteNum);
                        favorite_icon.setImageResource(R.mipmap.favorite_sel_icon);
                        favorite_num.setText(ToolUtil.getCode_num(favoriteNum));
                        post_csj_favor(dataBean.getVid(), true);
                    } else {
                        int favoriteNum = dataBean.getVideoShoucangNum() - 1;
                        dataBean.setIsFavorite(0);
                        dataBean.setVideoShoucangNum(favoriteNum);
                        favorite_icon.setImageResource(R.mipmap.favorite_icon);
                        favorite_num.setText(ToolUtil.getCode_num(favoriteNum));
                        post_csj_favor(dataBean.getVid(), false);
                    }
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    /**
     * Mirrors a favorite change to the DJX SDK; both callbacks ignore the result, so the
     * server-side state is not rolled back on error.
     */
    private void post_csj_favor(int vid, boolean collect) {
        DJXSdk.service().favorDrama(vid, collect, new IDJXService.IDJXCallback<Object>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(Object o, DJXOthers djxOthers) {
            }
        });
    }

    /**
     * Mirrors a like to the DJX SDK for episode 1 of the drama; the outcome is ignored.
     */
    private void post_csj_like(int vid, boolean like) {
        DJXSdk.service().likeEpisode(vid, 1, like, new IDJXService.IDJXCallback<Object>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(Object o, DJXOthers djxOthers) {
            }
        });
    }

    @Override
    public void onPrepared() {

    }

    /**
     * Each completed video reports task type 1 through EXPUtil.
     */
    @Override
    public void onCompletion() {
        EXPUtil.post_updateTask(1, getActivity());
    }

    /**
     * The base class inflates this layout and then passes the root to initView.
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_pick;
    }
}
