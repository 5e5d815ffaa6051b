/*
 * Binds the bx_activity_lay layout: a root RelativeLayout holding one required ImageView and four
 * required TextViews. Both inflate overloads lead to bind, which checks the five ids in order. It
 * returns a binding when all five are found and otherwise throws a NullPointerException naming the
 * first missing one.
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

public final class BxActivityLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBx;

  @NonNull
  public final TextView txAd;

  @NonNull
  public final TextView txNo;

  @NonNull
  public final TextView txRewardGold;

  @NonNull
  public final TextView txRewardType;

  /**
   * The four TextView parameters share a type, so their order must match the fields; a swap would
   * compile but bind each text to the wrong view.
   */
  private BxActivityLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBx,
      @NonNull TextView txAd, @NonNull TextView txNo, @NonNull TextView txRewardGold,
      @NonNull TextView txRewardType) {
    this.rootView = rootView;
    this.imgBx = imgBx;
    this.txAd = txAd;
    this.txNo = txNo;
    this.txRewardGold = txRewardGold;
    this.txRewardType = txRewardType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BxActivityLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BxActivityLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bx_activity_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BxActivityLayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_bx;
      ImageView imgBx = ViewBindings.findChildViewById(rootView, id);
      if (imgBx == null) {
        break missingId;
      }

      // The four text lookups follow img_bx in the order tx_ad, tx_no, tx_reward_gold,
      // tx_reward_type, which is also the order in which failures are reported.
      id = R.id.tx_ad;
      TextView txAd = ViewBindings.findChildViewById(rootView, id);
      if (txAd == null) {
        break missingId;
      }

      id = R.id.tx_no;
      TextView txNo = ViewBindings.findChildViewById(rootView, id);
      if (txNo == null) {
        break missingId;
      }

      id = R.id.tx_reward_gold;
      TextView txRewardGold = ViewBindings.findChildViewById(rootView, id);
      if (txRewardGold == null) {
        break missingId;
      }

      id = R.id.tx_reward_type;
      TextView txRewardType = ViewBindings.findChildViewById(rootView, id);
      if (txRewardType == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout; any other root throws
      // ClassCastException here.
      return new BxActivityLayBinding((RelativeLayout) rootView, imgBx, txAd, txNo, txRewardGold,
          txRewardType);
    }
    // If img_bx is found but tx_ad is absent, id still holds tx_ad and the remaining three
    // TextViews are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
