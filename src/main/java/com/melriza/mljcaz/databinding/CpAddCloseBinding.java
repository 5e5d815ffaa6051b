/*
 * Binds the cp_add_close layout under a RelativeLayout root. The inflate overloads create its
 * tree, and bind fetches four named children, two of which are RelativeLayouts themselves. bind
 * fails with a NullPointerException on the first absent child. The resulting object holds final
 * references that stay tied to this one tree.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class CpAddCloseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * relAdClose and relClose share the RelativeLayout type but are found by distinct IDs, so each
   * refers to its own view.
   */
  @NonNull
  public final RelativeLayout relAdClose;

  @NonNull
  public final RelativeLayout relClose;

  @NonNull
  public final TextView txCloseTitle;

  private CpAddCloseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull RelativeLayout relAdClose, @NonNull RelativeLayout relClose,
      @NonNull TextView txCloseTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.relAdClose = relAdClose;
    this.relClose = relClose;
    this.txCloseTitle = txCloseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpAddCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpAddCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only supplies LayoutParams. The addView below performs any
    // attaching, so bind is handed the layout root.
    View root = inflater.inflate(R.layout.cp_add_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpAddCloseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, with id still
    // holding the ID just searched. When all four views are found, the return leaves the method
    // before the throw is reached.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rel_ad_close;
      RelativeLayout relAdClose = ViewBindings.findChildViewById(rootView, id);
      if (relAdClose == null) {
        break missingId;
      }

      id = R.id.rel_close;
      RelativeLayout relClose = ViewBindings.findChildViewById(rootView, id);
      if (relClose == null) {
        break missingId;
      }

      id = R.id.tx_close_title;
      TextView txCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txCloseTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the type getRoot
      // declares.
      return new CpAddCloseBinding((RelativeLayout) rootView, imgClose, relAdClose, relClose,
          txCloseTitle);
    }
    // The message gives the full resource name of the first ID that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
