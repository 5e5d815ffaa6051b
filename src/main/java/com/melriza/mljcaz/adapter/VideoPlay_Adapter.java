/*
 * Binds a list of Video_AllBean.DataBean items to rows that each hold a My_JZvdStd player, like
 * and favorite buttons and a tap area. The list and one Video_Bean.DataBeanX.DataBean come in
 * through the constructor. Each row plays its own item's video URL and shows its own like count
 * and like state. The cover image and favorite state come from that single constructor bean.
 * Api.ver_type picks both the row layout and the player display type. Actions go out through the
 * Video_Click listener: like and favorite pass the row's item, and taps on rel_view are sorted
 * into single and double taps and reported with the row position.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.custom.My_JZvdStd;
import com.melriza.mljcaz.entity.Video_AllBean;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.tool.ToolUtil;

import java.util.List;

public class VideoPlay_Adapter extends RecyclerView.Adapter<VideoPlay_Adapter.ViewHolder> {
    private Context mContext;

    /**
     * A single bean shared by every row; it supplies the cover image and the favorite state for
     * all of them.
     */
    private Video_Bean.DataBeanX.DataBean video_dataBean;
    /**
     * Tap state shared by all rows. isFirstClick is true until a tap arrives and becomes true
     * again after a double tap. lastClickTime holds the time of the latest tap that did not
     * complete a double tap.
     */
    private boolean isFirstClick=true;
    private long lastClickTime = 0L;
    private List<Video_AllBean.DataBean> dataBeanList;
    public VideoPlay_Adapter(Context context, List<Video_AllBean.DataBean>list,
                             Video_Bean.DataBeanX.DataBean video_dataBean) {
        dataBeanList=list;
        mContext = context;
        this.video_dataBean = video_dataBean;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The layout is picked when a holder is created, so holders made earlier keep their layout
        // even if Api.ver_type later differs.
        if(Api.ver_type==1){
            //实现布局为inflate(审核类)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videoplay_item_check, parent, false);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videoplay_item, parent, false);
        }
        //最后将布局返回ViewHolder
        return new ViewHolder(view);
    }
    public List<Video_AllBean.DataBean> getAll_List(){
        return dataBeanList;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The list is non-null here because getItemCount returns zero without it.
        Video_AllBean.DataBean data_bean=dataBeanList.get(position);
        // A null item leaves the recycled row as it was. Because the cover and favorite state
        // below are read from video_dataBean, every row shows the same cover and the same favorite
        // label, whatever its own item is.
        if(data_bean!=null){
            //加载视频封面图
            Glide.with(mContext).load(video_dataBean.getVideoImg())
                    .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                    .into(holder.jz_video.posterImageView);
            //点赞次数
            holder.like_num.setText(ToolUtil.getCode_num(data_bean.getLikeNum()));
            //收藏
            if(video_dataBean.getIsFavorite()==1){
                holder.favorite_icon.setImageResource(R.mipmap.favorite_sel_icon);
                holder.favorite_num.setText("已收藏");
            }else{
                holder.favorite_icon.setImageResource(R.mipmap.favorite_icon);
                holder.favorite_num.setText("收藏");
            }
            //点赞
            if(data_bean.getIsLike()==1){
                holder.like_icon.setImageResource(R.mipmap.like_sel_icon);
            }else{
                holder.like_icon.setImageResource(R.mipmap.like_icon);
            }

            // The URL is also kept as the player view's tag, so it can be read back from the view
            // alone.
            holder.jz_video.setTag(data_bean.getVideoUrl());
            // The player is set up with the row's own video URL and an empty title.
            holder.jz_video.setUp(data_bean.getVideoUrl(), "");
            // 隐藏全屏按钮
            holder.jz_video.fullscreenButton.setVisibility(View.GONE);
            //当前播放时间
            holder.jz_video.currentTimeTextView.setVisibility(View.GONE);
            //视频总时长
            holder.jz_video.totalTimeTextView.setVisibility(View.GONE);
            holder.jz_video.videoCurrentTime.setVisibility(View.GONE);
            //播放控制栏隐藏
            holder.jz_video.bottomProgressBar.setVisibility(View.GONE);
            holder.jz_video.progressBar.setVisibility(View.GONE);
            holder.jz_video.loadingProgressBar.setVisibility(View.GONE);
            holder.jz_video.setBufferProgress(View.GONE);

            // setVideoImageDisplayType is static on My_JZvdStd, so each bind sets it for all
            // players, not just this row.
            if(Api.ver_type==1){
                //缩放模式(审核类)
                My_JZvdStd.setVideoImageDisplayType(3);
            }else{
                //缩放模式
                My_JZvdStd.setVideoImageDisplayType(2);
            }

            //点赞
            holder.lin_like.setTag(data_bean);
            // The handler reads the item from the tag set just above and passes it to video_like
            // only when a listener exists.
            holder.lin_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(videoClick!=null){
                        Video_AllBean.DataBean bean= (Video_AllBean.DataBean) view.getTag();
                        videoClick.video_like(bean);
                    }
                }
            });

            // The position, not the item, is stored here, and videoTop_click receives it
            // unchanged.
            holder.rel_view.setTag(position);
            holder.rel_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int pos =(int)view.getTag();
                    long now_time = System.currentTimeMillis();
                    // On the first tap a tap is marked as pending and a single-tap report is
                    // scheduled for 210 ms later. The report is cancelled if a double tap resets
                    // isFirstClick to true before then. For example, taps at 0 and 150 ms give 150
                    // < 200, so a double tap fires and the runnable at 210 ms returns without
                    // reporting.
                    if (isFirstClick) {
                        isFirstClick = false;
                        lastClickTime = now_time;
                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isFirstClick) {
                                    return;
                                }
                                //单击事件
                                if(videoClick!=null){
                                    videoClick.videoTop_click(1,pos);
                                }
                            }
                        }, 210);
                        return;
                    }
                    // A tap within 200 ms of lastClickTime counts as a double tap. Setting
                    // isFirstClick back to true cancels any pending single-tap runnable and makes
                    // the next tap start fresh.
                    if ((now_time - lastClickTime) < 200) {
                        isFirstClick = true;
                        //双击事件
                        if(videoClick!=null){
                            videoClick.videoTop_click(2,pos);
                        }

                    } else {
                        // isFirstClick stays false after a single tap has been reported, so later
                        // taps arrive here. For example, taps at 0 and 300 ms report a single tap
                        // at 210 ms; this branch then records 300 and schedules another single tap
                        // for 510 ms.
                        lastClickTime = now_time;
                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isFirstClick) {
                                    return;
                                }
                                if(videoClick!=null){
                                    videoClick.videoTop_click(1,pos);
                                }
                            }
                        }, 210);
                    }

                }
            });

            //收藏或取消收藏
            holder.lin_favorite.setTag(data_bean);
            // Favorite clicks send the row's own tagged item, even though the shown favorite state
            // comes from video_dataBean.
            holder.lin_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(videoClick!=null){
                        Video_AllBean.DataBean bean= (Video_AllBean.DataBean) view.getTag();
                        videoClick.video_favorite(bean);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {

        // With no list, the RecyclerView shows no rows.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public My_JZvdStd jz_video;
        TextView favorite_num,like_num;
        ImageView favorite_icon,like_icon;
        LinearLayout lin_favorite,lin_like;
        RelativeLayout rel_view;

        public ViewHolder(View view) {
            super(view);
            jz_video = view.findViewById(R.id.jz_video);
            lin_favorite = view.findViewById(R.id.lin_favorite);
            lin_like = view.findViewById(R.id.lin_like);
            favorite_icon = view.findViewById(R.id.favorite_icon);
            like_icon = view.findViewById(R.id.like_icon);
            favorite_num = view.findViewById(R.id.favorite_num);
            like_num = view.findViewById(R.id.like_num);
            rel_view = view.findViewById(R.id.rel_view);
        }
    }

    /**
     * 初始化点击事件的接口
     */
    public Video_Click videoClick;
    public void setVideo_Click(Video_Click videoClick){
        this.videoClick=videoClick;
    }
    /**
     * 点击事件回调接口
     */
    public interface Video_Click{
        public void video_favorite(Video_AllBean.DataBean dataBean);
        public void video_like(Video_AllBean.DataBean dataBean);
        /**
         * mode is 1 for a single tap and 2 for a double tap, and position is the value tagged on
         * rel_view at bind time.
         */
        public void videoTop_click(int mode,int position);
    }
}
