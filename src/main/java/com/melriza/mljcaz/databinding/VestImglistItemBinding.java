/*
 * Binds the vest_imglist_item layout, a LinearLayout root holding two ImageViews and a TextView.
 * Inflation goes through the inflate overloads into bind, which also serves views inflated
 * elsewhere, such as a recycled item view. All fields are final and filled once, so a binding
 * always refers to the same view objects it was built with.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class VestImglistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVideo;

  /**
   * Holds the same object as rootView, exposed under a second public name.
   */
  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final TextView txTimes;

  @NonNull
  public final ImageView videoImage;

  private VestImglistItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVideo,
      @NonNull LinearLayout linRoot, @NonNull TextView txTimes, @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.imgVideo = imgVideo;
    this.linRoot = linRoot;
    this.txTimes = txTimes;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VestImglistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VestImglistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the root is added to parent
    // afterwards, which therefore must not be null.
    View root = inflater.inflate(R.layout.vest_imglist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VestImglistItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so the exception below names the first
    // missing view in lookup order: img_video, then tx_times, then video_image.
    missingId: {
      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so it has no null check; a root that is
      // not a LinearLayout throws ClassCastException instead of the missing-ID message.
      LinearLayout linRoot = (LinearLayout) rootView;

      id = R.id.tx_times;
      TextView txTimes = ViewBindings.findChildViewById(rootView, id);
      if (txTimes == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      return new VestImglistItemBinding((LinearLayout) rootView, imgVideo, linRoot, txTimes,
          videoImage);
    }
    // Turns the numeric ID into its resource name, so the message reads as a layout ID rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
