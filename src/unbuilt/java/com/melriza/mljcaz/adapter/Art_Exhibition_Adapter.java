package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.check.ArtDetailActivity;
import com.melriza.mljcaz.entity.ExhibitionBean;

import java.util.List;

/**
 * Exhibitions: picture, name and dates; a tap opens the exhibition (ArtDetailActivity, extra
 * "artClasDTO").
 */
public class Art_Exhibition_Adapter extends RecyclerView.Adapter<Art_Exhibition_Adapter.MyViewHoder> {
    private List<ExhibitionBean.DataDTO> exhibitionList;
    private Context context;

    public Art_Exhibition_Adapter(List<ExhibitionBean.DataDTO> exhibitionList, Context context) {
        this.exhibitionList = exhibitionList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_art_exhibition, parent, false);
        return new MyViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHoder hoder, int position) {
        ExhibitionBean.DataDTO artClasDTO = exhibitionList.get(position);
        hoder.tv_title.setText(artClasDTO.getVname());
        hoder.tv_time.setText(artClasDTO.getTime());
        Glide.with(context).load(artClasDTO.getImg()).into(hoder.iv_image_drama);
        hoder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean travels as a Serializable extra.
                context.startActivity(new Intent(context, ArtDetailActivity.class).putExtra("artClasDTO", artClasDTO));
            }
        });
    }

    @Override
    public int getItemCount() {
        return exhibitionList == null ? 0 : exhibitionList.size();
    }

    class MyViewHoder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;
        ImageView iv_image_drama;

        public MyViewHoder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_image_drama = itemView.findViewById(R.id.iv_image_drama);
        }
    }
}
