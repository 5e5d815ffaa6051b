/*
 * Binds the main_tra_dialog_layout view tree to typed, final fields so callers reach its children
 * without further lookups. Both inflate overloads parse the layout and pass the root to bind,
 * which resolves every required child by ID and then builds the instance; bind can also wrap a
 * tree inflated elsewhere. bind throws instead of returning a partial binding, so no field of a
 * built instance is ever null.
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

public final class MainTraDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout relAdClose;

  @NonNull
  public final RelativeLayout relClose;

  @NonNull
  public final RelativeLayout relRoll;

  @NonNull
  public final TextView txCloseTitle;

  private MainTraDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull RelativeLayout relAdClose,
      @NonNull RelativeLayout relClose, @NonNull RelativeLayout relRoll,
      @NonNull TextView txCloseTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.relAdClose = relAdClose;
    this.relClose = relClose;
    this.relRoll = relRoll;
    this.txCloseTitle = txCloseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTraDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTraDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.main_tra_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTraDialogLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id keeps the last ID tried, so after a break it names the missing view. For example, if
    // rel_close is absent, img_close and rel_ad_close are found first and the message reports
    // rel_close.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rel_ad_close;
      RelativeLayout relAdClose = ViewBindings.findChildViewById(rootView, id);
      if (relAdClose == null) {
        break missingId;
      }

      id = R.id.rel_close;
      RelativeLayout relClose = ViewBindings.findChildViewById(rootView, id);
      if (relClose == null) {
        break missingId;
      }

      id = R.id.rel_roll;
      RelativeLayout relRoll = ViewBindings.findChildViewById(rootView, id);
      if (relRoll == null) {
        break missingId;
      }

      id = R.id.tx_close_title;
      TextView txCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txCloseTitle == null) {
        break missingId;
      }

      return new MainTraDialogLayoutBinding((RelativeLayout) rootView, imgClose, relAdClose,
          relClose, relRoll, txCloseTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
