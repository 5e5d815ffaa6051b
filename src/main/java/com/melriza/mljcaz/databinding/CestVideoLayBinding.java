/*
 * Binds the views of the cest_video_lay layout under a RelativeLayout root. inflate creates the
 * tree from that layout, and bind collects five required children, among them a view of type
 * My_JZvdStd. If a child is missing, binding stops with a NullPointerException naming its ID.
 * Otherwise the instance exposes the children as public final fields tied to that one tree.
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
import com.melriza.mljcaz.custom.My_JZvdStd;

public final class CestVideoLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Declared with the app's own My_JZvdStd type, and the found view is cast to it when assigned in
   * bind. A differently typed view with this ID throws ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final My_JZvdStd jzVideo;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final LinearLayout linLike;

  private CestVideoLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull My_JZvdStd jzVideo, @NonNull ImageView likeIcon, @NonNull TextView likeNum,
      @NonNull LinearLayout linLike) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.jzVideo = jzVideo;
    this.likeIcon = likeIcon;
    this.likeNum = likeNum;
    this.linLike = linLike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CestVideoLayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container until the caller adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CestVideoLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce LayoutParams here. Attaching is done separately, so the
    // returned binding always wraps the layout root, not parent.
    View root = inflater.inflate(R.layout.cest_video_lay, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CestVideoLayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each sets id before searching. When two views are absent,
    // the exception reports the earlier one, e.g. img_back before like_num.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.jz_video;
      My_JZvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.lin_like;
      LinearLayout linLike = ViewBindings.findChildViewById(rootView, id);
      if (linLike == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new CestVideoLayBinding((RelativeLayout) rootView, imgBack, jzVideo, likeIcon,
          likeNum, linLike);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
