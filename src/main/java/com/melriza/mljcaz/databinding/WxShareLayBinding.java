/*
 * Binds the wx_share_lay layout: a RelativeLayout root with five required children, namely a close
 * image, two LinearLayout rows, a title RelativeLayout and a name TextView. Each inflate overload
 * inflates the layout and passes the root to bind. bind resolves the children in declaration order
 * and stops at the first missing one by throwing a NullPointerException carrying its resource
 * name. A returned binding thus never holds a null field.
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

public final class WxShareLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llLinkShare;

  @NonNull
  public final LinearLayout llWxShare;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView txName;

  private WxShareLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout llLinkShare, @NonNull LinearLayout llWxShare,
      @NonNull RelativeLayout rlTitle, @NonNull TextView txName) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llLinkShare = llLinkShare;
    this.llWxShare = llWxShare;
    this.rlTitle = rlTitle;
    this.txName = txName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxShareLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only after inflation, so attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static WxShareLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wx_share_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxShareLayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookup order is img_close, ll_link_share, ll_wx_share, rl_title, tx_name. If ll_wx_share and
    // tx_name are both missing, id still holds ll_wx_share when the block is exited, so that name
    // is reported.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_link_share;
      LinearLayout llLinkShare = ViewBindings.findChildViewById(rootView, id);
      if (llLinkShare == null) {
        break missingId;
      }

      id = R.id.ll_wx_share;
      LinearLayout llWxShare = ViewBindings.findChildViewById(rootView, id);
      if (llWxShare == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      // The cast needs the bound view to be a RelativeLayout, or a ClassCastException is thrown.
      return new WxShareLayBinding((RelativeLayout) rootView, imgClose, llLinkShare, llWxShare,
          rlTitle, txName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
