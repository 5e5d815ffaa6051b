/*
 * Holds typed references to the three image views of the grade_activity_lay layout, which has a
 * RelativeLayout root. Both inflate methods inflate the layout and end in bind. bind looks up each
 * image view in order, throws on the first one missing, and otherwise builds the binding.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class GradeActivityLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivLevelFrame;

  @NonNull
  public final ImageView ivLevelHead;

  /**
   * Private, so bind is the only way to construct a binding, and it does so only after all three
   * lookups succeeded.
   */
  private GradeActivityLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView ivLevelFrame, @NonNull ImageView ivLevelHead) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.ivLevelFrame = ivLevelFrame;
    this.ivLevelHead = ivLevelHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeActivityLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeActivityLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.grade_activity_lay, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeActivityLayBinding bind(@NonNull View rootView) {
    // Holds the id being searched, which names the missing view after a break.
    int id;
    // A null lookup breaks out and skips the return; the order img_close, iv_level_frame,
    // iv_level_head decides which id is reported.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_level_frame;
      ImageView ivLevelFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelFrame == null) {
        break missingId;
      }

      id = R.id.iv_level_head;
      ImageView ivLevelHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelHead == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or it throws ClassCastException.
      return new GradeActivityLayBinding((RelativeLayout) rootView, imgClose, ivLevelFrame,
          ivLevelHead);
    }
    // The numeric id becomes its full resource name in the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
