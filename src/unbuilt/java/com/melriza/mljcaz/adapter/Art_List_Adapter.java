package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.check.FindListActivity;
import com.melriza.mljcaz.entity.ArtListBean;

import java.util.List;

/**
 * Art categories, each a title over a sideways row of some of its works; tapping the category
 * or any of its works opens the category's full list (FindListActivity, extra "typeName").
 */
public class Art_List_Adapter extends RecyclerView.Adapter<Art_List_Adapter.MyViewHoder> {
    private List<ArtListBean.DataDTO> artList;
    private Context context;

    public Art_List_Adapter(List<ArtListBean.DataDTO> artList, Context context) {
        this.artList = artList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_art_list, parent, false);
        return new MyViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHoder hoder, int position) {
        ArtListBean.DataDTO dataDTO = artList.get(position);
        hoder.tv_title.setText(dataDTO.getTypeName());
        hoder.rv_picture.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        hoder.rv_picture.setAdapter(new PictureAdapter(dataDTO.getArtClas(), dataDTO.getTypeName()));
        hoder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_type(dataDTO.getTypeName());
            }
        });
    }

    private void open_type(String typeName) {
        context.startActivity(new Intent(context, FindListActivity.class).putExtra("typeName", typeName));
    }

    @Override
    public int getItemCount() {
        return artList == null ? 0 : artList.size();
    }

    class MyViewHoder extends RecyclerView.ViewHolder {
        TextView tv_title;
        RecyclerView rv_picture;

        public MyViewHoder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            rv_picture = itemView.findViewById(R.id.rv_picture1);
        }
    }

    /**
     * One category's works.
     */
    class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureHoder> {
        private List<ArtListBean.DataDTO.ArtClasDTO> pictures;
        private String typeName;

        PictureAdapter(List<ArtListBean.DataDTO.ArtClasDTO> pictures, String typeName) {
            this.pictures = pictures;
            this.typeName = typeName;
        }

        @NonNull
        @Override
        public PictureHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_art_list2, parent, false);
            return new PictureHoder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PictureHoder hoder, int position) {
            ArtListBean.DataDTO.ArtClasDTO artClasDTO = pictures.get(position);
            hoder.tv_title.setText(artClasDTO.getVname());
            Glide.with(context).load(artClasDTO.getImg()).into(hoder.iv_image);
            hoder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open_type(typeName);
                }
            });
        }

        @Override
        public int getItemCount() {
            return pictures == null ? 0 : pictures.size();
        }

        class PictureHoder extends RecyclerView.ViewHolder {
            TextView tv_title;
            ImageView iv_image;

            PictureHoder(@NonNull View itemView) {
                super(itemView);
                tv_title = itemView.findViewById(R.id.tv_title);
                iv_image = itemView.findViewById(R.id.iv_image);
            }
        }
    }
}
