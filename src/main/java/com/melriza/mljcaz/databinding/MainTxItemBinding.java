/*
 * Binds the main_tx_item view tree, a LinearLayout root with three TextViews and an inner
 * LinearLayout, to typed final fields. inflate parses the layout and delegates to bind, which
 * checks the required children in order and throws, naming the first one it cannot find. Here the
 * root itself is also exposed as linRoot.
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

public final class MainTxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it from the root view itself rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final LinearLayout relRoot;

  @NonNull
  public final TextView txNum;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final TextView txY;

  private MainTxItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linRoot,
      @NonNull LinearLayout relRoot, @NonNull TextView txNum, @NonNull TextView txTitle,
      @NonNull TextView txY) {
    this.rootView = rootView;
    this.linRoot = linRoot;
    this.relRoot = relRoot;
    this.txNum = txNum;
    this.txTitle = txTitle;
    this.txY = txY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below does the attaching, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.main_tx_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTxItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // If tx_num and tx_title are both absent, id still holds tx_num when the block is left, so
    // only tx_num is reported.
    missingId: {
      // Taken from the root without a lookup, so it cannot be missing. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout linRoot = (LinearLayout) rootView;

      id = R.id.rel_root;
      LinearLayout relRoot = ViewBindings.findChildViewById(rootView, id);
      if (relRoot == null) {
        break missingId;
      }

      id = R.id.tx_num;
      TextView txNum = ViewBindings.findChildViewById(rootView, id);
      if (txNum == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      id = R.id.tx_y;
      TextView txY = ViewBindings.findChildViewById(rootView, id);
      if (txY == null) {
        break missingId;
      }

      return new MainTxItemBinding((LinearLayout) rootView, linRoot, relRoot, txNum, txTitle, txY);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
