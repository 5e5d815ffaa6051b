/*
 * Exposes the four named child views of the login_out_lay layout, plus its RelativeLayout root, as
 * typed fields. The inflate overloads create the tree and delegate to bind, which finds lin_but,
 * rel_root, tx_login_out_cancle and tx_login_out_sure in that order and throws if any is missing.
 * As a result, a constructed instance always has every field set.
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
 * A view binding class for the layout resource {@code R.layout.login_out_lay}.
 */
@SuppressWarnings("unused")
public final class LoginOutLayBinding implements ViewBinding {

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
   * Called only from bind, once all four lookups have returned non-null views.
   */
  private LoginOutLayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linBut,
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
   * Delegates with a null parent and no attaching, leaving the caller to place the root.
   */
  @NonNull
  public static LoginOutLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOutLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout params only; the following addView does the attaching,
    // so bind always sees the layout's root rather than parent.
    View root = inflater.inflate(R.layout.login_out_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOutLayBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here with id set to that view's id. For instance, a
    // missing tx_login_out_cancle stops the search before tx_login_out_sure is looked up.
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

      return new LoginOutLayBinding((RelativeLayout) rootView, linBut, relRoot, txLoginOutCancle,
          txLoginOutSure);
    }
    // Turns the failing id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
