/*
 * Binds the image viewing layout, rooted at a RelativeLayout, and holds six views as final fields:
 * two images, a LinearLayout, a zoomable PhotoView from the xui library, a RelativeLayout and a
 * TextView. The inflate overloads build the tree and then call bind, which looks up each id in a
 * fixed order. If one is missing, bind throws naming that id, so callers never receive a partly
 * filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;
import com.xuexiang.xui.widget.imageview.photoview.PhotoView;

public final class ShowImgLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final LinearLayout linLike;

  /**
   * Typed as PhotoView, so callers get that widget's own methods without a cast; bind fails with
   * ClassCastException if the view under photoView is of another class.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TextView txLike;

  /**
   * Private, so callers must go through bind, which guarantees that every argument is non-null.
   */
  private ShowImgLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgLike, @NonNull LinearLayout linLike, @NonNull PhotoView photoView,
      @NonNull RelativeLayout relRoot, @NonNull TextView txLike) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgLike = imgLike;
    this.linLike = linLike;
    this.photoView = photoView;
    this.relRoot = relRoot;
    this.txLike = txLike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's XML layout parameters, so the caller must
   * attach the view with suitable ones.
   */
  @NonNull
  public static ShowImgLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowImgLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView separately keeps layout parameters
    // based on the parent; if attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.show_img_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowImgLayBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block, leaving id set to the lookup that failed, for
    // example R.id.lin_like when both images were found but that layout was not.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.lin_like;
      LinearLayout linLike = ViewBindings.findChildViewById(rootView, id);
      if (linLike == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.rel_root;
      RelativeLayout relRoot = ViewBindings.findChildViewById(rootView, id);
      if (relRoot == null) {
        break missingId;
      }

      id = R.id.tx_like;
      TextView txLike = ViewBindings.findChildViewById(rootView, id);
      if (txLike == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new ShowImgLayBinding((RelativeLayout) rootView, imgBack, imgLike, linLike, photoView,
          relRoot, txLike);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
