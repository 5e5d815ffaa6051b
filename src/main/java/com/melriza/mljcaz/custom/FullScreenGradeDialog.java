/*
 * A full-screen dialog that shows the user's avatar from Api.imgUrl inside a frame chosen by
 * level, closed with a button. The constructor builds the content view. onStart then stretches the
 * window over the whole screen with a transparent background and lets the content lay out behind
 * the system bars.
 */
package com.melriza.mljcaz.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.http.Api;

public class FullScreenGradeDialog extends Dialog {

    public FullScreenGradeDialog(Context context, int level) {
        super(context);
        // Only outside touches are blocked; img_close and, by Dialog's default, the back key still
        // dismiss it.
        setCanceledOnTouchOutside(false);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's own layout parameters are not applied; onStart
        // sizes the window instead.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.grade_activity_lay, null);
        ImageView iv_level_head = layout.findViewById(R.id.iv_level_head);
        ImageView iv_level_frame = layout.findViewById(R.id.iv_level_frame);
        ImageView img_close = layout.findViewById(R.id.img_close);
        // Circle-cropped avatar, with user_icon shown while loading and when the load fails.
        Glide.with(context)
                .load(Api.imgUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.user_icon)
                        .error(R.mipmap.user_icon))
                .into(iv_level_head);
        //关闭
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Levels 1 to 20 map to grade1 to grade20. Any other value, including 0, negatives and
        // anything above 20, falls to grade0.
        if (level == 1) {
            iv_level_frame.setImageResource(R.mipmap.grade1);
        } else if (level == 2) {
            iv_level_frame.setImageResource(R.mipmap.grade2);
        } else if (level == 3) {
            iv_level_frame.setImageResource(R.mipmap.grade3);
        } else if (level == 4) {
            iv_level_frame.setImageResource(R.mipmap.grade4);
        } else if (level == 5) {
            iv_level_frame.setImageResource(R.mipmap.grade5);
        } else if (level == 6) {
            iv_level_frame.setImageResource(R.mipmap.grade6);
        } else if (level == 7) {
            iv_level_frame.setImageResource(R.mipmap.grade7);
        } else if (level == 8) {
            iv_level_frame.setImageResource(R.mipmap.grade8);
        } else if (level == 9) {
            iv_level_frame.setImageResource(R.mipmap.grade9);
        } else if (level == 10) {
            iv_level_frame.setImageResource(R.mipmap.grade10);
        } else if (level == 11) {
            iv_level_frame.setImageResource(R.mipmap.grade11);
        } else if (level == 12) {
            iv_level_frame.setImageResource(R.mipmap.grade12);
        } else if (level == 13) {
            iv_level_frame.setImageResource(R.mipmap.grade13);
        } else if (level == 14) {
            iv_level_frame.setImageResource(R.mipmap.grade14);
        } else if (level == 15) {
            iv_level_frame.setImageResource(R.mipmap.grade15);
        } else if (level == 16) {
            iv_level_frame.setImageResource(R.mipmap.grade16);
        } else if (level == 17) {
            iv_level_frame.setImageResource(R.mipmap.grade17);
        } else if (level == 18) {
            iv_level_frame.setImageResource(R.mipmap.grade18);
        } else if (level == 19) {
            iv_level_frame.setImageResource(R.mipmap.grade19);
        } else if (level == 20) {
            iv_level_frame.setImageResource(R.mipmap.grade20);
        } else {
            iv_level_frame.setImageResource(R.mipmap.grade0);
        }

        setContentView(layout);
    }


    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // Content is laid out as if the status bar were hidden, with stable insets.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // MATCH_PARENT in both directions plus a transparent background make the layout cover
            // the screen without a visible dialog frame.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
