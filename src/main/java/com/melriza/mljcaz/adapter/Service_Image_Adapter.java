/*
 * Shows locally picked media as rounded thumbnails, each with a delete icon. For each item, the
 * compressed file path is loaded when present, and the real path otherwise. A tap on delete only
 * reports the row's current position to the DeleteImage callback. The adapter never removes the
 * item itself, so the callback owner must change the list and notify the adapter.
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
import com.luck.picture.lib.entity.LocalMedia;
import com.melriza.mljcaz.R;

import java.util.ArrayList;
import java.util.List;

public class Service_Image_Adapter extends RecyclerView.Adapter<Service_Image_Adapter.MyViewHoder> {
    /**
     * The caller's list replaces this default in the constructor and is shared by reference, so
     * the delete callback can edit it in place.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private Context context;
    /**
     * One shared options object with a corner radius of 16, reused on every bind.
     */
    private RequestOptions options = new RequestOptions().transform(new RoundedCorners(16));
    private com.melriza.mljcaz.adapter.Service_Image_Adapter.DeleteImage deleteImage;

    public Service_Image_Adapter(List<LocalMedia> localMediaList, Context context) {
        this.localMediaList = localMediaList;
        this.context = context;
        notifyDataSetChanged();
    }

    public void setDeleteImage(com.melriza.mljcaz.adapter.Service_Image_Adapter.DeleteImage deleteImage) {
        this.deleteImage = deleteImage;
    }

    @NonNull
    @Override
    public Service_Image_Adapter.MyViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.item_service_image, null);
        Service_Image_Adapter.MyViewHoder viewHoder = new Service_Image_Adapter.MyViewHoder(inflate);
        return viewHoder;
    }

    @Override
    public void onBindViewHolder(@NonNull Service_Image_Adapter.MyViewHoder hoder, int position) {

        LocalMedia localMedia = localMediaList.get(position);
        // The compressed path wins only when it is non-null and non-empty. Example: compressPath
        // "" with realPath "/x.jpg" loads "/x.jpg".
        String path = "";
        if (localMedia.getCompressPath() != null && !localMedia.getCompressPath().isEmpty()) {
            path = localMedia.getCompressPath();
        } else {
            path = localMedia.getRealPath();
        }
        Glide.with(context).load(path).apply(options).into(hoder.iv_item_service_image);
        hoder.iv_item_image_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteImage != null) {
                    // getLayoutPosition is read at click time, so after earlier rows are removed
                    // it still names this row's current index rather than the index from its last
                    // bind.
                    deleteImage.delete(hoder.getLayoutPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return localMediaList == null ? 0 : localMediaList.size();
    }

    /**
     * Returns the live list, for example so a caller can read the chosen media or remove an entry
     * before notifying.
     */
    public List<LocalMedia> getData() {
        return localMediaList;
    }

    public interface DeleteImage {
        void delete(int pos);
    }

    class MyViewHoder extends RecyclerView.ViewHolder {

        ImageView iv_item_service_image;
        ImageView iv_item_image_del;

        public MyViewHoder(@NonNull View itemView) {
            super(itemView);
            iv_item_service_image = itemView.findViewById(R.id.iv_item_service_image);
            iv_item_image_del = itemView.findViewById(R.id.iv_item_image_del);
        }
    }
}
