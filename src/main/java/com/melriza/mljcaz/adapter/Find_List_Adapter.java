/*
 * Shows found items as cards with a title and an image. Each image height is chosen once per item
 * at random, so cards differ in height. Heights are generated in the constructor for the list
 * given there and are looked up by position during binding. Tapping a card starts
 * SearchDetailActivity with the item attached as the "artClasDTO" extra.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.check.SearchDetailActivity;
import com.melriza.mljcaz.entity.FindListBean;

import java.util.ArrayList;
import java.util.List;

public class Find_List_Adapter extends RecyclerView.Adapter<Find_List_Adapter.MyViewHoder> {
    private List<FindListBean.DataDTO> serviceListBeanList;
    /**
     * Parallel to serviceListBeanList: heights.get(i) is the image height for item i.
     */
    private List<Integer> heights = new ArrayList<>();
    private Context context;

    /**
     * 构造方法
     *
     * @param serviceListBeanList 产生出来数据集合
     */
    public Find_List_Adapter(List<FindListBean.DataDTO> serviceListBeanList, Context context) {
        this.serviceListBeanList = serviceListBeanList;
        this.context = context;
        // getRandomHeight calls size() on the list, so the constructor needs a non-null list.
        getRandomHeight(serviceListBeanList);
        notifyDataSetChanged();
    }

    /**
     * 当RecyclerView需要一个新的ViewHolder来表示一个项目时，返回一个新的ViewHolder，通常通过膨胀一个新的视图来实现
     */
    @NonNull
    @Override
    public MyViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout_ attributes on the item's root view are not
        // applied.
        View view = View.inflate(parent.getContext(), R.layout.item_find_list, null);
        return new MyViewHoder(view);
    }

    /**
     * 在给定位置将数据绑定到ViewHolder。
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHoder hoder, int position) {
        //得到数据
        FindListBean.DataDTO artClasDTO = serviceListBeanList.get(position);
        hoder.name.setText(artClasDTO.getVname());
        ViewGroup.LayoutParams layoutParams = hoder.iv_image_drama.getLayoutParams();
        // Applies the height drawn for this position. Widths come from the layout, so only the
        // height varies between cards.
        layoutParams.height = heights.get(position);
        hoder.iv_image_drama.setLayoutParams(layoutParams);
        Glide.with(context).load(artClasDTO.getImg()).into(hoder.iv_image_drama);
        //点击item的监听效果
        hoder.cv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchDetailActivity.class);
                // This putExtra overload accepts the bean only if DataDTO is Serializable or
                // Parcelable.
                intent.putExtra("artClasDTO", artClasDTO);
                context.startActivity(intent);

            }
        });
    }

    public static interface DeleteImage {
        public void delete(int position);
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<FindListBean.DataDTO> getData() {
        return serviceListBeanList;
    }

    /**
     * 返回数据条数
     */
    @Override
    public int getItemCount() {
        return serviceListBeanList == null ? 0 : serviceListBeanList.size();
    }

    /**
     * 自定义ViewHolder
     */
    class MyViewHoder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView iv_image_drama;
        CardView cv_image;

        public MyViewHoder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_title);
            iv_image_drama = itemView.findViewById(R.id.iv_image_drama);
            cv_image = itemView.findViewById(R.id.cv_image);
        }
    }

    /**
     * Each height is 400 + r * 400 with r in [0, 1), truncated by the int cast, which gives 400 to
     * 799. For example, r = 0.5 yields 600.
     */
    private void getRandomHeight(List<FindListBean.DataDTO> list) {
        heights = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            heights.add((int) (400 + Math.random() * (800 - 400)));
        }
    }
}
