/*
 * Gives typed, non-null references to the views of the tx_act layout, so screen code can use them
 * without its own findViewById calls and casts. An instance is obtained in one of two ways:
 * inflate builds the layout and passes its root to bind, or bind is called on a view inflated
 * elsewhere. The constructor is private. bind looks up each of the 19 child IDs in a fixed order
 * and stops at the first absent one, throwing a NullPointerException that names it. Every field is
 * final and set once, so a binding always matches the view tree it was built from.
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
 * Each public field is a view found inside the root by its XML ID. Field types follow bind's
 * lookups, so imgTx is a TextView and listView is the project's TX_RecycleView, while recycleView
 * is a plain RecyclerView.
 */
public final class TxActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView imgTx;

  @NonNull
  public final ImageView imgWx;

  @NonNull
  public final LinearLayout linCurrentLevel;

  @NonNull
  public final TX_RecycleView listView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout relItem;

  @NonNull
  public final LinearLayout relList;

  @NonNull
  public final RelativeLayout relWx;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvMoreM;

  @NonNull
  public final TextView tvTxRecord;

  @NonNull
  public final TextView tvWithdrawal1;

  @NonNull
  public final TextView tvWithdrawal2;

  @NonNull
  public final TextView tvWithdrawal3;

  @NonNull
  public final TextView tvWxWithdrawal;

  @NonNull
  public final TextView txNum;

  @NonNull
  public final TextView txSignBtn;

  @NonNull
  public final TextView txZfb;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null here. It just
   * stores the references and does no further checks.
   */
  private TxActBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView imgTx, @NonNull ImageView imgWx, @NonNull LinearLayout linCurrentLevel,
      @NonNull TX_RecycleView listView, @NonNull RecyclerView recycleView,
      @NonNull RelativeLayout relItem, @NonNull LinearLayout relList, @NonNull RelativeLayout relWx,
      @NonNull TextView tvCurrentLevel, @NonNull TextView tvMoreM, @NonNull TextView tvTxRecord,
      @NonNull TextView tvWithdrawal1, @NonNull TextView tvWithdrawal2,
      @NonNull TextView tvWithdrawal3, @NonNull TextView tvWxWithdrawal, @NonNull TextView txNum,
      @NonNull TextView txSignBtn, @NonNull TextView txZfb) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgTx = imgTx;
    this.imgWx = imgWx;
    this.linCurrentLevel = linCurrentLevel;
    this.listView = listView;
    this.recycleView = recycleView;
    this.relItem = relItem;
    this.relList = relList;
    this.relWx = relWx;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvMoreM = tvMoreM;
    this.tvTxRecord = tvTxRecord;
    this.tvWithdrawal1 = tvWithdrawal1;
    this.tvWithdrawal2 = tvWithdrawal2;
    this.tvWithdrawal3 = tvWithdrawal3;
    this.tvWxWithdrawal = tvWxWithdrawal;
    this.txNum = txNum;
    this.txSignBtn = txSignBtn;
    this.txZfb = txZfb;
  }

  /**
   * Returns the same root object that bind received, which inflate may already have added to a
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must place getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static TxActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent, and bind needs that root. Passing parent still lets the root's layout
    // params be generated from it.
    View root = inflater.inflate(R.layout.tx_act, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The view is added
    // before bind runs, so if an ID is missing the exception is thrown while the view is already
    // in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these IDs, whether it came from inflate or was inflated
   * elsewhere. Order matters only for the error: with img_back present and img_tx absent, id holds
   * R.id.img_tx at the break, so that name is reported even if later IDs are missing too.
   */
  @NonNull
  public static TxActBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource ID.
    int id;
    // Each failed check leaves the block with a single break while id still holds the failing ID.
    // Success returns from inside the block, so the code after it runs only on failure.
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

      id = R.id.lin_current_level;
      LinearLayout linCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (linCurrentLevel == null) {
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

      id = R.id.rel_wx;
      RelativeLayout relWx = ViewBindings.findChildViewById(rootView, id);
      if (relWx == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_more_m;
      TextView tvMoreM = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreM == null) {
        break missingId;
      }

      id = R.id.tv_tx_record;
      TextView tvTxRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTxRecord == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal1;
      TextView tvWithdrawal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal1 == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal2;
      TextView tvWithdrawal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal2 == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal3;
      TextView tvWithdrawal3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal3 == null) {
        break missingId;
      }

      id = R.id.tv_wx_withdrawal;
      TextView tvWxWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWxWithdrawal == null) {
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

      id = R.id.tx_zfb;
      TextView txZfb = ViewBindings.findChildViewById(rootView, id);
      if (txZfb == null) {
        break missingId;
      }

      // All 19 lookups succeeded; the cast assumes the layout's root is a RelativeLayout.
      return new TxActBinding((RelativeLayout) rootView, imgBack, imgTx, imgWx, linCurrentLevel,
          listView, recycleView, relItem, relList, relWx, tvCurrentLevel, tvMoreM, tvTxRecord,
          tvWithdrawal1, tvWithdrawal2, tvWithdrawal3, tvWxWithdrawal, txNum, txSignBtn, txZfb);
    }
    // getResourceName gives a "package:type/name" string, for example
    // "com.melriza.mljcaz:id/tx_zfb", which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
