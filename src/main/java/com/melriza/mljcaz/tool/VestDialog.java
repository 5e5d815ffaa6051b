/*
 * Shows a full-screen image viewer for one ArtistImgBean.DataBean, with its like count and like
 * state, and toggles the like through OkHttpManager. show_Img_Dialog inflates the layout, loads
 * the image into a PhotoView with Glide, and stores the like icon and count views in static
 * fields. addLike reads those fields when the server answers, so an open viewer updates in place.
 * The dismiss listener clears the fields and addLike checks them for null, so a reply that arrives
 * after the viewer closes only updates the bean.
 */
package com.melriza.mljcaz.tool;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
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

public class VestDialog {

    /**
     * These point at the views of the most recently shown viewer. They are set in show_Img_Dialog
     * and set back to null on dismiss.
     */
    private static ImageView img_like;
    private static TextView tx_like;

    public static void show_Img_Dialog(Activity context, ArtistImgBean.DataBean dataBean) {
        RelativeLayout mProgressView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.show_img_lay, null);
        FullScreenDialog activityDialog = new FullScreenDialog(context);
        LinearLayout lin_like = mProgressView.findViewById(R.id.lin_like);
        img_like = mProgressView.findViewById(R.id.img_like);
        ImageView img_back = mProgressView.findViewById(R.id.img_back);
        tx_like = mProgressView.findViewById(R.id.tx_like);
        RelativeLayout rel_rool = mProgressView.findViewById(R.id.rel_root);
        PhotoView photoView = mProgressView.findViewById(R.id.photoView);

        Glide.with(context)
                .load(dataBean.getImg())
                .into(photoView);

        tx_like.setText(String.valueOf(dataBean.getLikeCount()));
        /**0 点赞/1 已点赞*/
        if (dataBean.getIsLike() == 1)
            img_like.setImageResource(R.mipmap.like_sel_icon);
        else
            img_like.setImageResource(R.mipmap.like_icon);

        // Tapping anywhere on the root layout closes the viewer, and so does the back image below.
        rel_rool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityDialog.dismiss();
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityDialog.dismiss();
            }
        });


        lin_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                VestDialog.addLike(dataBean);

            }
        });

        activityDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                img_like = null;
                tx_like = null;
            }
        });

        activityDialog.show();
        activityDialog.setCanceledOnTouchOutside(true);
        activityDialog.getWindow().setContentView(mProgressView);

    }

    /**
     * Sends the like request for the bean's vid. Only when the reply's code is 200 does it flip
     * the state locally instead of reading it from the reply: isLike 1 becomes 0 and the count
     * drops by one, and any other value becomes 1 and the count rises by one. For example, a count
     * of 1 with isLike 0 becomes 2 with isLike 1. Failures and other codes leave the bean and the
     * views unchanged.
     */
    public static void addLike(ArtistImgBean.DataBean dataBean) {

        OkHttpManager.getInstance().addLike(dataBean.getVid(), new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException if "code" is missing or not numeric; the catch
                    // below only prints it.
                    if (jsonObject.getInt("code") == 200) {
                        int isLike = dataBean.getIsLike();
                        int likeCount = dataBean.getLikeCount();


                        if (isLike == 1) {
                            // The new count is stored in the bean before the label is set, so the
                            // label reads it back from the bean.
                            if (img_like != null) img_like.setImageResource(R.mipmap.like_icon);
                            dataBean.setLikeCount(likeCount - 1);
                            if (tx_like != null) tx_like.setText(String.valueOf(dataBean.getLikeCount()));
                            dataBean.setIsLike(0);

                        } else {
                            if (img_like != null) img_like.setImageResource(R.mipmap.like_sel_icon);
                            dataBean.setLikeCount(likeCount + 1);
                            if (tx_like != null) tx_like.setText(String.valueOf(dataBean.getLikeCount()));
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
