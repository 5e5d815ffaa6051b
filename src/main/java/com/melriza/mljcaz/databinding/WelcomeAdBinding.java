/*
 * Binds the welcome_ad layout, whose ConstraintLayout root holds one required FrameLayout with id
 * ad. inflate funnels into bind, which throws a NullPointerException naming that id when the child
 * is absent.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class WelcomeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  private WelcomeAdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad) {
    this.rootView = rootView;
    this.ad = ad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static WelcomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcome_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeAdBinding bind(@NonNull View rootView) {
    FrameLayout ad = ViewBindings.findChildViewById(rootView, R.id.ad);
    if (ad == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ad);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the bound view itself to be a ConstraintLayout, or a ClassCastException is
    // thrown.
    return new WelcomeAdBinding((ConstraintLayout) rootView, ad);
  }
}
