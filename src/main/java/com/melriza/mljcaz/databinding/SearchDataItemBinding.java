/*
 * Binds the search result row layout, whose root is a LinearLayout, and exposes seventeen of its
 * views as typed final fields, so callers look each one up only once. Callers reach bind either
 * through one of the two inflate methods or by passing in a view tree inflated elsewhere. bind
 * looks up every id in a fixed order and builds the object through the private constructor. If a
 * required view is absent, it throws and names the first missing id, so a binding that is returned
 * never holds a null field.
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

public final class SearchDataItemBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot; bind stores the same object in linRoot as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgIcon1;

  /**
   * Not a child lookup: bind casts the root view itself into this field, so linRoot and getRoot()
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final LinearLayout linTag;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final LinearLayout linTitle1;

  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final RelativeLayout relRoot1;

  @NonNull
  public final TextView txDesc;

  @NonNull
  public final TextView txDesc1;

  @NonNull
  public final TextView txPlay;

  @NonNull
  public final TextView txPlayNum;

  @NonNull
  public final TextView txPlayNum1;

  @NonNull
  public final TextView txTag;

  @NonNull
  public final TextView txTag1;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final TextView txTitle1;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private SearchDataItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ImageView imgIcon1, @NonNull LinearLayout linRoot, @NonNull LinearLayout linTag,
      @NonNull LinearLayout linTitle, @NonNull LinearLayout linTitle1,
      @NonNull RelativeLayout relRoot, @NonNull RelativeLayout relRoot1, @NonNull TextView txDesc,
      @NonNull TextView txDesc1, @NonNull TextView txPlay, @NonNull TextView txPlayNum,
      @NonNull TextView txPlayNum1, @NonNull TextView txTag, @NonNull TextView txTag1,
      @NonNull TextView txTitle, @NonNull TextView txTitle1) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgIcon1 = imgIcon1;
    this.linRoot = linRoot;
    this.linTag = linTag;
    this.linTitle = linTitle;
    this.linTitle1 = linTitle1;
    this.relRoot = relRoot;
    this.relRoot1 = relRoot1;
    this.txDesc = txDesc;
    this.txDesc1 = txDesc1;
    this.txPlay = txPlay;
    this.txPlayNum = txPlayNum;
    this.txPlayNum1 = txPlayNum1;
    this.txTag = txTag;
    this.txTag1 = txTag1;
    this.txTitle = txTitle;
    this.txTitle1 = txTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's XML layout parameters, and the caller must
   * attach the returned root itself.
   */
  @NonNull
  public static SearchDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with false lets the inflater build layout parameters that match the parent
   * without attaching the view; attaching, if asked for, happens separately.
   */
  @NonNull
  public static SearchDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_data_item, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from search_data_item, for example one a list adapter inflated
   * itself; the lookup order fixes which id is reported when several are missing.
   */
  @NonNull
  public static SearchDataItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the throw,
    // while id still holds the id that failed; for example, if both image views are found but
    // lin_tag is not, the message names lin_tag.
    missingId: {
      id = R.id.img_icon;
      // findChildViewById searches below rootView and returns null when no view carries this id,
      // which sends control to the throw.
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_icon_1;
      ImageView imgIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon1 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after both image lookups have passed.
      LinearLayout linRoot = (LinearLayout) rootView;

      id = R.id.lin_tag;
      LinearLayout linTag = ViewBindings.findChildViewById(rootView, id);
      if (linTag == null) {
        break missingId;
      }

      id = R.id.lin_title;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.lin_title_1;
      LinearLayout linTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (linTitle1 == null) {
        break missingId;
      }

      id = R.id.rel_root;
      RelativeLayout relRoot = ViewBindings.findChildViewById(rootView, id);
      if (relRoot == null) {
        break missingId;
      }

      id = R.id.rel_root_1;
      RelativeLayout relRoot1 = ViewBindings.findChildViewById(rootView, id);
      if (relRoot1 == null) {
        break missingId;
      }

      id = R.id.tx_desc;
      TextView txDesc = ViewBindings.findChildViewById(rootView, id);
      if (txDesc == null) {
        break missingId;
      }

      id = R.id.tx_desc_1;
      TextView txDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (txDesc1 == null) {
        break missingId;
      }

      id = R.id.tx_play;
      TextView txPlay = ViewBindings.findChildViewById(rootView, id);
      if (txPlay == null) {
        break missingId;
      }

      id = R.id.tx_play_num;
      TextView txPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (txPlayNum == null) {
        break missingId;
      }

      id = R.id.tx_play_num_1;
      TextView txPlayNum1 = ViewBindings.findChildViewById(rootView, id);
      if (txPlayNum1 == null) {
        break missingId;
      }

      id = R.id.tx_tag;
      TextView txTag = ViewBindings.findChildViewById(rootView, id);
      if (txTag == null) {
        break missingId;
      }

      id = R.id.tx_tag_1;
      TextView txTag1 = ViewBindings.findChildViewById(rootView, id);
      if (txTag1 == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      id = R.id.tx_title_1;
      TextView txTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txTitle1 == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups returned non-null views.
      return new SearchDataItemBinding((LinearLayout) rootView, imgIcon, imgIcon1, linRoot, linTag,
          linTitle, linTitle1, relRoot, relRoot1, txDesc, txDesc1, txPlay, txPlayNum, txPlayNum1,
          txTag, txTag1, txTitle, txTitle1);
    }
    // getResourceName turns the numeric id left over from the failed step into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
