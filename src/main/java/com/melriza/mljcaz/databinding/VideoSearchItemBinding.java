/*
 * Binds the video_search_item layout, whose root is a LinearLayout, to typed fields for an icon,
 * an inner RelativeLayout and three TextViews. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each child by id and builds the instance only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing id.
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

public final class VideoSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Refers to the root view itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TextView txPlayNum;

  @NonNull
  public final TextView txTag;

  @NonNull
  public final TextView txTitle;

  private VideoSearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout linRoot, @NonNull RelativeLayout relRoot,
      @NonNull TextView txPlayNum, @NonNull TextView txTag, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.linRoot = linRoot;
    this.relRoot = relRoot;
    this.txPlayNum = txPlayNum;
    this.txTag = txTag;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies the root's layout params. Adding the view to
    // parent happens on the next lines when attachToParent is true.
    View root = inflater.inflate(R.layout.video_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSearchItemBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // Filled by casting the root, not by an id lookup, so it can never be missing. The cast runs
      // between lookups, so a root that is not a LinearLayout throws ClassCastException before
      // rel_root, tx_play_num, tx_tag and tx_title are checked.
      LinearLayout linRoot = (LinearLayout) rootView;

      id = R.id.rel_root;
      RelativeLayout relRoot = ViewBindings.findChildViewById(rootView, id);
      if (relRoot == null) {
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

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as linRoot, which matches the cast a
      // few lines above.
      return new VideoSearchItemBinding((LinearLayout) rootView, imgIcon, linRoot, relRoot,
          txPlayNum, txTag, txTitle);
    }
    // id still holds the lookup that failed. For a missing tx_title the message ends in
    // id/tx_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
