/*
 * Lets the picture picker load its full images, resized images, album covers and grid thumbnails
 * through Glide. Every call first checks canLoad, and it skips the work when the context is null
 * or is an activity that is finishing or destroyed.
 */
package com.melriza.mljcaz.tool;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.melriza.mljcaz.R;

/**
 * PictureSelector's image loading done by Glide: full images, album covers and grid thumbnails.
 */
public class GlideEngine implements ImageEngine {

    /**
     * The single shared instance, created on the first createGlideEngine() call.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!canLoad(context)) {
            return;
        }
        // override caps the decoded size at maxWidth by maxHeight pixels.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // Album covers are decoded as bitmaps at 180 by 180 pixels, centre-cropped and then given
        // corners with an 8-pixel radius. The placeholder shows until the image arrives.
        Glide.with(context).asBitmap().load(url).override(180, 180)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.mipmap.splash_loading)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // Grid thumbnails are 200 by 200 pixels, centre-cropped, with the same placeholder.
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .placeholder(R.mipmap.splash_loading)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Pausing and resuming apply only to requests tied to this context, and only when it
        // passes canLoad.
        if (canLoad(context)) {
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (canLoad(context)) {
            Glide.with(context).resumeRequests();
        }
    }

    /**
     * Glide refuses a destroyed activity, so nothing is loaded for one.
     */
    private static boolean canLoad(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // For an activity, both checks must pass. Any other non-null context, such as the
            // application context, is accepted.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
