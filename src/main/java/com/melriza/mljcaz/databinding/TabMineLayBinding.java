/*
 * Binds the tab_mine_lay layout: a RelativeLayout root and seventeen child views (seven numbered
 * ImageViews, two further images, a LinearLayout, one TextView and six RelativeLayout rows). The
 * inflate overloads build the view tree from the resource and pass it to bind. bind looks up each
 * child by id in field order and either returns an instance holding all of them or throws, naming
 * the first absent id. The private constructor only stores references, so a built instance never
 * has a null field.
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

public final class TabMineLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * img1 through img7 map to ids img_1 through img_7; the digit in each field name matches the
   * digit in its id.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img7;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final LinearLayout linName;

  @NonNull
  public final RelativeLayout relAboutUs;

  @NonNull
  public final RelativeLayout relPrivacypolicy;

  @NonNull
  public final RelativeLayout relRequestCustomer;

  @NonNull
  public final RelativeLayout relRequestLike;

  @NonNull
  public final RelativeLayout relRequestPost;

  @NonNull
  public final TextView txId;

  /**
   * Unlike the other RelativeLayout rows, this one has no rel prefix; its id is user_agreement.
   */
  @NonNull
  public final RelativeLayout userAgreement;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private TabMineLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull ImageView img6, @NonNull ImageView img7,
      @NonNull ImageView imgIcon, @NonNull ImageView imgPost, @NonNull LinearLayout linName,
      @NonNull RelativeLayout relAboutUs, @NonNull RelativeLayout relPrivacypolicy,
      @NonNull RelativeLayout relRequestCustomer, @NonNull RelativeLayout relRequestLike,
      @NonNull RelativeLayout relRequestPost, @NonNull TextView txId,
      @NonNull RelativeLayout userAgreement) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.imgIcon = imgIcon;
    this.imgPost = imgPost;
    this.linName = linName;
    this.relAboutUs = relAboutUs;
    this.relPrivacypolicy = relPrivacypolicy;
    this.relRequestCustomer = relRequestCustomer;
    this.relRequestLike = relRequestLike;
    this.relRequestPost = relRequestPost;
    this.txId = txId;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMineLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMineLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching is a separate step
    // below, so false is always passed here.
    View root = inflater.inflate(R.layout.tab_mine_lay, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMineLayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name after the block.
    int id;
    // Lookups run in field order and stop at the first miss. If img_1 through img_6 are found but
    // img_7 is not, the break leaves with id holding img_7's id, and the ten later lookups are
    // skipped.
    missingId: {
      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img_6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img_7;
      ImageView img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_post;
      ImageView imgPost = ViewBindings.findChildViewById(rootView, id);
      if (imgPost == null) {
        break missingId;
      }

      id = R.id.lin_name;
      LinearLayout linName = ViewBindings.findChildViewById(rootView, id);
      if (linName == null) {
        break missingId;
      }

      // Ids are matched exactly as written, so this lookup uses rel_aboutUs with its capital
      // letter, while the field is relAboutUs.
      id = R.id.rel_aboutUs;
      RelativeLayout relAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (relAboutUs == null) {
        break missingId;
      }

      id = R.id.rel_privacypolicy;
      RelativeLayout relPrivacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (relPrivacypolicy == null) {
        break missingId;
      }

      id = R.id.rel_request_customer;
      RelativeLayout relRequestCustomer = ViewBindings.findChildViewById(rootView, id);
      if (relRequestCustomer == null) {
        break missingId;
      }

      id = R.id.rel_request_like;
      RelativeLayout relRequestLike = ViewBindings.findChildViewById(rootView, id);
      if (relRequestLike == null) {
        break missingId;
      }

      id = R.id.rel_request_post;
      RelativeLayout relRequestPost = ViewBindings.findChildViewById(rootView, id);
      if (relRequestPost == null) {
        break missingId;
      }

      id = R.id.tx_id;
      TextView txId = ViewBindings.findChildViewById(rootView, id);
      if (txId == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      RelativeLayout userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // The cast assumes the root view is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new TabMineLayBinding((RelativeLayout) rootView, img1, img2, img3, img4, img5, img6,
          img7, imgIcon, imgPost, linName, relAboutUs, relPrivacypolicy, relRequestCustomer,
          relRequestLike, relRequestPost, txId, userAgreement);
    }
    // Reached only by a break, so id is the first missing view's id, and getResourceName converts
    // it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
