/*
 * Wraps an inflated entrance_item layout and holds typed references to three of its descendant
 * views, so callers avoid repeated id lookups. Both inflate overloads end in bind, which is the
 * only path to the private constructor. bind fails fast, naming the first child it cannot find.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class EntranceItemBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot(); bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPic;

  /**
   * Found by searching below the root, so it is a separate view from the one getRoot() returns,
   * even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TextView txTitle;

  private EntranceItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPic,
      @NonNull RelativeLayout relRoot, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.relRoot = relRoot;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntranceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is left to
    // the next step so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.entrance_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntranceItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.rel_root;
      RelativeLayout relRoot = ViewBindings.findChildViewById(rootView, id);
      if (relRoot == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      return new EntranceItemBinding((RelativeLayout) rootView, imgPic, relRoot, txTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
