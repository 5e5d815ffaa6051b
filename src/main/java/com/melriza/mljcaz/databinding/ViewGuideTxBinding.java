/*
 * Binds the view_guide_tx layout: a RelativeLayout root holding two ImageViews (img_pic, img_sel)
 * and two TextViews (txt_1, txt_2), offered as public final fields. Callers either inflate a fresh
 * tree or pass an existing one to bind. Either way, all four ids are checked before the private
 * constructor runs, so no field of a returned binding is null.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class ViewGuideTxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final ImageView imgSel;

  /**
   * Field txt1 maps to id txt_1 and txt2 maps to txt_2; the underscore before the digit is
   * dropped.
   */
  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  private ViewGuideTxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPic,
      @NonNull ImageView imgSel, @NonNull TextView txt1, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.imgSel = imgSel;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideTxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater give the root LayoutParams built by that parent even when the
   * root is not attached. If attachToParent is true and parent is null, addView throws.
   */
  @NonNull
  public static ViewGuideTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_guide_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideTxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in field order and the first absent one stops the search. If img_sel and
    // txt_2 are both missing, the message names only img_sel.
    missingId: {
      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.img_sel;
      ImageView imgSel = ViewBindings.findChildViewById(rootView, id);
      if (imgSel == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root cast throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new ViewGuideTxBinding((RelativeLayout) rootView, imgPic, imgSel, txt1, txt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
