/*
 * Wraps the activity_search_detail_list layout, a LinearLayout root holding an EditText, an
 * ImageView, a LinearLayout, a RelativeLayout and a RecyclerView. Either inflate overload inflates
 * the layout and hands the root to bind. bind finds each child by id in declaration order and
 * builds the holder only when all five are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class ActivitySearchDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlArrow;

  /**
   * Only the RecyclerView reference is held here. This object never sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvSearch1;

  private ActivitySearchDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView imgBack, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rlArrow, @NonNull RecyclerView rvSearch1) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.llSearch = llSearch;
    this.rlArrow = rlArrow;
    this.rvSearch1 = rvSearch1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches, so the layout root comes
    // back to be bound.
    View root = inflater.inflate(R.layout.activity_search_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDetailListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks go et_search, img_back, ll_search, rl_arrow, rv_search1. If several are absent, the
    // one earliest in this order is the one reported.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_arrow;
      RelativeLayout rlArrow = ViewBindings.findChildViewById(rootView, id);
      if (rlArrow == null) {
        break missingId;
      }

      id = R.id.rv_search1;
      RecyclerView rvSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch1 == null) {
        break missingId;
      }

      // This line is reached only after all five lookups return non-null. A root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ActivitySearchDetailListBinding((LinearLayout) rootView, etSearch, imgBack,
          llSearch, rlArrow, rvSearch1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
