/*
 * Gives typed access to the item_find_list layout: a CardView, an image and a title under a
 * LinearLayout root. inflate builds the tree and hands the root to bind. bind resolves cv_image,
 * iv_image_drama and tv_title in that order and throws on the first missing one, so a returned
 * binding has all three views.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class ItemFindListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView ivImageDrama;

  @NonNull
  public final TextView tvTitle;

  private ItemFindListBinding(@NonNull LinearLayout rootView, @NonNull CardView cvImage,
      @NonNull ImageView ivImageDrama, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.ivImageDrama = ivImageDrama;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_find_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, the error below names exactly the
    // view that was not found.
    missingId: {
      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.iv_image_drama;
      ImageView ivImageDrama = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDrama == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A layout with a different root type fails this cast with ClassCastException, after all
      // three lookups have succeeded.
      return new ItemFindListBinding((LinearLayout) rootView, cvImage, ivImageDrama, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
