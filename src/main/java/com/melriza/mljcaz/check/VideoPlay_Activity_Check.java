/*
 * Plays the episodes of one series in a vertically paged list, where locked episodes must be
 * unlocked by watching a rewarded ad, and adds a reward box that pays out after a second ad. The
 * series bean arrives in the intent. getVideo_data fetches the episodes and reset_data wires the
 * adapter and the paging layout manager. Page selection, or a jump from the episode picker, calls
 * go_play_video, which either starts the player or shows the lock dialog whose countdown leads to
 * show_unlock_ad. The shared ad listener uses ad_type to tell an unlock from a box payout, and
 * is_ad_show keeps onStart and onStop from touching the watch-time timer while an ad covers the
 * screen. Account figures live in static Api fields, which getFL_Data refreshes and the box and
 * balance views read back.
 */
package com.melriza.mljcaz.check;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.google.gson.Gson;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.TX_Cash_Activity;
import com.melriza.mljcaz.adapter.Main_TX_Adapter;
import com.melriza.mljcaz.adapter.VideoPlay_Adapter;
import com.melriza.mljcaz.adapter.Video_List_Adapter;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.callback.JzvdStd_Callback;
import com.melriza.mljcaz.callback.OnViewPagerListener;
import com.melriza.mljcaz.custom.MyLayoutManager;
import com.melriza.mljcaz.custom.My_JZvdStd;
import com.melriza.mljcaz.entity.Fuli_Bean;
import com.melriza.mljcaz.entity.Video_AllBean;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.Dialog_Util;
import com.melriza.mljcaz.tool.ScreenBrightnessController;
import com.melriza.mljcaz.tool.ToolUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the callback interfaces of the episode adapter, the player views, the withdrawal
 * amount adapter and the episode-picker adapter, so taps and playback events from all of them land
 * in this activity.
 */
