/*
 * Binds the reward_activity_lay layout to one ImageView and four TextViews under a RelativeLayout
 * root. inflate creates the tree from the resource and passes the root to bind. bind finds each
 * child by id in a fixed order and builds the immutable binding only when all five exist;
 * otherwise it throws naming the first missing id.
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

public final class RewardActivityLayBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so the layout's top element
   * must be one.
   */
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
   * Called only from bind, after every lookup succeeded, so no field can be null.
   */
  private RewardActivityLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBx,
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
  public static RewardActivityLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardActivityLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView step does, and it requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.reward_activity_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardActivityLayBinding bind(@NonNull View rootView) {
    // If img_bx and tx_ad are found but tx_no is not, the break leaves id at R.id.tx_no and the
    // remaining two lookups never run.
    int id;
    missingId: {
      id = R.id.img_bx;
      ImageView imgBx = ViewBindings.findChildViewById(rootView, id);
      if (imgBx == null) {
        break missingId;
      }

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

      // Cast throws ClassCastException for a root of another type, reached only after all five
      // children were found.
      return new RewardActivityLayBinding((RelativeLayout) rootView, imgBx, txAd, txNo,
          txRewardGold, txRewardType);
    }
    // getResourceName maps the id to its package, type and entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
