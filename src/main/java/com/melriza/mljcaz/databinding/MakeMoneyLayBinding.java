/*
 * Binds the make_money_lay view tree, a LinearLayout root with an ImageView, two inner
 * LinearLayouts, a RecyclerView and thirteen TextViews, to typed final fields. inflate parses the
 * layout and hands the root to bind, which resolves all seventeen children in a fixed order and
 * only then calls the private constructor. A missing child stops bind with an exception naming it,
 * so a built instance always has every field set.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class MakeMoneyLayBinding implements ViewBinding {
  /**
   * The tree's root. It is distinct from linRoot, which bind finds as a descendant by the lin_root
   * ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linCurrentLevel;

  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvCashAll;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvMoneyTx;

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
  public final TextView tvZfbWithdrawal;

  @NonNull
  public final TextView txNum;

  @NonNull
  public final TextView txSignBtn;

  @NonNull
  public final TextView txView;

  @NonNull
  public final TextView txZfb;

  private MakeMoneyLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout linCurrentLevel, @NonNull LinearLayout linRoot,
      @NonNull RecyclerView recycleView, @NonNull TextView tvCashAll,
      @NonNull TextView tvCurrentLevel, @NonNull TextView tvMoneyTx, @NonNull TextView tvTxDesc,
      @NonNull TextView tvTxNum, @NonNull TextView tvTxRecord, @NonNull TextView tvWithdrawal2,
      @NonNull TextView tvWithdrawalRules2, @NonNull TextView tvZfbWithdrawal,
      @NonNull TextView txNum, @NonNull TextView txSignBtn, @NonNull TextView txView,
      @NonNull TextView txZfb) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.linCurrentLevel = linCurrentLevel;
    this.linRoot = linRoot;
    this.recycleView = recycleView;
    this.tvCashAll = tvCashAll;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvMoneyTx = tvMoneyTx;
    this.tvTxDesc = tvTxDesc;
    this.tvTxNum = tvTxNum;
    this.tvTxRecord = tvTxRecord;
    this.tvWithdrawal2 = tvWithdrawal2;
    this.tvWithdrawalRules2 = tvWithdrawalRules2;
    this.tvZfbWithdrawal = tvZfbWithdrawal;
    this.txNum = txNum;
    this.txSignBtn = txSignBtn;
    this.txView = txView;
    this.txZfb = txZfb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeMoneyLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates with no parent and leaves the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeMoneyLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. Attaching is left to addView below,
    // which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.make_money_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeMoneyLayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is reassigned before each lookup, so whichever lookup fails first decides the message.
    // With the seventeen IDs checked from img_back to tx_zfb, a layout lacking tv_tx_num and
    // tx_view reports tv_tx_num and never reaches tx_view.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lin_current_level;
      LinearLayout linCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (linCurrentLevel == null) {
        break missingId;
      }

      // Unlike linRoot in MainTxItemBinding, this one must be a child. findChildViewById searches
      // the root's descendants, so a root carrying lin_root would not satisfy it.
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

      id = R.id.tv_cash_all;
      TextView tvCashAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAll == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_money_tx;
      TextView tvMoneyTx = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTx == null) {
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

      id = R.id.tv_zfb_withdrawal;
      TextView tvZfbWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvZfbWithdrawal == null) {
        break missingId;
      }

      id = R.id.tx_num;
      TextView txNum = ViewBindings.findChildViewById(rootView, id);
      if (txNum == null) {
        break missingId;
      }

      id = R.id.tx_sign_btn;
      TextView txSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (txSignBtn == null) {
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

      // Reached only when all lookups succeed. The root cast throws ClassCastException if bind is
      // given a view that is not a LinearLayout.
      return new MakeMoneyLayBinding((LinearLayout) rootView, imgBack, linCurrentLevel, linRoot,
          recycleView, tvCashAll, tvCurrentLevel, tvMoneyTx, tvTxDesc, tvTxNum, tvTxRecord,
          tvWithdrawal2, tvWithdrawalRules2, tvZfbWithdrawal, txNum, txSignBtn, txView, txZfb);
    }
    // Turns the numeric ID held in id into its full resource name, in the form
    // com.melriza.mljcaz:id/tx_zfb, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
