/*
 * Binds the video lock dialog layout, rooted at a RelativeLayout, and exposes one RelativeLayout
 * and five TextViews as final fields. The inflate overloads build the view tree and pass it to
 * bind, which can also wrap a tree the caller inflated. bind looks the ids up in a fixed order and
 * throws at the first one missing, so every field of a returned binding is non-null.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class ShowvideolockdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only container field; the other five children bound here are TextViews.
   */
  @NonNull
  public final RelativeLayout relLockNum;

  @NonNull
  public final TextView txAdVip;

  @NonNull
  public final TextView txClose;

  @NonNull
  public final TextView txCountDown;

  @NonNull
  public final TextView txLockNum;

  @NonNull
  public final TextView txTimeDown;

  /**
   * Private, so bind is the only way to create an instance and it passes only views it has already
   * checked for null.
   */
  private ShowvideolockdialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relLockNum, @NonNull TextView txAdVip, @NonNull TextView txClose,
      @NonNull TextView txCountDown, @NonNull TextView txLockNum, @NonNull TextView txTimeDown) {
    this.rootView = rootView;
    this.relLockNum = relLockNum;
    this.txAdVip = txAdVip;
    this.txClose = txClose;
    this.txCountDown = txCountDown;
    this.txLockNum = txLockNum;
    this.txTimeDown = txTimeDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout parameters are ignored and attaching is left to
   * the caller.
   */
  @NonNull
  public static ShowvideolockdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowvideolockdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that layout parameters come from the parent, then attaches
    // separately only when asked; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.showvideolockdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowvideolockdialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to that view's id, so only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.rel_lock_num;
      // Returns null when rootView has no view with this id below it; the generic result is cast
      // to the declared type on assignment.
      RelativeLayout relLockNum = ViewBindings.findChildViewById(rootView, id);
      if (relLockNum == null) {
        break missingId;
      }

      id = R.id.tx_ad_vip;
      TextView txAdVip = ViewBindings.findChildViewById(rootView, id);
      if (txAdVip == null) {
        break missingId;
      }

      id = R.id.tx_close;
      TextView txClose = ViewBindings.findChildViewById(rootView, id);
      if (txClose == null) {
        break missingId;
      }

      id = R.id.tx_count_down;
      TextView txCountDown = ViewBindings.findChildViewById(rootView, id);
      if (txCountDown == null) {
        break missingId;
      }

      id = R.id.tx_lock_num;
      TextView txLockNum = ViewBindings.findChildViewById(rootView, id);
      if (txLockNum == null) {
        break missingId;
      }

      id = R.id.tx_time_down;
      TextView txTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (txTimeDown == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast throws ClassCastException unless
      // the root is a RelativeLayout.
      return new ShowvideolockdialogBinding((RelativeLayout) rootView, relLockNum, txAdVip, txClose,
          txCountDown, txLockNum, txTimeDown);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
