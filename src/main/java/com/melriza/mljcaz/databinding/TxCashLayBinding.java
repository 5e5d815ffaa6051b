/*
 * Binds the views of the tx_cash_lay layout to final, typed fields so callers reach them directly
 * instead of searching by ID. inflate builds the layout and hands the root to bind; bind can also
 * be called on a view inflated elsewhere, and the private constructor is reached only from bind.
 * bind checks 18 child IDs in a fixed order and throws a NullPointerException naming the first
 * missing one. The root itself is also exposed as relRoot without any lookup, so relRoot and
 * getRoot() refer to one object.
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

/**
 * Public fields hold views located by XML ID beneath the root. Each field's type matches the cast
 * bind makes when it looks the view up.
 */
public final class TxCashLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout relProgressBar;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so it is always the same object
   * that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TextView tvMoneyTx;

  @NonNull
  public final TextView tvMyG;

  @NonNull
  public final TextView tvTxDesc;

  @NonNull
  public final TextView tvTxNum;

  @NonNull
  public final TextView tvTxRecord;

  @NonNull
  public final TextView tvWithdrawal2;

  @NonNull
  public final TextView tvWithdrawalRules2;

  @NonNull
  public final TextView tvWithdrawing;

  @NonNull
  public final TextView tvZfbWithdrawal;

  @NonNull
  public final TextView txGoldAll;

  @NonNull
  public final TextView txGoldCash;

  @NonNull
  public final TextView txTxTimes;

  @NonNull
  public final TextView txView;

  @NonNull
  public final TextView txZfb;

  /**
   * Called only by bind once every view is found, so each argument is non-null. rootView and
   * relRoot receive the same reference.
   */
  private TxCashLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout linRoot, @NonNull RecyclerView recycleView,
      @NonNull RelativeLayout relProgressBar, @NonNull RelativeLayout relRoot,
      @NonNull TextView tvMoneyTx, @NonNull TextView tvMyG, @NonNull TextView tvTxDesc,
      @NonNull TextView tvTxNum, @NonNull TextView tvTxRecord, @NonNull TextView tvWithdrawal2,
      @NonNull TextView tvWithdrawalRules2, @NonNull TextView tvWithdrawing,
      @NonNull TextView tvZfbWithdrawal, @NonNull TextView txGoldAll, @NonNull TextView txGoldCash,
      @NonNull TextView txTxTimes, @NonNull TextView txView, @NonNull TextView txZfb) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.linRoot = linRoot;
    this.recycleView = recycleView;
    this.relProgressBar = relProgressBar;
    this.relRoot = relRoot;
    this.tvMoneyTx = tvMoneyTx;
    this.tvMyG = tvMyG;
    this.tvTxDesc = tvTxDesc;
    this.tvTxNum = tvTxNum;
    this.tvTxRecord = tvTxRecord;
    this.tvWithdrawal2 = tvWithdrawal2;
    this.tvWithdrawalRules2 = tvWithdrawalRules2;
    this.tvWithdrawing = tvWithdrawing;
    this.tvZfbWithdrawal = tvZfbWithdrawal;
    this.txGoldAll = txGoldAll;
    this.txGoldCash = txGoldCash;
    this.txTxTimes = txTxTimes;
    this.txView = txView;
    this.txZfb = txZfb;
  }

  /**
   * Returns the root that bind was given, the same object as relRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. The caller must install getRoot() itself,
   * and the root gets no layout params from a container.
   */
  @NonNull
  public static TxCashLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxCashLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here, so the inflater returns the layout root that bind needs
    // rather than the parent. Passing parent still lets the root's layout params be generated from
    // it.
    View root = inflater.inflate(R.layout.tx_cash_lay, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws. Attaching
    // happens before bind, so a failed bind leaves the view already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and the first absent ID wins. For example, if rel_progress_bar is
   * missing, the loop breaks with id set to R.id.rel_progress_bar and the text views after it are
   * never checked.
   */
  @NonNull
  public static TxCashLayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource ID.
    int id;
    // On success, return exits inside the block, so only a break reaches the code after it, with
    // id holding the ID that failed.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lin_root;
      LinearLayout linRoot = ViewBindings.findChildViewById(rootView, id);
      if (linRoot == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rel_progress_bar;
      RelativeLayout relProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (relProgressBar == null) {
        break missingId;
      }

      // Cast of the root rather than a lookup. It runs after the first four checks, so a root that
      // is not a RelativeLayout throws a ClassCastException before the remaining IDs are checked.
      RelativeLayout relRoot = (RelativeLayout) rootView;

      id = R.id.tv_money_tx;
      TextView tvMoneyTx = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTx == null) {
        break missingId;
      }

      id = R.id.tv_my_g;
      TextView tvMyG = ViewBindings.findChildViewById(rootView, id);
      if (tvMyG == null) {
        break missingId;
      }

      id = R.id.tv_tx_desc;
      TextView tvTxDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTxDesc == null) {
        break missingId;
      }

      id = R.id.tv_tx_num;
      TextView tvTxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTxNum == null) {
        break missingId;
      }

      id = R.id.tv_tx_record;
      TextView tvTxRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTxRecord == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal2;
      TextView tvWithdrawal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal2 == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_rules2;
      TextView tvWithdrawalRules2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalRules2 == null) {
        break missingId;
      }

      id = R.id.tv_withdrawing;
      TextView tvWithdrawing = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawing == null) {
        break missingId;
      }

      id = R.id.tv_zfb_withdrawal;
      TextView tvZfbWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvZfbWithdrawal == null) {
        break missingId;
      }

      id = R.id.tx_gold_all;
      TextView txGoldAll = ViewBindings.findChildViewById(rootView, id);
      if (txGoldAll == null) {
        break missingId;
      }

      id = R.id.tx_gold_cash;
      TextView txGoldCash = ViewBindings.findChildViewById(rootView, id);
      if (txGoldCash == null) {
        break missingId;
      }

      id = R.id.tx_tx_times;
      TextView txTxTimes = ViewBindings.findChildViewById(rootView, id);
      if (txTxTimes == null) {
        break missingId;
      }

      id = R.id.tx_view;
      TextView txView = ViewBindings.findChildViewById(rootView, id);
      if (txView == null) {
        break missingId;
      }

      id = R.id.tx_zfb;
      TextView txZfb = ViewBindings.findChildViewById(rootView, id);
      if (txZfb == null) {
        break missingId;
      }

      // Every ID resolved. rootView is cast again here for the private root field, giving the same
      // object as relRoot.
      return new TxCashLayBinding((RelativeLayout) rootView, imgBack, linRoot, recycleView,
          relProgressBar, relRoot, tvMoneyTx, tvMyG, tvTxDesc, tvTxNum, tvTxRecord, tvWithdrawal2,
          tvWithdrawalRules2, tvWithdrawing, tvZfbWithdrawal, txGoldAll, txGoldCash, txTxTimes,
          txView, txZfb);
    }
    // Turns the numeric ID into its resource name, for example "com.melriza.mljcaz:id/tx_view", so
    // the error names the XML ID that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
