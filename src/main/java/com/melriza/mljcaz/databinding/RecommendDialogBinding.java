/*
 * Binds the recommend_dialog layout, whose root is a FrameLayout, to fifteen required child views
 * of several widget types. The inflate factories inflate the layout and defer to bind, so every
 * instance is built in one place and holds non-null references to all views. bind looks the IDs up
 * one after another inside a labeled block. The first failure skips to code that turns the current
 * ID into a resource name and throws, so a returned binding always has every field set.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class RecommendDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button continuePlay;

  @NonNull
  public final LinearLayout enoughWithdraw;

  @NonNull
  public final TextView exchangeTxt;

  @NonNull
  public final TextView goldCoin;

  @NonNull
  public final ImageView iconRefresh;

  @NonNull
  public final Button lookMore;

  @NonNull
  public final LinearLayout notEnoughWithdraw;

  @NonNull
  public final TextView tvGHint3;

  @NonNull
  public final TextView tvKeWithdrawal;

  @NonNull
  public final ImageView videoOneImage;

  @NonNull
  public final TextView videoOneName;

  @NonNull
  public final ImageView videoThreeImage;

  @NonNull
  public final TextView videoThreeName;

  @NonNull
  public final ImageView videoTwoImage;

  @NonNull
  public final TextView videoTwoName;

  /**
   * Private, so the only way to get an instance is through bind after all lookups have succeeded.
   */
  private RecommendDialogBinding(@NonNull FrameLayout rootView, @NonNull Button continuePlay,
      @NonNull LinearLayout enoughWithdraw, @NonNull TextView exchangeTxt,
      @NonNull TextView goldCoin, @NonNull ImageView iconRefresh, @NonNull Button lookMore,
      @NonNull LinearLayout notEnoughWithdraw, @NonNull TextView tvGHint3,
      @NonNull TextView tvKeWithdrawal, @NonNull ImageView videoOneImage,
      @NonNull TextView videoOneName, @NonNull ImageView videoThreeImage,
      @NonNull TextView videoThreeName, @NonNull ImageView videoTwoImage,
      @NonNull TextView videoTwoName) {
    this.rootView = rootView;
    this.continuePlay = continuePlay;
    this.enoughWithdraw = enoughWithdraw;
    this.exchangeTxt = exchangeTxt;
    this.goldCoin = goldCoin;
    this.iconRefresh = iconRefresh;
    this.lookMore = lookMore;
    this.notEnoughWithdraw = notEnoughWithdraw;
    this.tvGHint3 = tvGHint3;
    this.tvKeWithdrawal = tvKeWithdrawal;
    this.videoOneImage = videoOneImage;
    this.videoOneName = videoOneName;
    this.videoThreeImage = videoThreeImage;
    this.videoThreeName = videoThreeName;
    this.videoTwoImage = videoTwoImage;
    this.videoTwoName = videoTwoName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call so the view is not added twice; the explicit addView
    // below does the attaching, which means a null parent with attachToParent set fails there.
    View root = inflater.inflate(R.layout.recommend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the ID of the
    // lookup that failed.
    int id;
    missingId: {
      // Lookups run in a fixed order; if several views are missing, the error names the earliest
      // in this sequence, here continue_play before the others.
      id = R.id.continue_play;
      // Assigning the generic result to a Button relies on the layout declaring this ID on a
      // compatible view; a view of another type under the same ID would fail with
      // ClassCastException rather than the missing-view error.
      Button continuePlay = ViewBindings.findChildViewById(rootView, id);
      if (continuePlay == null) {
        break missingId;
      }

      id = R.id.enough_withdraw;
      LinearLayout enoughWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (enoughWithdraw == null) {
        break missingId;
      }

      id = R.id.exchange_txt;
      TextView exchangeTxt = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTxt == null) {
        break missingId;
      }

      id = R.id.gold_coin;
      TextView goldCoin = ViewBindings.findChildViewById(rootView, id);
      if (goldCoin == null) {
        break missingId;
      }

      id = R.id.icon_refresh;
      ImageView iconRefresh = ViewBindings.findChildViewById(rootView, id);
      if (iconRefresh == null) {
        break missingId;
      }

      id = R.id.look_more;
      Button lookMore = ViewBindings.findChildViewById(rootView, id);
      if (lookMore == null) {
        break missingId;
      }

      id = R.id.not_enough_withdraw;
      LinearLayout notEnoughWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (notEnoughWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_g_hint3;
      TextView tvGHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGHint3 == null) {
        break missingId;
      }

      id = R.id.tv_ke_withdrawal;
      TextView tvKeWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvKeWithdrawal == null) {
        break missingId;
      }

      id = R.id.video_one_image;
      ImageView videoOneImage = ViewBindings.findChildViewById(rootView, id);
      if (videoOneImage == null) {
        break missingId;
      }

      id = R.id.video_one_name;
      TextView videoOneName = ViewBindings.findChildViewById(rootView, id);
      if (videoOneName == null) {
        break missingId;
      }

      id = R.id.video_three_image;
      ImageView videoThreeImage = ViewBindings.findChildViewById(rootView, id);
      if (videoThreeImage == null) {
        break missingId;
      }

      id = R.id.video_three_name;
      TextView videoThreeName = ViewBindings.findChildViewById(rootView, id);
      if (videoThreeName == null) {
        break missingId;
      }

      id = R.id.video_two_image;
      ImageView videoTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoTwoImage == null) {
        break missingId;
      }

      // Last required view; reaching the constructor below means all fifteen lookups returned
      // non-null.
      id = R.id.video_two_name;
      TextView videoTwoName = ViewBindings.findChildViewById(rootView, id);
      if (videoTwoName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, matching the return type of getRoot.
      return new RecommendDialogBinding((FrameLayout) rootView, continuePlay, enoughWithdraw,
          exchangeTxt, goldCoin, iconRefresh, lookMore, notEnoughWithdraw, tvGHint3,
          tvKeWithdrawal, videoOneImage, videoOneName, videoThreeImage, videoThreeName,
          videoTwoImage, videoTwoName);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception
    // message tells which view of recommend_dialog is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
