/*
 * Binds the ad_money_pop_new layout, rooted in a RelativeLayout, to six image views, a plain View,
 * a nested RelativeLayout and two text views. inflate creates the tree and calls bind, which
 * resolves the ten children by id in field order. They go to the private constructor only when all
 * exist; at the first missing one, bind throws with that id's resource name. The public final
 * fields and getRoot are the caller's handles to the tree.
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

public final class AdMoneyPopNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView imgTop1;

  @NonNull
  public final ImageView imgTop2;

  @NonNull
  public final ImageView imgTopGold;

  @NonNull
  public final ImageView imgTopGold1;

  @NonNull
  public final ImageView imgTopGold2;

  /**
   * Typed as plain View, so any view class under rel_bg satisfies the lookup.
   */
  @NonNull
  public final View relBg;

  @NonNull
  public final RelativeLayout relGoldNew;

  @NonNull
  public final TextView txNum;

  @NonNull
  public final TextView txNumGold;

  /**
   * Private, because bind is the sole caller and checks each of the ten views for null first.
   */
  private AdMoneyPopNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTop,
      @NonNull ImageView imgTop1, @NonNull ImageView imgTop2, @NonNull ImageView imgTopGold,
      @NonNull ImageView imgTopGold1, @NonNull ImageView imgTopGold2, @NonNull View relBg,
      @NonNull RelativeLayout relGoldNew, @NonNull TextView txNum, @NonNull TextView txNumGold) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.imgTop1 = imgTop1;
    this.imgTop2 = imgTop2;
    this.imgTopGold = imgTopGold;
    this.imgTopGold1 = imgTopGold1;
    this.imgTopGold2 = imgTopGold2;
    this.relBg = relBg;
    this.relGoldNew = relGoldNew;
    this.txNum = txNum;
    this.txNumGold = txNumGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMoneyPopNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdMoneyPopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and a given parent only sets layout parameters.
    // attachToParent true relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.ad_money_pop_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMoneyPopNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is rewritten before each lookup. When one returns null, the break leaves id on that
      // view and the remaining lookups are skipped.
      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.img_top_1;
      ImageView imgTop1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop1 == null) {
        break missingId;
      }

      id = R.id.img_top_2;
      ImageView imgTop2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop2 == null) {
        break missingId;
      }

      id = R.id.img_top_gold;
      ImageView imgTopGold = ViewBindings.findChildViewById(rootView, id);
      if (imgTopGold == null) {
        break missingId;
      }

      id = R.id.img_top_gold_1;
      ImageView imgTopGold1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTopGold1 == null) {
        break missingId;
      }

      id = R.id.img_top_gold_2;
      ImageView imgTopGold2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTopGold2 == null) {
        break missingId;
      }

      id = R.id.rel_bg;
      View relBg = ViewBindings.findChildViewById(rootView, id);
      if (relBg == null) {
        break missingId;
      }

      id = R.id.rel_gold_new;
      // The generic lookup result is cast to RelativeLayout at this assignment, so a view of
      // another class with this id throws ClassCastException.
      RelativeLayout relGoldNew = ViewBindings.findChildViewById(rootView, id);
      if (relGoldNew == null) {
        break missingId;
      }

      id = R.id.tx_num;
      TextView txNum = ViewBindings.findChildViewById(rootView, id);
      if (txNum == null) {
        break missingId;
      }

      id = R.id.tx_num_gold;
      TextView txNumGold = ViewBindings.findChildViewById(rootView, id);
      if (txNumGold == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The root cast throws ClassCastException
      // for a root that is not a RelativeLayout.
      return new AdMoneyPopNewBinding((RelativeLayout) rootView, imgTop, imgTop1, imgTop2,
          imgTopGold, imgTopGold1, imgTopGold2, relBg, relGoldNew, txNum, txNumGold);
    }
    // getResourceName yields the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
