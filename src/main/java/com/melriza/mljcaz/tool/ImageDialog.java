/*
 * Shows an image full screen in a dialog and sends like toggles to the server. show_Img_Dialog
 * inflates the layout, loads the URL into a zoomable PhotoView with Glide, and keeps the like icon
 * and count views in static fields. addLike writes to those same views after a successful reply,
 * so it depends on show_Img_Dialog having set them first. The like row is hidden in this dialog.
 */
package com.melriza.mljcaz.tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.custom.FullScreenDialog;
import com.melriza.mljcaz.entity.ArtistImgBean;
import com.melriza.mljcaz.http.OkHttpManager;
import com.xuexiang.xui.widget.imageview.photoview.PhotoView;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageDialog {


    /**
     * These fields are shared by both methods and are reassigned on each show_Img_Dialog call, so
     * they point at the views of the most recently opened dialog.
     */
    private static ImageView img_like;
    private static TextView tx_like;

    public static void show_Img_Dialog(Context context, String url){

        RelativeLayout dView = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.show_img_lay, null);

        FullScreenDialog activityDialog = new FullScreenDialog(context);

        LinearLayout lin_like = dView.findViewById(R.id.lin_like);

        img_like = dView.findViewById(R.id.img_like);
        ImageView img_back = dView.findViewById(R.id.img_back);
        tx_like = dView.findViewById(R.id.tx_like);
        RelativeLayout rel_root = dView.findViewById(R.id.rel_root);

        PhotoView photoView = dView.findViewById(R.id.photoView);

        Glide.with(context)
                .load(url)
                .into(photoView);


        lin_like.setVisibility(View.GONE);
        // Tapping anywhere on the root layout closes the dialog, just as the back icon does.
        rel_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityDialog.dismiss();
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityDialog.dismiss();
            }
        });

        // The content view is set on the window after show(), so the inflated layout replaces the
        // dialog's default content.
        activityDialog.show();
        activityDialog.setCanceledOnTouchOutside(true);
        Window window = activityDialog.getWindow();
        window.setContentView(dView);

    }

    /**
     * Only the vid goes to the server. The direction of the toggle is decided locally from the
     * bean's current isLike, and only after a code 200 reply. A failed call leaves the bean and
     * the views unchanged.
     */
    public static void addLike(ArtistImgBean.DataBean dataBean){
        OkHttpManager.getInstance().addLike(dataBean.getVid(), new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String json) {
                try {
                    JSONObject response = new JSONObject(json);
                    int code = response.getInt("code");
                    if (code == 200){
                        // Example: isLike 1 with likeCount 10 becomes isLike 0 with 9 and the
                        // outline icon. Any other isLike value adds one and switches to the
                        // selected icon.
                        int isLike = dataBean.getIsLike();
                        int likeCount = dataBean.getLikeCount();
                        if (isLike == 1){
                            img_like.setImageResource(R.mipmap.like_icon);
                            dataBean.setLikeCount(likeCount - 1);
                            tx_like.setText(String.valueOf(dataBean.getLikeCount()));
                            dataBean.setIsLike(0);
                        }else {
                            img_like.setImageResource(R.mipmap.like_sel_icon);
                            dataBean.setLikeCount(likeCount + 1);
                            tx_like.setText(String.valueOf(dataBean.getLikeCount()));
                            dataBean.setIsLike(1);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
