/*
 * Binds the requery_lay layout, a LinearLayout root with six required descendants: an image view,
 * a nested LinearLayout and four text views. The inflate factories inflate the layout and delegate
 * to bind, so bind is the single place that checks the layout contents. It throws a
 * NullPointerException with the missing view's resource name instead of returning a partial
 * binding.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class RequeryLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final TextView txDesc;

  @NonNull
  public final TextView txRequery;

  @NonNull
  public final TextView txRespo;

  @NonNull
  public final TextView txTitle;

  private RequeryLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout linTitle, @NonNull TextView txDesc, @NonNull TextView txRequery,
      @NonNull TextView txRespo, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.linTitle = linTitle;
    this.txDesc = txDesc;
    this.txRequery = txRequery;
    this.txRespo = txRespo;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequeryLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequeryLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the inflated root as the
    // returned view, whereas attaching during inflation would return the parent; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.requery_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequeryLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks decides which ID appears in the error when several are missing;
      // img_back is checked first.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lin_title;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.tx_desc;
      TextView txDesc = ViewBindings.findChildViewById(rootView, id);
      if (txDesc == null) {
        break missingId;
      }

      id = R.id.tx_requery;
      TextView txRequery = ViewBindings.findChildViewById(rootView, id);
      if (txRequery == null) {
        break missingId;
      }

      id = R.id.tx_respo;
      TextView txRespo = ViewBindings.findChildViewById(rootView, id);
      if (txRespo == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // Reaching here means all six lookups returned non-null, so every public field of the new
      // binding is set.
      return new RequeryLayBinding((LinearLayout) rootView, imgBack, linTitle, txDesc, txRequery,
          txRespo, txTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
