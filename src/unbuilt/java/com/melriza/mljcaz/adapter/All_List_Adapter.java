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
import com.melriza.mljcaz.tool.ToolUtil;

import java.util.List;

/**
 * The drama library grid: cover, name, category and play count; a tap plays the drama. The list
 * may be null until data arrives, and null shows no rows.
 */
public class All_List_Adapter extends RecyclerView.Adapter<All_List_Adapter.ViewHolder> {

    private Context mContext;
    private List<Video_Bean.DataBeanX.DataBean> mFruitList;
    public Video_Play_Click videoPlayClick;

    public All_List_Adapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setVideo_Play_Click(Video_Play_Click videoPlayClick) {
        this.videoPlayClick = videoPlayClick;
    }

    public void setDataList(List<Video_Bean.DataBeanX.DataBean> list) {
        mFruitList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, or adopts the given one when none is held. It does not
     * notify, so the caller must refresh the view afterwards.
     */
    public void addAll_data(List<Video_Bean.DataBeanX.DataBean> data) {
        if (mFruitList == null) {
            mFruitList = data;
        } else {
            mFruitList.addAll(data);
        }
    }

    /**
     * Clears the held list in place and redraws.
     */
    public void clean() {
        if (mFruitList != null) {
            mFruitList.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Video_Bean.DataBeanX.DataBean datas = mFruitList.get(position);
        if (datas != null) {
            Glide.with(mContext)
                    .load(datas.getVideoImg())
                    .apply(new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(20))
                            .placeholder(R.mipmap.splash_loading)
                            .error(R.mipmap.splash_loading))
                    .into(holder.video_image);
            holder.name.setText(datas.getVname());
            holder.tx_tag.setText(datas.getCategories());
            holder.tx_play_num.setText(ToolUtil.getCode(datas.getSeeNum()));

            // A keyed tag is used so the bean can sit next to other tags on the same view.
            holder.lin_root.setTag(R.id.video_play_1, datas);
            holder.lin_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Video_Bean.DataBeanX.DataBean club = (Video_Bean.DataBeanX.DataBean) v.getTag(R.id.video_play_1);
                    if (videoPlayClick != null) {
                        videoPlayClick.video_play(club);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mFruitList == null ? 0 : mFruitList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lin_root;
        ImageView video_image;
        TextView name;
        TextView tx_tag;
        TextView tx_play_num;

        public ViewHolder(@NonNull View view) {
            super(view);
            lin_root = view.findViewById(R.id.lin_root);
            video_image = view.findViewById(R.id.video_image);
            name = view.findViewById(R.id.name);
            tx_tag = view.findViewById(R.id.tx_tag);
            tx_play_num = view.findViewById(R.id.tx_play_num);
        }
    }

    public interface Video_Play_Click {//点击监听
        void video_play(Video_Bean.DataBeanX.DataBean s);
    }
}
