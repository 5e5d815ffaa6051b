/*
 * Holds direct references to the views of the head_lay layout so callers avoid repeated id
 * lookups. inflate creates the tree from the layout and hands its root to bind. bind checks that
 * the three required children exist and throws if any is absent. The returned binding's fields are
 * final, and getRoot returns the LinearLayout to add to a hierarchy.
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

public final class HeadLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linHeadRoot;

  @NonNull
  public final LinearLayout linScrolly;

  @NonNull
  public final TextView txAll;

  private HeadLayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linHeadRoot,
      @NonNull LinearLayout linScrolly, @NonNull TextView txAll) {
    this.rootView = rootView;
    this.linHeadRoot = linHeadRoot;
    this.linScrolly = linScrolly;
    this.txAll = txAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadLayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadLayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each failure breaks out with id still set, so the message
    // names the first missing view. For example, it names lin_scrolly when lin_head_root exists
    // but lin_scrolly does not.
    missingId: {
      id = R.id.lin_head_root;
      LinearLayout linHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (linHeadRoot == null) {
        break missingId;
      }

      id = R.id.lin_scrolly;
      LinearLayout linScrolly = ViewBindings.findChildViewById(rootView, id);
      if (linScrolly == null) {
        break missingId;
      }

      id = R.id.tx_all;
      TextView txAll = ViewBindings.findChildViewById(rootView, id);
      if (txAll == null) {
        break missingId;
      }

      return new HeadLayBinding((LinearLayout) rootView, linHeadRoot, linScrolly, txAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
