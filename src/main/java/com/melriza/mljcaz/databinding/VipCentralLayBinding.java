/*
 * Binds the vip_central_lay layout, a RelativeLayout whose descendants must include img_back,
 * img_icon, a nested RelativeLayout rel_title and tx_vip. The static inflate overloads lead into
 * bind, which resolves those four ids in order. It builds the binding only when all four are
 * present; otherwise it throws before any binding exists.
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

public final class VipCentralLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Unlike rootView, which is taken as given, this RelativeLayout is found by id, so the layout
   * must assign it the id rel_title.
   */
  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView txVip;

  private VipCentralLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgIcon, @NonNull RelativeLayout relTitle, @NonNull TextView txVip) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgIcon = imgIcon;
    this.relTitle = relTitle;
    this.txVip = txVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCentralLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it; the
   * inflater itself is always told not to attach.
   */
  @NonNull
  public static VipCentralLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_central_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCentralLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was not
    // found. For example, a layout lacking img_icon ends with id == R.id.img_icon.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tx_vip;
      TextView txVip = ViewBindings.findChildViewById(rootView, id);
      if (txVip == null) {
        break missingId;
      }

      // Reached only with all four views found; the cast requires the root itself to be a
      // RelativeLayout.
      return new VipCentralLayBinding((RelativeLayout) rootView, imgBack, imgIcon, relTitle, txVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
