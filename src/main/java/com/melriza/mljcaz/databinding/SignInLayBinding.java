/*
 * Binds the sign_in_lay layout to fourteen typed, final view fields plus its RelativeLayout root.
 * The flow is inflate, then bind, then the private constructor. Inflation always returns the
 * layout root, and attaching to a parent is a separate, optional step. bind checks the required
 * IDs one after another and throws NullPointerException naming the first one it cannot find, so a
 * successful call guarantees that every field is non-null. Nothing is reassigned after
 * construction, so callers can keep references to these views for the whole life of the binding.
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

public final class SignInLayBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the tree. It is returned by getRoot and is the view to add to
   * a window or container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are filled only by bind's lookups and are fixed from then on.
   */
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout linSignTims;

  @NonNull
  public final LinearLayout linTab1;

  @NonNull
  public final LinearLayout linTab2;

  @NonNull
  public final LinearLayout linTab3;

  @NonNull
  public final LinearLayout linTab4;

  @NonNull
  public final LinearLayout linTab5;

  @NonNull
  public final LinearLayout linTab6;

  @NonNull
  public final LinearLayout linTab7;

  @NonNull
  public final TextView txAdWatch;

  @NonNull
  public final TextView txSign;

  @NonNull
  public final TextView txSignDays;

  @NonNull
  public final TextView txSignTimes;

  @NonNull
  public final TextView txt;

  /**
   * Callers cannot reach this; bind calls it only after all fourteen lookups have succeeded.
   */
  private SignInLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout linSignTims, @NonNull LinearLayout linTab1,
      @NonNull LinearLayout linTab2, @NonNull LinearLayout linTab3, @NonNull LinearLayout linTab4,
      @NonNull LinearLayout linTab5, @NonNull LinearLayout linTab6, @NonNull LinearLayout linTab7,
      @NonNull TextView txAdWatch, @NonNull TextView txSign, @NonNull TextView txSignDays,
      @NonNull TextView txSignTimes, @NonNull TextView txt) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.linSignTims = linSignTims;
    this.linTab1 = linTab1;
    this.linTab2 = linTab2;
    this.linTab3 = linTab3;
    this.linTab4 = linTab4;
    this.linTab5 = linTab5;
    this.linTab6 = linTab6;
    this.linTab7 = linTab7;
    this.txAdWatch = txAdWatch;
    this.txSign = txSign;
    this.txSignDays = txSignDays;
    this.txSignTimes = txSignTimes;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false. This keeps the return value equal to the layout root,
    // which bind needs; if the inflater attached the view, it would return parent instead.
    View root = inflater.inflate(R.layout.sign_in_lay, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInLayBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being searched, so the code after the block knows which one was not
    // found.
    int id;
    // Breaking out of this block is the only route to the exception below; finishing all the
    // checks returns from inside the block.
    missingId: {
      id = R.id.img_close;
      // Only views below rootView are searched; an ID carried by rootView itself would not match.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lin_sign_tims;
      LinearLayout linSignTims = ViewBindings.findChildViewById(rootView, id);
      if (linSignTims == null) {
        break missingId;
      }

      id = R.id.lin_tab_1;
      LinearLayout linTab1 = ViewBindings.findChildViewById(rootView, id);
      if (linTab1 == null) {
        break missingId;
      }

      id = R.id.lin_tab_2;
      LinearLayout linTab2 = ViewBindings.findChildViewById(rootView, id);
      if (linTab2 == null) {
        break missingId;
      }

      id = R.id.lin_tab_3;
      LinearLayout linTab3 = ViewBindings.findChildViewById(rootView, id);
      if (linTab3 == null) {
        break missingId;
      }

      id = R.id.lin_tab_4;
      LinearLayout linTab4 = ViewBindings.findChildViewById(rootView, id);
      if (linTab4 == null) {
        break missingId;
      }

      id = R.id.lin_tab_5;
      LinearLayout linTab5 = ViewBindings.findChildViewById(rootView, id);
      if (linTab5 == null) {
        break missingId;
      }

      id = R.id.lin_tab_6;
      LinearLayout linTab6 = ViewBindings.findChildViewById(rootView, id);
      if (linTab6 == null) {
        break missingId;
      }

      id = R.id.lin_tab_7;
      LinearLayout linTab7 = ViewBindings.findChildViewById(rootView, id);
      if (linTab7 == null) {
        break missingId;
      }

      id = R.id.tx_ad_watch;
      TextView txAdWatch = ViewBindings.findChildViewById(rootView, id);
      if (txAdWatch == null) {
        break missingId;
      }

      id = R.id.tx_sign;
      TextView txSign = ViewBindings.findChildViewById(rootView, id);
      if (txSign == null) {
        break missingId;
      }

      id = R.id.tx_sign_days;
      TextView txSignDays = ViewBindings.findChildViewById(rootView, id);
      if (txSignDays == null) {
        break missingId;
      }

      id = R.id.tx_sign_times;
      TextView txSignTimes = ViewBindings.findChildViewById(rootView, id);
      if (txSignTimes == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Fails with ClassCastException when bind is given a root that is not a RelativeLayout.
      return new SignInLayBinding((RelativeLayout) rootView, imgClose, linSignTims, linTab1,
          linTab2, linTab3, linTab4, linTab5, linTab6, linTab7, txAdWatch, txSign, txSignDays,
          txSignTimes, txt);
    }
    // Resolves the failing ID to its package:type/entry name. For example, a missing tx_sign_days
    // gives a message ending in that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
