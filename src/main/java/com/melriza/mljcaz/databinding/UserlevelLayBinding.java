/*
 * Wraps the userlevel_lay layout, whose RelativeLayout root is the only view it holds. Both
 * inflate overloads end in bind, which checks the view for null and casts it, so a root of any
 * other type fails there with a ClassCastException.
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

public final class UserlevelLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private UserlevelLayBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserlevelLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserlevelLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; when attachToParent is true, parent must be non-null
    // because addView is then called on it directly.
    View root = inflater.inflate(R.layout.userlevel_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserlevelLayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserlevelLayBinding((RelativeLayout) rootView);
  }
}
