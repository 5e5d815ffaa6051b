/*
 * Gives typed access to five child views of the logoff_lay layout under its RelativeLayout root.
 * The inflate overloads create the view tree and pass it to bind, which resolves img_back,
 * img_sel, logo, rel_top and tx_logout in that order. It builds the holder once all are found and
 * throws otherwise.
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

/**
 * A view binding class for the layout resource {@code R.layout.logoff_lay}.
 */
@SuppressWarnings("unused")
public final class LogoffLayBinding implements ViewBinding {

  /**
   * Outer root view for this layout, the {@code RelativeLayout} element.
   */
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
   * Reached only from bind, so every argument is a view already found.
   */
  private LogoffLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgSel, @NonNull ImageView logo, @NonNull RelativeLayout relTop,
      @NonNull TextView txLogout) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgSel = imgSel;
    this.logo = logo;
    this.relTop = relTop;
    this.txLogout = txLogout;
  }

  /**
   * Returns the root as a RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoffLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent after inflation. With false, it stays
   * detached, though parent still shapes its layout params.
   */
  @NonNull
  public static LogoffLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logoff_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoffLayBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a null result breaks out here. If img_back and img_sel
    // are found but logo is not, id is R.id.logo, and rel_top and tx_logout are never searched.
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

      return new LogoffLayBinding((RelativeLayout) rootView, imgBack, imgSel, logo, relTop,
          txLogout);
    }
    // Resolves the failing id to its name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
