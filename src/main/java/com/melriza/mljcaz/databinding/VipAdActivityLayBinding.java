/*
 * Binds the vip_ad_activity_lay layout and exposes its image view img_bx and its four text views
 * tv_gold, tx_ad, tx_no and tx_reward_gold. inflate builds the tree, bind checks every id in
 * order, and the private constructor stores the references once. getRoot returns the
 * RelativeLayout that the caller places on screen; the binding sets no text or listeners itself.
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

public final class VipAdActivityLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBx;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView txAd;

  @NonNull
  public final TextView txNo;

  /**
   * Maps to id tx_reward_gold. Snake-case ids become camel-case field names in the same way, so
   * tx_no becomes txNo and img_bx becomes imgBx.
   */
  @NonNull
  public final TextView txRewardGold;

  /**
   * Private; bind calls it only after all five lookups have returned non-null views.
   */
  private VipAdActivityLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBx,
      @NonNull TextView tvGold, @NonNull TextView txAd, @NonNull TextView txNo,
      @NonNull TextView txRewardGold) {
    this.rootView = rootView;
    this.imgBx = imgBx;
    this.tvGold = tvGold;
    this.txAd = txAd;
    this.txNo = txNo;
    this.txRewardGold = txRewardGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAdActivityLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent. The inflater is never asked to
   * attach, so the root is added at most once, through addView.
   */
  @NonNull
  public static VipAdActivityLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_ad_activity_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAdActivityLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, and a break jumps past the return with id pointing at the
    // missing view. For example, if img_bx and tv_gold exist but tx_ad does not, id is R.id.tx_ad
    // and tx_no is never looked up.
    missingId: {
      id = R.id.img_bx;
      ImageView imgBx = ViewBindings.findChildViewById(rootView, id);
      if (imgBx == null) {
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

      id = R.id.tx_reward_gold;
      TextView txRewardGold = ViewBindings.findChildViewById(rootView, id);
      if (txRewardGold == null) {
        break missingId;
      }

      return new VipAdActivityLayBinding((RelativeLayout) rootView, imgBx, tvGold, txAd, txNo,
          txRewardGold);
    }
    // The message carries the resource name instead of the integer, so the failing entry can be
    // matched against the layout's ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
