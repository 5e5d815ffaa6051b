/*
 * Binds the record_item layout, whose LinearLayout root is itself one of the exposed views,
 * together with a nested RelativeLayout and four text views. Both inflate factories lead to bind,
 * which checks each required child in turn and throws a NullPointerException naming the first one
 * that is missing.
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

public final class RecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind does not look it up but reuses the root.
   */
  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txNum;

  @NonNull
  public final TextView txStatus;

  @NonNull
  public final TextView txTime;

  private RecordItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linRoot,
      @NonNull RelativeLayout relRoot, @NonNull TextView txName, @NonNull TextView txNum,
      @NonNull TextView txStatus, @NonNull TextView txTime) {
    this.rootView = rootView;
    this.linRoot = linRoot;
    this.relRoot = relRoot;
    this.txName = txName;
    this.txNum = txNum;
    this.txStatus = txStatus;
    this.txTime = txTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters declared on the root are not applied, because the
    // inflater has no parent to generate them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if every child is present.
      LinearLayout linRoot = (LinearLayout) rootView;

      id = R.id.rel_root;
      RelativeLayout relRoot = ViewBindings.findChildViewById(rootView, id);
      if (relRoot == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_num;
      TextView txNum = ViewBindings.findChildViewById(rootView, id);
      if (txNum == null) {
        break missingId;
      }

      id = R.id.tx_status;
      TextView txStatus = ViewBindings.findChildViewById(rootView, id);
      if (txStatus == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      return new RecordItemBinding((LinearLayout) rootView, linRoot, relRoot, txName, txNum,
          txStatus, txTime);
    }
    // Only reachable through break, with id holding the ID of the lookup that returned null, for
    // example tx_num when rel_root and tx_name were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
