/*
 * Binds the ad_count_lay layout, rooted in a RelativeLayout, to an image, a SeekBar and six text
 * view fields. inflate makes the view tree and hands its root to bind, which looks up the eight
 * children in field order. The binding is built only if each one exists; otherwise bind throws a
 * NullPointerException naming the first id that is missing. Afterwards, callers reach the views
 * through getRoot and the final public fields.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class AdCountLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBx;

  @NonNull
  public final SeekBar seekbarVideos;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView txAd;

  @NonNull
  public final TextView txNo;

  @NonNull
  public final TextView txProgress;

  @NonNull
  public final TextView txRewardGold;

  @NonNull
  public final TextView txTxAd;

  /**
   * Private, so a binding exists only after bind has found all eight views.
   */
  private AdCountLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBx,
      @NonNull SeekBar seekbarVideos, @NonNull TextView tvGold, @NonNull TextView txAd,
      @NonNull TextView txNo, @NonNull TextView txProgress, @NonNull TextView txRewardGold,
      @NonNull TextView txTxAd) {
    this.rootView = rootView;
    this.imgBx = imgBx;
    this.seekbarVideos = seekbarVideos;
    this.tvGold = tvGold;
    this.txAd = txAd;
    this.txNo = txNo;
    this.txProgress = txProgress;
    this.txRewardGold = txRewardGold;
    this.txTxAd = txTxAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCountLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdCountLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the tree, and the parent, when given, only shapes
    // layout parameters. attachToParent true needs that parent to be non-null for addView.
    View root = inflater.inflate(R.layout.ad_count_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdCountLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so on a break the code below reports the view that
      // failed, not a later one.
      id = R.id.img_bx;
      ImageView imgBx = ViewBindings.findChildViewById(rootView, id);
      if (imgBx == null) {
        break missingId;
      }

      id = R.id.seekbar_videos;
      // The lookup's generic return type is cast to SeekBar at this assignment, so a view of
      // another class under this id fails here with ClassCastException.
      SeekBar seekbarVideos = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVideos == null) {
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

      id = R.id.tx_progress;
      TextView txProgress = ViewBindings.findChildViewById(rootView, id);
      if (txProgress == null) {
        break missingId;
      }

      id = R.id.tx_reward_gold;
      TextView txRewardGold = ViewBindings.findChildViewById(rootView, id);
      if (txRewardGold == null) {
        break missingId;
      }

      id = R.id.tx_tx_ad;
      TextView txTxAd = ViewBindings.findChildViewById(rootView, id);
      if (txTxAd == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if the layout's top view is
      // another type.
      return new AdCountLayBinding((RelativeLayout) rootView, imgBx, seekbarVideos, tvGold, txAd,
          txNo, txProgress, txRewardGold, txTxAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
