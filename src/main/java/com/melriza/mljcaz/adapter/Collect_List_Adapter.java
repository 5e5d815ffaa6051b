/*
 * Lists collected videos, and each row shows a cover, a name and a tag with the viewing progress.
 * A tapped row's bean goes to the VideoCollect_Play_Click listener. setDataList replaces the list
 * and redraws. addAll_data appends without redrawing, and clean empties the list in place.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.entity.Video_Bean;

import java.util.List;

public class Collect_List_Adapter extends RecyclerView.Adapter<Collect_List_Adapter.ViewHolder> {

    private Context mContext;
    /**
     * setDataList and addAll_data keep the caller's list object itself, so clean and later appends
     * change that same list.
     */
    private List<Video_Bean.DataBeanX.DataBean> mFruitList;

    public Collect_List_Adapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setDataList(List<Video_Bean.DataBeanX.DataBean> list) {
        mFruitList = list;
        notifyDataSetChanged();
    }

    /**
     * Clears the held list in place and redraws; does nothing while no list has been set.
     */
    public void clean() {
        if (mFruitList != null) {
            mFruitList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The first call adopts data as the backing list, and later calls append to it. No notify is
     * sent, so the caller must trigger a refresh before the new rows appear.
     */
    public void addAll_data(List<Video_Bean.DataBeanX.DataBean> data) {
        if (mFruitList == null) {
            mFruitList = data;
        } else {
            mFruitList.addAll(data);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_collect_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public VideoCollect_Play_Click videoPlayClick;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry skips all binding, so that row's views keep whatever the holder last
        // displayed.
        Video_Bean.DataBeanX.DataBean datas = mFruitList.get(position);
        if (datas != null) {
            Glide.with(mContext)
                    .load(datas.getVideoImg())
                    .apply(new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(20))
                            .placeholder(R.mipmap.splash_loading)
                            .error(R.mipmap.splash_loading))
                    .into(holder.video_image);

            holder.name.setText(datas.getVname());//名字
            // An index above zero fills the start_index format string with it (for example, 5
            // yields that text with 5); zero or a negative value shows no_start instead.
            if (datas.getIndex() > 0) {
                holder.tx_tag.setText(String.format(mContext.getString(R.string.start_index), datas.getIndex()));
            } else {
                holder.tx_tag.setText(mContext.getString(R.string.no_start));
            }

            // The bean is stored under the video_play_1 key so the click reads the bean of the row
            // currently bound to this recycled holder.
            holder.lin_root.setTag(R.id.video_play_1, datas);
            holder.lin_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Video_Bean.DataBeanX.DataBean dd = (Video_Bean.DataBeanX.DataBean) v.getTag(R.id.video_play_1);
                    // Taps are dropped while no listener has been registered.
                    if (videoPlayClick != null) videoPlayClick.video_collect_play(dd);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before any data arrives.
        return mFruitList == null ? 0 : mFruitList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView video_image;//封面
        TextView name;//名字
        TextView tx_tag;
        LinearLayout lin_root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            video_image = itemView.findViewById(R.id.video_image);
            name = itemView.findViewById(R.id.name);
            tx_tag = itemView.findViewById(R.id.tx_tag);
            lin_root = itemView.findViewById(R.id.lin_root);
        }
    }

    public void setVideoCollect_Play_Click(VideoCollect_Play_Click videoPlayClick) {
        this.videoPlayClick = videoPlayClick;
    }

    public interface VideoCollect_Play_Click {
        /**
         * Called with the bean of the tapped row, taken from the view tag.
         */
        void video_collect_play(Video_Bean.DataBeanX.DataBean data);
    }
}
