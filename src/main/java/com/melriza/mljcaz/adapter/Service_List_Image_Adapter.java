/*
 * Shows a grid of image URLs with corners rounded to a radius of 20. Tapping an image passes its
 * URL to ImageDialog.show_Img_Dialog.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.tool.ImageDialog;

import java.util.ArrayList;
import java.util.List;

public class Service_List_Image_Adapter extends RecyclerView.Adapter<Service_List_Image_Adapter.MyViewHoder> {
    /**
     * Replaced by the constructor argument, held by reference; null counts as zero items.
     */
    private List<String> imageList = new ArrayList<>();
    private Context context;
    private RequestOptions options = new RequestOptions().transform(new RoundedCorners(20));

    public Service_List_Image_Adapter(List<String> localMediaList, Context context) {
        this.imageList = localMediaList;
        this.context = context;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Service_List_Image_Adapter.MyViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.item_service_list_image, null);
        Service_List_Image_Adapter.MyViewHoder viewHoder = new Service_List_Image_Adapter.MyViewHoder(inflate);
        return viewHoder;
    }

    @Override
    public void onBindViewHolder(@NonNull Service_List_Image_Adapter.MyViewHoder hoder, int position) {

        // The URL is captured by the click listener, so a tap always opens the image bound in this
        // pass.
        String s = imageList.get(position);
        Glide.with(context).load(s).apply(options).into(hoder.iv_item_service_image);
        hoder.iv_item_service_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageDialog.show_Img_Dialog(context, s);
            }
        });

    }

    @Override
    public int getItemCount() {
        return imageList == null ? 0 : imageList.size();
    }

    /**
     * Returns the live list held by this adapter.
     */
    public List<String> getData() {
        return imageList;
    }

    public interface DeleteImage {
        void delete(int pos);
    }

    class MyViewHoder extends RecyclerView.ViewHolder {

        ImageView iv_item_service_image;

        public MyViewHoder(@NonNull View itemView) {
            super(itemView);
            iv_item_service_image = itemView.findViewById(R.id.iv_item_service_image);
        }
    }
}
