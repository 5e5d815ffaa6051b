/*
 * Binds the destory_dialog_100 layout. inflate creates a RelativeLayout tree from it, and bind
 * collects four children: an ImageView, a LinearLayout and two TextViews. Lookups stop at the
 * first absent ID, which is then reported in a NullPointerException. A successful bind yields
 * final references to views in that single tree.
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

public final class DestoryDialog100Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancle;

  /**
   * relTop is a LinearLayout here but a RelativeLayout in DestoryDialogBinding. Each binding's
   * field type matches its own layout, so code written against one cannot take the other's field
   * unchanged.
   */
  @NonNull
  public final LinearLayout relTop;

  @NonNull
  public final TextView tvTipTxt;

  @NonNull
  public final TextView txOk;

  private DestoryDialog100Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCancle,
      @NonNull LinearLayout relTop, @NonNull TextView tvTipTxt, @NonNull TextView txOk) {
    this.rootView = rootView;
    this.imgCancle = imgCancle;
    this.relTop = relTop;
    this.tvTipTxt = tvTipTxt;
    this.txOk = txOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestoryDialog100Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestoryDialog100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only LayoutParams; when attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.destory_dialog_100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestoryDialog100Binding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in declaration order. For instance, if img_cancle and rel_top exist but
    // tv_tip_txt does not, the throw reports tv_tip_txt, and tx_ok is not searched.
    missingId: {
      id = R.id.img_cancle;
      ImageView imgCancle = ViewBindings.findChildViewById(rootView, id);
      if (imgCancle == null) {
        break missingId;
      }

      id = R.id.rel_top;
      LinearLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.tv_tip_txt;
      TextView tvTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTxt == null) {
        break missingId;
      }

      id = R.id.tx_ok;
      TextView txOk = ViewBindings.findChildViewById(rootView, id);
      if (txOk == null) {
        break missingId;
      }

      // Cast succeeds only when the layout root is a RelativeLayout.
      return new DestoryDialog100Binding((RelativeLayout) rootView, imgCancle, relTop, tvTipTxt,
          txOk);
    }
    // Names the missing view by resource name, taken from id as left by the last lookup attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
