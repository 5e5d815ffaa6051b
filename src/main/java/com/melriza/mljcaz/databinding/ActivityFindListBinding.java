/*
 * Wraps the activity_find_list layout: a LinearLayout root with an image, a RelativeLayout, a
 * RecyclerView and a title text view. inflate builds the tree and always returns through bind.
 * bind finds the four children by id in a fixed order and only builds the binding if all are
 * present. A single missing child makes bind throw an exception naming it. This means a binding
 * never exists with unfilled fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class ActivityFindListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlArrow;

  @NonNull
  public final RecyclerView rvSearch1;

  @NonNull
  public final TextView tvTitle;

  private ActivityFindListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RelativeLayout rlArrow, @NonNull RecyclerView rvSearch1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rlArrow = rlArrow;
    this.rvSearch1 = rvSearch1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false keeps the inflater from attaching and
    // returns the layout root itself.
    View root = inflater.inflate(R.layout.activity_find_list, parent, false);
    if (attachToParent) {
      // Attaching with a null parent fails here, before any child is checked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is img_back, rl_arrow, rv_search1, tv_title. For example, if rl_arrow and
    // tv_title are both absent, the search stops at rl_arrow and the message names it.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rl_arrow;
      // The declared type is checked through the assignment: an rl_arrow view that is not a
      // RelativeLayout fails here with a cast error, not the missing-view message.
      RelativeLayout rlArrow = ViewBindings.findChildViewById(rootView, id);
      if (rlArrow == null) {
        break missingId;
      }

      id = R.id.rv_search1;
      RecyclerView rvSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all four children found.
      return new ActivityFindListBinding((LinearLayout) rootView, imgBack, rlArrow, rvSearch1,
          tvTitle);
    }
    // Resolves the failing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
