/*
 * Binds the item_view_pager layout to typed fields. Both inflate methods build the view tree from
 * that layout and pass it to bind, which is also the entry point for a tree inflated elsewhere.
 * bind finds sixteen required descendants by id and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. Because only bind reaches that constructor, an
 * instance exists only when every lookup succeeded, so callers can read the public fields without
 * null checks. If any view is absent, bind throws instead of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.custom.My_JZvdStd;

public final class ItemViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView csjDesc;

  @NonNull
  public final TextView csjTitle;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView favoriteNum;

  /**
   * Declared as My_JZvdStd, so the jz_video element in the layout must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final My_JZvdStd jzVideo;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final LinearLayout linDisplay;

  @NonNull
  public final LinearLayout linFavorite;

  @NonNull
  public final LinearLayout linLike;

  @NonNull
  public final RelativeLayout relView;

  @NonNull
  public final TextView tagDisplay;

  @NonNull
  public final TextView tagDisplay2;

  @NonNull
  public final TextView tagDisplay3;

  @NonNull
  public final TextView tagDisplay4;

  @NonNull
  public final TextView videoAll;

  private ItemViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView csjDesc,
      @NonNull TextView csjTitle, @NonNull ImageView favoriteIcon, @NonNull TextView favoriteNum,
      @NonNull My_JZvdStd jzVideo, @NonNull ImageView likeIcon, @NonNull TextView likeNum,
      @NonNull LinearLayout linDisplay, @NonNull LinearLayout linFavorite,
      @NonNull LinearLayout linLike, @NonNull RelativeLayout relView,
      @NonNull TextView tagDisplay, @NonNull TextView tagDisplay2, @NonNull TextView tagDisplay3,
      @NonNull TextView tagDisplay4, @NonNull TextView videoAll) {
    this.rootView = rootView;
    this.csjDesc = csjDesc;
    this.csjTitle = csjTitle;
    this.favoriteIcon = favoriteIcon;
    this.favoriteNum = favoriteNum;
    this.jzVideo = jzVideo;
    this.likeIcon = likeIcon;
    this.likeNum = likeNum;
    this.linDisplay = linDisplay;
    this.linFavorite = linFavorite;
    this.linLike = linLike;
    this.relView = relView;
    this.tagDisplay = tagDisplay;
    this.tagDisplay2 = tagDisplay2;
    this.tagDisplay3 = tagDisplay3;
    this.tagDisplay4 = tagDisplay4;
    this.videoAll = videoAll;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to resolve the root's layout_ attributes
   * against, so they are dropped.
   */
  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can create matching layout params, and false
   * keeps it from attaching; the addView below attaches the root only when attachToParent is true.
   */
  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out to the throw after this block, while full success returns from
    // inside it, so the code after the block runs only on failure. Lookups run in field order, so
    // if both csj_desc and video_all are absent, only csj_desc is named.
    missingId: {
      id = R.id.csj_desc;
      // findChildViewById searches the root's descendants, not the root itself, and the result is
      // cast to the variable's declared type.
      TextView csjDesc = ViewBindings.findChildViewById(rootView, id);
      if (csjDesc == null) {
        break missingId;
      }

      id = R.id.csj_title;
      TextView csjTitle = ViewBindings.findChildViewById(rootView, id);
      if (csjTitle == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.favorite_num;
      TextView favoriteNum = ViewBindings.findChildViewById(rootView, id);
      if (favoriteNum == null) {
        break missingId;
      }

      id = R.id.jz_video;
      My_JZvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.lin_display;
      LinearLayout linDisplay = ViewBindings.findChildViewById(rootView, id);
      if (linDisplay == null) {
        break missingId;
      }

      id = R.id.lin_favorite;
      LinearLayout linFavorite = ViewBindings.findChildViewById(rootView, id);
      if (linFavorite == null) {
        break missingId;
      }

      id = R.id.lin_like;
      LinearLayout linLike = ViewBindings.findChildViewById(rootView, id);
      if (linLike == null) {
        break missingId;
      }

      id = R.id.rel_view;
      RelativeLayout relView = ViewBindings.findChildViewById(rootView, id);
      if (relView == null) {
        break missingId;
      }

      id = R.id.tag_display;
      TextView tagDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tagDisplay == null) {
        break missingId;
      }

      id = R.id.tag_display_2;
      TextView tagDisplay2 = ViewBindings.findChildViewById(rootView, id);
      if (tagDisplay2 == null) {
        break missingId;
      }

      id = R.id.tag_display_3;
      TextView tagDisplay3 = ViewBindings.findChildViewById(rootView, id);
      if (tagDisplay3 == null) {
        break missingId;
      }

      id = R.id.tag_display_4;
      TextView tagDisplay4 = ViewBindings.findChildViewById(rootView, id);
      if (tagDisplay4 == null) {
        break missingId;
      }

      id = R.id.video_all;
      TextView videoAll = ViewBindings.findChildViewById(rootView, id);
      if (videoAll == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all sixteen children were found, so a root of
      // another type fails here with a ClassCastException, not the missing-view error.
      return new ItemViewPagerBinding((ConstraintLayout) rootView, csjDesc, csjTitle, favoriteIcon,
          favoriteNum, jzVideo, likeIcon, likeNum, linDisplay, linFavorite, linLike, relView,
          tagDisplay, tagDisplay2, tagDisplay3, tagDisplay4, videoAll);
    }
    // The String may share the label's name because Java keeps labels in a separate namespace;
    // getResourceName turns the last id tried into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
