/*
 * Binds the artist_meua_lay screen layout, exposing its root RelativeLayout and eighteen required
 * children. These include a RecyclerView, a SwipeDrawer from the app's own package, and several
 * groups of LinearLayouts, ImageViews and TextViews. Either inflate overload builds the tree and
 * hands it to bind. bind checks every id in sequence and only builds an instance once all eighteen
 * views are present. The first absent id aborts the whole bind with a NullPointerException, so
 * callers never receive a partially filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.swipeDrawer_view.SwipeDrawer;

public final class ArtistMeuaLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Declared with the app's own SwipeDrawer type; the view under the content id must be an
   * instance of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeDrawer content;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linNull;

  @NonNull
  public final LinearLayout llSort1;

  @NonNull
  public final LinearLayout llSort2;

  @NonNull
  public final LinearLayout llSort3;

  /**
   * Typed as RecyclerView, so callers can set its adapter and layout manager directly on this
   * field.
   */
  @NonNull
  public final RecyclerView mainList;

  @NonNull
  public final ImageView reBottomIcon;

  @NonNull
  public final TextView reBottomText;

  @NonNull
  public final ImageView reTopIcon;

  @NonNull
  public final TextView reTopText;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvSort1;

  @NonNull
  public final TextView tvSort2;

  @NonNull
  public final TextView tvSort3;

  @NonNull
  public final TextView txName;

  /**
   * Arguments arrive in field order. Six are TextViews and six are LinearLayouts, so swapping two
   * of the same type would compile and silently bind the wrong widget to a field.
   */
  private ArtistMeuaLayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull SwipeDrawer content,
      @NonNull ImageView imgBack, @NonNull LinearLayout linNull, @NonNull LinearLayout llSort1,
      @NonNull LinearLayout llSort2, @NonNull LinearLayout llSort3,
      @NonNull RecyclerView mainList, @NonNull ImageView reBottomIcon,
      @NonNull TextView reBottomText, @NonNull ImageView reTopIcon, @NonNull TextView reTopText,
      @NonNull RelativeLayout relTop, @NonNull LinearLayout topLayout, @NonNull TextView tvSort1,
      @NonNull TextView tvSort2, @NonNull TextView tvSort3, @NonNull TextView txName) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.content = content;
    this.imgBack = imgBack;
    this.linNull = linNull;
    this.llSort1 = llSort1;
    this.llSort2 = llSort2;
    this.llSort3 = llSort3;
    this.mainList = mainList;
    this.reBottomIcon = reBottomIcon;
    this.reBottomText = reBottomText;
    this.reTopIcon = reTopIcon;
    this.reTopText = reTopText;
    this.relTop = relTop;
    this.topLayout = topLayout;
    this.tvSort1 = tvSort1;
    this.tvSort2 = tvSort2;
    this.tvSort3 = tvSort3;
    this.txName = txName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistMeuaLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and its layout params are not derived from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistMeuaLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.artist_meua_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistMeuaLayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups start at bottomLayout and end at tx_name; this order decides which id is reported
      // when several are missing.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content;
      // A view found under content but of another class fails at this assignment rather than
      // producing null.
      SwipeDrawer content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lin_null;
      LinearLayout linNull = ViewBindings.findChildViewById(rootView, id);
      if (linNull == null) {
        break missingId;
      }

      id = R.id.ll_sort1;
      LinearLayout llSort1 = ViewBindings.findChildViewById(rootView, id);
      if (llSort1 == null) {
        break missingId;
      }

      id = R.id.ll_sort2;
      LinearLayout llSort2 = ViewBindings.findChildViewById(rootView, id);
      if (llSort2 == null) {
        break missingId;
      }

      id = R.id.ll_sort3;
      LinearLayout llSort3 = ViewBindings.findChildViewById(rootView, id);
      if (llSort3 == null) {
        break missingId;
      }

      id = R.id.mainList;
      // mainList, like the other lookups, is required; if the list view is absent, bind throws
      // instead of leaving the field null.
      RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.reBottomIcon;
      ImageView reBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (reBottomIcon == null) {
        break missingId;
      }

      id = R.id.reBottomText;
      TextView reBottomText = ViewBindings.findChildViewById(rootView, id);
      if (reBottomText == null) {
        break missingId;
      }

      id = R.id.reTopIcon;
      ImageView reTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (reTopIcon == null) {
        break missingId;
      }

      id = R.id.reTopText;
      TextView reTopText = ViewBindings.findChildViewById(rootView, id);
      if (reTopText == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_sort1;
      TextView tvSort1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSort1 == null) {
        break missingId;
      }

      id = R.id.tv_sort2;
      TextView tvSort2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSort2 == null) {
        break missingId;
      }

      id = R.id.tv_sort3;
      TextView tvSort3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSort3 == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout for this cast to succeed; all eighteen
      // references are non-null at this point.
      return new ArtistMeuaLayBinding((RelativeLayout) rootView, bottomLayout, content, imgBack,
          linNull, llSort1, llSort2, llSort3, mainList, reBottomIcon, reBottomText, reTopIcon,
          reTopText, relTop, topLayout, tvSort1, tvSort2, tvSort3, txName);
    }
    // For example, if everything up to reTopText resolves but rel_top is absent, id still holds
    // rel_top, and topLayout through tx_name are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
