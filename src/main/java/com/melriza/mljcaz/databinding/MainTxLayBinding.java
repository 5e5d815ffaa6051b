/*
 * Binds the main_tx_lay view tree, a RelativeLayout root holding a LinearLayout, a RecyclerView
 * and nine TextViews, to typed final fields. inflate parses the layout and passes its root to
 * bind, which resolves the eleven children one by one and constructs the instance only when every
 * lookup succeeds. Callers can use recycleView and the text fields right away without null checks,
 * since a missing child makes bind throw.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class MainTxLayBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the whole inflated tree that the public fields point into.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linTxt;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvMoreM2;

  @NonNull
  public final TextView tvMyW;

  @NonNull
  public final TextView tvWithdrawalRules4;

  @NonNull
  public final TextView tvYuan;

  @NonNull
  public final TextView txAll;

  @NonNull
  public final TextView txDay;

  @NonNull
  public final TextView txGet;

  @NonNull
  public final TextView txNeed;

  @NonNull
  public final TextView txOk;

  private MainTxLayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linTxt,
      @NonNull RecyclerView recycleView, @NonNull TextView tvMoreM2, @NonNull TextView tvMyW,
      @NonNull TextView tvWithdrawalRules4, @NonNull TextView tvYuan, @NonNull TextView txAll,
      @NonNull TextView txDay, @NonNull TextView txGet, @NonNull TextView txNeed,
      @NonNull TextView txOk) {
    this.rootView = rootView;
    this.linTxt = linTxt;
    this.recycleView = recycleView;
    this.tvMoreM2 = tvMoreM2;
    this.tvMyW = tvMyW;
    this.tvWithdrawalRules4 = tvWithdrawalRules4;
    this.tvYuan = tvYuan;
    this.txAll = txAll;
    this.txDay = txDay;
    this.txGet = txGet;
    this.txNeed = txNeed;
    this.txOk = txOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTxLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTxLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The attach happens through addView below, after
    // inflation, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.main_tx_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTxLayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in field order, lin_txt first and tx_ok last, and id is updated before each one.
    // A layout missing both tv_yuan and tx_day therefore reports tv_yuan, the earlier of the two.
    missingId: {
      id = R.id.lin_txt;
      // findChildViewById searches below the root, so the root's own ID is not matched by these
      // lookups.
      LinearLayout linTxt = ViewBindings.findChildViewById(rootView, id);
      if (linTxt == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_more_m2;
      TextView tvMoreM2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreM2 == null) {
        break missingId;
      }

      id = R.id.tv_my_w;
      TextView tvMyW = ViewBindings.findChildViewById(rootView, id);
      if (tvMyW == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_rules4;
      TextView tvWithdrawalRules4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalRules4 == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      id = R.id.tx_all;
      TextView txAll = ViewBindings.findChildViewById(rootView, id);
      if (txAll == null) {
        break missingId;
      }

      id = R.id.tx_day;
      TextView txDay = ViewBindings.findChildViewById(rootView, id);
      if (txDay == null) {
        break missingId;
      }

      id = R.id.tx_get;
      TextView txGet = ViewBindings.findChildViewById(rootView, id);
      if (txGet == null) {
        break missingId;
      }

      id = R.id.tx_need;
      TextView txNeed = ViewBindings.findChildViewById(rootView, id);
      if (txNeed == null) {
        break missingId;
      }

      id = R.id.tx_ok;
      TextView txOk = ViewBindings.findChildViewById(rootView, id);
      if (txOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout,
      // even when every child was found.
      return new MainTxLayBinding((RelativeLayout) rootView, linTxt, recycleView, tvMoreM2, tvMyW,
          tvWithdrawalRules4, tvYuan, txAll, txDay, txGet, txNeed, txOk);
    }
    // Only reached through a break. The full resource name of the missing ID goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
