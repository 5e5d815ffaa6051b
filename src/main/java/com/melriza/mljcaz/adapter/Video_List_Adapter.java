/*
 * Binds a list of episode entries to rows of the video_tab_item layout in a RecyclerView. Each row
 * shows the entry's number, one shared cover image and one of two overlay panels. The constructor
 * fixes the context, the one video bean whose image every row uses, the playing index and the
 * mode, and setDataList can swap the list later. onBindViewHolder picks the overlay from the mode,
 * the entry's lock flag and whether the entry's number equals the playing index. A tap hands the
 * row's entry to the listener registered through setVideoPop_Play_Click.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.entity.Video_AllBean;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.http.Api;

import java.util.List;

public class Video_List_Adapter extends RecyclerView.Adapter<Video_List_Adapter.ViewHolder> {

    private Context mContext;

    /**
     * Entries in display order; a null list gives zero rows.
     */
    private List<Video_AllBean.DataBean> mFruitList;

    /**
     * Every row loads this single bean's image, not an image from its own entry.
     */
    private Video_Bean.DataBeanX.DataBean video_dataBean;

    /**
     * Compared with each entry's getVideoNum, not with the adapter position, to pick the current
     * row.
     */
    private int play_index;

    /**
     * The lock flag is only consulted when this is 1; any other value marks just the playing row.
     */
    private int user_mode;

    /**
     * Keeps the passed reference without copying and rebinds every row, so later edits to that
     * list appear only after another notify call.
     */
    public void setDataList(List<Video_AllBean.DataBean> list) {
        mFruitList = list;
        notifyDataSetChanged();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView video_image;
        TextView name;
        RelativeLayout rel_video;
        RelativeLayout rel_lock;
        LinearLayout lin_lock;
        LinearLayout lin_unlock;
        TextView tv_lock_info;

        public ViewHolder(View view) {
            super(view);
            video_image = view.findViewById(R.id.video_image);
            name = view.findViewById(R.id.name);
            rel_video = view.findViewById(R.id.rel_video);
            rel_lock = view.findViewById(R.id.rel_lock);
            lin_lock = view.findViewById(R.id.lin_lock);
            lin_unlock = view.findViewById(R.id.lin_unlock);
            tv_lock_info = view.findViewById(R.id.tv_lock_info);
        }
    }

    public Video_List_Adapter(Context context, List<Video_AllBean.DataBean> lists,
                              Video_Bean.DataBeanX.DataBean dataBean,
                              int index,
                              int mode) {
        mContext = context;
        mFruitList = lists;
        video_dataBean = dataBean;
        play_index = index;
        user_mode = mode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_tab_item, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Video_AllBean.DataBean dataBean = mFruitList.get(position);

        // Read from the shared string map on every bind; the cast means the stored value must be a
        // CharSequence or null.
        holder.tv_lock_info.setText((CharSequence) Api.getStringJson().get("lock_info"));

        if (dataBean != null) {
            Glide.with(mContext).load(video_dataBean.getVideoImg())
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)).placeholder(R.mipmap.splash_loading).error(R.mipmap.splash_loading)).into(holder.video_image);
            // The label uses the entry's own number, not its position, so row 0 holding episode 1
            // shows 1.
            holder.name.setText(String.format(mContext.getString(R.string.tx_index_num), dataBean.getVideoNum()));

            int is_lock = dataBean.getIsLock();
            // Mode 1 with is_lock 1 shows the overlay with lin_unlock only on the row whose number
            // equals play_index, and hides it elsewhere. Mode 1 with any other is_lock shows
            // lin_lock on every row. Any other mode behaves like the is_lock 1 case.
            if(user_mode == 1) {

                if (is_lock == 1) {
                    if (play_index == dataBean.getVideoNum()) {
                        holder.rel_lock.setVisibility(View.VISIBLE);
                        holder.lin_lock.setVisibility(View.GONE);
                        holder.lin_unlock.setVisibility(View.VISIBLE);
                    } else {
                        holder.rel_lock.setVisibility(View.GONE);
                    }

                } else { //展示解锁按钮

                    holder.rel_lock.setVisibility(View.VISIBLE);
                    holder.lin_lock.setVisibility(View.VISIBLE);
                    holder.lin_unlock.setVisibility(View.GONE);

                }
            } else {

                if (play_index == dataBean.getVideoNum()) {
                    holder.rel_lock.setVisibility(View.VISIBLE);
                    holder.lin_lock.setVisibility(View.GONE);
                    holder.lin_unlock.setVisibility(View.VISIBLE);
                } else {
                    holder.rel_lock.setVisibility(View.GONE);
                }
            }

            // The entry rides on the view tag so the click reads the bean bound to the tapped view
            // itself.
            holder.rel_video.setTag(dataBean);
            holder.rel_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Video_AllBean.DataBean dataBean = (Video_AllBean.DataBean) view.getTag();
                    // Taps before a listener is set are ignored.
                    if (dataBean != null && videoPlayClick != null) {
                        videoPlayClick.video_collect_play(dataBean);
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return mFruitList == null ? 0 : mFruitList.size();
    }

    public VideoPop_Play_Click videoPlayClick;
    public void setVideoPop_Play_Click(VideoPop_Play_Click listener) {
        this.videoPlayClick = listener;
    }

    public interface VideoPop_Play_Click {
        void video_collect_play(Video_AllBean.DataBean dataBean);
    }

}
