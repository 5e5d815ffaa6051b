/*
 * Binds the settings layout, whose root is a LinearLayout, and holds eight of its child views as
 * typed final fields: two images, one LinearLayout, four RelativeLayouts and one TextView. The
 * inflate methods build the view tree and then call bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks up each id in turn and stops at the first one that is missing, throwing
 * with its resource name, so a returned binding always has every field set.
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

public final class SettingLayBinding implements ViewBinding {
  /**
   * Root of the inflated tree, held privately and exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final RelativeLayout relAboutUs;

  @NonNull
  public final RelativeLayout relAccount;

  @NonNull
  public final RelativeLayout relAgreementPrivacy;

  @NonNull
  public final RelativeLayout relAgreementUser;

  @NonNull
  public final TextView txLoginout;

  /**
   * Reachable only from bind, after every view has been found.
   */
  private SettingLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgPost, @NonNull LinearLayout linTop,
      @NonNull RelativeLayout relAboutUs, @NonNull RelativeLayout relAccount,
      @NonNull RelativeLayout relAgreementPrivacy, @NonNull RelativeLayout relAgreementUser,
      @NonNull TextView txLoginout) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgPost = imgPost;
    this.linTop = linTop;
    this.relAboutUs = relAboutUs;
    this.relAccount = relAccount;
    this.relAgreementPrivacy = relAgreementPrivacy;
    this.relAgreementUser = relAgreementUser;
    this.txLoginout = txLoginout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters are dropped and the caller must
   * attach the view.
   */
  @NonNull
  public static SettingLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attaching is left to the explicit
    // addView below, and only when attachToParent is true, in which case a null parent fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.setting_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLayBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view that failed, so the
    // exception below names exactly that one.
    missingId: {
      id = R.id.img_back;
      // Returns null when no view under rootView has this id; the order of these lookups decides
      // which id is reported if several are absent.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_post;
      ImageView imgPost = ViewBindings.findChildViewById(rootView, id);
      if (imgPost == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.rel_about_us;
      RelativeLayout relAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (relAboutUs == null) {
        break missingId;
      }

      id = R.id.rel_account;
      RelativeLayout relAccount = ViewBindings.findChildViewById(rootView, id);
      if (relAccount == null) {
        break missingId;
      }

      id = R.id.rel_agreement_privacy;
      RelativeLayout relAgreementPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (relAgreementPrivacy == null) {
        break missingId;
      }

      id = R.id.rel_agreement_user;
      RelativeLayout relAgreementUser = ViewBindings.findChildViewById(rootView, id);
      if (relAgreementUser == null) {
        break missingId;
      }

      id = R.id.tx_loginout;
      TextView txLoginout = ViewBindings.findChildViewById(rootView, id);
      if (txLoginout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // of another type.
      return new SettingLayBinding((LinearLayout) rootView, imgBack, imgPost, linTop, relAboutUs,
          relAccount, relAgreementPrivacy, relAgreementUser, txLoginout);
    }
    // getResourceName converts the id left over from the failed lookup into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
