/*
 * Binds the video_item layout: a LinearLayout root with three TextViews and an ImageView. The
 * inflate overloads create the tree, optionally attach it, then call bind. bind resolves the
 * children in a fixed order and gives them to the private constructor. When a child is missing,
 * bind throws instead, and no partial binding is ever returned.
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

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, reached through a cast in bind rather than an ID search.
   */
  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView txPlayNum;

  @NonNull
  public final TextView txTag;

  @NonNull
  public final ImageView videoImage;

  private VideoItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linRoot,
      @NonNull TextView name, @NonNull TextView txPlayNum, @NonNull TextView txTag,
      @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.linRoot = linRoot;
    this.name = name;
    this.txPlayNum = txPlayNum;
    this.txTag = txTag;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still shapes the
    // root's layout parameters; attachToParent true relies on parent being non-null.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup for the root, so this line cannot reach the missing-ID path; a non-LinearLayout
      // root fails with ClassCastException.
      LinearLayout linRoot = (LinearLayout) rootView;

      // Lookups run as name, tx_play_num, tx_tag, video_image, and the first null stops the block
      // with id set to that ID.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tx_play_num;
      TextView txPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (txPlayNum == null) {
        break missingId;
      }

      id = R.id.tx_tag;
      TextView txTag = ViewBindings.findChildViewById(rootView, id);
      if (txTag == null) {
        break missingId;
      }

      // If every earlier view is present but video_image is not, id is left on video_image and the
      // exception below names it.
      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      return new VideoItemBinding((LinearLayout) rootView, linRoot, name, txPlayNum, txTag,
          videoImage);
    }
    // id always holds the ID of the lookup that failed, because each lookup assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
