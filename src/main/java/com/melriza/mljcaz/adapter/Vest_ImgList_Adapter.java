/*
 * Lists ArtistImgBean.DataBean items in a RecyclerView, each row showing a center-cropped,
 * rounded-corner Glide image and the item's see count. Data enters through setDataList,
 * addAll_data and clean, which all work on one held list. getItemCount treats that list as empty
 * when it is null. Clicking a row hands the item stored in its root view's tag to the
 * Video_Play_Click listener, when one has been set.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.entity.ArtistImgBean;

import java.util.List;

public class Vest_ImgList_Adapter extends RecyclerView.Adapter<Vest_ImgList_Adapter.ViewHolder> {
    private Context mContext;
    /**
     * This is the list passed by the caller, not a copy, so later changes made here also show up
     * in the caller's list.
     */
    private List<ArtistImgBean.DataBean>mFruitList;
    public Vest_ImgList_Adapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<ArtistImgBean.DataBean> mFruitList) {
        this.mFruitList = mFruitList;
        notifyDataSetChanged();
    }
    /**
     * Clears the held list in place and refreshes; with no list set it does nothing at all.
     */
    public void clean(){
        if(mFruitList!=null){
            mFruitList.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * Adopts the given list when none is held, otherwise appends its items. No notification is
     * sent, so the rows refresh only on a later notify call.
     */
    public void addAll_data(List<ArtistImgBean.DataBean> mFruitList ){
        if(this.mFruitList==null){
            this.mFruitList=mFruitList;
        }else{
            this.mFruitList.addAll(mFruitList);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实现布局为inflate
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vest_imglist_item, parent, false);
        //最后将布局返回ViewHolder
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Positions come from RecyclerView and stay below getItemCount, so the list exists here. A
        // null entry leaves the recycled row unchanged.
        ArtistImgBean.DataBean data_bean = mFruitList.get(position);
        if (data_bean != null) {
            Glide.with(mContext)
                    .load(data_bean.getImg())
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)).placeholder(R.mipmap.splash_loading).error(R.mipmap.splash_loading))
                    .into(holder.video_image);
            // String.valueOf is needed because setText with an int argument is taken as a string
            // resource id, not as text.
            holder.tx_times.setText(String.valueOf(data_bean.getSeeCount()));
            // The click handler reads the item back from this tag rather than from the position.
            holder.lin_root.setTag(data_bean);
            holder.lin_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArtistImgBean.DataBean bean= (ArtistImgBean.DataBean) view.getTag();
                    // Without a listener the click has no effect.
                    if(videoPlayClick!=null){
                        videoPlayClick.video_play(bean);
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
        ImageView video_image;
        TextView tx_times;
        LinearLayout lin_root;
        public ViewHolder(View view){
            super(view);
            video_image = view.findViewById(R.id.video_image);
            tx_times = view.findViewById(R.id.tx_times);
            lin_root = view.findViewById(R.id.lin_root);
        }
    }

    /**
     * 初始化点击事件的接口
     */
    public Video_Play_Click videoPlayClick;
    public void setVideo_Play_Click(Video_Play_Click videoPlayClick){
        this.videoPlayClick=videoPlayClick;
    }
    /**
     * 点击事件回调接口
     */
    public interface Video_Play_Click{
        public void video_play(ArtistImgBean.DataBean dataBean);
    }
}
