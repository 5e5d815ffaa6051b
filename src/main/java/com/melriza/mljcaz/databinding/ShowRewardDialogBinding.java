/*
 * Binds the reward dialog layout, rooted at a RelativeLayout, and exposes six of its views as
 * final fields: three images, a plain View, a RelativeLayout and a TextView. Either inflate
 * overload builds the tree and hands it to bind; bind can also wrap a tree inflated elsewhere.
 * bind resolves the ids in order and throws on the first one it cannot find, so a returned binding
 * has all fields set.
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

public final class ShowRewardDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGoldM;

  @NonNull
  public final ImageView imgGoldRe;

  @NonNull
  public final ImageView imgTopGold;

  /**
   * Declared as a plain View, so bind accepts any view class under rel_bg, and callers must cast
   * to reach anything beyond View methods.
   */
  @NonNull
  public final View relBg;

  @NonNull
  public final RelativeLayout relGoldNew;

  @NonNull
  public final TextView txNumGold;

  /**
   * Called only by bind, once every lookup has produced a view.
   */
  private ShowRewardDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgGoldM,
      @NonNull ImageView imgGoldRe, @NonNull ImageView imgTopGold, @NonNull View relBg,
      @NonNull RelativeLayout relGoldNew, @NonNull TextView txNumGold) {
    this.rootView = rootView;
    this.imgGoldM = imgGoldM;
    this.imgGoldRe = imgGoldRe;
    this.imgTopGold = imgTopGold;
    this.relBg = relBg;
    this.relGoldNew = relGoldNew;
    this.txNumGold = txNumGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root's XML layout parameters are dropped until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ShowRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters; the view is
    // attached below, and only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.show_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowRewardDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id still holding the id that failed; for example, a
    // missing rel_bg after three images were found leaves id at R.id.rel_bg.
    missingId: {
      id = R.id.img_gold_m;
      // findChildViewById returns null when no view below rootView carries the id, which sends
      // control to the throw.
      ImageView imgGoldM = ViewBindings.findChildViewById(rootView, id);
      if (imgGoldM == null) {
        break missingId;
      }

      id = R.id.img_gold_re;
      ImageView imgGoldRe = ViewBindings.findChildViewById(rootView, id);
      if (imgGoldRe == null) {
        break missingId;
      }

      id = R.id.img_top_gold;
      ImageView imgTopGold = ViewBindings.findChildViewById(rootView, id);
      if (imgTopGold == null) {
        break missingId;
      }

      id = R.id.rel_bg;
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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ShowRewardDialogBinding((RelativeLayout) rootView, imgGoldM, imgGoldRe,
          imgTopGold, relBg, relGoldNew, txNumGold);
    }
    // The id from the failed lookup becomes its resource name, so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
