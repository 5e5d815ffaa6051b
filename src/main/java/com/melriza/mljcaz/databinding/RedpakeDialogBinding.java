/*
 * Binds the redpake_dialog layout, a RelativeLayout root with thirteen required descendants mixing
 * image views, nested RelativeLayouts and text views. Instances are created only by bind, which
 * the two inflate factories call after inflating and optionally attaching the view. bind walks the
 * IDs in a fixed order inside a labeled block. It either builds the binding with every reference
 * filled or throws a NullPointerException carrying the resource name of the first ID it could not
 * find.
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

public final class RedpakeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancle;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgOpen;

  @NonNull
  public final RelativeLayout relAdd;

  /**
   * Obtained by an ID lookup rather than by reusing the root view passed to bind.
   */
  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout relUser;

  @NonNull
  public final TextView tvAdGold;

  @NonNull
  public final TextView tvGetGRewards;

  @NonNull
  public final TextView tvObtainDRed;

  @NonNull
  public final TextView txAdd;

  @NonNull
  public final TextView txAddGold;

  @NonNull
  public final TextView txName;

  private RedpakeDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCancle,
      @NonNull ImageView imgIcon, @NonNull ImageView imgOpen, @NonNull RelativeLayout relAdd,
      @NonNull RelativeLayout relRoot, @NonNull RelativeLayout relTop,
      @NonNull RelativeLayout relUser, @NonNull TextView tvAdGold,
      @NonNull TextView tvGetGRewards, @NonNull TextView tvObtainDRed, @NonNull TextView txAdd,
      @NonNull TextView txAddGold, @NonNull TextView txName) {
    this.rootView = rootView;
    this.imgCancle = imgCancle;
    this.imgIcon = imgIcon;
    this.imgOpen = imgOpen;
    this.relAdd = relAdd;
    this.relRoot = relRoot;
    this.relTop = relTop;
    this.relUser = relUser;
    this.tvAdGold = tvAdGold;
    this.tvGetGRewards = tvGetGRewards;
    this.tvObtainDRed = tvObtainDRed;
    this.txAdd = txAdd;
    this.txAddGold = txAddGold;
    this.txName = txName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedpakeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedpakeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; attaching happens in the following step
    // only when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.redpake_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedpakeDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, at the break, it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.img_cancle;
      ImageView imgCancle = ViewBindings.findChildViewById(rootView, id);
      if (imgCancle == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_open;
      ImageView imgOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgOpen == null) {
        break missingId;
      }

      id = R.id.rel_add;
      RelativeLayout relAdd = ViewBindings.findChildViewById(rootView, id);
      if (relAdd == null) {
        break missingId;
      }

      // IDs such as rel_root and tx_name are shared with other layouts; the search is limited to
      // this rootView, so the views found belong to redpake_dialog only.
      id = R.id.rel_root;
      RelativeLayout relRoot = ViewBindings.findChildViewById(rootView, id);
      if (relRoot == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.rel_user;
      RelativeLayout relUser = ViewBindings.findChildViewById(rootView, id);
      if (relUser == null) {
        break missingId;
      }

      id = R.id.tv_ad_gold;
      TextView tvAdGold = ViewBindings.findChildViewById(rootView, id);
      if (tvAdGold == null) {
        break missingId;
      }

      id = R.id.tv_get_g_rewards;
      TextView tvGetGRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvGetGRewards == null) {
        break missingId;
      }

      id = R.id.tv_obtain_d_red;
      TextView tvObtainDRed = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainDRed == null) {
        break missingId;
      }

      id = R.id.tx_add;
      TextView txAdd = ViewBindings.findChildViewById(rootView, id);
      if (txAdd == null) {
        break missingId;
      }

      id = R.id.tx_add_gold;
      TextView txAddGold = ViewBindings.findChildViewById(rootView, id);
      if (txAddGold == null) {
        break missingId;
      }

      // If only this last view is missing, all twelve earlier lookups succeed and the exception
      // names tx_name.
      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is alphabetical by field name;
      // swapping two views of the same type here would compile but bind the wrong views.
      return new RedpakeDialogBinding((RelativeLayout) rootView, imgCancle, imgIcon, imgOpen,
          relAdd, relRoot, relTop, relUser, tvAdGold, tvGetGRewards, tvObtainDRed, txAdd, txAddGold,
          txName);
    }
    // The resource lookup runs only on this failure path, so a successful bind never touches the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
