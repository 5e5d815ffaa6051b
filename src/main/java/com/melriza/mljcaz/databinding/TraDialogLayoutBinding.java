/*
 * Binds the tra_dialog_layout layout, whose root is a RelativeLayout, to six required descendants:
 * two ImageViews, three RelativeLayouts and one TextView. inflate builds the layout without
 * attaching it, adds it to parent on request, and passes the root to bind. bind resolves each id
 * in a fixed order and casts the root. It throws on the first id it cannot find, so a returned
 * binding always has every field set.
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

public final class TraDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBox;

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

  private TraDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBox,
      @NonNull ImageView imgClose, @NonNull RelativeLayout relAdClose,
      @NonNull RelativeLayout relClose, @NonNull RelativeLayout relRoll,
      @NonNull TextView txCloseTitle) {
    this.rootView = rootView;
    this.imgBox = imgBox;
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
  public static TraDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value as this layout's root rather than parent. parent
    // still lets the root get LayoutParams of the right type.
    View root = inflater.inflate(R.layout.tra_dialog_layout, parent, false);
    // parent must be non-null here, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the first absent view. With
    // img_box and img_close present but rel_ad_close absent, the message names rel_ad_close and
    // rel_close, rel_roll and tx_close_title go unchecked.
    missingId: {
      id = R.id.img_box;
      ImageView imgBox = ViewBindings.findChildViewById(rootView, id);
      if (imgBox == null) {
        break missingId;
      }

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

      // A root that is not a RelativeLayout makes this cast throw ClassCastException, but only
      // after all six lookups succeed.
      return new TraDialogLayoutBinding((RelativeLayout) rootView, imgBox, imgClose, relAdClose,
          relClose, relRoll, txCloseTitle);
    }
    // The failing id is turned into its full resource name so the exception text says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
