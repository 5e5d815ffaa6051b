/*
 * Binds the cancle_user_lay layout to a root RelativeLayout and five required children: three
 * ImageViews, a RelativeLayout and a TextView. inflate builds the tree and passes it to bind. bind
 * looks each id up in a fixed order and only constructs the binding when every one is present. A
 * missing id stops the lookups and surfaces as a NullPointerException that names that id.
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

public final class CancleUserLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSel;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView txLogout;

  /**
   * Three ImageView parameters come first and share a type, so their order must stay aligned with
   * the imgBack, imgSel and logo fields.
   */
  private CancleUserLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgSel, @NonNull ImageView logo, @NonNull RelativeLayout relTop,
      @NonNull TextView txLogout) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgSel = imgSel;
    this.logo = logo;
    this.relTop = relTop;
    this.txLogout = txLogout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancleUserLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the root receives no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancleUserLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.cancle_user_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancleUserLayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_sel;
      ImageView imgSel = ViewBindings.findChildViewById(rootView, id);
      if (imgSel == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Other bindings also look up rel_top, but the search covers only this rootView's
      // descendants, so reusing the id in other layouts does not clash.
      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.tx_logout;
      TextView txLogout = ViewBindings.findChildViewById(rootView, id);
      if (txLogout == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout, or this cast throws
      // ClassCastException after all five lookups succeed.
      return new CancleUserLayBinding((RelativeLayout) rootView, imgBack, imgSel, logo, relTop,
          txLogout);
    }
    // If img_back and img_sel are found but logo is missing, the message names logo and rel_top
    // and tx_logout are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
