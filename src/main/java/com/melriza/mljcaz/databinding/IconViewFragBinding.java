/*
 * Binds the icon_view_frag layout, whose LinearLayout root holds a single required TextView.
 * inflate builds the views and passes the root to bind. bind finds the tabtext child and wraps it
 * with the root, or throws naming the missing id.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class IconViewFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabtext;

  private IconViewFragBinding(@NonNull LinearLayout rootView, @NonNull TextView tabtext) {
    this.rootView = rootView;
    this.tabtext = tabtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconViewFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconViewFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and the separate addView attaches
    // the root when asked. As a result the returned root is the layout's own view, not the parent.
    View root = inflater.inflate(R.layout.icon_view_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconViewFragBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabtext;
      TextView tabtext = ViewBindings.findChildViewById(rootView, id);
      if (tabtext == null) {
        break missingId;
      }

      return new IconViewFragBinding((LinearLayout) rootView, tabtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
