/*
 * Holds the item_art_list layout's RecyclerView and title TextView together with its LinearLayout
 * root. inflate builds the layout and passes its root to bind. bind locates both children by id
 * and throws if one is missing. Setting an adapter on the RecyclerView or text on the title is
 * left to the code that uses the binding.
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

public final class ItemArtListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPicture1;

  @NonNull
  public final TextView tvTitle;

  private ItemArtListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPicture1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvPicture1 = rvPicture1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root the parent's
    // layout params, while attaching stays under the flag below.
    View root = inflater.inflate(R.layout.item_art_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_picture1;
      // Only the lookup happens here; the RecyclerView found is stored as it is.
      RecyclerView rvPicture1 = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemArtListBinding((LinearLayout) rootView, rvPicture1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
