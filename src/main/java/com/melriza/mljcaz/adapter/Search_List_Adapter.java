/*
 * Shows video search results as single-layout rows with a thumbnail, a title, a category and a
 * labelled play count. Tapping anywhere on a row hands that row's bean to the video_play callback,
 * if one is set.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.tool.ToolUtil;

import java.util.List;

public class Search_List_Adapter extends RecyclerView.Adapter<Search_List_Adapter.ViewHolder> {
    /**
     * Held by reference; a null list counts as zero rows in getItemCount.
     */
    private List<Video_Bean.DataBeanX.DataBean> mFruitList;
    private Context mContext;
    /**
     * Optional listener; when it is null, taps do nothing.
     */
    public VideoSearch_Play_Click videoPlayClick;

    public void setVideoSearch_Play_Click(VideoSearch_Play_Click videoPlayClick) {
        this.videoPlayClick=videoPlayClick;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_icon;
        TextView tx_title;
        TextView tx_tag;
        TextView tx_play_num;
        RelativeLayout rel_root;

        public ViewHolder(View view) {
            super(view);
            img_icon = view.findViewById(R.id.img_icon);
            tx_title = view.findViewById(R.id.tx_title);
            tx_tag = view.findViewById(R.id.tx_tag);
            tx_play_num = view.findViewById(R.id.tx_play_num);
            rel_root = view.findViewById(R.id.rel_root);
        }
    }

    public Search_List_Adapter(Context mContext, List<Video_Bean.DataBeanX.DataBean> list) {
        this.mContext = mContext;
        this.mFruitList = list;
    }

    @NonNull
    @Override
    public Search_List_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_search_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Search_List_Adapter.ViewHolder holder, int position) {
        Video_Bean.DataBeanX.DataBean sname = mFruitList.get(position);
        if (sname != null) {
            // Builds new options on every bind: CenterCrop then RoundedCorners(20), with the same
            // image used as both placeholder and error image.
            RequestOptions options=new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(20)).placeholder(R.mipmap.splash_loading); //加载成功之前占位图
            Glide.with(mContext).load(sname.getVideoImg()).apply(options.error(R.mipmap.splash_loading)).into(holder.img_icon);

            holder.tx_title.setText(sname.getVname());
            // The category is set as is, with no check for empty; a blank category leaves the tag
            // view visible but empty.
            holder.tx_tag.setText(sname.getCategories());
            // Puts the fixed label text in front of the count formatted by ToolUtil.getCode.
            holder.tx_play_num.setText("播放量"+ ToolUtil.getCode(sname.getSeeNum()));

            // Uses a keyed tag under R.id.video_play_1 so the view's plain tag stays free; the
            // read in onClick must use the same key.
            holder.rel_root.setTag(R.id.video_play_1,sname);
            holder.rel_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the bean stored by the latest bind of this holder, not one captured
                    // when the listener was created.
                    Video_Bean.DataBeanX.DataBean club = (Video_Bean.DataBeanX.DataBean)v.getTag(R.id.video_play_1);
                    if (videoPlayClick != null) {
                        videoPlayClick.video_play(club);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return (mFruitList == null) ? 0 : mFruitList.size();
    }

    public interface VideoSearch_Play_Click {//点击监听
        void video_play(Video_Bean.DataBeanX.DataBean s);
    }

}