public class VideoPlay_Activity_Check extends BaseActivity implements VideoPlay_Adapter.Video_Click, JzvdStd_Callback
        , Main_TX_Adapter.Mian_Money_Click,Video_List_Adapter.VideoPop_Play_Click{
    private RecyclerView mRecyclerView;
    private VideoPlay_Adapter mAdapter;
    private MyLayoutManager myLayoutManager;
    /**
     * The last position that onPageSelected started playing. It stops a repeated selection of the
     * same page from restarting playback, and it starts at -1 so that position 0 counts as new.
     */
    private int page_index=-1;//记录当前页面索引
    private int release_page_index=-1;//当前释放的索引
    private int next_release_page_index=-1;//最后一次释放的
    /**
     * The zero-based position of the episode on screen. Server calls that need an episode number
     * send current_index + 1, while the watch-time report sends it unchanged.
     */
    private int current_index=0;//当前索引 从0开始
    private TextView tx_index,tx_all_money,tx_play_num,tx_play_num_all,tx_max_add,tx_need,tx_get,tv_receive_rewards
            ,tx_open_bx,tv_get_g_rewards,tx_add;
    private SeekBar seek_pro;
    private ImageView img_gold;
    private LinearLayout lin_all;
    private Main_TX_Adapter mainTxAdapter;
    private RelativeLayout rel_tx,rel_add,rel_top;
    /**
     * Overwritten by every successful getFL_Data response. It holds the last reported gain, which
     * the gain popup displays.
     */
    private String code_num,add_yue;//add_yue广告验证之后的余额
    /**
     * Set just before an ad is shown and read in the shared ad callbacks to decide between
     * unlocking episodes (1) and paying out the box (2).
     */
    private int ad_type=1;//1代表解锁广告，2代表开红包广告
    /**
     * True while a rewarded ad is on screen, so onStart and onStop return early and neither reset
     * nor report the timer. After the ad closes it is cleared with a one-second delay, so the
     * lifecycle calls that come with the ad closing are still skipped.
     */
    private boolean is_ad_show=false;
    /**
     * The loop condition of the counting thread. Setting it false ends the thread after its
     * current one-second sleep.
     */
    private boolean is_now_start;//记录onStart
    /**
     * Seconds counted since the last onStart. onStop reports it as allTime.
     */
    private int current_pro=0;//当前播放进度时长
    /**
     * Seconds on the current episode. It is reported as vTime and reset on every page selection
     * and every picker jump.
     */
    private int index_timelong=0;//本集时长 每次视频切换都会清零
    private PopupWindow popupWindow,mPopupWindow;
    /**
     * Screen height in pixels, read once when the picker first opens. The picker popup is two
     * thirds of it.
     */
    private int d_height;//手机高度
    /**
     * The number of 30-episode tabs in the picker. It is computed on the first opening and then
     * reused.
     */
    private int group=0;//分组的组数 每页30条 获取所有的数量等于多少页
    private Video_List_Adapter listAdapter;
    private boolean pop_sel=false;//弹出框选择之后会定位 自动回到onResume会有一次滑动 我在Rec的滑动事件中过滤
    /**
     * Copied from the intent bean. free_num is the number of episodes one unlock ad opens, and it
     * is also shown in the lock dialog.
     */
    private int v_id,free_num,gg_num;//视频的ID，免费集数，解锁广告数量
    /**
     * The series bean from the intent. Its name titles the lock dialog and the picker, and
     * do_favorite mirrors its favorite flag.
     */
    private Video_Bean.DataBeanX.DataBean dataBean;
    private Dialog dialog_lock,redPake_dialog;
    /**
     * The spin animation on the red-packet open button. gold_animation creates it, the start of
     * the ad pauses it, make_money restarts it and cancle_animation stops it.
     */
    private ObjectAnimator flipAnimator;
    private ImageView img_open,img_cancle;
    private ATBannerView mBannerView;
    private FrameLayout framelayout_banner;
    /**
     * The activity itself, used as the Context inside anonymous listeners and lambdas.
     */
    private VideoPlay_Activity_Check instance;
    /**
     * The lock dialog's auto-advance timer. The dialog's dismiss listener cancels it, so closing
     * the dialog by hand does not still launch the ad.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set false when an ad starts and true in onReward. The close callback grants an unlock or a
     * payout only when the reward callback came first.
     */
    private boolean is_ad_end;//当前广告是否看完 总激励回调来标记
    @Override
    protected int getLayoutID() {
        instance=this;
        return R.layout.video_play_check_lay;
    }

    @Override
    protected void initView() {
        framelayout_banner=findViewById(R.id.framelayout_banner);
        framelayout_banner.setOnClickListener(this);
        mRecyclerView=findViewById(R.id.recycle_view);
        findViewById(R.id.lin_back).setOnClickListener(this);
        TextView titile=findViewById(R.id.title);
        TextView tag_display=findViewById(R.id.tag_display);
        tx_index=findViewById(R.id.tx_index);
        seek_pro=findViewById(R.id.seek_pro);
        tx_all_money=findViewById(R.id.tx_all_money);
        lin_all=findViewById(R.id.lin_all);
        tx_open_bx=findViewById(R.id.tx_open_bx);
        tx_open_bx.setText((CharSequence) Api.getStringJson().get("open_d"));
        img_gold=findViewById(R.id.img_gold);
        img_gold.setOnClickListener(this);
        tx_play_num=findViewById(R.id.tx_play_num);
        tx_play_num_all=findViewById(R.id.tx_play_num_all);
        tx_max_add=findViewById(R.id.tx_max_add);
        rel_tx=findViewById(R.id.rel_tx);
        rel_tx.setOnClickListener(this);
        findViewById(R.id.anthology).setOnClickListener(this);//选集
        tv_receive_rewards=findViewById(R.id.tv_receive_rewards);//获取解锁奖励
        tv_receive_rewards.setText((CharSequence) Api.getStringJson().get("receive_rewards2"));
        TextView tv_after_watching=findViewById(R.id.tv_after_watching);
        tv_after_watching.setText((CharSequence) Api.getStringJson().get("after_watching"));
        TextView tx_tx=findViewById(R.id.tx_tx);
        tx_tx.setText((CharSequence) Api.getStringJson().get("withdrawal"));
        tx_max_add.setText(Api.maxAdd);
        // money_num is a format pattern from the text map, filled with the cached balance in
        // Api.yue_all.
        tx_all_money.setText(String.format((String) Api.getStringJson().get("money_num"), Api.yue_all));
        // Api.bfy_bx holds either "true", meaning the box is ready to open, or the number of plays
        // the box needs. With bx_sum "3" and bfy_bx "10", the progress row shows "3" and "/10".
        if(!TextUtils.isEmpty(Api.bfy_bx)&&Api.bfy_bx.equals("true")){
            lin_all.setVisibility(View.INVISIBLE);
            tx_open_bx.setVisibility(View.VISIBLE);
            img_gold.setImageResource(R.mipmap.gold_box_open);
        }else{
            lin_all.setVisibility(View.VISIBLE);
            tx_open_bx.setVisibility(View.INVISIBLE);
            tx_play_num.setText(Api.bx_sum);
            tx_play_num_all.setText("/"+Api.bfy_bx);
            img_gold.setImageResource(R.mipmap.gold_box);
        }
        Intent intent=getIntent();
        if(intent!=null){
            dataBean=(Video_Bean.DataBeanX.DataBean)intent.getSerializableExtra("video_bean");
        }
        // Without the extra, dataBean stays null, no episodes are requested and the list stays
        // empty.
        if(dataBean!=null){
            /**赋值**/
            v_id=dataBean.getVid();
            gg_num=dataBean.getGgnum();
            free_num=dataBean.getFreeNum();
            titile.setText(dataBean.getVname());
            if(TextUtils.isEmpty(dataBean.getCategories())){
                tag_display.setVisibility(View.GONE);
            }else{
                tag_display.setVisibility(View.VISIBLE);
                tag_display.setText(dataBean.getCategories());
            }
            getVideo_data(dataBean.getVid());
        }
        // Keeps the screen on while watching. onDestroy undoes this.
        ScreenBrightnessController.keepScreenOn(instance);
    }
    private void banner_ad(){
        // Builds a banner at full screen width with a fixed 6.4:1 ratio and pins it to the bottom
        // of framelayout_banner. The container is shown when a banner appears and hidden when it
        // is closed.
        mBannerView = new ATBannerView(instance);
        mBannerView.setPlacementId(Constants.banner_ad_id);
        // 这里要保证传入的是固定大小，不能是MATCH_PARENT/WRAP_CONTENT
        int w = getResources().getDisplayMetrics().widthPixels;
        // For example, a width of 1080 px gives a height of (int)(1080/6.4) = 168 px.
        int h = (int)(w/6.4f);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);//w：h 6.4
        lp.gravity=Gravity.BOTTOM;
        mBannerView.setLayoutParams(lp);
        framelayout_banner.addView(mBannerView);
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {

            }

            @Override
            public void onBannerFailed(AdError adError) {
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                // Sets the shared go_login flag in My_Application when the banner is tapped. The
                // rewarded-ad callbacks below set the same flag.
                My_Application.go_login=true;
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                framelayout_banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                framelayout_banner.setVisibility(View.GONE);
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }
        });
        // 要调用加载接口
        mBannerView.setScenario(Constants.banner_ad_id);
        mBannerView.loadAd();
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void viewClick(View v) {
        if(v.getId()==R.id.lin_back){
            JzvdStd.releaseAllVideos();
            finish();
        }else if(v.getId()==R.id.rel_tx){
            if(!Click_Util.fastClick()){return;}
            startActivity(new Intent(instance, TX_Cash_Activity.class));
        }else if(v.getId()==R.id.img_gold){
            if(!Click_Util.fastClick()){return;}
            // A ready box opens the red-packet dialog, and its reference is kept for add_dismiss.
            // Otherwise the remaining plays are bfy_bx minus bx_sum, truncated to an int: "10" and
            // "3" give 7, which is passed to Dialog_Util.destroy_Dialog.
            if (!TextUtils.isEmpty(Api.bfy_bx)&&Api.bfy_bx.equals("true")) {
                redPake_dialog =redPake_Dialog(instance);
            }else{
                if (!TextUtils.isEmpty(Api.bfy_bx)&&!TextUtils.isEmpty(Api.bx_sum)) {
                    int xxx = (int) (Float.valueOf(Api.bfy_bx) - Float.valueOf(Api.bx_sum));
                    Dialog_Util.destroy_Dialog(instance, String.valueOf(xxx));
                }
            }
        }else if(v.getId()==R.id.anthology){
            show_list_dialog();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(is_ad_show){
            return;
        }
        is_now_start=true;
        current_pro=0;//重置进度
        index_timelong=0;
        start_time();
    }

    private void start_time(){
        // Increments both counters once per second on a background thread for as long as
        // is_now_start stays true. An interrupted sleep is logged, and the counters still advance.
        new Thread(() -> {
            while (is_now_start){
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                /**每秒加一**/
                current_pro++;
                index_timelong++;
            }
        }).start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(is_ad_show){
            return;
        }
        is_now_start=false;//结束计时
        /**
         * 播放时长>0则上报服务端，upNum为集数下标 从0开始
         * allTime为本次累计观看时长  vTime为本集时长
         * **/
        if(current_pro>0){
            String url=Api.http + "md-sj-videoltv/addLtv?uid=" + Api.uid + "&vid=" + v_id + "&upNum=" + current_index
                    + "&allTime=" + current_pro+"&vTime="+index_timelong;
            OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
                @Override
                public void onFailure(IOException e) {

                }

                @Override
                public void onResponse(String str) {

                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ScreenBrightnessController.turnScreenOff(instance);
        JzvdStd.releaseAllVideos();
        if (mBannerView != null && mBannerView.getParent() != null) {
            ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
            mBannerView.destroy();
        }
        mHandle.removeCallbacksAndMessages(null);
        is_now_start=false;//结束计时
        sendBroadcast_FL_Refresh();
    }
    private void sendBroadcast_FL_Refresh(){
        // Sends the "broadcast_wxlogin" action with broadcast_type 2. What type 2 triggers is
        // decided by whichever receiver listens for that action.
        Intent intent = new Intent("broadcast_wxlogin");
        intent.putExtra("broadcast_type",2);
        sendBroadcast(intent);
    }

    private void getVideo_data(int vid){
        // Requests every episode of series vid for the current user and parses the JSON with Gson.
        // Only a non-null, non-empty episode list reaches reset_data. A null body, an empty list
        // and a network failure all leave the screen without episodes.
        String url=Api.http + "md-video-epsode/all?vid=" + vid + "&uid=" + Api.uid;
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String str) {
                if(str==null){
                    return;
                }
                Gson gson=new Gson();
                Video_AllBean videoAllBean=gson.fromJson(str,Video_AllBean.class);
                List<Video_AllBean.DataBean> dataBean_list= videoAllBean.getData();
            if(dataBean_list!=null){
                if(dataBean_list.size()>0) {
                    reset_data(dataBean_list);
                }
            }
            }
        });
    }

    private void reset_data(List<Video_AllBean.DataBean> dataBean_list){
        // Builds a new paging layout manager and adapter for the episode list. initListener must
        // run after this, because it registers the pager listener on the myLayoutManager created
        // here.
        myLayoutManager = new MyLayoutManager(instance, OrientationHelper.VERTICAL, false);
        mAdapter = new VideoPlay_Adapter(instance, dataBean_list,dataBean);
        mAdapter.setVideo_Click(this);
        mRecyclerView.setLayoutManager(myLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        /**点击定位方法**/
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView reports a scrollToPosition jump after layout with dx and dy both 0.
                // pop_sel, set only by video_collect_play, separates that jump from other layout
                // passes. Clearing pop_sel here makes later layouts ignore this branch.
                if (dx == 0 && dy == 0) {
                    if (pop_sel) {
                        JzvdStd.releaseAllVideos();
                        int index = ((MyLayoutManager) recyclerView.getLayoutManager())
                                .findFirstVisibleItemPosition();
                        current_index = index;
                        pop_sel = false;
                        // current_index is one-based only for display: index 4 shows as 5 in the
                        // current_index string.
                        tx_index.setText(String.format(getString(R.string.current_index), index + 1));
                        index_timelong = 0;//从选集选择后直接清零 播放回调的时候不清零了
                        go_play_video(index);
                    }
                }
            }
        });
        myLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext,int position) {
                // Releases every player whenever a page leaves, so only the newly selected page
                // can play.
                JzvdStd.releaseAllVideos();
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // The label, current_index and the episode timer update before the duplicate
                // check, so they stay right even when the same page is reported again without
                // replaying.
                tx_index.setText(String.format(getString(R.string.current_index), position+1));
                current_index = position;
                index_timelong=0;
                if(page_index==position){
                    return;
                }
                page_index=position;
                go_play_video(position);
            }
        });
    }
    private void go_play_video(final int position){
        // getIsLock() == 1 marks a playable (unlocked) episode, which is the value do_lock_work
        // writes. Any other value shows the lock dialog 200 ms later through mHandle, titled with
        // the one-based episode number.
        if(((Video_AllBean.DataBean) mAdapter.getAll_List().get(position)).getIsLock()==1){
            playVideo(position);
        }else{
            mHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    show_lock_dialog(free_num,dataBean.getVname(),position+1);
                }
            },200);
        }
    }
    private void releaseVideo(int index,boolean is_nextRelease) {
        // Does nothing if the item view is not laid out. Without a player view it releases all
        // players. Otherwise it pauses instead of releasing in two cases: when the player is
        // playing, and when index 1 is being left while current_index is 0. Any other state
        // releases all players.
        View itemView = myLayoutManager.findViewByPosition(index);
        if (itemView == null) {
            return;
        }
        My_JZvdStd videoPlayer = itemView.findViewById(R.id.jz_video);
        if (videoPlayer == null) {
            Jzvd.releaseAllVideos();
            return;
        }
        if(index==1&&current_index==0){
            videoPlayer.onStatePause();
        }else if(videoPlayer.state==Jzvd.STATE_PLAYING){
            videoPlayer.onStatePause();
        }else{
            Jzvd.releaseAllVideos();
        }
    }

    private void playVideo(int position) {
        // Works only on an item view that is already laid out; for an unknown position nothing
        // starts. The callback is set before startVideo, so this activity receives the completion
        // of the page being played, and the shared seek_pro bar is bound to that player.
        View itemView = myLayoutManager.findViewByPosition(position);
        if (itemView == null) {
            return;
        }
        My_JZvdStd my_JzvdStd = itemView.findViewById(R.id.jz_video);
        if (my_JzvdStd != null) {
            my_JzvdStd.setCallback(this);//设置当前属于播放页面才会执行回调
            my_JzvdStd.startVideo();
            my_JzvdStd.setSeekBar(seek_pro);
        }
    }
    //收藏
    @Override
    public void video_favorite(Video_AllBean.DataBean dataBean) {
        // Toggles the favorite flag: a current value of 1 sends 0, and any other value sends 1.
        if(!Click_Util.fastClick()){return;}
        int type=dataBean.getIsFavorite()==1?0:1;
        do_favorite(type,dataBean);
    }
    //点赞
    @Override
    public void video_like(Video_AllBean.DataBean dataBean) {
        // Toggles the like the same way: 1 becomes 0, and anything else becomes 1.
        if(!Click_Util.fastClick()){return;}
        int type=dataBean.getIsLike()==1?0:1;
        do_like(type,dataBean);
    }

    @Override
    public void videoTop_click(int type,int index) {
        // Type 1 is a tap on an unlocked episode. It pauses a playing player or resumes a paused
        // one, and other player states are left alone. Any other type only likes and never
        // unlikes, so repeating it on an already-liked episode does nothing.
        if(type==1){
            Video_AllBean.DataBean dataBean_lock=(Video_AllBean.DataBean) mAdapter.getAll_List().get(index);
            if(dataBean_lock!=null){
                // An episode with isLock 0 is still locked, so a tap must not start it behind the
                // lock dialog.
                if(dataBean_lock.getIsLock()==0){//锁
                    return;
                }
            }
            View itemView = myLayoutManager.findViewByPosition(index);
            if (itemView == null) {
                return;
            }
                My_JZvdStd my_jzvdStd=itemView.findViewById(R.id.jz_video);
                // Pause and resume need a player that has a media interface, so a player that has
                // not started yet is skipped.
                if(my_jzvdStd!=null&&my_jzvdStd.mediaInterface!=null){
                    if (my_jzvdStd.state == Jzvd.STATE_PLAYING) {
                        //暂停播放
                        my_jzvdStd.mediaInterface.pause();
                        my_jzvdStd.onStatePause();
                    } else if (my_jzvdStd.state == Jzvd.STATE_PAUSE) {
                        //开始播放
                        my_jzvdStd.mediaInterface.start();
                        my_jzvdStd.onStatePlaying();
                    }
                }
        }else{
            Video_AllBean.DataBean dataBean=(Video_AllBean.DataBean) mAdapter.getAll_List().get(index);
            if(dataBean!=null&& dataBean.getIsLike()==0){
                    video_like(dataBean);
            }
        }

    }

    private void do_like(final int like_statue,final Video_AllBean.DataBean dataBean){
        // Posts the new like state for the episode's series, with eid fixed to "1". Any response,
        // whatever its body, counts as success. The icon and count are then updated on the first
        // visible item, which is the page the user acted on, and the change is mirrored to the DJX
        // SDK.
        HashMap<String,String> map=new HashMap<>();
        map.put("like",String.valueOf(like_statue));
        map.put("eid","1");
        map.put("vid",String.valueOf(dataBean.getVid()));
        OkHttpManager.getInstance().postByJson(Api.http+"md-likes/like", map, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String str) {
                int index = myLayoutManager.findFirstVisibleItemPosition();
                View itemView = myLayoutManager.findViewByPosition(index);
                if(itemView!=null){
                    ImageView like_icon= itemView.findViewById(R.id.like_icon);
                    TextView tx_like_num= itemView.findViewById(R.id.like_num);
                    if(like_statue==1){//点赞+1
                        // For example, likeNum 12 becomes 13 on a like and 11 on an unlike. The
                        // bean is updated too, so a rebound view shows the new state.
                        int num=dataBean.getLikeNum()+1;
                        dataBean.setIsLike(1);
                        dataBean.setLikeNum(num);
                        like_icon.setImageResource(R.mipmap.like_sel_icon);
                        tx_like_num.setText(ToolUtil.getCode_num(num));
                        post_csj_like(dataBean.getVid(),true);
                    }else{
                        int num=dataBean.getLikeNum()-1;
                        dataBean.setIsLike(0);
                        dataBean.setLikeNum(num);
                        like_icon.setImageResource(R.mipmap.like_icon);
                        tx_like_num.setText(ToolUtil.getCode_num(num));
                        post_csj_like(dataBean.getVid(),false);
                    }
                }
            }
        });
    }
    //收藏
    private void do_favorite(final int favorite_statue,final Video_AllBean.DataBean dataBean_Sel){
        // Posts the favorite state by series id. On any response, both the episode bean and the
        // series bean take the new flag, so every view that reads either one shows the same state.
        // The first visible item's label and icon then switch, and the change is mirrored to the
        // DJX SDK.
        HashMap<String,String> map=new HashMap<>();
        map.put("favorite",String.valueOf(favorite_statue));
        map.put("itemId",String.valueOf(dataBean_Sel.getVid()));
        OkHttpManager.getInstance().postByJson(Api.http+"md-favorites/deal", map, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String str) {
                int index = myLayoutManager.findFirstVisibleItemPosition();
                View itemView = myLayoutManager.findViewByPosition(index);
                if(itemView!=null){
                    ImageView favorite_icon= itemView.findViewById(R.id.favorite_icon);
                    TextView favorite_num= itemView.findViewById(R.id.favorite_num);
                    if(favorite_statue==1){//加入收藏
                        dataBean_Sel.setIsFavorite(1);
                        dataBean.setIsFavorite(1);
                        favorite_num.setText("已收藏");
                        favorite_icon.setImageResource(R.mipmap.favorite_sel_icon);
                        post_csj_favor(dataBean_Sel.getVid(),true);
            }else{
                        dataBean_Sel.setIsFavorite(0);
                        dataBean.setIsFavorite(0);
                        favorite_num.setText("收藏");
                        favorite_icon.setImageResource(R.mipmap.favorite_icon);
                        post_csj_favor(dataBean_Sel.getVid(),false);
                    }
                }
            }
        });
    }

    private void post_csj_favor(int vid,boolean is_favor){
        // Mirrors the favorite change to the DJX service. Success and error are both ignored.
        DJXSdk.service().favorDrama(vid, is_favor, new IDJXService.IDJXCallback<Object>() {
            @Override
            public void onSuccess(Object o, DJXOthers djxOthers) {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    private void post_csj_like(int vid,boolean is_like){
        // Mirrors the like change to the DJX service. Success and error are both ignored.
        DJXSdk.service().likeEpisode(vid, 1, is_like, new IDJXService.IDJXCallback<Object>() {
            @Override
            public void onSuccess(Object o, DJXOthers djxOthers) {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }
    /**当前页面播放完**/
    @Override
    public void onCompletion() {
        //分辨是否是弹出框选集
        if(popupWindow!=null&&popupWindow.isShowing()){
            View itemView = myLayoutManager.findViewByPosition(current_index);
            if (itemView != null) {
                My_JZvdStd my_jzvdStd=itemView.findViewById(R.id.jz_video);
                //从头重新播放
                my_jzvdStd.seekToInAdvance=0;
                // Setting seekToInAdvance to 0 and seeking the media to 0 before startVideo makes
                // the replay begin at the start instead of at a saved position.
                my_jzvdStd.mediaInterface.seekTo(0);
                my_jzvdStd.startVideo();
            }
        }else{
            // Reports the finished episode with its one-based number. For example, finishing index
            // 4 of 10 reports 5 and smooth-scrolls to index 5, and onPageSelected then plays it.
            post_completion(current_index+1);
            if(current_index+1<mAdapter.getItemCount()){
                mRecyclerView.smoothScrollToPosition(current_index+1);
            }else{
                //最后一集播放完从头重播
                View itemView = myLayoutManager.findViewByPosition(current_index);
                if (itemView != null) {
                    My_JZvdStd my_jzvdStd=itemView.findViewById(R.id.jz_video);
                    my_jzvdStd.seekToInAdvance=0;
                    my_jzvdStd.mediaInterface.seekTo(0);
                    my_jzvdStd.startVideo();
                }
            }
        }
    }

    private void post_completion(int video_index){
        // Reports a finished episode. Any response, whatever its body, triggers a type 1 reward
        // refresh, so the box progress and the balance move forward.
        String url=Api.http + "md-sj-videoltv/successVideo?uid=" + Api.uid + "&vid=" + v_id + "&videoNum=" + video_index;
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
            }
            @Override
            public void onResponse(String str) {
                getFL_Data(1);
            }
        });
    }
    /**1就正常刷新 2开红包刷新，关闭红包 展示广告余额；3解锁刷新**/
    public void  getFL_Data(int type){
        // Type 1 is a plain refresh, type 2 claims the box payout (flType=get_bx), and any other
        // value, used as 3 after an unlock ad, asks for flType=add_yue.
        String url="";
        if(type==1){
            url=Api.http + "md-fl1/fl?uid=" + Api.uid;
        }else if(type==2){
            url=Api.http + "md-fl1/fl?uid=" + Api.uid+ "&flType=get_bx";
        }else{
            url=Api.http + "md-fl1/fl?uid=" + Api.uid+ "&flType=add_yue";
        }
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
                // A failed box claim still ends the red-packet flow: the spin stops, the last
                // known add_yue is shown and the gain popup is queued.
                if(type==2){
                    cancle_animation();//如果报错，取消动画再刷新界面
                    refresh_dialog(add_yue);
                    add_dismiss();
                }
            }
            @Override
            public void onResponse(String str) {
                Gson gson=new Gson();
                // Every field of the response is copied into the static Api cache, so other
                // screens read the same figures. The box view is then redrawn by the same "true"
                // rule as initView.
                Fuli_Bean fuli_bean=gson.fromJson(str,Fuli_Bean.class);
                Fuli_Bean.DataBean dataBean=fuli_bean.getData();
                if(dataBean!=null){
                    String yuE=dataBean.getYuE();
                    add_yue=dataBean.getAddYue();
                    Api.yue_all=yuE;
                    Api.gold_all=dataBean.getGold();
                    Api.arrayList=dataBean.getTxArr();
                    Api.sy_day=dataBean.getSyDay();
                    Api.bfy_bx=dataBean.getBfy_bx();
                    Api.bx_sum=dataBean.getBxSum();
                    Api.maxAdd=dataBean.getMaxAdd();
                    Api.dayQd=dataBean.getDayQd();
                    Api.qdGoldArr=dataBean.getQdGoldArr();
                    Api.qdCashArr=dataBean.getQdCashArr();
                    Api.qdDayArr=dataBean.getQdDayArr();
                    Api.liveBean = dataBean.getLive();
                    tx_max_add.setText(Api.maxAdd);
                    if(!TextUtils.isEmpty(Api.bfy_bx)&&Api.bfy_bx.equals("true")){
                        lin_all.setVisibility(View.INVISIBLE);
                        tx_open_bx.setVisibility(View.VISIBLE);
                        img_gold.setImageResource(R.mipmap.gold_box_open);
                    }else{
                        lin_all.setVisibility(View.VISIBLE);
                        tx_open_bx.setVisibility(View.INVISIBLE);
                        tx_play_num.setText(Api.bx_sum);
                        tx_play_num_all.setText("/"+Api.bfy_bx);
                        img_gold.setImageResource(R.mipmap.gold_box);
                    }
                    // Type 2 switches the red-packet dialog to the gain panel and queues the gain
                    // popup. Type 1 refreshes the balance label. Type 3 only stores add_yue, for
                    // the unlock ad's close callback to show.
                    if(type==2){
                        cancle_animation();
                        refresh_dialog(add_yue);
                        add_dismiss();
                    }else if(type==1){
                        tx_all_money.setText(String.format((String) Api.getStringJson().get("money_num"), yuE));
                    }
                }
            }
        });
    }

    private void cancle_animation(){
        // Resets the open button to its unrotated angle and stops the spin, removing its
        // listeners. The animator object is kept, so make_money can start it again.
        if(img_open!=null){
            img_open.setRotationY(0);
        }
        if(flipAnimator!=null){
            flipAnimator.pause();
            flipAnimator.cancel();
            flipAnimator.removeAllListeners();
        }
    }

    @Override
    public void onPrepared() {

    }

    public void refresh_dialog(String num) {
        // Uses the views that redPake_Dialog stored, so it must run after that dialog was created.
        // It hides the close button and the top panel and shows the gained amount.
        img_cancle.setVisibility(View.GONE);
        rel_top.setVisibility(View.GONE);
        rel_add.setVisibility(View.VISIBLE);
        tx_add.setText(num);
    }
    private void add_dismiss(){
        // The gain popup appears only after the red-packet dialog closes, whether through the gain
        // panel tap or a touch outside.
        if(redPake_dialog!=null){
            redPake_dialog.setOnDismissListener(dialog -> show_add_dialog(add_yue));
        }
    }

    private void show_add_dialog(String add_yue){
        // Shows a full-screen popup with the gained amount and starts the same rise animation on
        // three images at 0, 100 and 200 ms. The balance label is refreshed from Api.yue_all while
        // the popup is up.
        View adView = LayoutInflater.from(instance).inflate(R.layout.ad_money_pop, null, false);
        //创建PopupWindow实例
        mPopupWindow = new PopupWindow(adView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        ImageView img_top=adView.findViewById(R.id.img_top);
        ImageView img_top_1=adView.findViewById(R.id.img_top_1);
        ImageView img_top_2=adView.findViewById(R.id.img_top_2);
        TextView tx_num=adView.findViewById(R.id.tx_num);
        tx_num.setText(String.format((String) Api.getStringJson().get("money_num"), add_yue));
        //控制是否消失
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(null);
        //设置焦点可获取
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        //设置键盘适配方式
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mPopupWindow.showAtLocation(adView, Gravity.NO_GRAVITY,0,0);
        move_animation(img_top);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                move_animation(img_top_1);
            }
        },100);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                move_animation(img_top_2);
            }
        },200);
        tx_all_money.setText(String.format((String) Api.getStringJson().get("money_num"),Api.yue_all));
    }
    private void move_animation(ImageView img_move){
        /**移动动画**/
        Animation animation_move_up = AnimationUtils.loadAnimation(instance, R.anim.add_money_csj);//动画文件
        animation_move_up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                if(mPopupWindow!=null&&mPopupWindow.isShowing()){
                    mPopupWindow.dismiss();
                }
                if(animation_move_up!=null){
                    animation_move_up.cancel();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        img_move.startAnimation(animation_move_up);
    }

    private void show_main_dialog() {
        // Builds the withdrawal dialog from the amounts in Api.arrayList, shown in two columns,
        // and returns without showing anything when the list is null or empty. The first amount is
        // preselected. The confirm button only shows a toast from the text map.
        if(Api.arrayList==null){
            return;
        }
        if(Api.arrayList.size()<=0){
            return;
        }
        RelativeLayout body = (RelativeLayout) LayoutInflater.from(instance).inflate(R.layout.main_tx_lay, null);
        TextView tx_all = body.findViewById(R.id.tx_all);
        tx_need = body.findViewById(R.id.tx_need);
        tx_get = body.findViewById(R.id.tx_get);
        TextView tx_ok = body.findViewById(R.id.tx_ok);
        TextView tx_day = body.findViewById(R.id.tx_day);
        RecyclerView rec_view = body.findViewById(R.id.recycle_view);
        TextView tv_my_w=body.findViewById(R.id.tv_my_w);
        tv_my_w.setText((CharSequence) Api.getStringJson().get("my_wallet"));
        TextView tv_more_m2=body.findViewById(R.id.tv_more_m2);
        tv_more_m2.setText((CharSequence) Api.getStringJson().get("more_m2"));
        TextView tv_withdrawal_rules4=body.findViewById(R.id.tv_withdrawal_rules4);
        tv_withdrawal_rules4.setText((CharSequence) Api.getStringJson().get("withdrawal_rules4"));
        tx_ok.setText((CharSequence) Api.getStringJson().get("immediately_withdrawal"));
        rec_view.setLayoutManager(new StaggeredGridLayoutManager(2,OrientationHelper.VERTICAL));
        mainTxAdapter=new Main_TX_Adapter(instance,Api.arrayList);
        mainTxAdapter.setMian_Money_Click(this);
        rec_view.setAdapter(mainTxAdapter);
        code_num=Api.arrayList.get(0);
        tx_day.setText(String.format((String) Api.getStringJson().get("main_tx"),Api.sy_day));
        tx_all.setText(Api.yue_all);
        tx_get.setText(code_num);
        get_need_num();
        tx_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!Click_Util.fastClick()){return;}
                Toast.makeText(instance,(CharSequence) Api.getStringJson().get("not_up_tips1"),Toast.LENGTH_SHORT).show();
            }
        });
        Dialog dialog=new AlertDialog.Builder(instance,R.style.mdialog).create();
        dialog.show();
        //宽高根据上面布局直接自适应
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setContentView(body);
    }

    private void get_need_num(){
        // The amount still needed is the selected amount minus the balance, printed with two
        // decimals: 30 and 12.5 give "17.50". An empty string counts as 0, and a balance above the
        // amount gives a negative value.
        float yue=0,code=0;
        if(!TextUtils.isEmpty(Api.yue_all)){
            yue= Float.valueOf(Api.yue_all);
        }
        if(!TextUtils.isEmpty(code_num)){
            code= Float.valueOf(code_num);
        }
        float need=code-yue;
        tx_need.setText(String.format("%.2f",need));
        tx_get.setText(code_num);
    }
    @Override
    public void main_money(int index) {
        // Highlights the tapped amount, then recomputes the amount still needed for it.
        mainTxAdapter.notify_pos(index);
        code_num=mainTxAdapter.getindex_num(index);
        get_need_num();
    }
    public Dialog redPake_Dialog(final Context context) {
        //引入试图
        RelativeLayout show = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.redpake_dialog, null);
        //创建
        Dialog RedDialog = new AlertDialog.Builder(context, R.style.mdialog).create();
        RedDialog.show();
        RedDialog.setCanceledOnTouchOutside(true);
        RedDialog.getWindow().setContentView(show);
        rel_top=show.findViewById(R.id.rel_top);
        rel_add=show.findViewById(R.id.rel_add);
        tx_add=show.findViewById(R.id.tx_add);
        img_open=show.findViewById(R.id.img_open);
        img_cancle=show.findViewById(R.id.img_cancle);
        tv_get_g_rewards=show.findViewById(R.id.tv_get_g_rewards);
        TextView tv_obtain_d_red=show.findViewById(R.id.tv_obtain_d_red);
        tv_obtain_d_red.setText((CharSequence) Api.getStringJson().get("obtain_d_red"));
        TextView tv_ad_gold=show.findViewById(R.id.tv_ad_gold);
        tv_ad_gold.setText((CharSequence) Api.getStringJson().get("ad_gold"));
        tv_get_g_rewards.setText((CharSequence) Api.getStringJson().get("get_g_rewards"));
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedDialog.dismiss();
            }
        });
        img_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!Click_Util.fastClick()){return;}
                open_redpake(img_open);
            }
        });
        rel_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedDialog.dismiss();
            }
        });

        return RedDialog;
    }
    public void open_redpake(ImageView open_ig) {
        // Starts the spin before trying to show the box ad. If no ad is ready, get_splashAd stops
        // the spin again.
        if(open_ig!=null){
            gold_animation(open_ig);
        }
        get_splashAd();
    }
    private void gold_animation(View img_gold){
        // Rotates the view around its Y axis from 0 to -360 degrees every 800 ms, without end, and
        // replaces any earlier flipAnimator.
        flipAnimator = ObjectAnimator.ofFloat(img_gold, "rotationY", 0, -360);
        flipAnimator.setDuration(800);
        flipAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        flipAnimator.start();
    }
    private void get_splashAd(){
        // ad_type and is_ad_show are set before show(), so the ad callbacks and the lifecycle
        // hooks already see the box flow. When no ad is ready, both are undone quietly, with no
        // message to the user.
        ad_type=2;
        is_ad_show=true;
        ATRewardVideoAd.entryAdScenario(Constants.TopOnAdIdid,"");
        if (ATRewardVideoAutoAd.isAdReady(Constants.TopOnAdIdid)) {
            ATRewardVideoAutoAd.show(instance, Constants.TopOnAdIdid, atRewardVideoAutoEventListener);
        }else{
            is_ad_show=false;
            cancle_animation();
        }
    }
    private void do_lock_work(){
        /**
         * 先在本地解锁当前集及后续的免费集数，再请求后台更新解锁记录
         * **/
        Video_AllBean.DataBean dataBean_smile=(Video_AllBean.DataBean) mAdapter.getAll_List().get(current_index);
        if(dataBean_smile!=null){
            dataBean_smile.setIsLock(1);
        }
        // Opens the free_num - 1 episodes that follow, as far as the list reaches. With
        // current_index 5, free_num 3 and 7 episodes, indices 5 and 6 open, and index 7 is skipped
        // as past the end.
        if(free_num>1){
            for (int i = 1; i < free_num; i++) {
                if(mAdapter.getAll_List().size()>current_index+i){//第几集加上解锁几集之后小于列表长度
                    Video_AllBean.DataBean dataBean_smile_add=(Video_AllBean.DataBean) mAdapter.getAll_List().get(current_index+i);
                    if(dataBean_smile_add!=null){
                        dataBean_smile_add.setIsLock(1);
                    }
                }
            }
        }
        // Tells the server how many episodes were opened, starting from the one-based episode
        // number. The response is ignored.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid",  Api.uid);
        map.put("vid", String.valueOf(v_id));
        map.put("unLockNum", String.valueOf(free_num));
        map.put("vnum", String.valueOf(current_index+1));
        OkHttpManager.getInstance().postByJson(Api.http + "md-video-epsode/unlock", map, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String str) {
            }
        });
    }
    private void  make_money(){
        // Claims the box payout, disables the open button so a second ad cannot be started from
        // the same dialog, and restarts the spin that was paused when the ad began.
        getFL_Data(2);
        img_open.setEnabled(false);
        if(flipAnimator!=null){
            flipAnimator.start();
        }else{
            gold_animation(img_open);
        }
    }
    /*
     * 设置广告场景ID透传给Topon后台
     */
    private static void setPlacementIdLocalExtra(String placementId) {
        // Attaches a fixed user id and a custom-data string to the placement. The custom data
        // joins a fixed prefix, the placement id and the current time in milliseconds.
        String userID = "test_userid_001";
        String customData = "test_userdata_001_"+placementId+"_"+System.currentTimeMillis();
        Map<String, Object> extraMap = new HashMap<>();
        extraMap.put("user_id", userID);
        extraMap.put("user_custom_data", customData);
        ATRewardVideoAutoAd.setLocalExtra(placementId, extraMap);
    }

    private void init_ad(){
        // Sets the placement extras, starts the ad SDK's auto-loading and registers the reward
        // placement that get_splashAd and show_unlock_ad show.
        setPlacementIdLocalExtra(Constants.TopOnAdIdid);
        ATRewardVideoAutoAd.init(instance, null, autoLoadListener);
        ATRewardVideoAutoAd.addPlacementId(Constants.TopOnAdIdid);
    }
    public final ATRewardVideoAutoLoadListener autoLoadListener = new ATRewardVideoAutoLoadListener() {
        @Override
        public void onRewardVideoAutoLoaded(String placementId) {
            // Recomputes the extras after each auto-load, so the next ad carries a fresh
            // timestamp.
            setPlacementIdLocalExtra(placementId);
        }

        @Override
        public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {

        }
    };
    /**
     * A single listener serves both ad flows, and ad_type tells it which flow is running.
     */
    public final ATRewardVideoAutoEventListener atRewardVideoAutoEventListener = new ATRewardVideoAutoEventListener() {
        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
            My_Application.go_login=true;
            // Clears the previous ad's reward flag, so a reward granted earlier cannot unlock
            // anything for this ad.
            is_ad_end=false;
            // Only the box ad shows the reward toast and freezes the spin while the ad plays.
            if(ad_type!=1){
                Toast.makeText(instance,(CharSequence) Api.getStringJson().get("receive_rewards"),Toast.LENGTH_SHORT).show();
                if(flipAnimator!=null&&flipAnimator.isStarted()){
                    flipAnimator.pause();
                }
            }
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {

        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo entity) {
            My_Application.go_login=false;
            // After an unlock ad, the gain popup shows the stored add_yue and the current episode
            // is tried again. The episode now plays, because onReward already unlocked it locally.
            if(ad_type==1){
                if(is_ad_end){//防止广告没看完直接解锁视频
                    show_add_dialog(add_yue);//解锁一集展示信息
                    go_play_video(current_index);
                }
            }else{
                // A box ad pays out only after a completed reward. Otherwise the error toast from
                // the text map appears and the spin stops.
                if(is_ad_end) {
                    make_money();
                }else{
                    Toast.makeText(instance,(CharSequence) Api.getStringJson().get("ad_err"),Toast.LENGTH_SHORT).show();
                    cancle_animation();
                }
            }
            mHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    is_ad_show=false;
                }
            },1000);
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            My_Application.go_login=true;
        }

        @Override
        public void onReward(ATAdInfo entity) {
            /**
             * 领取奖励
             */
            is_ad_end=true;
            if(ad_type==1){
                /**上报解锁广告信息**/
                OkHttpManager.getInstance().asyncJsonStringByURL_bfq(Api.http + "ttXinxi/putGg", Api.uid, v_id,
                        current_index + 1, entity, new OkHttpManager.StringCallback() {
                            @Override
                            public void onFailure(IOException e) {
                            }

                            @Override
                            public void onResponse(String str) {

                            }
                        });
                do_lock_work();
                getFL_Data(3);
            }
        }
    };

    private void show_list_dialog(){
        //集数选择 每页显示30条，超过分页
        if(mAdapter==null){return;}
        if(d_height<=0){
            Display ds = getWindowManager().getDefaultDisplay();
            d_height=ds.getHeight();
        }
        if(mAdapter.getAll_List()!=null&&mAdapter.getAll_List().size()>0){
            List<Video_AllBean.DataBean> dataBean_lits=mAdapter.getAll_List();
            if(group<=0){
                // The tab count is the episode count divided by 30, rounded up: 75 episodes give 2
                // tabs plus 1 for the remaining 15, so 3 tabs.
                group=dataBean_lits.size()/30;
                if(Float.valueOf(dataBean_lits.size())%30>0)
                    group=group+1;
            }
            View popupView = LayoutInflater.from(instance).inflate(R.layout.layout_all_list,null,false);
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(d_height/3*2);
            TextView tx_title=popupView.findViewById(R.id.tx_title);
            TextView tx_num=popupView.findViewById(R.id.tx_num);
            RecyclerView list_escape=popupView.findViewById(R.id.recycle_view_list);
            LinearLayout lin_tab=popupView.findViewById(R.id.lin_tab);
            lin_tab.removeAllViews();
            for (int i = 0; i < group; i++) {
                View tab= LayoutInflater.from(instance).inflate(R.layout.tab_item_lay,null);
                TextView tx_tab=tab.findViewById(R.id.tx_index);
                int start_index=i*30;//0  30
                int end_index=30*(i+1);//30  60
                // The last tab is cut at the list end. For 75 episodes the labels are "1-30",
                // "31-60" and "61-75".
                if(end_index>=dataBean_lits.size()){
                    end_index=dataBean_lits.size();
                }
                String is=(start_index+1)+"-"+(end_index);
                tx_tab.setText(is);
                tx_tab.setTag(i);
                    tx_tab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reset_vire(v,lin_tab);
                            // Each tab's tag holds its group index. The tapped group's slice of
                            // the full list becomes the picker's data.
                            int index= (int) v.getTag();
                            int start_index=index*30;//30
                            int end_index=30*(index+1);//60
                            if(end_index>=dataBean_lits.size()){
                                end_index=dataBean_lits.size();
                            }
                            List<Video_AllBean.DataBean> dataBean_list= dataBean_lits
                                    .subList(start_index,end_index);
                            listAdapter.setDataList(dataBean_list);
                        }
                    });
                lin_tab.addView(tab);
            }
            tx_title.setText(dataBean.getVname());
            tx_num.setText(String.format(getString(R.string.num_all), mAdapter.getItemCount()));
            list_escape.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
            // The picker also receives the series bean and the one-based current episode number.
            listAdapter=new Video_List_Adapter(instance,dataBean_lits.subList(0,Math.min(30,dataBean_lits.size())),dataBean,current_index+1,2);
            listAdapter.setVideoPop_Play_Click(this);
            list_escape.setAdapter(listAdapter);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.keyboard);
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            popupWindow.showAtLocation(rel_tx, Gravity.BOTTOM, 0, 0);
        }
    }

    private void reset_vire(View view_select,LinearLayout lin_tab){
        // Colors the tapped tab red3 and every other tab black. The tab is found by comparing view
        // references.
        int count=lin_tab.getChildCount();
        for (int i=0;i<count;i++){
            View view_view=lin_tab.getChildAt(i);
            TextView tx_tab=view_view.findViewById(R.id.tx_index);
            if(tx_tab==view_select){
                tx_tab.setTextColor(getColor(R.color.red3));
            }else{
                tx_tab.setTextColor(getColor(R.color.black));
            }
        }
    }

    @Override
    public void video_collect_play(Video_AllBean.DataBean dataBean_sel) {
        // Closes the picker and jumps the list. This local current_index only holds the one-based
        // number from the bean, and the field is set later in the onScrolled branch that pop_sel
        // arms. Any exception from the jump is ignored.
        if(popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        try{
            pop_sel=true;//标记是选集主动播放，在滚动回调中处理
            // getVideoNum() is one-based, so episode 7 scrolls to position 6.
            int current_index=dataBean_sel.getVideoNum();//回调的索引位置+1为当前播放
            mRecyclerView.scrollToPosition(current_index-1);
        }catch (Exception ignored){}
    }
    /**
     * 弹出框解锁视频
     * **/
    private void show_lock_dialog(int free_num,String title,int index){
        // Shows a lock dialog that cannot be dismissed by back or by an outside tap. It titles the
        // dialog with the series name and the episode number and shows the episode count and the
        // maxAdd figure. Either the confirm button or the end of the countdown shows the unlock
        // ad, and closing the dialog cancels the countdown.
        RelativeLayout body = (RelativeLayout) LayoutInflater.from(instance).inflate(R.layout.lock_dialog,null);
        dialog_lock = new AlertDialog.Builder(instance,R.style.mdialog).create();
        dialog_lock.show();
        dialog_lock.setCanceledOnTouchOutside(false);
        dialog_lock.setCancelable(false);
        dialog_lock.getWindow().setContentView(body);
        TextView tv_time=body.findViewById(R.id.tv_time);
        TextView tv_title=body.findViewById(R.id.tv_title);
        TextView tv_zero_yuan6=body.findViewById(R.id.tv_zero_yuan6);
        tv_zero_yuan6.setText((CharSequence) Api.getStringJson().get("zero_yuan6"));
        tv_title.setText(title+"·"+String.format(getString(R.string.tx_index_num),index));
        TextView tv_lock_num=body.findViewById(R.id.tv_lock_num);
        tv_lock_num.setText(String.format((String) Api.getStringJson().get("ad_index_num"),free_num));
        TextView tv_lock_money=body.findViewById(R.id.tv_lock_money);
        tv_lock_money.setText(Api.maxAdd);
        LinearLayout lin_ok=body.findViewById(R.id.lin_ok);
        ImageView img_cancle=body.findViewById(R.id.img_cancle);

        lin_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is requested before the dialog is dismissed. The dismiss cancels the
                // countdown, so onFinish cannot request it a second time.
                if(!Click_Util.fastClick()){return;}
                show_unlock_ad();
                dialog_lock.dismiss();
            }
        });
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog only cancels the countdown. The episode stays locked, and the
                // same page is not re-checked until another page has been selected.
                dialog_lock.dismiss();
            }
        });
        dialog_lock.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if(countDownTimer!=null){
                    countDownTimer.cancel();
                }
            }
        });
        start_DownTimer(tv_time,free_num);
    }

    private void start_DownTimer(TextView tv_time,int free_num){
        /**倒计时器**/
        countDownTimer=new CountDownTimer(3000, 1000) {//给的是ms 停留3秒
            @Override
            public void onTick(long l) {
                String time=(l/1000+1)+"s";
                tv_time.setText(time);
            }

            @Override
            public void onFinish() {
                show_unlock_ad();
                if(dialog_lock!=null&&dialog_lock.isShowing()){
                    dialog_lock.dismiss();
                }
            }
        }.start();
    }

    private void show_unlock_ad(){
        // ad_type 1 is set before showing, so onReward and the close callback take the unlock
        // path.
        ad_type=1;
        is_ad_show=true;
        ATRewardVideoAd.entryAdScenario(Constants.TopOnAdIdid,"");
        // If no ad is ready, nothing is shown and is_ad_show is cleared again.
        if (ATRewardVideoAutoAd.isAdReady(Constants.TopOnAdIdid)) {
            ATRewardVideoAutoAd.show(instance, Constants.TopOnAdIdid, atRewardVideoAutoEventListener);
        }else{
            is_ad_show=false;
        }
    }
}
