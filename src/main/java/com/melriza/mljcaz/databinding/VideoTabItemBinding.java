/*
 * Binds the video_tab_item layout, whose root is a RelativeLayout, to typed fields for lock and
 * unlock containers, a name, a lock message, a video image and two inner RelativeLayouts. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by id
 * in a fixed order and builds the instance only when every lookup succeeds. It throws a
 * NullPointerException naming the first missing id, and throws ClassCastException if the root is
 * not a RelativeLayout.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class VideoTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linLock;

  /**
   * Typed RelativeLayout and set to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout linRoot;

  @NonNull
  public final LinearLayout linUnlock;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout relLock;

  @NonNull
  public final RelativeLayout relVideo;

  @NonNull
  public final TextView tvLockInfo;

  @NonNull
  public final ImageView videoImage;

  /**
   * Called only from bind once all lookups have passed. linLock and linUnlock share a type, as do
   * relLock and relVideo, so swapped arguments would compile; keep the order in bind aligned with
   * this list.
   */
  private VideoTabItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linLock,
      @NonNull RelativeLayout linRoot, @NonNull LinearLayout linUnlock, @NonNull TextView name,
      @NonNull RelativeLayout relLock, @NonNull RelativeLayout relVideo,
      @NonNull TextView tvLockInfo, @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.linLock = linLock;
    this.linRoot = linRoot;
    this.linUnlock = linUnlock;
    this.name = name;
    this.relLock = relLock;
    this.relVideo = relVideo;
    this.tvLockInfo = tvLockInfo;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params for the root. Attaching, when
    // requested, is done separately before bind runs.
    View root = inflater.inflate(R.layout.video_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTabItemBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.lin_lock;
      LinearLayout linLock = ViewBindings.findChildViewById(rootView, id);
      if (linLock == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup. The cast runs after lin_lock but before
      // lin_unlock and the later ids, so a wrong root type is reported ahead of any of those being
      // missing.
      RelativeLayout linRoot = (RelativeLayout) rootView;

      id = R.id.lin_unlock;
      LinearLayout linUnlock = ViewBindings.findChildViewById(rootView, id);
      if (linUnlock == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rel_lock;
      RelativeLayout relLock = ViewBindings.findChildViewById(rootView, id);
      if (relLock == null) {
        break missingId;
      }

      id = R.id.rel_video;
      RelativeLayout relVideo = ViewBindings.findChildViewById(rootView, id);
      if (relVideo == null) {
        break missingId;
      }

      id = R.id.tv_lock_info;
      TextView tvLockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLockInfo == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // The root is passed both as the root and as linRoot.
      return new VideoTabItemBinding((RelativeLayout) rootView, linLock, linRoot, linUnlock, name,
          relLock, relVideo, tvLockInfo, videoImage);
    }
    // Only reached through a break, with id set to the lookup that returned null. A missing
    // video_image yields a message ending in id/video_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
