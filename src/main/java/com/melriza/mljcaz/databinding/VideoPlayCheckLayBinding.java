/*
 * Binds the video_play_check_lay layout, a RelativeLayout root with twenty child views of several
 * types: TextViews, LinearLayouts, a FrameLayout, an ImageView, a RecyclerView, a nested
 * RelativeLayout and a SeekBar. The inflate overloads create the tree and pass it to bind. bind
 * looks up every child by ID and builds the binding only once all twenty are found. If any is
 * absent, it throws a NullPointerException naming that ID. All fields are final and public, so
 * callers read views straight from the binding.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

/**
 * Every public field is filled exactly once by the constructor, and only bind calls the
 * constructor, so a binding never holds a null view.
 */
public final class VideoPlayCheckLayBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView anthology;

  @NonNull
  public final FrameLayout framelayoutBanner;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final LinearLayout linAll;

  @NonNull
  public final LinearLayout linBack;

  @NonNull
  public final LinearLayout linBtn;

  @NonNull
  public final LinearLayout linDisplay;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * A RelativeLayout found below the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout relTx;

  @NonNull
  public final SeekBar seekPro;

  @NonNull
  public final TextView tagDisplay;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAfterWatching;

  @NonNull
  public final TextView txAllMoney;

  @NonNull
  public final TextView txIndex;

  @NonNull
  public final TextView txMaxAdd;

  @NonNull
  public final TextView txOpenBx;

  @NonNull
  public final TextView txPlayNum;

  @NonNull
  public final TextView txPlayNumAll;

  @NonNull
  public final TextView txTx;

  /**
   * Takes the root plus twenty children; many parameters share a type, so the argument order in
   * bind must match this signature, because swapped views of the same type would still compile.
   */
  private VideoPlayCheckLayBinding(@NonNull RelativeLayout rootView, @NonNull TextView anthology,
      @NonNull FrameLayout framelayoutBanner, @NonNull ImageView imgGold,
      @NonNull LinearLayout linAll, @NonNull LinearLayout linBack, @NonNull LinearLayout linBtn,
      @NonNull LinearLayout linDisplay, @NonNull RecyclerView recycleView,
      @NonNull RelativeLayout relTx, @NonNull SeekBar seekPro, @NonNull TextView tagDisplay,
      @NonNull TextView title, @NonNull TextView tvAfterWatching, @NonNull TextView txAllMoney,
      @NonNull TextView txIndex, @NonNull TextView txMaxAdd, @NonNull TextView txOpenBx,
      @NonNull TextView txPlayNum, @NonNull TextView txPlayNumAll, @NonNull TextView txTx) {
    this.rootView = rootView;
    this.anthology = anthology;
    this.framelayoutBanner = framelayoutBanner;
    this.imgGold = imgGold;
    this.linAll = linAll;
    this.linBack = linBack;
    this.linBtn = linBtn;
    this.linDisplay = linDisplay;
    this.recycleView = recycleView;
    this.relTx = relTx;
    this.seekPro = seekPro;
    this.tagDisplay = tagDisplay;
    this.title = title;
    this.tvAfterWatching = tvAfterWatching;
    this.txAllMoney = txAllMoney;
    this.txIndex = txIndex;
    this.txMaxAdd = txMaxAdd;
    this.txOpenBx = txOpenBx;
    this.txPlayNum = txPlayNum;
    this.txPlayNumAll = txPlayNumAll;
    this.txTx = txTx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayCheckLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayCheckLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent only informs the root's layout
    // parameters, and attachToParent true requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.video_play_check_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayCheckLayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the ID names, and only the first missing one is
    // reported; if both anthology and tx_tx are absent, the message names anthology.
    missingId: {
      id = R.id.anthology;
      // findChildViewById searches the root's descendants, so each ID here must belong to a view
      // inside the root, not to the root itself.
      TextView anthology = ViewBindings.findChildViewById(rootView, id);
      if (anthology == null) {
        break missingId;
      }

      id = R.id.framelayout_banner;
      FrameLayout framelayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutBanner == null) {
        break missingId;
      }

      id = R.id.img_gold;
      ImageView imgGold = ViewBindings.findChildViewById(rootView, id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.lin_all;
      LinearLayout linAll = ViewBindings.findChildViewById(rootView, id);
      if (linAll == null) {
        break missingId;
      }

      id = R.id.lin_back;
      LinearLayout linBack = ViewBindings.findChildViewById(rootView, id);
      if (linBack == null) {
        break missingId;
      }

      id = R.id.lin_btn;
      LinearLayout linBtn = ViewBindings.findChildViewById(rootView, id);
      if (linBtn == null) {
        break missingId;
      }

      id = R.id.lin_display;
      LinearLayout linDisplay = ViewBindings.findChildViewById(rootView, id);
      if (linDisplay == null) {
        break missingId;
      }

      // recycle_view and seek_pro are the same ID constants that VestFragmentPickBinding uses;
      // each binding searches only under its own root, so the two do not clash.
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rel_tx;
      RelativeLayout relTx = ViewBindings.findChildViewById(rootView, id);
      if (relTx == null) {
        break missingId;
      }

      id = R.id.seek_pro;
      SeekBar seekPro = ViewBindings.findChildViewById(rootView, id);
      if (seekPro == null) {
        break missingId;
      }

      id = R.id.tag_display;
      TextView tagDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tagDisplay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_after_watching;
      TextView tvAfterWatching = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterWatching == null) {
        break missingId;
      }

      id = R.id.tx_all_money;
      TextView txAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (txAllMoney == null) {
        break missingId;
      }

      id = R.id.tx_index;
      TextView txIndex = ViewBindings.findChildViewById(rootView, id);
      if (txIndex == null) {
        break missingId;
      }

      id = R.id.tx_max_add;
      TextView txMaxAdd = ViewBindings.findChildViewById(rootView, id);
      if (txMaxAdd == null) {
        break missingId;
      }

      id = R.id.tx_open_bx;
      TextView txOpenBx = ViewBindings.findChildViewById(rootView, id);
      if (txOpenBx == null) {
        break missingId;
      }

      id = R.id.tx_play_num;
      TextView txPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (txPlayNum == null) {
        break missingId;
      }

      id = R.id.tx_play_num_all;
      TextView txPlayNumAll = ViewBindings.findChildViewById(rootView, id);
      if (txPlayNumAll == null) {
        break missingId;
      }

      id = R.id.tx_tx;
      TextView txTx = ViewBindings.findChildViewById(rootView, id);
      if (txTx == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the root is cast here, so a root that is not
      // a RelativeLayout fails with ClassCastException.
      return new VideoPlayCheckLayBinding((RelativeLayout) rootView, anthology, framelayoutBanner,
          imgGold, linAll, linBack, linBtn, linDisplay, recycleView, relTx, seekPro, tagDisplay,
          title, tvAfterWatching, txAllMoney, txIndex, txMaxAdd, txOpenBx, txPlayNum, txPlayNumAll,
          txTx);
    }
    // id holds the last ID assigned before the break, which is always the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
