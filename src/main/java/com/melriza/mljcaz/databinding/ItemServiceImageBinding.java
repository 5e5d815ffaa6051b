/*
 * Binds the item_service_image layout: a LinearLayout root holding a RelativeLayout container with
 * two image views. inflate creates the tree and bind resolves the three child IDs in order. bind
 * returns a binding only when all three exist. A missing ID ends in a NullPointerException naming
 * it, and a root that is not a LinearLayout ends in a ClassCastException.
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

public final class ItemServiceImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemImageDel;

  @NonNull
  public final ImageView ivItemServiceImage;

  @NonNull
  public final RelativeLayout llItemService;

  private ItemServiceImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemImageDel,
      @NonNull ImageView ivItemServiceImage, @NonNull RelativeLayout llItemService) {
    this.rootView = rootView;
    this.ivItemImageDel = ivItemImageDel;
    this.ivItemServiceImage = ivItemServiceImage;
    this.llItemService = llItemService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the layout params. Attaching is left to the flag so the view
    // is never added twice.
    View root = inflater.inflate(R.layout.item_service_image, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_item_image_del, then iv_item_service_image, then ll_item_service. The first
    // one to fail breaks out with id still pointing at it.
    missingId: {
      id = R.id.iv_item_image_del;
      ImageView ivItemImageDel = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImageDel == null) {
        break missingId;
      }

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

      // Reached only after all three views resolved. The root cast assumes the layout's top
      // element is a LinearLayout.
      return new ItemServiceImageBinding((LinearLayout) rootView, ivItemImageDel, ivItemServiceImage,
          llItemService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text ends with the resource name of the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
