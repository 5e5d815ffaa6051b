/*
 * Binds the vipdescdialog_lay layout, whose RelativeLayout root must contain a TextView with id
 * tx_know, exposed as txKnow. Inflating passes the new tree to bind, which checks that one id.
 * bind either builds the binding or throws with the missing id's resource name.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class VipdescdialogLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txKnow;

  private VipdescdialogLayBinding(@NonNull RelativeLayout rootView, @NonNull TextView txKnow) {
    this.rootView = rootView;
    this.txKnow = txKnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipdescdialogLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it;
   * otherwise the root is returned unattached.
   */
  @NonNull
  public static VipdescdialogLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vipdescdialog_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipdescdialogLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so a break always means tx_know was not found and id still holds
    // R.id.tx_know.
    missingId: {
      id = R.id.tx_know;
      TextView txKnow = ViewBindings.findChildViewById(rootView, id);
      if (txKnow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another class throws
      // ClassCastException.
      return new VipdescdialogLayBinding((RelativeLayout) rootView, txKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
