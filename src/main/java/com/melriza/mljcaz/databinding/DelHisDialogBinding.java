/*
 * Binds the del_his_dialog layout: a RelativeLayout root with a LinearLayout and two TextViews
 * beneath it. inflate builds the tree and passes it to bind. bind fetches the three children in
 * order and returns a binding, or throws a NullPointerException naming the first ID it could not
 * find.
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

public final class DelHisDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout relTop;

  @NonNull
  public final TextView txCancle;

  @NonNull
  public final TextView txOk;

  private DelHisDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout relTop,
      @NonNull TextView txCancle, @NonNull TextView txOk) {
    this.rootView = rootView;
    this.relTop = relTop;
    this.txCancle = txCancle;
    this.txOk = txOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelHisDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelHisDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; any attaching happens in the next step,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.del_his_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. The only checks are that each ID is present below
   * rootView and that each view matches the declared type.
   */
  @NonNull
  public static DelHisDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rel_top;
      LinearLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      // If rel_top is found but tx_cancle is missing, the block is left here with id set to
      // R.id.tx_cancle, and tx_ok is never looked up.
      id = R.id.tx_cancle;
      TextView txCancle = ViewBindings.findChildViewById(rootView, id);
      if (txCancle == null) {
        break missingId;
      }

      id = R.id.tx_ok;
      TextView txOk = ViewBindings.findChildViewById(rootView, id);
      if (txOk == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DelHisDialogBinding((RelativeLayout) rootView, relTop, txCancle, txOk);
    }
    // Converts the failing numeric ID to its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
