/*
 * Binds the views of the activity_main_check layout to typed final fields so callers reach them
 * without repeated lookups. Either inflate builds the tree and hands its root to bind, or bind is
 * called on a tree inflated elsewhere. bind finds each required child by id and builds the binding
 * only when all are present; otherwise it throws, naming the first missing id. The root is kept
 * privately for getRoot and is also exposed as main.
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

import com.google.android.material.tabs.TabLayout;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.custom.MyViewPage;

public final class ActivityMainCheckBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to RelativeLayout, so a layout whose root is another
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMore;

  /**
   * Same object as rootView: bind takes it from the root itself instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout relProgressBar;

  @NonNull
  public final RelativeLayout relPutUp;

  @NonNull
  public final RelativeLayout relTx;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final TextView txAllMoney;

  @NonNull
  public final TextView txTx;

  /**
   * Its lookup must return a MyViewPage; a view of another class with this id fails the assignment
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final MyViewPage vpViewpage;

  private ActivityMainCheckBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMore,
      @NonNull RelativeLayout main, @NonNull RelativeLayout relProgressBar,
      @NonNull RelativeLayout relPutUp, @NonNull RelativeLayout relTx, @NonNull TabLayout tlTabs,
      @NonNull TextView txAllMoney, @NonNull TextView txTx, @NonNull MyViewPage vpViewpage) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.main = main;
    this.relProgressBar = relProgressBar;
    this.relPutUp = relPutUp;
    this.relTx = relTx;
    this.tlTabs = tlTabs;
    this.txAllMoney = txAllMoney;
    this.txTx = txTx;
    this.vpViewpage = vpViewpage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout's own root rather
    // than parent; attachment, when asked, is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block to the throw below, so a binding is built only when
    // all eight looked-up views exist.
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rel_progress_bar;
      RelativeLayout relProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (relProgressBar == null) {
        break missingId;
      }

      id = R.id.rel_put_up;
      RelativeLayout relPutUp = ViewBindings.findChildViewById(rootView, id);
      if (relPutUp == null) {
        break missingId;
      }

      id = R.id.rel_tx;
      RelativeLayout relTx = ViewBindings.findChildViewById(rootView, id);
      if (relTx == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.tx_all_money;
      TextView txAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (txAllMoney == null) {
        break missingId;
      }

      id = R.id.tx_tx;
      TextView txTx = ViewBindings.findChildViewById(rootView, id);
      if (txTx == null) {
        break missingId;
      }

      id = R.id.vp_viewpage;
      MyViewPage vpViewpage = ViewBindings.findChildViewById(rootView, id);
      if (vpViewpage == null) {
        break missingId;
      }

      return new ActivityMainCheckBinding((RelativeLayout) rootView, imgMore, main,
          relProgressBar, relPutUp, relTx, tlTabs, txAllMoney, txTx, vpViewpage);
    }
    // id still holds the lookup that failed; for a missing img_more the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
