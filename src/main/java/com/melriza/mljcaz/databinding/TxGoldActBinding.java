/*
 * Exposes the views of the tx_gold_act layout as public final, typed fields for the screen code
 * that drives it. inflate creates the view tree and forwards its root to bind, which can also wrap
 * a tree inflated elsewhere; the constructor is private and runs only from bind. bind looks up 18
 * child IDs one after another and throws a NullPointerException naming the first absent one, so a
 * binding either holds every view or is never created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.custom.TX_RecycleView;

/**
 * Each field holds a view found by XML ID inside the root, typed by bind's lookup. imgTx is a
 * TextView, and the layout carries both a TX_RecycleView (listView) and a plain RecyclerView
 * (recycleView).
 */
public final class TxGoldActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView imgTx;

  @NonNull
  public final ImageView imgWx;

  @NonNull
  public final TX_RecycleView listView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout relItem;

  @NonNull
  public final LinearLayout relList;

  @NonNull
  public final RelativeLayout relProgressBar;

  @NonNull
  public final RelativeLayout relWx;

  @NonNull
  public final TextView tvTxMsg;

  @NonNull
  public final TextView tvTxRecord;

  @NonNull
  public final TextView tvWithdrawalRecord;

  @NonNull
  public final TextView tvWithdrawalRules;

  @NonNull
  public final TextView tvWithdrawing;

  @NonNull
  public final TextView tvWxWithdrawal;

  @NonNull
  public final TextView txGoldCash;

  @NonNull
  public final TextView txNum;

  @NonNull
  public final TextView txZfb;

  /**
   * Only bind calls this, after all 18 lookups have returned non-null views. It assigns each
   * argument to its field unchanged.
   */
  private TxGoldActBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView imgTx, @NonNull ImageView imgWx, @NonNull TX_RecycleView listView,
      @NonNull RecyclerView recycleView, @NonNull RelativeLayout relItem,
      @NonNull LinearLayout relList, @NonNull RelativeLayout relProgressBar,
      @NonNull RelativeLayout relWx, @NonNull TextView tvTxMsg, @NonNull TextView tvTxRecord,
      @NonNull TextView tvWithdrawalRecord, @NonNull TextView tvWithdrawalRules,
      @NonNull TextView tvWithdrawing, @NonNull TextView tvWxWithdrawal,
      @NonNull TextView txGoldCash, @NonNull TextView txNum, @NonNull TextView txZfb) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgTx = imgTx;
    this.imgWx = imgWx;
    this.listView = listView;
    this.recycleView = recycleView;
    this.relItem = relItem;
    this.relList = relList;
    this.relProgressBar = relProgressBar;
    this.relWx = relWx;
    this.tvTxMsg = tvTxMsg;
    this.tvTxRecord = tvTxRecord;
    this.tvWithdrawalRecord = tvWithdrawalRecord;
    this.tvWithdrawalRules = tvWithdrawalRules;
    this.tvWithdrawing = tvWithdrawing;
    this.tvWxWithdrawal = tvWxWithdrawal;
    this.txGoldCash = txGoldCash;
    this.txNum = txNum;
    this.txZfb = txZfb;
  }

  /**
   * Returns the exact view passed to bind, which may already sit inside a parent if inflate
   * attached it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is detached and has no parent-derived layout params.
   * The caller adds getRoot() where it is needed.
   */
  @NonNull
  public static TxGoldActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxGoldActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the returned view is the layout root that bind
    // expects rather than the parent. parent is still supplied so the root's layout params come
    // from it.
    View root = inflater.inflate(R.layout.tx_gold_act, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws. The view is added
    // before bind, so a missing ID throws after the view is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that contains these IDs. Because the checks run in a fixed order, only the
   * first missing ID is reported: with tv_tx_msg and tx_num both absent, the message names
   * tv_tx_msg.
   */
  @NonNull
  public static TxGoldActBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource ID.
    int id;
    // The block is left either by return, when all views exist, or by break with id set to the
    // failing ID. Only the break path reaches the error code below.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_tx;
      TextView imgTx = ViewBindings.findChildViewById(rootView, id);
      if (imgTx == null) {
        break missingId;
      }

      id = R.id.img_wx;
      ImageView imgWx = ViewBindings.findChildViewById(rootView, id);
      if (imgWx == null) {
        break missingId;
      }

      id = R.id.list_view;
      TX_RecycleView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rel_item;
      RelativeLayout relItem = ViewBindings.findChildViewById(rootView, id);
      if (relItem == null) {
        break missingId;
      }

      id = R.id.rel_list;
      LinearLayout relList = ViewBindings.findChildViewById(rootView, id);
      if (relList == null) {
        break missingId;
      }

      id = R.id.rel_progress_bar;
      RelativeLayout relProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (relProgressBar == null) {
        break missingId;
      }

      id = R.id.rel_wx;
      RelativeLayout relWx = ViewBindings.findChildViewById(rootView, id);
      if (relWx == null) {
        break missingId;
      }

      id = R.id.tv_tx_msg;
      TextView tvTxMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTxMsg == null) {
        break missingId;
      }

      id = R.id.tv_tx_record;
      TextView tvTxRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTxRecord == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_record;
      TextView tvWithdrawalRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalRecord == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_rules;
      TextView tvWithdrawalRules = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalRules == null) {
        break missingId;
      }

      id = R.id.tv_withdrawing;
      TextView tvWithdrawing = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawing == null) {
        break missingId;
      }

      id = R.id.tv_wx_withdrawal;
      TextView tvWxWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWxWithdrawal == null) {
        break missingId;
      }

      id = R.id.tx_gold_cash;
      TextView txGoldCash = ViewBindings.findChildViewById(rootView, id);
      if (txGoldCash == null) {
        break missingId;
      }

      id = R.id.tx_num;
      TextView txNum = ViewBindings.findChildViewById(rootView, id);
      if (txNum == null) {
        break missingId;
      }

      id = R.id.tx_zfb;
      TextView txZfb = ViewBindings.findChildViewById(rootView, id);
      if (txZfb == null) {
        break missingId;
      }

      // All lookups passed. The cast assumes the layout's root element is a RelativeLayout.
      return new TxGoldActBinding((RelativeLayout) rootView, imgBack, imgTx, imgWx, listView,
          recycleView, relItem, relList, relProgressBar, relWx, tvTxMsg, tvTxRecord,
          tvWithdrawalRecord, tvWithdrawalRules, tvWithdrawing, tvWxWithdrawal, txGoldCash, txNum,
          txZfb);
    }
    // Reports the full resource name, for example "com.melriza.mljcaz:id/tx_num", instead of the
    // integer ID. The NullPointerException ends binding, and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
