/*
 * Wraps the inter_ad_lay layout, whose only bound view is its RelativeLayout root. inflate creates
 * the layout and hands the root to bind, which checks it for null and casts it, with no child
 * lookups.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melriza.mljcaz.R;

public final class InterAdLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relRoot;

  private InterAdLayBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relRoot) {
    this.rootView = rootView;
    this.relRoot = relRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterAdLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterAdLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inter_ad_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterAdLayBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored, because casting null does
    // not throw. Here no child lookup would reject it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout relRoot = (RelativeLayout) rootView;

    return new InterAdLayBinding((RelativeLayout) rootView, relRoot);
  }
}
