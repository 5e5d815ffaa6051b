/*
 * Wraps the about_us_vset_lay layout, whose root is a RelativeLayout. The inflate overloads create
 * the view tree and pass it to bind. bind resolves eight required children in a fixed order and
 * only then builds the binding. The public fields and getRoot therefore all refer to views inside
 * one inflated tree. They stay valid for as long as the caller keeps that tree.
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

public final class AboutUsVsetLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout relCancleUser;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView tcIp;

  @NonNull
  public final TextView txLogout;

  @NonNull
  public final TextView txVerName;

  private AboutUsVsetLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView imgBack, @NonNull ImageView logo, @NonNull RelativeLayout relCancleUser,
      @NonNull RelativeLayout relTop, @NonNull TextView tcIp, @NonNull TextView txLogout,
      @NonNull TextView txVerName) {
    this.rootView = rootView;
    this.img1 = img1;
    this.imgBack = imgBack;
    this.logo = logo;
    this.relCancleUser = relCancleUser;
    this.relTop = relTop;
    this.tcIp = tcIp;
    this.txLogout = txLogout;
    this.txVerName = txVerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsVsetLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is a detached tree whose root has no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsVsetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach, so the inflater
    // returns the layout's own root rather than the parent. bind can then cast it.
    View root = inflater.inflate(R.layout.about_us_vset_lay, parent, false);
    if (attachToParent) {
      // This runs only after inflation succeeded, so the view is added to the parent before the
      // children are checked. A failing bind would still leave it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsVsetLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. A break thus leaves id at the missing child: if
    // img_1 and logo are both absent, the message names img_1 because it is checked first.
    missingId: {
      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rel_cancle_user;
      RelativeLayout relCancleUser = ViewBindings.findChildViewById(rootView, id);
      if (relCancleUser == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.tc_ip;
      TextView tcIp = ViewBindings.findChildViewById(rootView, id);
      if (tcIp == null) {
        break missingId;
      }

      id = R.id.tx_logout;
      TextView txLogout = ViewBindings.findChildViewById(rootView, id);
      if (txLogout == null) {
        break missingId;
      }

      id = R.id.tx_ver_name;
      TextView txVerName = ViewBindings.findChildViewById(rootView, id);
      if (txVerName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, which keeps every @NonNull
      // field filled.
      return new AboutUsVsetLayBinding((RelativeLayout) rootView, img1, imgBack, logo,
          relCancleUser, relTop, tcIp, txLogout, txVerName);
    }
    // The exception is thrown after the block, so every missing-view case shares this one message
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
