/*
 * Shows a list of PaintBean.DataDTO items in a RecyclerView, each row with a center-cropped,
 * rounded-corner image loaded by Glide and a name text. The list is set by setDataList, appended
 * to by addAll_data and emptied by clean. getItemCount reads it and treats a null list as zero
 * rows. Each row's root view carries its item as a tag, and a click passes that item to the
 * Video_Play_Click listener given to setVideo_Play_Click, if one is set.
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
import com.melriza.mljcaz.entity.PaintBean;

import java.util.List;

public class VestPictureAdapter  extends RecyclerView.Adapter<VestPictureAdapter.MyViewHoder> {
    private Context context;
    /**
     * Holds the caller's own list object, not a copy, so clean and addAll_data change the list
     * that was passed in.
     */
    private List<PaintBean.DataDTO>mFruitList;
    private RequestOptions options =  new RequestOptions().transform(new RoundedCorners(20));
    public VestPictureAdapter(Context context) {
        this.context = context;
        notifyDataSetChanged();
    }
    public void setDataList(List<PaintBean.DataDTO> mFruitList) {
        this.mFruitList = mFruitList;
        notifyDataSetChanged();
    }
    /**
     * Empties the held list in place and refreshes the rows; nothing happens while no list has
     * been set.
     */
    public void clean(){
        if(mFruitList!=null){
            mFruitList.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * With no list held yet, the given list is adopted as is; otherwise its items are appended. No
     * change notification is sent here, so the new rows appear only after a later notify call.
     */
    public void addAll_data(List<PaintBean.DataDTO> mFruitList ){
        if(this.mFruitList==null){
            this.mFruitList=mFruitList;
        }else{
            this.mFruitList.addAll(mFruitList);
        }
    }

    @Override
    public MyViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实现布局为inflate
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vest_list_item2, parent, false);
        //最后将布局返回MyViewHoder
        return new MyViewHoder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHoder hoder, final int position) {
        // RecyclerView only asks for positions below getItemCount, so the list is non-null here. A
        // null entry skips binding and leaves a recycled row showing its previous item.
        PaintBean.DataDTO data_bean = mFruitList.get(position);
        if (data_bean != null) {
            Glide.with(context)
                    .load(data_bean.getImg())
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)).placeholder(R.mipmap.splash_loading).error(R.mipmap.splash_loading))
                    .into(hoder.video_image);
            hoder.name.setText(data_bean.getVname());
            // The click handler reads the item back from this tag, so a recycled row always
            // reports the item bound to it last.
            hoder.lin_root.setTag(data_bean);
            hoder.lin_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PaintBean.DataDTO bean= (PaintBean.DataDTO) view.getTag();
                    // Clicks are ignored while no listener is set.
                    if(videoPlayClick!=null){
                        videoPlayClick.video_play(bean);
                    }
                }
            });
        }
    }

    /**
     * 用于展示PaintBean.DataDTO
     */
    public List<PaintBean.DataDTO> getData(){
        return mFruitList;
    }
    @Override
    public int getItemCount() {
        return mFruitList == null ? 0 : mFruitList.size();
    }
    class MyViewHoder extends RecyclerView.ViewHolder {
        ImageView video_image;
        TextView name;
        LinearLayout lin_root;
        public MyViewHoder(View view){
            super(view);
            video_image = view.findViewById(R.id.video_image);
            name = view.findViewById(R.id.name);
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
        public void video_play(PaintBean.DataDTO dataBean);
    }
}
