/*
 * Plays one looping video passed in as the "video_bean" extra and lets the user like or unlike it.
 * initView loads the bean's image into the player's poster view with Glide using a center crop. It
 * shows the like count and icon, hides the player's progress and time controls, and starts
 * playback. A tap on the like area calls addLike; on code 200 the local like flag and count are
 * flipped and the views updated. onDestroy releases all Jzvd players.
 */
package com.melriza.mljcaz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.custom.My_JZvdStd;
import com.melriza.mljcaz.entity.ArtistImgBean;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.ToolUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/*
  视频详情
 */
public class VestVideoPlayActivity extends BaseActivity {

    private VestVideoPlayActivity instance;

    private ArtistImgBean.DataBean dataBean;
    private ImageView img_back,like_icon;
    private TextView like_num;

    private My_JZvdStd jz_video;

    @Override
    protected int getLayoutID() {
        instance = this;
        return R.layout.cest_video_lay;
    }

    @Override
    protected void initView() {
        // The bean is used below without a null check, so callers must pass it.
        dataBean = (ArtistImgBean.DataBean) getIntent().getSerializableExtra("video_bean");
        LinearLayout lin_like = findViewById(R.id.lin_like);
        like_icon = findViewById(R.id.like_icon);
        like_num = findViewById(R.id.like_num);
        jz_video = findViewById(R.id.jz_video);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lin_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                do_like(dataBean);
            }
        });

        Glide.with(instance).load(dataBean.getImg()).apply(RequestOptions.bitmapTransform(new CenterCrop())).into(jz_video.posterImageView);
        // The initial count goes through ToolUtil.getCode_num, while counts after a like toggle
        // are shown with String.valueOf.
        like_num.setText(ToolUtil.getCode_num(dataBean.getLikeCount()));
        if (dataBean.getIsLike() == 1){
            like_icon.setImageResource(R.mipmap.like_sel_icon);
        }else {
            like_icon.setImageResource(R.mipmap.like_icon);
        }
        // The bean's desp value is used as the video source, with an empty title.
        jz_video.setUp(dataBean.getDesp(), "");
        // jzDataSource is created by setUp, so looping can only be set after that call.
        jz_video.jzDataSource.looping = true;
        jz_video.fullscreenButton.setVisibility(View.GONE);
        jz_video.currentTimeTextView.setVisibility(View.GONE);
        jz_video.totalTimeTextView.setVisibility(View.GONE);
        jz_video.videoCurrentTime.setVisibility(View.GONE);
        jz_video.bottomProgressBar.setVisibility(View.GONE);
        jz_video.progressBar.setVisibility(View.GONE);
        jz_video.loadingProgressBar.setVisibility(View.GONE);

        jz_video.setBufferProgress(View.GONE);
        // Called on the class, not on jz_video, so the display type applies to every My_JZvdStd
        // player.
        My_JZvdStd.setVideoImageDisplayType(3);
        // Playback starts only after the source and visibility settings above are in place.
        jz_video.startVideo();
    }

    /**
     * The same request is sent for like and unlike; local state changes only when the reply code
     * is 200. For example, isLike 0 with count 12 becomes isLike 1 with count 13 and the selected
     * icon.
     */
    private void do_like(ArtistImgBean.DataBean dataBean){
        OkHttpManager.getInstance().addLike(dataBean.getVid(), new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jobj = new JSONObject(result);
                    int code = jobj.getInt("code");
                    if (code ==200){
                        // State is read when the reply arrives, so each successful reply flips
                        // whatever the current state is.
                        int isLike = dataBean.getIsLike();
                        int likeCount = dataBean.getLikeCount();
                        if (isLike == 1){
                            like_icon.setImageResource(R.mipmap.like_icon);
                            dataBean.setLikeCount(likeCount -1);
                            like_num.setText(String.valueOf(dataBean.getLikeCount()));
                            dataBean.setIsLike(0);
                        }else {
                            like_icon.setImageResource(R.mipmap.like_sel_icon);
                            dataBean.setLikeCount(likeCount +1);
                            like_num.setText(String.valueOf(dataBean.getLikeCount()));
                            dataBean.setIsLike(1);
                        }
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void viewClick(View v) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases every Jzvd player, including this page's looping video.
        Jzvd.releaseAllVideos();
    }
}
