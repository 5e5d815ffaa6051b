/*
 * Maps the activity_my_order layout onto typed final fields, one for each of nine child views plus
 * a LinearLayout root. Callers obtain an instance through inflate, which builds the tree and then
 * calls bind, or through bind on a tree they already hold. bind resolves the IDs in a fixed
 * sequence and constructs the object only when all nine are present; the first absent view causes
 * a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.swipeDrawer_view.SwipeDrawer;

public final class ActivityMyOrderBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be that type or binding
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SwipeDrawer content;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView reBottomIcon;

  @NonNull
  public final TextView reBottomText;

  @NonNull
  public final ImageView reTopIcon;

  @NonNull
  public final TextView reTopText;

  /**
   * The list here and the SwipeDrawer in content are resolved like every other child; a view of
   * the wrong class fails at the typed assignment in bind.
   */
  @NonNull
  public final RecyclerView rvMyOrderList;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Positional arguments with repeated types (four ImageViews counting imgBack, two TextViews, two
   * LinearLayouts) mean a reordering here or in bind compiles yet binds the wrong views.
   */
  private ActivityMyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull SwipeDrawer content,
      @NonNull ImageView imgBack, @NonNull ImageView reBottomIcon, @NonNull TextView reBottomText,
      @NonNull ImageView reTopIcon, @NonNull TextView reTopText,
      @NonNull RecyclerView rvMyOrderList, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.content = content;
    this.imgBack = imgBack;
    this.reBottomIcon = reBottomIcon;
    this.reBottomText = reBottomText;
    this.reTopIcon = reTopIcon;
    this.reTopText = reTopText;
    this.rvMyOrderList = rvMyOrderList;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToRoot false the inflater returns
    // the new root, which bind needs rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id on the failing view; with
    // both reTopIcon and topLayout missing, R.id.reTopIcon is reported because it is checked
    // first.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content;
      SwipeDrawer content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.reBottomIcon;
      ImageView reBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (reBottomIcon == null) {
        break missingId;
      }

      id = R.id.reBottomText;
      TextView reBottomText = ViewBindings.findChildViewById(rootView, id);
      if (reBottomText == null) {
        break missingId;
      }

      id = R.id.reTopIcon;
      ImageView reTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (reTopIcon == null) {
        break missingId;
      }

      id = R.id.reTopText;
      TextView reTopText = ViewBindings.findChildViewById(rootView, id);
      if (reTopText == null) {
        break missingId;
      }

      id = R.id.rv_my_order_list;
      RecyclerView rvMyOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyOrderList == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivityMyOrderBinding((LinearLayout) rootView, bottomLayout, content, imgBack,
          reBottomIcon, reBottomText, reTopIcon, reTopText, rvMyOrderList, topLayout);
    }
    // getResourceName expands the ID into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
