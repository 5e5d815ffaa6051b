/*
 * Wraps a view tree inflated from item_my_order_list and exposes its thirteen child views as
 * final, typed fields. Callers either inflate the layout through one of the inflate overloads or
 * hand an existing root to bind; both paths end in bind. bind checks each child ID in declaration
 * order and only builds the object once all are present. The root must be a LinearLayout, and a
 * missing child raises NullPointerException naming that child's resource.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class ItemMyOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDrama;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageDrama;

  @NonNull
  public final LinearLayout llOrderItem;

  @NonNull
  public final TextView tvCustomDay;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderPayTime;

  @NonNull
  public final TextView tvOrderPayment;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTerm;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeTitle;

  @NonNull
  public final TextView tvOrderTitle;

  /**
   * Private so that a binding can be created only by bind, which guarantees every argument was
   * found.
   */
  private ItemMyOrderListBinding(@NonNull LinearLayout rootView, @NonNull CardView cvDrama,
      @NonNull ImageView ivImage, @NonNull ImageView ivImageDrama,
      @NonNull LinearLayout llOrderItem, @NonNull TextView tvCustomDay,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderPayTime,
      @NonNull TextView tvOrderPayment, @NonNull TextView tvOrderState,
      @NonNull TextView tvOrderTerm, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTimeTitle, @NonNull TextView tvOrderTitle) {
    this.rootView = rootView;
    this.cvDrama = cvDrama;
    this.ivImage = ivImage;
    this.ivImageDrama = ivImageDrama;
    this.llOrderItem = llOrderItem;
    this.tvCustomDay = tvCustomDay;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPayTime = tvOrderPayTime;
    this.tvOrderPayment = tvOrderPayment;
    this.tvOrderState = tvOrderState;
    this.tvOrderTerm = tvOrderTerm;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeTitle = tvOrderTimeTitle;
    this.tvOrderTitle = tvOrderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment. The caller then places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container. attachToRoot is forced to
    // false, so attachment depends only on the flag checked next.
    View root = inflater.inflate(R.layout.item_my_order_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a check fails it still holds the ID that was just tried.
    int id;
    // Any failed check breaks out of this block to the throw below. The return inside is reached
    // only when all thirteen views were found.
    missingId: {
      id = R.id.cv_drama;
      // The generic lookup infers CardView from the assignment, so a view of another type under
      // cv_drama throws ClassCastException here rather than returning null.
      CardView cvDrama = ViewBindings.findChildViewById(rootView, id);
      if (cvDrama == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_drama;
      ImageView ivImageDrama = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDrama == null) {
        break missingId;
      }

      id = R.id.ll_order_item;
      LinearLayout llOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (llOrderItem == null) {
        break missingId;
      }

      id = R.id.tv_custom_day;
      TextView tvCustomDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDay == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_time;
      TextView tvOrderPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayTime == null) {
        break missingId;
      }

      id = R.id.tv_order_payment;
      TextView tvOrderPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayment == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_term;
      TextView tvOrderTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTerm == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_time_title;
      TextView tvOrderTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, whether it came from
      // inflate or from the caller.
      return new ItemMyOrderListBinding((LinearLayout) rootView, cvDrama, ivImage, ivImageDrama,
          llOrderItem, tvCustomDay, tvOrderNumber, tvOrderPayTime, tvOrderPayment, tvOrderState,
          tvOrderTerm, tvOrderTime, tvOrderTimeTitle, tvOrderTitle);
    }
    // getResourceName gives a readable name such as one ending in "id/tv_order_state" for the
    // failed lookup, which the exception message then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
