/*
 * Wraps the main_full_no layout, whose root is a FrameLayout with no required children. bind
 * therefore needs no id lookups and only checks and casts the root. inflate creates the view from
 * the resource and passes it to bind.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melriza.mljcaz.R;

/**
 * A view binding class for the layout resource {@code R.layout.main_full_no}.
 */
@SuppressWarnings("unused")
public final class MainFullNoBinding implements ViewBinding {

  /** Outer root view for this layout, the {@code FrameLayout} element. */
  @NonNull
  private final FrameLayout rootView;

  private MainFullNoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFullNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFullNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches separately, keeping root as the FrameLayout itself.
    View root = inflater.inflate(R.layout.main_full_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException with the message rootView on null input, and a root that is not
   * a FrameLayout fails the cast.
   */
  @NonNull
  public static MainFullNoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainFullNoBinding((FrameLayout) rootView);
  }
}
