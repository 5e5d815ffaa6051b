/*
 * Binds the entrance layout, a RelativeLayout root holding one ViewPager2. inflate creates the
 * tree and bind finds that single child by ID, returning the binding or throwing a
 * NullPointerException that names the ID if it is absent.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melriza.mljcaz.R;

public final class EntranceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child reference held. Its type is ViewPager2, so bind's assignment casts the found
   * view to it.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  private EntranceBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for LayoutParams only; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntranceBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break here always reports R.id.viewPager2.
    missingId: {
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, the type getRoot declares.
      return new EntranceBinding((RelativeLayout) rootView, viewPager2);
    }
    // The resource name of viewPager2's ID goes into the message when the pager is not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
