/*
 * Binds the add_splashad layout, whose root RelativeLayout holds one required FrameLayout. Both
 * inflate overloads end in bind, which either returns a binding holding that frame or throws a
 * NullPointerException naming the missing id.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class AddSplashadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adSplash;

  private AddSplashadBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adSplash) {
    this.rootView = rootView;
    this.adSplash = adSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSplashadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSplashadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below, so it must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_splashad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSplashadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ad_splash;
      FrameLayout adSplash = ViewBindings.findChildViewById(rootView, id);
      if (adSplash == null) {
        break missingId;
      }

      // This assumes the layout's root element is a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new AddSplashadBinding((RelativeLayout) rootView, adSplash);
    }
    // Only one lookup sets id, so any failure here reports ad_splash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
