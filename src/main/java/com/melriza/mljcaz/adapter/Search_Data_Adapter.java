/*
 * Shows video search results as rows that each hold two alternative layouts in one inflated item:
 * a compact one under rel_root and an expanded one under rel_root_1. Only the row whose position
 * equals pos_sel shows the expanded layout, and refresh_item changes pos_sel and rebinds every
 * row. Tapping a compact row passes its position to Search_video_sel, and tapping tx_play in the
 * expanded row passes the row's bean to Search_video_play. In the expanded layout only, the first
 * match of the search text in the title and the description is painted red.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

public class Search_Data_Adapter extends RecyclerView.Adapter<Search_Data_Adapter.ViewHolder> {
    /**
     * Held by reference and not copied, so changes made by the caller appear only after a notify
     * call such as refresh_item.
     */
    private List<Video_Bean.DataBeanX.DataBean> mFruitList;
    private Context mContext;
    /**
     * May be null; clicks are then ignored rather than failing.
     */
    public VideoSearch_Data_Click videoPlayClick;

    /**
     * Set once in the constructor; null or empty turns the red highlighting off.
     */
    private String search_txt;
    public void setVideoSearch_Data_Click(VideoSearch_Data_Click videoPlayClick) {
        this.videoPlayClick=videoPlayClick;
    }

    /**
     * Holds -1 because positions start at 0, so no row starts expanded.
     */
    private int pos_sel=-1;


    /**
     * Both layouts live in one item view, so every bind must set the visibility of both roots;
     * otherwise a recycled holder would keep the layout of the row it showed before.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_icon;
        TextView tx_title;
        TextView tx_tag;
        TextView tx_play_num;
        TextView tx_desc;
        RelativeLayout rel_root;

        RelativeLayout rel_root_1;
        ImageView img_icon_1;
        TextView tx_title_1;
        TextView tx_play_num_1;
        TextView tx_tag_1;
        TextView tx_desc_1;
        TextView tx_play;

        public ViewHolder(View view) {
            super(view);
            img_icon = view.findViewById(R.id.img_icon);
            tx_title = view.findViewById(R.id.tx_title);
            tx_tag = view.findViewById(R.id.tx_tag);
            tx_play_num = view.findViewById(R.id.tx_play_num);
            tx_desc = view.findViewById(R.id.tx_desc);
            rel_root = view.findViewById(R.id.rel_root);

            rel_root_1 = view.findViewById(R.id.rel_root_1);
            img_icon_1 = view.findViewById(R.id.img_icon_1);
            tx_title_1 = view.findViewById(R.id.tx_title_1);
            tx_play_num_1 = view.findViewById(R.id.tx_play_num_1);
            tx_tag_1 = view.findViewById(R.id.tx_tag_1);
            tx_desc_1 = view.findViewById(R.id.tx_desc_1);
            tx_play = view.findViewById(R.id.tx_play);
        }
    }

    public Search_Data_Adapter(Context mContext, List<Video_Bean.DataBeanX.DataBean> list,String search_txt) {
        this.mContext = mContext;
        this.mFruitList = list;
        this.search_txt=search_txt;
    }

    @NonNull
    @Override
    public Search_Data_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_data_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Search_Data_Adapter.ViewHolder holder, int position) {
        Video_Bean.DataBeanX.DataBean sname = mFruitList.get(position);
        // A null entry skips binding entirely, so the holder keeps whatever it showed last.
        if (sname != null) {
            // Example: after refresh_item(2), row 2 shows rel_root_1 and every other row shows
            // rel_root.
            if(pos_sel==position){
                holder.rel_root.setVisibility(View.GONE);
                holder.rel_root_1.setVisibility(View.VISIBLE);

                // CenterCrop runs before RoundedCorners(20), so the corners are rounded on the
                // cropped bitmap; the same image serves as placeholder and error image.
                RequestOptions options=new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(20)).placeholder(R.mipmap.splash_loading); //加载成功之前占位图
                Glide.with(mContext).load(sname.getVideoImg()).apply(options.error(R.mipmap.splash_loading)).into(holder.img_icon_1);

                // An empty category hides the tag, and a non-empty one shows it again, undoing a
                // GONE left by a recycled row.
                if(TextUtils.isEmpty(sname.getCategories())){
                    holder.tx_tag_1.setVisibility(View.GONE);
                }else{
                    holder.tx_tag_1.setVisibility(View.VISIBLE);
                    holder.tx_tag_1.setText(sname.getCategories());
                }

                holder.tx_play_num_1.setText(ToolUtil.getCode(sname.getSeeNum()));


                String title=sname.getVname();
                // Only the first occurrence is coloured, and matching is case-sensitive. Example:
                // title "abcab" with search "ab" gives indexOf 0, so span 0 to 2 is red and the
                // second "ab" stays plain.
                if(!TextUtils.isEmpty(search_txt)){
                    if(!TextUtils.isEmpty(title)){
                        if(title.contains(search_txt)){
                            int strindex=title.indexOf( search_txt);
                            SpannableString ss=new SpannableString(title);
                            ForegroundColorSpan fore_color=new ForegroundColorSpan(Color.RED);
                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text
                            // inserted at either edge of the match.
                            ss.setSpan(fore_color,strindex, strindex+search_txt.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.tx_title_1.setText(ss);
                        }else{
                            holder.tx_title_1.setText(title);
                        }
                    }else{
                        holder.tx_title_1.setText(title);
                    }
                }else{
                    holder.tx_title_1.setText(title);
                }


                // Same highlighting rule as the title, applied to the description shown in
                // tx_desc_1.
                String content=sname.getDesp();
                if(!TextUtils.isEmpty(search_txt)){
                    if(!TextUtils.isEmpty(content)){
                        if(content.contains(search_txt)){
                            int strindex=content.indexOf( search_txt);
                            SpannableString ss=new SpannableString(content);
                            ForegroundColorSpan fore_color=new ForegroundColorSpan(Color.RED);
                            ss.setSpan(fore_color,strindex, strindex+search_txt.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.tx_desc_1.setText(ss);
                        }else{
                            holder.tx_desc_1.setText(content);
                        }
                    }else{
                        holder.tx_desc_1.setText(content);
                    }
                }else{
                    holder.tx_desc_1.setText(content);
                }

                // The bean is stored as the view's tag and read back in onClick, so the click
                // reports the bean from this view's latest bind.
                holder.tx_play.setTag(sname);
                holder.tx_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Video_Bean.DataBeanX.DataBean club = (Video_Bean.DataBeanX.DataBean)v.getTag();
                        if (videoPlayClick != null) {
                            videoPlayClick.Search_video_play(club);
                        }
                    }
                });
            }else{
                holder.rel_root.setVisibility(View.VISIBLE);
                holder.rel_root_1.setVisibility(View.GONE);
                RequestOptions options=new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(20)).placeholder(R.mipmap.splash_loading); //加载成功之前占位图
                Glide.with(mContext).load(sname.getVideoImg()).apply(options.error(R.mipmap.splash_loading)).into(holder.img_icon);

                holder.tx_title.setText(sname.getVname());
                if(TextUtils.isEmpty(sname.getCategories())){
                    holder.tx_tag.setVisibility(View.GONE);
                }else{
                    holder.tx_tag.setVisibility(View.VISIBLE);
                    holder.tx_tag.setText(sname.getCategories());
                }

                holder.tx_play_num.setText(ToolUtil.getCode(sname.getSeeNum()));

                holder.tx_desc.setText(sname.getDesp());

                // Stores the position at bind time as a boxed Integer; the listener unboxes it
                // with the int cast.
                holder.rel_root.setTag(position);
                holder.rel_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int club = (int)v.getTag();
                        if (videoPlayClick != null) {
                            videoPlayClick.Search_video_sel(club);
                        }
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return (mFruitList == null) ? 0 : mFruitList.size();
    }


    /**
     * Any value that matches no position, such as -1, collapses every row. notifyDataSetChanged
     * rebinds all rows, so the row that was expanded before collapses as well.
     */
    public void refresh_item(int pos) {
        pos_sel=pos;
        notifyDataSetChanged();
    }

    /**
     * Callbacks fired by row taps: the compact row sends its position, and the play button sends
     * the bean.
     */
    public interface VideoSearch_Data_Click {//点击监听
        void Search_video_sel(int pos);
        void Search_video_play(Video_Bean.DataBeanX.DataBean s);
    }

}
