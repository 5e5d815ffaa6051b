/*
 * Binds the ad_money_pop layout, rooted in a RelativeLayout, to three image views and one text
 * view. inflate creates the tree and calls bind, which finds each child by id in field order. bind
 * then either builds the binding or throws, naming the first missing id.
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

public final class AdMoneyPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView imgTop1;

  @NonNull
  public final ImageView imgTop2;

  @NonNull
  public final TextView txNum;

  private AdMoneyPopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTop,
      @NonNull ImageView imgTop1, @NonNull ImageView imgTop2, @NonNull TextView txNum) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.imgTop1 = imgTop1;
    this.imgTop2 = imgTop2;
    this.txNum = txNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMoneyPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdMoneyPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a parent only supplies layout parameters here. A non-null parent is
    // needed when attachToParent asks for addView.
    View root = inflater.inflate(R.layout.ad_money_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMoneyPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id ahead of each lookup means the break carries the id that was not found, for
      // example R.id.img_top_1 when only that view is absent.
      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.img_top_1;
      ImageView imgTop1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop1 == null) {
        break missingId;
      }

      id = R.id.img_top_2;
      ImageView imgTop2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop2 == null) {
        break missingId;
      }

      id = R.id.tx_num;
      TextView txNum = ViewBindings.findChildViewById(rootView, id);
      if (txNum == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a RelativeLayout or the cast
      // throws.
      return new AdMoneyPopBinding((RelativeLayout) rootView, imgTop, imgTop1, imgTop2, txNum);
    }
    // Builds the message from the package:id/entry name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
