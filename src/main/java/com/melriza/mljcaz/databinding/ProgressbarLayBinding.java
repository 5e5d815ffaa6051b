/*
 * Wraps the progressbar_lay layout, exposing its RelativeLayout root and one nested RelativeLayout
 * found by ID. Instances come only from bind, which the inflate factories call after inflating. A
 * layout lacking the nested view makes bind throw a NullPointerException instead of returning.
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

import com.melriza.mljcaz.R;

public final class ProgressbarLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relProgressBar;

  private ProgressbarLayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relProgressBar) {
    this.rootView = rootView;
    this.relProgressBar = relProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progressbar_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rel_progress_bar;
      RelativeLayout relProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (relProgressBar == null) {
        break missingId;
      }

      // The root is cast unchecked, so bind expects a view whose root is a RelativeLayout; any
      // other root type raises ClassCastException.
      return new ProgressbarLayBinding((RelativeLayout) rootView, relProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
