/*
 * Provides typed, final references to the six required children of a sign_tag view tree, plus its
 * LinearLayout root. inflate creates the tree and hands the root to bind, which looks up each ID
 * and either constructs the binding or throws for the first absent view. Callers that already hold
 * an inflated sign_tag tree can call bind directly.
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

public final class SignTagBinding implements ViewBinding {
  /**
   * The tree's LinearLayout root, exposed through getRoot; it is distinct from linRoot, which bind
   * finds beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final TextView txCashAdd;

  @NonNull
  public final TextView txCashNum;

  @NonNull
  public final TextView txDayNum;

  @NonNull
  public final TextView txGoldAdd;

  @NonNull
  public final TextView txGoldNum;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private SignTagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linRoot,
      @NonNull TextView txCashAdd, @NonNull TextView txCashNum, @NonNull TextView txDayNum,
      @NonNull TextView txGoldAdd, @NonNull TextView txGoldNum) {
    this.rootView = rootView;
    this.linRoot = linRoot;
    this.txCashAdd = txCashAdd;
    this.txCashNum = txCashNum;
    this.txDayNum = txDayNum;
    this.txGoldAdd = txGoldAdd;
    this.txGoldNum = txGoldNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates into no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root, whatever the parent is;
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.sign_tag, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignTagBinding bind(@NonNull View rootView) {
    // Always names the lookup in progress, so it identifies the failure when the block is exited
    // early.
    int id;
    // A break lands after this block on the throw; only a full pass through all six checks reaches
    // the return.
    missingId: {
      id = R.id.lin_root;
      // The search covers rootView's children and their subtrees but skips rootView, so the root's
      // own ID cannot satisfy lin_root.
      LinearLayout linRoot = ViewBindings.findChildViewById(rootView, id);
      if (linRoot == null) {
        break missingId;
      }

      id = R.id.tx_cash_add;
      TextView txCashAdd = ViewBindings.findChildViewById(rootView, id);
      if (txCashAdd == null) {
        break missingId;
      }

      id = R.id.tx_cash_num;
      TextView txCashNum = ViewBindings.findChildViewById(rootView, id);
      if (txCashNum == null) {
        break missingId;
      }

      id = R.id.tx_day_num;
      TextView txDayNum = ViewBindings.findChildViewById(rootView, id);
      if (txDayNum == null) {
        break missingId;
      }

      id = R.id.tx_gold_add;
      TextView txGoldAdd = ViewBindings.findChildViewById(rootView, id);
      if (txGoldAdd == null) {
        break missingId;
      }

      id = R.id.tx_gold_num;
      TextView txGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (txGoldNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SignTagBinding((LinearLayout) rootView, linRoot, txCashAdd, txCashNum, txDayNum,
          txGoldAdd, txGoldNum);
    }
    // For example, if tx_gold_add is missing, the message ends with that ID's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
