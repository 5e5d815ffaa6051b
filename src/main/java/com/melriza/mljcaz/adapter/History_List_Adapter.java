/*
 * Lists watch-history records, and each row shows a cover, a name and a tag derived from the
 * record's videoNum string. Tapping a row passes its record to the VideoHistory_Play_Click
 * listener. Data comes in through setDataList (replace and redraw) or addAll_data (append without
 * redraw). clean empties the list in place, and getAll_data exposes it.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.melriza.mljcaz.entity.HistoryBean;

import java.util.List;

public class History_List_Adapter extends RecyclerView.Adapter<History_List_Adapter.ViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's list object itself; clean and addAll_data change that same list.
     */
    private List<HistoryBean.DataBean.RecordsBean> mFruitList;

    public History_List_Adapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setDataList(List<HistoryBean.DataBean.RecordsBean> list) {
        mFruitList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, or null before any data has been set.
     */
    public List<HistoryBean.DataBean.RecordsBean> getAll_data() {
        return mFruitList;
    }

    /**
     * Clears in place and redraws; does nothing while no list is held.
     */
    public void clean() {
        if (mFruitList != null) {
            mFruitList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The first call adopts data as the list, and later calls append. No notify is sent, so the
     * caller must refresh the view afterwards.
     */
    public void addAll_data(List<HistoryBean.DataBean.RecordsBean> data) {
        if (mFruitList == null) {
            mFruitList = data;
        } else {
            mFruitList.addAll(data);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_history_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public VideoHistory_Play_Click videoPlayClick;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null record skips binding entirely, leaving the holder's previous content on screen.
        HistoryBean.DataBean.RecordsBean datas = mFruitList.get(position);
        if (datas != null) {
            Glide.with(mContext)
                    .load(datas.getVideoImg())
                    .apply(new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(20))
                            .placeholder(R.mipmap.splash_loading)
                            .error(R.mipmap.splash_loading))
                    .into(holder.video_image);

            holder.name.setText(datas.getVname());//名字

            // videoNum arrives as a string. "3" shows the start_index text with 3, while "0", a
            // negative number, null or "" shows no_start. A non-numeric string makes
            // Integer.valueOf throw, and the empty catch leaves tx_tag unchanged.
            String ff = datas.getVideoNum();
            if (!TextUtils.isEmpty(ff)) {
                try {
                    int iii = Integer.valueOf(ff);
                    if (iii > 0) {
                        holder.tx_tag.setText(String.format(mContext.getString(R.string.start_index), iii));
                    } else {
                        holder.tx_tag.setText(mContext.getString(R.string.no_start));
                    }

                } catch (Exception e) {
                }

            } else {
                holder.tx_tag.setText(mContext.getString(R.string.no_start));
            }

            // The record is stored under the video_play_1 key so the click handler gets the record
            // currently bound to this recycled holder.
            holder.lin_root.setTag(R.id.video_play_1, datas);
            holder.lin_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HistoryBean.DataBean.RecordsBean dd = (HistoryBean.DataBean.RecordsBean) v.getTag(R.id.video_play_1);
                    // Taps are ignored until a listener is registered.
                    if (videoPlayClick != null) videoPlayClick.video_collect_play(dd);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mFruitList == null ? 0 : mFruitList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView video_image;//封面
        TextView name;//名字
        TextView tx_tag;
        LinearLayout lin_root;
        TextView tx_all;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            video_image = itemView.findViewById(R.id.video_image);
            name = itemView.findViewById(R.id.name);
            tx_tag = itemView.findViewById(R.id.tx_tag);
            lin_root = itemView.findViewById(R.id.lin_root);
            tx_all = itemView.findViewById(R.id.tx_all);

        }
    }

    public void setVideoHistory_Play_Click(VideoHistory_Play_Click videoPlayClick) {
        this.videoPlayClick = videoPlayClick;
    }

    public interface VideoHistory_Play_Click {
        /**
         * Called with the record of the tapped row.
         */
        void video_collect_play(HistoryBean.DataBean.RecordsBean data);
    }
}
