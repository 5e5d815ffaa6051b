/*
 * Binds the ad_activity_lay layout, rooted in a RelativeLayout, to one image and six text view
 * fields. inflate creates the tree and delegates to bind, which resolves each child by id in field
 * order. The binding is built only when all seven are present; otherwise bind throws, naming the
 * first absent id. Fields are final and public, so callers update the views directly, while
 * getRoot gives the tree to attach or show.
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

public final class AdActivityLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBx;

  @NonNull
  public final TextView tvCashY;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView txAd;

  @NonNull
  public final TextView txNo;

  @NonNull
  public final TextView txRewardCash;

  @NonNull
  public final TextView txRewardGold;

  /**
   * Private, because bind is the only path and it passes only non-null views.
   */
  private AdActivityLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBx,
      @NonNull TextView tvCashY, @NonNull TextView tvGold, @NonNull TextView txAd,
      @NonNull TextView txNo, @NonNull TextView txRewardCash, @NonNull TextView txRewardGold) {
    this.rootView = rootView;
    this.imgBx = imgBx;
    this.tvCashY = tvCashY;
    this.tvGold = tvGold;
    this.txAd = txAd;
    this.txNo = txNo;
    this.txRewardCash = txRewardCash;
    this.txRewardGold = txRewardGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdActivityLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdActivityLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent, if any, gives layout parameters only. addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_activity_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdActivityLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup. If, say, tv_gold is absent, the break happens with id
      // equal to R.id.tv_gold and the later lookups never run.
      id = R.id.img_bx;
      ImageView imgBx = ViewBindings.findChildViewById(rootView, id);
      if (imgBx == null) {
        break missingId;
      }

      id = R.id.tv_cash_y;
      TextView tvCashY = ViewBindings.findChildViewById(rootView, id);
      if (tvCashY == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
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

      id = R.id.tx_reward_cash;
      TextView txRewardCash = ViewBindings.findChildViewById(rootView, id);
      if (txRewardCash == null) {
        break missingId;
      }

      id = R.id.tx_reward_gold;
      TextView txRewardGold = ViewBindings.findChildViewById(rootView, id);
      if (txRewardGold == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast fails with
      // ClassCastException for any other root type.
      return new AdActivityLayBinding((RelativeLayout) rootView, imgBx, tvCashY, tvGold, txAd, txNo,
          txRewardCash, txRewardGold);
    }
    // getResourceName gives the id's package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
