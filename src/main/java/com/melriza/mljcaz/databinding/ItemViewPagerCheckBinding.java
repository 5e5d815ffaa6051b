/*
 * Binds the item_view_pager_check layout the same way the item_view_pager binding does, with
 * twenty-three required children: the sixteen ids that binding uses plus img_pic, iv_gif, iv_gift1
 * to iv_gift4 and ll_gift. Both inflate methods build the tree from the layout and pass it to
 * bind. bind finds each child by id in field order and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. Since bind is the only caller of that constructor,
 * every public field of an instance is a view that was found. A single absent id makes bind throw,
 * and no binding is returned.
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

/**
 * Each reference is final and fixed at construction, so a binding stays tied to the tree it was
 * bound to; binding a new tree needs a new instance.
 */
public final class ItemViewPagerCheckBinding implements ViewBinding {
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

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final ImageView ivGif;

  /**
   * Four separate fields rather than an array, so code that treats the gift images alike must
   * touch ivGift1 through ivGift4 one by one.
   */
  @NonNull
  public final ImageView ivGift1;

  @NonNull
  public final ImageView ivGift2;

  @NonNull
  public final ImageView ivGift3;

  @NonNull
  public final ImageView ivGift4;

  /**
   * Must be a My_JZvdStd or a subclass in the layout; any other type makes the assignment in bind
   * throw ClassCastException.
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
  public final LinearLayout llGift;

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

  /**
   * The parameter order must match the argument list in bind exactly. Several neighbours share a
   * type, such as the four ImageView gift parameters, so a swap would still compile but bind the
   * wrong views.
   */
  private ItemViewPagerCheckBinding(@NonNull ConstraintLayout rootView, @NonNull TextView csjDesc,
      @NonNull TextView csjTitle, @NonNull ImageView favoriteIcon, @NonNull TextView favoriteNum,
      @NonNull ImageView imgPic, @NonNull ImageView ivGif, @NonNull ImageView ivGift1,
      @NonNull ImageView ivGift2, @NonNull ImageView ivGift3, @NonNull ImageView ivGift4,
      @NonNull My_JZvdStd jzVideo, @NonNull ImageView likeIcon, @NonNull TextView likeNum,
      @NonNull LinearLayout linDisplay, @NonNull LinearLayout linFavorite,
      @NonNull LinearLayout linLike, @NonNull LinearLayout llGift, @NonNull RelativeLayout relView,
      @NonNull TextView tagDisplay, @NonNull TextView tagDisplay2, @NonNull TextView tagDisplay3,
      @NonNull TextView tagDisplay4, @NonNull TextView videoAll) {
    this.rootView = rootView;
    this.csjDesc = csjDesc;
    this.csjTitle = csjTitle;
    this.favoriteIcon = favoriteIcon;
    this.favoriteNum = favoriteNum;
    this.imgPic = imgPic;
    this.ivGif = ivGif;
    this.ivGift1 = ivGift1;
    this.ivGift2 = ivGift2;
    this.ivGift3 = ivGift3;
    this.ivGift4 = ivGift4;
    this.jzVideo = jzVideo;
    this.likeIcon = likeIcon;
    this.likeNum = likeNum;
    this.linDisplay = linDisplay;
    this.linFavorite = linFavorite;
    this.linLike = linLike;
    this.llGift = llGift;
    this.relView = relView;
    this.tagDisplay = tagDisplay;
    this.tagDisplay2 = tagDisplay2;
    this.tagDisplay3 = tagDisplay3;
    this.tagDisplay4 = tagDisplay4;
    this.videoAll = videoAll;
  }

  /**
   * Returns the same root object that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the root have nothing to resolve against
   * and are dropped.
   */
  @NonNull
  public static ItemViewPagerCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false, so the inflater never attaches; parent only supplies layout
   * params, and the addView below does the attaching when attachToParent is true.
   */
  @NonNull
  public static ItemViewPagerCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_pager_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerCheckBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The first lookup that returns null breaks out with id still holding that view's id, so only
    // the earliest absent view in this order is reported, even if several are absent.
    missingId: {
      id = R.id.csj_desc;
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

      // The seven lookups from img_pic onward, together with ll_gift further down, are what this
      // layout requires beyond item_view_pager; each must exist or bind fails.
      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_gift1;
      ImageView ivGift1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift1 == null) {
        break missingId;
      }

      id = R.id.iv_gift2;
      ImageView ivGift2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift2 == null) {
        break missingId;
      }

      id = R.id.iv_gift3;
      ImageView ivGift3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift3 == null) {
        break missingId;
      }

      id = R.id.iv_gift4;
      ImageView ivGift4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift4 == null) {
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

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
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

      // Reached only once all twenty-three lookups succeeded; the ConstraintLayout cast is the
      // last check and throws ClassCastException for any other root type.
      return new ItemViewPagerCheckBinding((ConstraintLayout) rootView, csjDesc, csjTitle,
          favoriteIcon, favoriteNum, imgPic, ivGif, ivGift1, ivGift2, ivGift3, ivGift4, jzVideo,
          likeIcon, likeNum, linDisplay, linFavorite, linLike, llGift, relView, tagDisplay,
          tagDisplay2, tagDisplay3, tagDisplay4, videoAll);
    }
    // getResourceName turns the id reached at the break into a package:type/entry name, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
