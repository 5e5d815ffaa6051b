/*
 * Binds the fragment_three_lay layout to thirteen typed child views plus its RelativeLayout root.
 * inflate creates the view tree, optionally adds it to a parent, and calls bind, which searches
 * the children by id in the order written there and either returns a fully populated holder or
 * throws naming the first id it could not find. Several ids starting with image belong to TextView
 * fields, so the field types, not the names, tell what each view is.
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

public final class FragmentThreeLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView although its id starts with image_; the layout must use a TextView or
   * subclass for this id, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView imageGet;

  @NonNull
  public final TextView imageNum;

  @NonNull
  public final TextView imageNumGold;

  @NonNull
  public final ImageView imgTxt;

  @NonNull
  public final LinearLayout linTask;

  @NonNull
  public final RelativeLayout relGold;

  @NonNull
  public final RelativeLayout relNum;

  @NonNull
  public final RelativeLayout relNumGold;

  @NonNull
  public final RelativeLayout relTxt;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvYuan;

  @NonNull
  public final TextView txButTx;

  @NonNull
  public final TextView txButTxGold;

  /**
   * Seven parameters are TextView and four are RelativeLayout besides the root, so two swapped
   * arguments would still compile; keep the call in bind in the same order as this list.
   */
  private FragmentThreeLayBinding(@NonNull RelativeLayout rootView, @NonNull TextView imageGet,
      @NonNull TextView imageNum, @NonNull TextView imageNumGold, @NonNull ImageView imgTxt,
      @NonNull LinearLayout linTask, @NonNull RelativeLayout relGold, @NonNull RelativeLayout relNum,
      @NonNull RelativeLayout relNumGold, @NonNull RelativeLayout relTxt,
      @NonNull TextView tvGold, @NonNull TextView tvYuan, @NonNull TextView txButTx,
      @NonNull TextView txButTxGold) {
    this.rootView = rootView;
    this.imageGet = imageGet;
    this.imageNum = imageNum;
    this.imageNumGold = imageNumGold;
    this.imgTxt = imgTxt;
    this.linTask = linTask;
    this.relGold = relGold;
    this.relNum = relNum;
    this.relNumGold = relNumGold;
    this.relTxt = relTxt;
    this.tvGold = tvGold;
    this.tvYuan = tvYuan;
    this.txButTx = txButTx;
    this.txButTxGold = txButTxGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; attaching happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_three_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeLayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // Resetting id before every lookup is what lets the code after the labelled block know which
      // view was missing without an extra flag.
      id = R.id.image_get;
      TextView imageGet = ViewBindings.findChildViewById(rootView, id);
      if (imageGet == null) {
        break missingId;
      }

      id = R.id.image_num;
      TextView imageNum = ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.image_num_gold;
      TextView imageNumGold = ViewBindings.findChildViewById(rootView, id);
      if (imageNumGold == null) {
        break missingId;
      }

      id = R.id.img_txt;
      ImageView imgTxt = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt == null) {
        break missingId;
      }

      id = R.id.lin_task;
      LinearLayout linTask = ViewBindings.findChildViewById(rootView, id);
      if (linTask == null) {
        break missingId;
      }

      id = R.id.rel_gold;
      RelativeLayout relGold = ViewBindings.findChildViewById(rootView, id);
      if (relGold == null) {
        break missingId;
      }

      id = R.id.rel_num;
      RelativeLayout relNum = ViewBindings.findChildViewById(rootView, id);
      if (relNum == null) {
        break missingId;
      }

      id = R.id.rel_num_gold;
      RelativeLayout relNumGold = ViewBindings.findChildViewById(rootView, id);
      if (relNumGold == null) {
        break missingId;
      }

      id = R.id.rel_txt;
      RelativeLayout relTxt = ViewBindings.findChildViewById(rootView, id);
      if (relTxt == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      id = R.id.tx_but_tx;
      TextView txButTx = ViewBindings.findChildViewById(rootView, id);
      if (txButTx == null) {
        break missingId;
      }

      id = R.id.tx_but_tx_gold;
      TextView txButTxGold = ViewBindings.findChildViewById(rootView, id);
      if (txButTxGold == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups found a view, so no argument is null; the cast
      // requires the inflated root to be a RelativeLayout.
      return new FragmentThreeLayBinding((RelativeLayout) rootView, imageGet, imageNum,
          imageNumGold, imgTxt, linTask, relGold, relNum, relNumGold, relTxt, tvGold, tvYuan,
          txButTx, txButTxGold);
    }
    // For example, if rel_num were missing, id would be R.id.rel_num at the break, the six later
    // lookups would be skipped, and the message would end with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
