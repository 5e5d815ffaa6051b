/*
 * Binds the redpake_new_dialog layout: a RelativeLayout root plus seven required descendants whose
 * ID names redpake_dialog also uses. The inflate factories create the view tree and pass it to
 * bind. bind resolves each ID in turn and either returns a binding with every field non-null or
 * throws a NullPointerException naming the first missing ID.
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

public final class RedpakeNewDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancle;

  @NonNull
  public final RelativeLayout relAdd;

  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TextView tvGetGRewards;

  @NonNull
  public final TextView tvObtainDRed;

  @NonNull
  public final TextView txAdd;

  @NonNull
  public final TextView txAddGold;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private RedpakeNewDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCancle,
      @NonNull RelativeLayout relAdd, @NonNull RelativeLayout relRoot,
      @NonNull TextView tvGetGRewards, @NonNull TextView tvObtainDRed, @NonNull TextView txAdd,
      @NonNull TextView txAddGold) {
    this.rootView = rootView;
    this.imgCancle = imgCancle;
    this.relAdd = relAdd;
    this.relRoot = relRoot;
    this.tvGetGRewards = tvGetGRewards;
    this.tvObtainDRed = tvObtainDRed;
    this.txAdd = txAdd;
    this.txAddGold = txAddGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedpakeNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedpakeNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but attaching is left to the explicit
    // addView step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.redpake_new_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedpakeNewDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check leaves the block early and falls through to the error path;
    // completing the block always returns, so the code after it runs only on failure.
    missingId: {
      id = R.id.img_cancle;
      ImageView imgCancle = ViewBindings.findChildViewById(rootView, id);
      if (imgCancle == null) {
        break missingId;
      }

      id = R.id.rel_add;
      // Looked up within this layout only, so the same ID name in redpake_dialog does not
      // interfere.
      RelativeLayout relAdd = ViewBindings.findChildViewById(rootView, id);
      if (relAdd == null) {
        break missingId;
      }

      id = R.id.rel_root;
      RelativeLayout relRoot = ViewBindings.findChildViewById(rootView, id);
      if (relRoot == null) {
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

      // The root cast to RelativeLayout is unchecked and throws ClassCastException for a root of
      // another type.
      return new RedpakeNewDialogBinding((RelativeLayout) rootView, imgCancle, relAdd, relRoot,
          tvGetGRewards, tvObtainDRed, txAdd, txAddGold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
