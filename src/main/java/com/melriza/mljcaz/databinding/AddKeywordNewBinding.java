/*
 * Wraps the add_keyword_new layout so callers get typed references to its root RelativeLayout and
 * seven required child views instead of repeated id lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each child by id in a fixed order. If all seven are
 * found it hands them to the private constructor; otherwise it throws, naming the first id it
 * could not find. The fields are final, so each instance keeps the views it found at bind time.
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

public final class AddKeywordNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBox;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout relAdClose;

  @NonNull
  public final RelativeLayout relClose;

  @NonNull
  public final RelativeLayout relRoll;

  @NonNull
  public final TextView txCloseTitle;

  @NonNull
  public final TextView txTime;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private AddKeywordNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBox,
      @NonNull ImageView imgClose, @NonNull RelativeLayout relAdClose,
      @NonNull RelativeLayout relClose, @NonNull RelativeLayout relRoll,
      @NonNull TextView txCloseTitle, @NonNull TextView txTime) {
    this.rootView = rootView;
    this.imgBox = imgBox;
    this.imgClose = imgClose;
    this.relAdClose = relAdClose;
    this.relClose = relClose;
    this.relRoll = relRoll;
    this.txCloseTitle = txCloseTitle;
    this.txTime = txTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddKeywordNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is never attached, and the inflater has no container from which
    // to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddKeywordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive the root's layout params
    // from it while attachment is left to the next step. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.add_keyword_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddKeywordNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_box;
      ImageView imgBox = ViewBindings.findChildViewById(rootView, id);
      if (imgBox == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rel_ad_close;
      RelativeLayout relAdClose = ViewBindings.findChildViewById(rootView, id);
      if (relAdClose == null) {
        break missingId;
      }

      id = R.id.rel_close;
      RelativeLayout relClose = ViewBindings.findChildViewById(rootView, id);
      if (relClose == null) {
        break missingId;
      }

      id = R.id.rel_roll;
      RelativeLayout relRoll = ViewBindings.findChildViewById(rootView, id);
      if (relRoll == null) {
        break missingId;
      }

      id = R.id.tx_close_title;
      TextView txCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txCloseTitle == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout; any other root type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new AddKeywordNewBinding((RelativeLayout) rootView, imgBox, imgClose, relAdClose,
          relClose, relRoll, txCloseTitle, txTime);
    }
    // Reached only through a break. For example, if img_box and img_close are found but
    // rel_ad_close is not, id still holds rel_ad_close, the message names it, and the ids after it
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
