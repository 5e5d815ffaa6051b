/*
 * Gives typed access to the five child views of the his_item_lay layout: an icon, an inner
 * LinearLayout and three text views. Either inflate path ends in bind, which looks up each child
 * by id beneath the root. It stops at the first one absent and reports it in a
 * NullPointerException. On success every field is non-null, which the NonNull annotations on the
 * fields rely on.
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

public final class HisItemLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final TextView txIndex;

  @NonNull
  public final TextView txPos;

  @NonNull
  public final TextView txTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked.
   */
  private HisItemLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout linRoot, @NonNull TextView txIndex, @NonNull TextView txPos,
      @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.linRoot = linRoot;
    this.txIndex = txIndex;
    this.txPos = txPos;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HisItemLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HisItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.his_item_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HisItemLayBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // error path. At that point id still holds the lookup that failed.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lin_root;
      LinearLayout linRoot = ViewBindings.findChildViewById(rootView, id);
      if (linRoot == null) {
        break missingId;
      }

      id = R.id.tx_index;
      TextView txIndex = ViewBindings.findChildViewById(rootView, id);
      if (txIndex == null) {
        break missingId;
      }

      id = R.id.tx_pos;
      TextView txPos = ViewBindings.findChildViewById(rootView, id);
      if (txPos == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      return new HisItemLayBinding((LinearLayout) rootView, imgIcon, linRoot, txIndex, txPos,
          txTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
