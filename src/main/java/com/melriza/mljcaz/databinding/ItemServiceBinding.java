/*
 * Binds the item_service layout to typed fields: a LinearLayout container and its text view,
 * beneath a LinearLayout root. Its fields and lookup order match the popular-search item binding,
 * but it inflates a different layout resource. The two bindings cannot be swapped, even though
 * their fields match.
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

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemService;

  @NonNull
  public final TextView tvItemService;

  private ItemServiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemService,
      @NonNull TextView tvItemService) {
    this.rootView = rootView;
    this.llItemService = llItemService;
    this.tvItemService = tvItemService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no parent-specific layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The attachToParent flag alone decides whether
    // the view is added, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    int id;
    // ll_item_service is checked before tv_item_service. When both are absent, the exception names
    // the container.
    missingId: {
      id = R.id.ll_item_service;
      LinearLayout llItemService = ViewBindings.findChildViewById(rootView, id);
      if (llItemService == null) {
        break missingId;
      }

      id = R.id.tv_item_service;
      TextView tvItemService = ViewBindings.findChildViewById(rootView, id);
      if (tvItemService == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is given a non-LinearLayout view.
      return new ItemServiceBinding((LinearLayout) rootView, llItemService, tvItemService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException carrying that ID's resource name, not as
    // a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
