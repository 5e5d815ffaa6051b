/*
 * Binds the his_item layout: one image, one seek bar and two text views found under a LinearLayout
 * root. inflate builds the tree, optionally attaches it, then delegates to bind. bind resolves the
 * four children in order and either builds the binding or throws, naming the view it could not
 * find. The fields are final, so one instance always refers to the same views.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class HisItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final SeekBar seekbarVideos;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView videoIndex;

  private HisItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPic,
      @NonNull SeekBar seekbarVideos, @NonNull TextView txName, @NonNull TextView videoIndex) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.seekbarVideos = seekbarVideos;
    this.txName = txName;
    this.videoIndex = videoIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and calling addView separately means bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.his_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HisItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.seekbar_videos;
      SeekBar seekbarVideos = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVideos == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.video_index;
      TextView videoIndex = ViewBindings.findChildViewById(rootView, id);
      if (videoIndex == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new HisItemBinding((LinearLayout) rootView, imgPic, seekbarVideos, txName, videoIndex);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the layout
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
