/*
 * Binds the ad_pay_lay layout, rooted in a RelativeLayout, to a back image, a nested
 * RelativeLayout and two text views. inflate builds the tree and calls bind, which finds the four
 * children in field order. bind then constructs the binding or throws, naming the first missing
 * id.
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

public final class AdPayLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView txAdVip;

  @NonNull
  public final TextView txLockNum;

  private AdPayLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull RelativeLayout relTop, @NonNull TextView txAdVip, @NonNull TextView txLockNum) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.relTop = relTop;
    this.txAdVip = txAdVip;
    this.txLockNum = txLockNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPayLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdPayLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent giving only layout parameters. attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ad_pay_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPayLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break reports the first view in field order that is
      // absent.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rel_top;
      // The cast to RelativeLayout happens at this assignment, so a different view class with id
      // rel_top throws ClassCastException.
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.tx_ad_vip;
      TextView txAdVip = ViewBindings.findChildViewById(rootView, id);
      if (txAdVip == null) {
        break missingId;
      }

      id = R.id.tx_lock_num;
      TextView txLockNum = ViewBindings.findChildViewById(rootView, id);
      if (txLockNum == null) {
        break missingId;
      }

      return new AdPayLayBinding((RelativeLayout) rootView, imgBack, relTop, txAdVip, txLockNum);
    }
    // Resolves the id to its package:id/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
