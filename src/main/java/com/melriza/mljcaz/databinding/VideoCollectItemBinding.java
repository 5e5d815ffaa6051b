/*
 * Binds the video_collect_item layout, a LinearLayout root with two TextViews and an ImageView
 * found by ID. The inflate overloads create the tree and call bind. bind returns a fully populated
 * binding or throws. Each binding keeps final references, so the same instance can be reused for
 * as long as its root view lives.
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

public final class VideoCollectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView txTag;

  @NonNull
  public final ImageView videoImage;

  private VideoCollectItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linRoot,
      @NonNull TextView name, @NonNull TextView txTag, @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.linRoot = linRoot;
    this.name = name;
    this.txTag = txTag;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout parameters unless
    // attachToParent is true, in which case parent must be non-null for addView.
    View root = inflater.inflate(R.layout.video_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCollectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as linRoot by a cast, so no null check is needed for it; the three
      // children below are checked one by one.
      LinearLayout linRoot = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // id is updated before the search so that a break reports tx_tag when name was found but
      // tx_tag was not.
      id = R.id.tx_tag;
      TextView txTag = ViewBindings.findChildViewById(rootView, id);
      if (txTag == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      return new VideoCollectItemBinding((LinearLayout) rootView, linRoot, name, txTag, videoImage);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null, in
    // the order name, tx_tag, video_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
