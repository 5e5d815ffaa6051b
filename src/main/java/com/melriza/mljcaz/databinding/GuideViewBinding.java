/*
 * Wraps the views of the guide_view layout so callers can read them from fields instead of
 * searching by id. inflate turns the layout into a view tree, and bind looks up the required
 * CircleView child and packages it with the root. Callers keep the returned object and use getRoot
 * for the view to place on screen.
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
import com.melriza.mljcaz.custom.CircleView;

public final class GuideViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final RelativeLayout relRoot;

  private GuideViewBinding(@NonNull RelativeLayout rootView, @NonNull CircleView circleView,
      @NonNull RelativeLayout relRoot) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.relRoot = relRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by the addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the id currently being looked up, so the error after the block can name it.
      id = R.id.circle_view;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      // The root itself is the relRoot view, so both fields hold one object. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout relRoot = (RelativeLayout) rootView;

      return new GuideViewBinding((RelativeLayout) rootView, circleView, relRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
