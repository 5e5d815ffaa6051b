/*
 * Wraps the account_lay layout: a LinearLayout root holding nine required children, among them a
 * nested LinearLayout, three RelativeLayouts, two images and three text views. Either inflate
 * overload creates the tree and ends in bind. bind looks each child up by id, in field order, and
 * builds the binding only if all are present. Otherwise it throws an exception carrying the
 * resource name of the first child not found.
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

public final class AccountLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final RelativeLayout relAccount;

  @NonNull
  public final RelativeLayout relLogoff;

  @NonNull
  public final RelativeLayout relUid;

  @NonNull
  public final TextView txLogout;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txNameId;

  private AccountLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgCopy, @NonNull LinearLayout linTop,
      @NonNull RelativeLayout relAccount, @NonNull RelativeLayout relLogoff,
      @NonNull RelativeLayout relUid, @NonNull TextView txLogout, @NonNull TextView txName,
      @NonNull TextView txNameId) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgCopy = imgCopy;
    this.linTop = linTop;
    this.relAccount = relAccount;
    this.relLogoff = relLogoff;
    this.relUid = relUid;
    this.txLogout = txLogout;
    this.txName = txName;
    this.txNameId = txNameId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the returned binding's root is unattached, and the caller places it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; passing false keeps the returned view the layout
    // root, which bind needs as its argument.
    View root = inflater.inflate(R.layout.account_lay, parent, false);
    // Manual attach; attachToParent true with a null parent fails here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked in the same order as the constructor arguments. id is reassigned before
    // each lookup so that a break carries the failing id out of the block.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // This id is camel case in the resource, unlike the snake-case ids around it, so a rename in
      // the layout must keep R.id.imgCopy matching.
      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.rel_account;
      RelativeLayout relAccount = ViewBindings.findChildViewById(rootView, id);
      if (relAccount == null) {
        break missingId;
      }

      id = R.id.rel_logoff;
      RelativeLayout relLogoff = ViewBindings.findChildViewById(rootView, id);
      if (relLogoff == null) {
        break missingId;
      }

      id = R.id.rel_uid;
      RelativeLayout relUid = ViewBindings.findChildViewById(rootView, id);
      if (relUid == null) {
        break missingId;
      }

      id = R.id.tx_logout;
      TextView txLogout = ViewBindings.findChildViewById(rootView, id);
      if (txLogout == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_name_id;
      TextView txNameId = ViewBindings.findChildViewById(rootView, id);
      if (txNameId == null) {
        break missingId;
      }

      // All nine views are known non-null here; the root cast is the only step that can still
      // fail.
      return new AccountLayBinding((LinearLayout) rootView, imgBack, imgCopy, linTop, relAccount,
          relLogoff, relUid, txLogout, txName, txNameId);
    }
    // Looks up the name of the id that caused the break, so the message points to the exact view
    // to add back to account_lay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
