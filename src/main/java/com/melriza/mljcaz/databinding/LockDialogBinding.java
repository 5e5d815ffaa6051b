/*
 * Holds typed references to the nine child views of the lock_dialog layout, rooted at a
 * RelativeLayout. inflate creates the tree from the resource and hands its root to bind, which
 * looks up the ids in declaration order and builds the holder only when all are present; otherwise
 * it throws. Callers then read the public final fields and getRoot with no further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

/**
 * A view binding class for the layout resource {@code R.layout.lock_dialog}.
 */
@SuppressWarnings("unused")
public final class LockDialogBinding implements ViewBinding {

  /**
   * Outer root view for this layout, the {@code RelativeLayout} element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancle;

  @NonNull
  public final LinearLayout linOk;

  /**
   * A RelativeLayout found by R.id.rel_root under the root and stored apart from rootView; getRoot
   * returns rootView, not this view.
   */
  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TextView tvLockMoney;

  @NonNull
  public final TextView tvLockNum;

  @NonNull
  public final TextView tvReceiveRewards;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZeroYuan6;

  private LockDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCancle,
      @NonNull LinearLayout linOk, @NonNull RelativeLayout relRoot,
      @NonNull TextView tvLockMoney, @NonNull TextView tvLockNum,
      @NonNull TextView tvReceiveRewards, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvZeroYuan6) {
    this.rootView = rootView;
    this.imgCancle = imgCancle;
    this.linOk = linOk;
    this.relRoot = relRoot;
    this.tvLockMoney = tvLockMoney;
    this.tvLockNum = tvLockNum;
    this.tvReceiveRewards = tvReceiveRewards;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvZeroYuan6 = tvZeroYuan6;
  }

  /**
   * Returns the RelativeLayout that bind received. The narrowed return type lets callers use
   * RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since root is added to it with addView.
   * Inflation itself passes false, so the returned binding's root is always the layout's own root.
   */
  @NonNull
  public static LockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup uses a labelled break to jump past the return to the error lines, leaving
    // id at the id that failed. If img_cancle and lin_ok are found but rel_root is not, id equals
    // R.id.rel_root when the block is left.
    missingId: {
      id = R.id.img_cancle;
      ImageView imgCancle = ViewBindings.findChildViewById(rootView, id);
      if (imgCancle == null) {
        break missingId;
      }

      id = R.id.lin_ok;
      LinearLayout linOk = ViewBindings.findChildViewById(rootView, id);
      if (linOk == null) {
        break missingId;
      }

      id = R.id.rel_root;
      RelativeLayout relRoot = ViewBindings.findChildViewById(rootView, id);
      if (relRoot == null) {
        break missingId;
      }

      id = R.id.tv_lock_money;
      TextView tvLockMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvLockMoney == null) {
        break missingId;
      }

      id = R.id.tv_lock_num;
      TextView tvLockNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLockNum == null) {
        break missingId;
      }

      id = R.id.tv_receive_rewards;
      TextView tvReceiveRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveRewards == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zero_yuan6;
      TextView tvZeroYuan6 = ViewBindings.findChildViewById(rootView, id);
      if (tvZeroYuan6 == null) {
        break missingId;
      }

      return new LockDialogBinding((RelativeLayout) rootView, imgCancle, linOk, relRoot,
          tvLockMoney, tvLockNum, tvReceiveRewards, tvTime, tvTitle, tvZeroYuan6);
    }
    // Only reached by a break. getResourceName converts the failing id to its name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
