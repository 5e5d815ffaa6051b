/*
 * Wraps the login_zx layout, whose RelativeLayout root must contain four views with the ids
 * lin_but, rel_root, tx_login_out_cancle and tx_login_out_sure. inflate builds the tree and passes
 * the root to bind, which resolves those ids in that order. It returns a holder with all of them,
 * or throws naming the first absent one.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

/**
 * A view binding class for the layout resource {@code R.layout.login_zx}.
 */
@SuppressWarnings("unused")
public final class LoginZxBinding implements ViewBinding {

  /**
   * Outer root view for this layout, the {@code RelativeLayout} element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linBut;

  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TextView txLoginOutCancle;

  @NonNull
  public final TextView txLoginOutSure;

  /**
   * Stores the views bind has already found; no lookups or checks happen here.
   */
  private LoginZxBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linBut,
      @NonNull RelativeLayout relRoot, @NonNull TextView txLoginOutCancle,
      @NonNull TextView txLoginOutSure) {
    this.rootView = rootView;
    this.linBut = linBut;
    this.relRoot = relRoot;
    this.txLoginOutCancle = txLoginOutCancle;
    this.txLoginOutSure = txLoginOutSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), leaving the root detached.
   */
  @NonNull
  public static LoginZxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginZxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout's own root. addView then
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.login_zx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginZxBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves this block with id equal to the id that was not
    // found.
    missingId: {
      id = R.id.lin_but;
      LinearLayout linBut = ViewBindings.findChildViewById(rootView, id);
      if (linBut == null) {
        break missingId;
      }

      id = R.id.rel_root;
      RelativeLayout relRoot = ViewBindings.findChildViewById(rootView, id);
      if (relRoot == null) {
        break missingId;
      }

      id = R.id.tx_login_out_cancle;
      TextView txLoginOutCancle = ViewBindings.findChildViewById(rootView, id);
      if (txLoginOutCancle == null) {
        break missingId;
      }

      id = R.id.tx_login_out_sure;
      TextView txLoginOutSure = ViewBindings.findChildViewById(rootView, id);
      if (txLoginOutSure == null) {
        break missingId;
      }

      return new LoginZxBinding((RelativeLayout) rootView, linBut, relRoot, txLoginOutCancle,
          txLoginOutSure);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
