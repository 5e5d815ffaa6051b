package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.tool.ToolUtil;

import java.util.List;

/**
 * Full-page items of the recommended feed: each plays the drama's first video, with like,
 * favourite, "all episodes" and single- or double-tap actions reported through Video_Click.
 */
public class MyVideo_Adapter extends RecyclerView.Adapter<MyVideo_Adapter.ViewHolder> {
    private Context mContext;
    private List<Video_Bean.DataBeanX.DataBean> dataBeanList;
    public Video_Click videoClick;
    /**
     * Tap state is kept for the whole adapter, not per row, so taps on different rows count toward
     * the same double-tap check.
     */
    private boolean isFirstClick = true;
    private long lastClickTime = 0;

    public MyVideo_Adapter(Context mContext, List<Video_Bean.DataBeanX.DataBean> dataBeen) {
        this.mContext = mContext;
        this.dataBeanList = dataBeen;
    }

    /**
     * Appends in place and does not notify the view; the caller must refresh. When no list exists
     * yet, the given list itself is adopted.
     */
    public void addAll_data(List<Video_Bean.DataBeanX.DataBean> dataBeen) {
        if (dataBeanList == null) {
            dataBeanList = dataBeen;
        } else {
            dataBeanList.addAll(dataBeen);
        }
    }

    public List<Video_Bean.DataBeanX.DataBean> getAll_List() {
        return dataBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Video_Bean.DataBeanX.DataBean dataBean = dataBeanList.get(position);
        if (dataBean == null) {
            return;
        }
        // The cover is shown on the player's poster until playback starts.
        Glide.with(mContext)
                .load(dataBean.getVideoImg())
                .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                .into(holder.jz_video.posterImageView);

        holder.csj_title.setText(dataBean.getVname());
        holder.csj_desc.setText(dataBean.getDesp());
        // Up to four category tags, from the comma separated categories.
        TextView[] tags = {holder.tag_display, holder.tag_display_2, holder.tag_display_3, holder.tag_display_4};
        String[] names = TextUtils.isEmpty(dataBean.getCategories()) ? new String[0] : dataBean.getCategories().split(",");
        for (int i = 0; i < tags.length; i++) {
            if (i < names.length && !TextUtils.isEmpty(names[i].trim())) {
                tags[i].setVisibility(View.VISIBLE);
                tags[i].setText(names[i].trim());
            } else {
                tags[i].setVisibility(View.GONE);
            }
        }

        holder.like_num.setText(ToolUtil.getCode_num(dataBean.getVideoLikeNum()));
        holder.like_icon.setImageResource(dataBean.getIsLike() == 1 ? R.mipmap.like_sel_icon : R.mipmap.like_icon);
        holder.favorite_num.setText(ToolUtil.getCode_num(dataBean.getVideoShoucangNum()));
        holder.favorite_icon.setImageResource(dataBean.getIsFavorite() == 1 ? R.mipmap.favorite_sel_icon : R.mipmap.favorite_icon);

        // The URL is also kept as the player's tag so other code can match a player to its video.
        holder.jz_video.setTag(dataBean.getVideoUrl());
        holder.jz_video.setUp(dataBean.getVideoUrl(), "");
        // The feed loops each video and hides the player's own controls; the screen's seek bar
        // shows progress.
        holder.jz_video.jzDataSource.looping = true;
        holder.jz_video.fullscreenButton.setVisibility(View.GONE);
        holder.jz_video.currentTimeTextView.setVisibility(View.GONE);
        holder.jz_video.totalTimeTextView.setVisibility(View.GONE);
        holder.jz_video.videoCurrentTime.setVisibility(View.GONE);
        holder.jz_video.bottomProgressBar.setVisibility(View.GONE);
        holder.jz_video.progressBar.setVisibility(View.GONE);
        holder.jz_video.loadingProgressBar.setVisibility(View.GONE);
        holder.jz_video.setBufferProgress(View.GONE);
        // This sets a static display type, so it applies to every player, not just this row.
        My_JZvdStd.setVideoImageDisplayType(2);

        // The bean is read back from the view's tag at click time, so a recycled view always
        // reports its latest binding.
        holder.video_all.setTag(dataBean);
        holder.video_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoClick != null) {
                    videoClick.video_all((Video_Bean.DataBeanX.DataBean) v.getTag());
                }
            }
        });

        holder.lin_like.setTag(dataBean);
        holder.lin_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoClick != null) {
                    videoClick.video_like((Video_Bean.DataBeanX.DataBean) v.getTag());
                }
            }
        });

        holder.lin_favorite.setTag(dataBean);
        holder.lin_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoClick != null) {
                    videoClick.video_favorite((Video_Bean.DataBeanX.DataBean) v.getTag());
                }
            }
        });

        // A tap with no second tap within 200 ms reports 1 after 210 ms; a second tap within
        // 200 ms reports 2 and cancels the pending 1.
        holder.rel_view.setTag(position);
        holder.rel_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = (int) v.getTag();
                long currentTime = System.currentTimeMillis();
                if (!isFirstClick && currentTime - lastClickTime < 200) {
                    //说明双击了
                    isFirstClick = true;
                    if (videoClick != null) {
                        videoClick.videoTop_click(2, pos);
                    }
                    return;
                }
                isFirstClick = false;
                lastClickTime = currentTime;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A double tap set the flag back, so the delayed single tap is dropped.
                        if (isFirstClick || lastClickTime != currentTime) {
                            return;
                        }
                        isFirstClick = true;
                        if (videoClick != null) {
                            videoClick.videoTop_click(1, pos);
                        }
                    }
                }, 210);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setVideo_Click(Video_Click videoClick) {
        this.videoClick = videoClick;
    }

    public interface Video_Click {
        void video_all(Video_Bean.DataBeanX.DataBean dataBean);

        void video_like(Video_Bean.DataBeanX.DataBean dataBean);

        void video_favorite(Video_Bean.DataBeanX.DataBean dataBean);

        /**
         * The first argument is 1 for a single tap and 2 for a double tap. The second is the
         * tapped position.
         */
        void videoTop_click(int type, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        My_JZvdStd jz_video;
        LinearLayout lin_favorite;
        LinearLayout lin_like;
        ImageView like_icon;
        ImageView favorite_icon;
        TextView like_num, favorite_num, csj_desc, csj_title, tag_display, tag_display_2, tag_display_3, tag_display_4;
        TextView video_all;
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
            csj_title = view.findViewById(R.id.csj_title);
            csj_desc = view.findViewById(R.id.csj_desc);
            tag_display = view.findViewById(R.id.tag_display);
            tag_display_2 = view.findViewById(R.id.tag_display_2);
            tag_display_3 = view.findViewById(R.id.tag_display_3);
            tag_display_4 = view.findViewById(R.id.tag_display_4);
            video_all = view.findViewById(R.id.video_all);
            rel_view = view.findViewById(R.id.rel_view);
        }
    }
}
