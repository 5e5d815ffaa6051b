/*
 * Binds the item_search_popular layout, whose root is a LinearLayout, to a container view and one
 * text view. Inflation and binding run through the same inflate-then-bind path as the other item
 * bindings. Construction succeeds only when both child IDs resolve.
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

public final class ItemSearchPopularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemService;

  @NonNull
  public final TextView tvItemService;

  private ItemSearchPopularBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemService, @NonNull TextView tvItemService) {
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
  public static ItemSearchPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent is used only to build layout params. Adding the
    // view to parent happens in the next step when the caller asks for it.
    View root = inflater.inflate(R.layout.item_search_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPopularBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that failed. Only when
    // both checks pass is the binding returned.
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

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemSearchPopularBinding((LinearLayout) rootView, llItemService, tvItemService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the resource name of the first absent view. For example, if
    // ll_item_service is missing, tv_item_service is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
