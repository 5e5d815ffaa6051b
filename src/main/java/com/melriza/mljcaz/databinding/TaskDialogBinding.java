/*
 * Gives typed access to the views of the task_dialog layout, including three SeekBar fields and
 * the TextViews grouped with them. inflate builds the tree and passes its root to bind. bind finds
 * 20 child views by id in constructor order and hands them, with the root, to the private
 * constructor. Because bind throws when any id is missing, each public field of a returned binding
 * is non-null and fixed for its lifetime.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class TaskDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view given to bind, after a cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancle;

  @NonNull
  public final LinearLayout linAdTimes;

  @NonNull
  public final LinearLayout linCelss;

  @NonNull
  public final LinearLayout linSign;

  @NonNull
  public final LinearLayout linTxt;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final SeekBar seekbarAds;

  @NonNull
  public final SeekBar seekbarSign;

  @NonNull
  public final SeekBar seekbarVideos;

  @NonNull
  public final TextView txAdTimes;

  @NonNull
  public final TextView txAdsAll;

  @NonNull
  public final TextView txAdsDo;

  @NonNull
  public final TextView txClass;

  @NonNull
  public final TextView txLevelUp;

  @NonNull
  public final TextView txOk;

  @NonNull
  public final TextView txSignAll;

  @NonNull
  public final TextView txSignDo;

  @NonNull
  public final TextView txSignLevel;

  @NonNull
  public final TextView txVideoAll;

  @NonNull
  public final TextView txVideoDo;

  /**
   * Reached only from bind after every lookup returned non-null, so it assigns without checks.
   */
  private TaskDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCancle,
      @NonNull LinearLayout linAdTimes, @NonNull LinearLayout linCelss,
      @NonNull LinearLayout linSign, @NonNull LinearLayout linTxt, @NonNull RelativeLayout relTop,
      @NonNull SeekBar seekbarAds, @NonNull SeekBar seekbarSign, @NonNull SeekBar seekbarVideos,
      @NonNull TextView txAdTimes, @NonNull TextView txAdsAll, @NonNull TextView txAdsDo,
      @NonNull TextView txClass, @NonNull TextView txLevelUp, @NonNull TextView txOk,
      @NonNull TextView txSignAll, @NonNull TextView txSignDo, @NonNull TextView txSignLevel,
      @NonNull TextView txVideoAll, @NonNull TextView txVideoDo) {
    this.rootView = rootView;
    this.imgCancle = imgCancle;
    this.linAdTimes = linAdTimes;
    this.linCelss = linCelss;
    this.linSign = linSign;
    this.linTxt = linTxt;
    this.relTop = relTop;
    this.seekbarAds = seekbarAds;
    this.seekbarSign = seekbarSign;
    this.seekbarVideos = seekbarVideos;
    this.txAdTimes = txAdTimes;
    this.txAdsAll = txAdsAll;
    this.txAdsDo = txAdsDo;
    this.txClass = txClass;
    this.txLevelUp = txLevelUp;
    this.txOk = txOk;
    this.txSignAll = txSignAll;
    this.txSignDo = txSignDo;
    this.txSignLevel = txSignLevel;
    this.txVideoAll = txVideoAll;
    this.txVideoDo = txVideoDo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into LayoutParams, and the
   * view stays detached until the caller adds it.
   */
  @NonNull
  public static TaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than parent. The optional
    // addView below does any attaching, which lets bind search the dialog's own tree.
    View root = inflater.inflate(R.layout.task_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains every id below. Otherwise this throws, and the
   * message names the first missing id in lookup order.
   */
  @NonNull
  public static TaskDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters only for reporting. With seekbar_sign and tx_ok both missing, the break at
    // seekbar_sign leaves id on that value, and tx_ok is never looked up.
    missingId: {
      id = R.id.img_cancle;
      ImageView imgCancle = ViewBindings.findChildViewById(rootView, id);
      if (imgCancle == null) {
        break missingId;
      }

      id = R.id.lin_ad_times;
      LinearLayout linAdTimes = ViewBindings.findChildViewById(rootView, id);
      if (linAdTimes == null) {
        break missingId;
      }

      id = R.id.lin_celss;
      LinearLayout linCelss = ViewBindings.findChildViewById(rootView, id);
      if (linCelss == null) {
        break missingId;
      }

      id = R.id.lin_sign;
      LinearLayout linSign = ViewBindings.findChildViewById(rootView, id);
      if (linSign == null) {
        break missingId;
      }

      id = R.id.lin_txt;
      LinearLayout linTxt = ViewBindings.findChildViewById(rootView, id);
      if (linTxt == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.seekbar_ads;
      // The generic result is cast to SeekBar here, so a view with this id but another class
      // throws ClassCastException before the null check runs.
      SeekBar seekbarAds = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAds == null) {
        break missingId;
      }

      id = R.id.seekbar_sign;
      SeekBar seekbarSign = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSign == null) {
        break missingId;
      }

      id = R.id.seekbar_videos;
      SeekBar seekbarVideos = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVideos == null) {
        break missingId;
      }

      id = R.id.tx_ad_times;
      TextView txAdTimes = ViewBindings.findChildViewById(rootView, id);
      if (txAdTimes == null) {
        break missingId;
      }

      id = R.id.tx_ads_all;
      TextView txAdsAll = ViewBindings.findChildViewById(rootView, id);
      if (txAdsAll == null) {
        break missingId;
      }

      id = R.id.tx_ads_do;
      TextView txAdsDo = ViewBindings.findChildViewById(rootView, id);
      if (txAdsDo == null) {
        break missingId;
      }

      id = R.id.tx_class;
      TextView txClass = ViewBindings.findChildViewById(rootView, id);
      if (txClass == null) {
        break missingId;
      }

      id = R.id.tx_level_up;
      TextView txLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (txLevelUp == null) {
        break missingId;
      }

      id = R.id.tx_ok;
      TextView txOk = ViewBindings.findChildViewById(rootView, id);
      if (txOk == null) {
        break missingId;
      }

      id = R.id.tx_sign_all;
      TextView txSignAll = ViewBindings.findChildViewById(rootView, id);
      if (txSignAll == null) {
        break missingId;
      }

      id = R.id.tx_sign_do;
      TextView txSignDo = ViewBindings.findChildViewById(rootView, id);
      if (txSignDo == null) {
        break missingId;
      }

      id = R.id.tx_sign_level;
      TextView txSignLevel = ViewBindings.findChildViewById(rootView, id);
      if (txSignLevel == null) {
        break missingId;
      }

      id = R.id.tx_video_all;
      TextView txVideoAll = ViewBindings.findChildViewById(rootView, id);
      if (txVideoAll == null) {
        break missingId;
      }

      id = R.id.tx_video_do;
      TextView txVideoDo = ViewBindings.findChildViewById(rootView, id);
      if (txVideoDo == null) {
        break missingId;
      }

      // All 20 lookups succeeded to get here; the cast of rootView is the last check that can
      // fail.
      return new TaskDialogBinding((RelativeLayout) rootView, imgCancle, linAdTimes, linCelss,
          linSign, linTxt, relTop, seekbarAds, seekbarSign, seekbarVideos, txAdTimes, txAdsAll,
          txAdsDo, txClass, txLevelUp, txOk, txSignAll, txSignDo, txSignLevel, txVideoAll,
          txVideoDo);
    }
    // Reached only through a break; id still holds the value set just before the failed lookup,
    // and it is turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
