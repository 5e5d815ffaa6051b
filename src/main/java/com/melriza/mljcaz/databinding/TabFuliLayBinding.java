/*
 * Holds typed references to the twelve child views of the tab_fuli_lay layout plus its
 * RelativeLayout root, so callers reach them without repeated id lookups. Both inflate overloads
 * build the view tree from the layout resource and hand it to bind. bind finds each child by id in
 * a fixed order and either returns a fully populated instance or throws. The fields are final and
 * set once in the private constructor, so an instance holds either every view or is never built.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class TabFuliLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFl;

  @NonNull
  public final ImageView imgTask;

  @NonNull
  public final LinearLayout linCash;

  @NonNull
  public final LinearLayout linGold;

  @NonNull
  public final LinearLayout linTask;

  @NonNull
  public final SwipeRefreshLayout refreshLay;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView tvCashAll;

  @NonNull
  public final TextView tvGoldAll;

  @NonNull
  public final TextView tvWxWithdrawal;

  @NonNull
  public final TextView txCashNum;

  @NonNull
  public final TextView txGoldNum;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private TabFuliLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFl,
      @NonNull ImageView imgTask, @NonNull LinearLayout linCash, @NonNull LinearLayout linGold,
      @NonNull LinearLayout linTask, @NonNull SwipeRefreshLayout refreshLay,
      @NonNull RelativeLayout relTop, @NonNull TextView tvCashAll, @NonNull TextView tvGoldAll,
      @NonNull TextView tvWxWithdrawal, @NonNull TextView txCashNum,
      @NonNull TextView txGoldNum) {
    this.rootView = rootView;
    this.imgFl = imgFl;
    this.imgTask = imgTask;
    this.linCash = linCash;
    this.linGold = linGold;
    this.linTask = linTask;
    this.refreshLay = refreshLay;
    this.relTop = relTop;
    this.tvCashAll = tvCashAll;
    this.tvGoldAll = tvGoldAll;
    this.tvWxWithdrawal = tvWxWithdrawal;
    this.txCashNum = txCashNum;
    this.txGoldNum = txGoldNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFuliLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFuliLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, which is why false is always passed here.
    View root = inflater.inflate(R.layout.tab_fuli_lay, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFuliLayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name after the block.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, while
    // reaching the return inside means all twelve views were found. Lookups run in field order, so
    // if img_fl is present but img_task is absent, the error names img_task and the ten later ids
    // are never checked.
    missingId: {
      id = R.id.img_fl;
      ImageView imgFl = ViewBindings.findChildViewById(rootView, id);
      if (imgFl == null) {
        break missingId;
      }

      id = R.id.img_task;
      ImageView imgTask = ViewBindings.findChildViewById(rootView, id);
      if (imgTask == null) {
        break missingId;
      }

      id = R.id.lin_cash;
      LinearLayout linCash = ViewBindings.findChildViewById(rootView, id);
      if (linCash == null) {
        break missingId;
      }

      id = R.id.lin_gold;
      LinearLayout linGold = ViewBindings.findChildViewById(rootView, id);
      if (linGold == null) {
        break missingId;
      }

      id = R.id.lin_task;
      LinearLayout linTask = ViewBindings.findChildViewById(rootView, id);
      if (linTask == null) {
        break missingId;
      }

      id = R.id.refresh_lay;
      SwipeRefreshLayout refreshLay = ViewBindings.findChildViewById(rootView, id);
      if (refreshLay == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.tv_cash_all;
      TextView tvCashAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAll == null) {
        break missingId;
      }

      id = R.id.tv_gold_all;
      TextView tvGoldAll = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldAll == null) {
        break missingId;
      }

      id = R.id.tv_wx_withdrawal;
      TextView tvWxWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWxWithdrawal == null) {
        break missingId;
      }

      id = R.id.tx_cashNum;
      TextView txCashNum = ViewBindings.findChildViewById(rootView, id);
      if (txCashNum == null) {
        break missingId;
      }

      id = R.id.tx_goldNum;
      TextView txGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (txGoldNum == null) {
        break missingId;
      }

      // The cast assumes the root view is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new TabFuliLayBinding((RelativeLayout) rootView, imgFl, imgTask, linCash, linGold,
          linTask, refreshLay, relTop, tvCashAll, tvGoldAll, tvWxWithdrawal, txCashNum, txGoldNum);
    }
    // Only reached through a break, so id holds the first missing view's id; getResourceName turns
    // it into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
