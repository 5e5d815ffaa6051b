/*
 * Wraps the activity_ten_paint layout, a LinearLayout root with an ImageView, a SwipeRefreshLayout
 * and a RecyclerView. inflate hands the inflated root to bind, which finds the three children by
 * id in declaration order. bind builds the holder, or throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class ActivityTenPaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Only the references are kept. Refresh listeners and the list's adapter must be set by the
   * caller.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLay;

  @NonNull
  public final RecyclerView rvPaintList;

  private ActivityTenPaintBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull SwipeRefreshLayout refreshLay, @NonNull RecyclerView rvPaintList) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.refreshLay = refreshLay;
    this.rvPaintList = rvPaintList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTenPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTenPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation returns the layout root unattached, and attaching happens separately when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ten_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTenPaintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is img_back, refresh_lay, rv_paint_list. If refresh_lay is missing, the list is
    // never looked up and refresh_lay is the id reported.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.refresh_lay;
      SwipeRefreshLayout refreshLay = ViewBindings.findChildViewById(rootView, id);
      if (refreshLay == null) {
        break missingId;
      }

      id = R.id.rv_paint_list;
      RecyclerView rvPaintList = ViewBindings.findChildViewById(rootView, id);
      if (rvPaintList == null) {
        break missingId;
      }

      // All three children are non-null here, and the cast requires the root to be a LinearLayout.
      return new ActivityTenPaintBinding((LinearLayout) rootView, imgBack, refreshLay, rvPaintList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
