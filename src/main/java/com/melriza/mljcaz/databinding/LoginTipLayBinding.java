/*
 * Binds the login_tip_lay layout, a RelativeLayout root with five required children, to typed
 * fields. inflate creates the views from the resource and calls bind, which resolves rel_root,
 * tx_login, tx_login_no, txt_1 and txt_2 in turn. It either returns a fully populated holder or
 * throws for the first id it cannot find.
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
 * A view binding class for the layout resource {@code R.layout.login_tip_lay}.
 */
@SuppressWarnings("unused")
public final class LoginTipLayBinding implements ViewBinding {

  /**
   * Outer root view for this layout, the {@code RelativeLayout} element.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up as a LinearLayout under R.id.rel_root, so the view with that id must be a
   * LinearLayout for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout relRoot;

  @NonNull
  public final TextView txLogin;

  @NonNull
  public final TextView txLoginNo;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  private LoginTipLayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout relRoot,
      @NonNull TextView txLogin, @NonNull TextView txLoginNo, @NonNull TextView txt1,
      @NonNull TextView txt2) {
    this.rootView = rootView;
    this.relRoot = relRoot;
    this.txLogin = txLogin;
    this.txLoginNo = txLoginNo;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  /**
   * Gives back the root passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginTipLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds root to parent only when asked, so the returned holder always
   * wraps the layout's own root view.
   */
  @NonNull
  public static LoginTipLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_tip_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginTipLayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks to the error path with id still naming that view. The
    // block's return is reached only when all five are present.
    missingId: {
      id = R.id.rel_root;
      LinearLayout relRoot = ViewBindings.findChildViewById(rootView, id);
      if (relRoot == null) {
        break missingId;
      }

      id = R.id.tx_login;
      TextView txLogin = ViewBindings.findChildViewById(rootView, id);
      if (txLogin == null) {
        break missingId;
      }

      id = R.id.tx_login_no;
      TextView txLoginNo = ViewBindings.findChildViewById(rootView, id);
      if (txLoginNo == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      return new LoginTipLayBinding((RelativeLayout) rootView, relRoot, txLogin, txLoginNo, txt1,
          txt2);
    }
    // Reports the missing view by resource name rather than by raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
