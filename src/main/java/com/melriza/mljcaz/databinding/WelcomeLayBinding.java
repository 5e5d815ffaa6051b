/*
 * Binds the welcome_lay layout: a ConstraintLayout root with a required FrameLayout ad and a
 * LinearLayout lin_loading. Inflation and binding share one path ending in bind. bind returns a
 * binding only when both children are found, and otherwise throws a NullPointerException naming
 * the missing id.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class WelcomeLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final LinearLayout linLoading;

  private WelcomeLayBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull LinearLayout linLoading) {
    this.rootView = rootView;
    this.ad = ad;
    this.linLoading = linLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build fitting layout params, while attachment is left to
   * addView below. That call needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static WelcomeLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcome_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeLayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // ad is checked before lin_loading, so if both are missing the error names ad.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.lin_loading;
      LinearLayout linLoading = ViewBindings.findChildViewById(rootView, id);
      if (linLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout.
      return new WelcomeLayBinding((ConstraintLayout) rootView, ad, linLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
