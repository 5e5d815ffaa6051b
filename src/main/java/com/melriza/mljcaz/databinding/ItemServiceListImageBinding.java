/*
 * Binds the item_service_list_image layout: a LinearLayout root holding a RelativeLayout container
 * with one image view. inflate builds the tree and bind checks both child IDs before creating the
 * binding. If a child is missing, bind throws with that child's name. The root must be a
 * LinearLayout.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class ItemServiceListImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemServiceImage;

  @NonNull
  public final RelativeLayout llItemService;

  private ItemServiceListImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemServiceImage, @NonNull RelativeLayout llItemService) {
    this.rootView = rootView;
    this.ivItemServiceImage = ivItemServiceImage;
    this.llItemService = llItemService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceListImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root is returned detached, without container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only. The flag checked next decides
    // attachment, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_list_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceListImageBinding bind(@NonNull View rootView) {
    int id;
    // iv_item_service_image is looked up first. If it is missing, ll_item_service is never checked
    // and the error names the image view.
    missingId: {
      id = R.id.iv_item_service_image;
      ImageView ivItemServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemServiceImage == null) {
        break missingId;
      }

      id = R.id.ll_item_service;
      RelativeLayout llItemService = ViewBindings.findChildViewById(rootView, id);
      if (llItemService == null) {
        break missingId;
      }

      // Unchecked cast of the root. A non-LinearLayout root throws ClassCastException even when
      // both children exist.
      return new ItemServiceListImageBinding((LinearLayout) rootView, ivItemServiceImage,
          llItemService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the resource name of the first child that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
