/*
 * Binds the item_service_list layout: a LinearLayout root with a reply container, a RecyclerView
 * and five text views. Both inflate overloads end in bind, which looks up the seven child IDs in a
 * fixed order. bind builds the binding only if every one is present. The RecyclerView is just
 * located here; any adapter or layout manager must be set by the code using the binding.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class ItemServiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomerReply;

  @NonNull
  public final RecyclerView rvListImage;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomerReply;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFeedbackType;

  @NonNull
  public final TextView tvUpdateTime;

  private ItemServiceListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomerReply, @NonNull RecyclerView rvListImage,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCustomerReply,
      @NonNull TextView tvDescription, @NonNull TextView tvFeedbackType,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.llCustomerReply = llCustomerReply;
    this.rvListImage = rvListImage;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerReply = tvCustomerReply;
    this.tvDescription = tvDescription;
    this.tvFeedbackType = tvFeedbackType;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent, when present, only informs layout params, and the
    // flag below decides whether to add the view.
    View root = inflater.inflate(R.layout.item_service_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceListBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so after a failed check the error path knows which view is
    // absent.
    int id;
    // Seven lookups run in order from ll_customer_reply to tv_update_time. The first null breaks
    // out, so later IDs are not looked up at all.
    missingId: {
      id = R.id.ll_customer_reply;
      LinearLayout llCustomerReply = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerReply == null) {
        break missingId;
      }

      id = R.id.rv_list_image;
      // The generic call is cast to RecyclerView at this assignment. A view of another type under
      // this ID would throw here instead of being reported as missing.
      RecyclerView rvListImage = ViewBindings.findChildViewById(rootView, id);
      if (rvListImage == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_customer_reply;
      TextView tvCustomerReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerReply == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type;
      TextView tvFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given this layout's top view.
      return new ItemServiceListBinding((LinearLayout) rootView, llCustomerReply, rvListImage,
          tvCreateTime, tvCustomerReply, tvDescription, tvFeedbackType, tvUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message includes the failed ID's
    // resource name, e.g. one ending in "id/tv_feedback_type".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
