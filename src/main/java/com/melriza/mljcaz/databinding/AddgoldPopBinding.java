/*
 * Binds the addgold_pop layout: a root RelativeLayout and six required children, made up of three
 * ImageViews, one RelativeLayout, one TextView and one child typed only as View. inflate builds
 * the tree and passes it to bind. bind resolves each id in turn and stops at the first absent one
 * with a NullPointerException naming it. If all six are found, it passes them to the private
 * constructor, whose final fields keep those references.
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

public final class AddgoldPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTopGold;

  @NonNull
  public final ImageView imgTopGold1;

  @NonNull
  public final ImageView imgTopGold2;

  /**
   * Typed as plain View, so whatever widget carries rel_bg in the layout is accepted.
   */
  @NonNull
  public final View relBg;

  @NonNull
  public final RelativeLayout relGoldNew;

  @NonNull
  public final TextView txNumGold;

  private AddgoldPopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTopGold,
      @NonNull ImageView imgTopGold1, @NonNull ImageView imgTopGold2, @NonNull View relBg,
      @NonNull RelativeLayout relGoldNew, @NonNull TextView txNumGold) {
    this.rootView = rootView;
    this.imgTopGold = imgTopGold;
    this.imgTopGold1 = imgTopGold1;
    this.imgTopGold2 = imgTopGold2;
    this.relBg = relBg;
    this.relGoldNew = relGoldNew;
    this.txNumGold = txNumGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddgoldPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddgoldPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout params without attaching to it; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.addgold_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddgoldPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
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
      // Assigning to View accepts any widget class. The typed lookups around it would instead
      // throw ClassCastException if the view under their id had an incompatible class.
      View relBg = ViewBindings.findChildViewById(rootView, id);
      if (relBg == null) {
        break missingId;
      }

      id = R.id.rel_gold_new;
      RelativeLayout relGoldNew = ViewBindings.findChildViewById(rootView, id);
      if (relGoldNew == null) {
        break missingId;
      }

      id = R.id.tx_num_gold;
      TextView txNumGold = ViewBindings.findChildViewById(rootView, id);
      if (txNumGold == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout, or this cast fails after all six
      // lookups succeed.
      return new AddgoldPopBinding((RelativeLayout) rootView, imgTopGold, imgTopGold1, imgTopGold2,
          relBg, relGoldNew, txNumGold);
    }
    // Because lookups run in field order, if img_top_gold_1 and rel_bg are both absent, only
    // img_top_gold_1 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
