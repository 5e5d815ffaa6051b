/*
 * Binds the video_history_item layout, a LinearLayout root containing a nested LinearLayout, three
 * TextViews and an ImageView. inflate builds the tree and delegates to bind, which finds every
 * child by ID and fails fast on the first one missing. The binding stores these references as
 * final fields. Callers therefore get the same view objects on every access, without searching
 * again.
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

public final class VideoHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout found under the root, distinct from linRoot.
   */
  @NonNull
  public final LinearLayout linRestart;

  /**
   * The root itself, held a second time under this name.
   */
  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView txAll;

  @NonNull
  public final TextView txTag;

  @NonNull
  public final ImageView videoImage;

  private VideoHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linRestart, @NonNull LinearLayout linRoot, @NonNull TextView name,
      @NonNull TextView txAll, @NonNull TextView txTag, @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.linRestart = linRestart;
    this.linRoot = linRoot;
    this.name = name;
    this.txAll = txAll;
    this.txTag = txTag;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true makes this method call addView on parent, so parent must then be
    // non-null; with false, the root stays detached.
    View root = inflater.inflate(R.layout.video_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search; the first null lookup breaks out with id on that ID, and
    // later lookups never run.
    missingId: {
      id = R.id.lin_restart;
      LinearLayout linRestart = ViewBindings.findChildViewById(rootView, id);
      if (linRestart == null) {
        break missingId;
      }

      // Cast rather than looked up, between the lin_restart and name lookups; a root of another
      // type throws ClassCastException here, not the missing-ID exception.
      LinearLayout linRoot = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // For example, if lin_restart and name exist but tx_all does not, the break leaves id on
      // tx_all and the message names it.
      id = R.id.tx_all;
      TextView txAll = ViewBindings.findChildViewById(rootView, id);
      if (txAll == null) {
        break missingId;
      }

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

      return new VideoHistoryItemBinding((LinearLayout) rootView, linRestart, linRoot, name, txAll,
          txTag, videoImage);
    }
    // Builds the error from the resource name of id, which is always the ID of the last lookup
    // attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
