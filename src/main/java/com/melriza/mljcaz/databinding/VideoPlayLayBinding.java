/*
 * Gives callers typed access to the 28 child views of the video_play_lay layout, so they do not
 * repeat id lookups. Either inflate overload inflates the layout and passes the new root to bind.
 * Callers that already hold an inflated view can call bind directly. bind resolves every child by
 * id in a fixed order and calls the private constructor only when all of them are found, so a
 * returned instance never holds a null view. A missing child stops binding with a
 * NullPointerException that names its resource, and a root that is not a RelativeLayout fails the
 * final cast.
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
import com.melriza.mljcaz.custom.RingProgressBar;

public final class VideoPlayLayBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. Unlike the public fields it is not found by id;
   * bind casts the view it receives to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView anthology;

  @NonNull
  public final RingProgressBar circleView;

  @NonNull
  public final FrameLayout framelayoutBanner;

  @NonNull
  public final ImageView imgAdPlay;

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

  /**
   * Uses the androidx RecyclerView class, so the layout's recycle_view must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout relBoll;

  @NonNull
  public final RelativeLayout relTx;

  @NonNull
  public final RelativeLayout relTxAll;

  @NonNull
  public final RelativeLayout relTxGold;

  @NonNull
  public final SeekBar seekPro;

  @NonNull
  public final TextView tagDisplay;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAfterWatching;

  @NonNull
  public final TextView txAllGold;

  @NonNull
  public final TextView txAllMoney;

  @NonNull
  public final TextView txGoldAll;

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

  @NonNull
  public final TextView txTxGold;

  /**
   * Private and called only from bind after every lookup has passed, so each field is set once to
   * a non-null view. Most parameters share a type, for example fourteen consecutive TextViews, so
   * a swapped argument would still compile; keep the argument order in bind matching this list.
   */
  private VideoPlayLayBinding(@NonNull RelativeLayout rootView, @NonNull TextView anthology,
      @NonNull RingProgressBar circleView, @NonNull FrameLayout framelayoutBanner,
      @NonNull ImageView imgAdPlay, @NonNull ImageView imgGold, @NonNull LinearLayout linAll,
      @NonNull LinearLayout linBack, @NonNull LinearLayout linBtn, @NonNull LinearLayout linDisplay,
      @NonNull RecyclerView recycleView, @NonNull RelativeLayout relBoll,
      @NonNull RelativeLayout relTx, @NonNull RelativeLayout relTxAll,
      @NonNull RelativeLayout relTxGold, @NonNull SeekBar seekPro, @NonNull TextView tagDisplay,
      @NonNull TextView title, @NonNull TextView tvAfterWatching, @NonNull TextView txAllGold,
      @NonNull TextView txAllMoney, @NonNull TextView txGoldAll, @NonNull TextView txIndex,
      @NonNull TextView txMaxAdd, @NonNull TextView txOpenBx, @NonNull TextView txPlayNum,
      @NonNull TextView txPlayNumAll, @NonNull TextView txTx, @NonNull TextView txTxGold) {
    this.rootView = rootView;
    this.anthology = anthology;
    this.circleView = circleView;
    this.framelayoutBanner = framelayoutBanner;
    this.imgAdPlay = imgAdPlay;
    this.imgGold = imgGold;
    this.linAll = linAll;
    this.linBack = linBack;
    this.linBtn = linBtn;
    this.linDisplay = linDisplay;
    this.recycleView = recycleView;
    this.relBoll = relBoll;
    this.relTx = relTx;
    this.relTxAll = relTxAll;
    this.relTxGold = relTxGold;
    this.seekPro = seekPro;
    this.tagDisplay = tagDisplay;
    this.title = title;
    this.tvAfterWatching = tvAfterWatching;
    this.txAllGold = txAllGold;
    this.txAllMoney = txAllMoney;
    this.txGoldAll = txGoldAll;
    this.txIndex = txIndex;
    this.txMaxAdd = txMaxAdd;
    this.txOpenBx = txOpenBx;
    this.txPlayNum = txPlayNum;
    this.txPlayNumAll = txPlayNumAll;
    this.txTx = txTx;
    this.txTxGold = txTxGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayLayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build the root's layout params from. Use the
    // three-argument overload when the view will end up inside a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params, and the call returns the
    // layout's own root rather than parent. Attaching is done on the next line instead, and in
    // both cases bind receives that root.
    View root = inflater.inflate(R.layout.video_play_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayLayBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one breaks out with its id.
    int id;
    // id is reassigned just before each lookup, so when a lookup returns null and the break leaves
    // this block, id still holds the id that failed. The lines after the block rely on that value.
    missingId: {
      // Lookup order decides which failure is reported. If both anthology and title were absent,
      // the exception would name anthology because it is checked first.
      id = R.id.anthology;
      TextView anthology = ViewBindings.findChildViewById(rootView, id);
      if (anthology == null) {
        break missingId;
      }

      id = R.id.circle_view;
      RingProgressBar circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.framelayout_banner;
      FrameLayout framelayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutBanner == null) {
        break missingId;
      }

      id = R.id.img_ad_play;
      ImageView imgAdPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgAdPlay == null) {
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

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rel_boll;
      RelativeLayout relBoll = ViewBindings.findChildViewById(rootView, id);
      if (relBoll == null) {
        break missingId;
      }

      id = R.id.rel_tx;
      RelativeLayout relTx = ViewBindings.findChildViewById(rootView, id);
      if (relTx == null) {
        break missingId;
      }

      id = R.id.rel_tx_all;
      RelativeLayout relTxAll = ViewBindings.findChildViewById(rootView, id);
      if (relTxAll == null) {
        break missingId;
      }

      id = R.id.rel_tx_gold;
      RelativeLayout relTxGold = ViewBindings.findChildViewById(rootView, id);
      if (relTxGold == null) {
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

      id = R.id.tx_all_gold;
      TextView txAllGold = ViewBindings.findChildViewById(rootView, id);
      if (txAllGold == null) {
        break missingId;
      }

      id = R.id.tx_all_money;
      TextView txAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (txAllMoney == null) {
        break missingId;
      }

      id = R.id.tx_gold_all;
      TextView txGoldAll = ViewBindings.findChildViewById(rootView, id);
      if (txGoldAll == null) {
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

      id = R.id.tx_tx_gold;
      TextView txTxGold = ViewBindings.findChildViewById(rootView, id);
      if (txTxGold == null) {
        break missingId;
      }

      // The root cast happens only here, after all 28 lookups have passed, so a missing child is
      // reported before a wrong root type. A root that is not a RelativeLayout throws
      // ClassCastException at this point.
      return new VideoPlayLayBinding((RelativeLayout) rootView, anthology, circleView,
          framelayoutBanner, imgAdPlay, imgGold, linAll, linBack, linBtn, linDisplay, recycleView,
          relBoll, relTx, relTxAll, relTxGold, seekPro, tagDisplay, title, tvAfterWatching,
          txAllGold, txAllMoney, txGoldAll, txIndex, txMaxAdd, txOpenBx, txPlayNum, txPlayNumAll,
          txTx, txTxGold);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string, so a missing seek_pro gives a message ending in id/seek_pro instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
