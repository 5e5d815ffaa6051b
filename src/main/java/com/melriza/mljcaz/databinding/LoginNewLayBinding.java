/*
 * Maps the login_new_lay layout to a holder of five typed child views under a RelativeLayout root.
 * inflate builds the views and calls bind, which checks the ids img_sel, lin_xy, tx_login, txt_1
 * and txt_2 in that order. It either constructs the holder or throws for the first one absent.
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

/**
 * A view binding class for the layout resource {@code R.layout.login_new_lay}.
 */
@SuppressWarnings("unused")
public final class LoginNewLayBinding implements ViewBinding {

  /** Outer root view for this layout, the {@code RelativeLayout} element. */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSel;

  @NonNull
  public final LinearLayout linXy;

  @NonNull
  public final TextView txLogin;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  private LoginNewLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSel,
      @NonNull LinearLayout linXy, @NonNull TextView txLogin, @NonNull TextView txt1,
      @NonNull TextView txt2) {
    this.rootView = rootView;
    this.imgSel = imgSel;
    this.linXy = linXy;
    this.txLogin = txLogin;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout params from the resource are not applied until a
   * container adds it.
   */
  @NonNull
  public static LoginNewLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginNewLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards keeps root as the inflated RelativeLayout; passing true
    // would make inflate return parent instead.
    View root = inflater.inflate(R.layout.login_new_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast in the constructor call requires rootView to be a RelativeLayout.
   */
  @NonNull
  public static LoginNewLayBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break to the lines after this block, and id keeps the failing id. When all
    // five are found, the return inside the block is taken and the error lines never run.
    missingId: {
      id = R.id.img_sel;
      ImageView imgSel = ViewBindings.findChildViewById(rootView, id);
      if (imgSel == null) {
        break missingId;
      }

      id = R.id.lin_xy;
      LinearLayout linXy = ViewBindings.findChildViewById(rootView, id);
      if (linXy == null) {
        break missingId;
      }

      id = R.id.tx_login;
      TextView txLogin = ViewBindings.findChildViewById(rootView, id);
      if (txLogin == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      return new LoginNewLayBinding((RelativeLayout) rootView, imgSel, linXy, txLogin, txt1, txt2);
    }
    // Builds the message from the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
