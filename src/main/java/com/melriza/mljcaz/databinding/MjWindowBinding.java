/*
 * Binds the mj_window view tree, a RelativeLayout root with one ImageView and three TextViews, to
 * typed final fields. inflate parses the layout and delegates to bind. bind resolves the four
 * children in order and builds the instance only if all exist; otherwise it throws with the
 * missing ID.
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

public final class MjWindowBinding implements ViewBinding {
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

  private MjWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBx,
      @NonNull TextView tvGold, @NonNull TextView txAd, @NonNull TextView txNo) {
    this.rootView = rootView;
    this.imgBx = imgBx;
    this.tvGold = tvGold;
    this.txAd = txAd;
    this.txNo = txNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MjWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MjWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The later addView performs the attach and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mj_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MjWindowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id tracks the ID being tried. If img_bx is present but tv_gold and tx_no are not, the break
    // leaves id at tv_gold, and that is the name reported.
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

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new MjWindowBinding((RelativeLayout) rootView, imgBx, tvGold, txAd, txNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
