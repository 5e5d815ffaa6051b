/*
 * Exposes the views of the item_art_exhibition layout: a RadiusCardView, an image, an inner
 * LinearLayout and two text views under a LinearLayout root. Both inflate overloads end in bind.
 * bind searches for the five children in the order the fields are declared and throws on the first
 * that is absent. The binding only holds references; it sets no text or images, leaving that to
 * its users.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.custom.RadiusCardView;

public final class ItemArtExhibitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusCardView cvDrama;

  @NonNull
  public final ImageView ivImageDrama;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to obtain one is through bind, after every lookup has succeeded.
   */
  private ItemArtExhibitionBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusCardView cvDrama, @NonNull ImageView ivImageDrama,
      @NonNull LinearLayout llImage, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvDrama = cvDrama;
    this.ivImageDrama = ivImageDrama;
    this.llImage = llImage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtExhibitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtExhibitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_art_exhibition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtExhibitionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is found by id like the other children. If cv_drama in the layout is not a
      // RadiusCardView, assigning the generic result fails with ClassCastException.
      id = R.id.cv_drama;
      RadiusCardView cvDrama = ViewBindings.findChildViewById(rootView, id);
      if (cvDrama == null) {
        break missingId;
      }

      id = R.id.iv_image_drama;
      ImageView ivImageDrama = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDrama == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemArtExhibitionBinding((LinearLayout) rootView, cvDrama, ivImageDrama, llImage,
          tvTime, tvTitle);
    }
    // Reached only after a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
