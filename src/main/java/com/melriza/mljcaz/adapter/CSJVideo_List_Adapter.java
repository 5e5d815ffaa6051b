/*
 * Shows a strip of episode tiles numbered start_index + 1 through end_index, and every tile uses
 * the same cover image. Each tile shows its 1-based episode number. The tile whose number equals
 * play_index gets a lock overlay. A tap on any other tile passes its number to the
 * VideoPop_Play_Click listener. setDataList moves the number window and redraws every row.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melriza.mljcaz.R;

public class CSJVideo_List_Adapter extends RecyclerView.Adapter<CSJVideo_List_Adapter.ViewHolder> {

    private Context mContext;
    /**
     * Exclusive lower bound of the window: row 0 shows episode start_index + 1.
     */
    private int start_index;
    /**
     * Inclusive upper bound: the last row shows episode end_index, because the row count is
     * end_index - start_index.
     */
    private int end_index;
    /**
     * Episode currently playing, compared against the 1-based numbers computed in
     * onBindViewHolder.
     */
    private int play_index;
    private String cover_image;

    public CSJVideo_List_Adapter(Context mContext, int start, int end, int play_index, String cover_image) {
        this.mContext = mContext;
        this.start_index = start;
        this.end_index = end;
        this.play_index = play_index;
        this.cover_image = cover_image;
    }

    /**
     * Replaces both bounds and rebinds every visible row, so the lock overlay and the numbers
     * follow the new window.
     */
    public void setDataList(int start, int end) {
        this.start_index = start;
        this.end_index = end;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.csj_video_tab_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public VideoPop_Play_Click videoPlayClick;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every tile loads the single cover_image. It is resized to 440x600, then center-cropped
        // and given 20px rounded corners, and splash_loading shows while loading and on error.
        Glide.with(mContext)
                .load(cover_image)
                .apply(new RequestOptions()
                        .override(440, 600)
                        .transforms(new CenterCrop(), new RoundedCorners(20))
                        .placeholder(R.mipmap.splash_loading)
                        .error(R.mipmap.splash_loading))
                .into(holder.video_image);

        // Example: start_index 20 and end_index 30 give 10 rows; position 0 shows 21 and position
        // 9 shows 30.
        int index = start_index + position + 1;

        holder.name.setText(String.format(mContext.getString(R.string.tx_index_num), index));
        if (index == play_index) {
            holder.rel_lock.setVisibility(View.VISIBLE);
        } else {
            holder.rel_lock.setVisibility(View.GONE);
        }
        // The number is kept on the view tag so the shared click listener reads the number of
        // whatever row the recycled holder currently shows.
        holder.rel_video.setTag(index);
        holder.rel_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();

                // Numbers of zero or below are ignored; with a non-negative start_index the
                // smallest number is 1.
                if (index <= 0) {
                    return;
                }

                // Tapping the episode that is already playing does nothing.
                if (index == play_index) {
                    return;
                }

                // There is no null check on this call, so setVideoPop_Play_Click must be called
                // before any tile can be tapped.
                videoPlayClick.video_collect_play(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return end_index - start_index;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView video_image;//封面
        TextView name;//名字
        RelativeLayout rel_video;
        /**
         * Made visible only on the tile matching play_index and hidden (GONE) on all others.
         */
        RelativeLayout rel_lock;
        LinearLayout lin_unlock;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            video_image = itemView.findViewById(R.id.video_image);
            name = itemView.findViewById(R.id.name);
            rel_video = itemView.findViewById(R.id.rel_video);
            rel_lock = itemView.findViewById(R.id.rel_lock);
            lin_unlock = itemView.findViewById(R.id.lin_unlock);
        }
    }

    public void setVideoPop_Play_Click(VideoPop_Play_Click videoPlayClick) {
        this.videoPlayClick = videoPlayClick;
    }

    /**
     * Receives the 1-based episode number of the tapped tile.
     */
    public interface VideoPop_Play_Click {
        void video_collect_play(int item);
    }
}
