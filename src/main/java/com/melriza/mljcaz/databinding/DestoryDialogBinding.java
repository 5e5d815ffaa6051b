/*
 * Binds the destory_dialog layout, whose RelativeLayout root contains six required children found
 * by ID. inflate builds the tree and delegates to bind. bind either returns an instance holding
 * all six or throws a NullPointerException for the first absent one. The field set differs from
 * DestoryDialog100Binding, adding linTxt, tvOpenDRed2 and txNeed and typing relTop as a
 * RelativeLayout.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class DestoryDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancle;

  @NonNull
  public final LinearLayout linTxt;

  /**
   * A RelativeLayout in this layout. The cast on assignment in bind throws ClassCastException if
   * the view with this ID has another type.
   */
  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView tvOpenDRed2;

  @NonNull
  public final TextView txNeed;

  @NonNull
  public final TextView txOk;

  private DestoryDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCancle,
      @NonNull LinearLayout linTxt, @NonNull RelativeLayout relTop,
      @NonNull TextView tvOpenDRed2, @NonNull TextView txNeed, @NonNull TextView txOk) {
    this.rootView = rootView;
    this.imgCancle = imgCancle;
    this.linTxt = linTxt;
    this.relTop = relTop;
    this.tvOpenDRed2 = tvOpenDRed2;
    this.txNeed = txNeed;
    this.txOk = txOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where, and whether, the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with false yields proper LayoutParams while keeping the inflated root as the
    // value passed to bind.
    View root = inflater.inflate(R.layout.destory_dialog, parent, false);
    // True requires a non-null parent, because addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestoryDialogBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order, each setting id first. If only tx_need were absent, the
    // first four would succeed, the break would come at tx_need, and tx_ok would be skipped.
    missingId: {
      id = R.id.img_cancle;
      ImageView imgCancle = ViewBindings.findChildViewById(rootView, id);
      if (imgCancle == null) {
        break missingId;
      }

      id = R.id.lin_txt;
      LinearLayout linTxt = ViewBindings.findChildViewById(rootView, id);
      if (linTxt == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.tv_open_d_red2;
      TextView tvOpenDRed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDRed2 == null) {
        break missingId;
      }

      id = R.id.tx_need;
      TextView txNeed = ViewBindings.findChildViewById(rootView, id);
      if (txNeed == null) {
        break missingId;
      }

      id = R.id.tx_ok;
      TextView txOk = ViewBindings.findChildViewById(rootView, id);
      if (txOk == null) {
        break missingId;
      }

      // All six children are known to be non-null at this point; only the root cast can still
      // fail.
      return new DestoryDialogBinding((RelativeLayout) rootView, imgCancle, linTxt, relTop,
          tvOpenDRed2, txNeed, txOk);
    }
    // Uses the resource name of the ID stored in id at the moment of the break.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
