/*
 * Wraps one inflated sign_in_tag view tree, whose root is a LinearLayout, and holds six typed
 * references to its children. Either inflate overload creates the tree and hands the root to bind.
 * bind looks up each ID in a fixed order and either constructs the binding or throws, naming the
 * first missing ID. All fields are final, so a binding always reflects the tree it was built from.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class SignInTagBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgValuetypeCash;

  @NonNull
  public final ImageView imgValuetypeCoin;

  /**
   * This is a child of the root, not the root itself, because bind searches only beneath rootView.
   */
  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final TextView txDayNum;

  @NonNull
  public final TextView txRewardExp;

  @NonNull
  public final TextView txRewardNum;

  /**
   * Reachable only from bind, after all six lookups have returned non-null views.
   */
  private SignInTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgValuetypeCash,
      @NonNull ImageView imgValuetypeCoin, @NonNull LinearLayout linRoot,
      @NonNull TextView txDayNum, @NonNull TextView txRewardExp, @NonNull TextView txRewardNum) {
    this.rootView = rootView;
    this.imgValuetypeCash = imgValuetypeCash;
    this.imgValuetypeCoin = imgValuetypeCoin;
    this.linRoot = linRoot;
    this.txDayNum = txDayNum;
    this.txRewardExp = txRewardExp;
    this.txRewardNum = txRewardNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so that root is the layout's own top view rather than
    // parent.
    View root = inflater.inflate(R.layout.sign_in_tag, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInTagBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path can report the right ID.
    int id;
    // Each failed check jumps past the return statement to the exception; the order of the checks
    // decides which ID gets reported when several are missing.
    missingId: {
      id = R.id.img_valuetype_cash;
      ImageView imgValuetypeCash = ViewBindings.findChildViewById(rootView, id);
      if (imgValuetypeCash == null) {
        break missingId;
      }

      id = R.id.img_valuetype_coin;
      ImageView imgValuetypeCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgValuetypeCoin == null) {
        break missingId;
      }

      id = R.id.lin_root;
      LinearLayout linRoot = ViewBindings.findChildViewById(rootView, id);
      if (linRoot == null) {
        break missingId;
      }

      id = R.id.tx_day_num;
      TextView txDayNum = ViewBindings.findChildViewById(rootView, id);
      if (txDayNum == null) {
        break missingId;
      }

      id = R.id.tx_reward_exp;
      TextView txRewardExp = ViewBindings.findChildViewById(rootView, id);
      if (txRewardExp == null) {
        break missingId;
      }

      id = R.id.tx_reward_num;
      TextView txRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (txRewardNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new SignInTagBinding((LinearLayout) rootView, imgValuetypeCash, imgValuetypeCoin,
          linRoot, txDayNum, txRewardExp, txRewardNum);
    }
    // Example: if only tx_reward_exp is missing, id equals R.id.tx_reward_exp here, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
