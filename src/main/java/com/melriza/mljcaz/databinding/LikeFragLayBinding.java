/*
 * Gives typed access to the eleven child views of the like_frag_lay layout, whose root is a
 * RelativeLayout. Both inflate overloads build the tree from the layout resource and pass its root
 * to bind, which looks up each required id in a fixed order and either builds the holder or
 * throws. Fields are set once in the private constructor, so every instance holds views already
 * confirmed present.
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

/**
 * A view binding class for the layout resource {@code R.layout.like_frag_lay}.
 */
@SuppressWarnings("unused")
public final class LikeFragLayBinding implements ViewBinding {

  /** Outer root view for this layout, the {@code RelativeLayout} element. */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SwipeDrawer content;

  @NonNull
  public final LinearLayout linNull;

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
  public final TextView txName;

  /**
   * Private so instances come only from bind, after every view has been found; it stores the
   * references as given.
   */
  private LikeFragLayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull SwipeDrawer content,
      @NonNull LinearLayout linNull, @NonNull RecyclerView mainList,
      @NonNull ImageView reBottomIcon, @NonNull TextView reBottomText,
      @NonNull ImageView reTopIcon, @NonNull TextView reTopText,
      @NonNull RelativeLayout relTop, @NonNull LinearLayout topLayout, @NonNull TextView txName) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.content = content;
    this.linNull = linNull;
    this.mainList = mainList;
    this.reBottomIcon = reBottomIcon;
    this.reBottomText = reBottomText;
    this.reTopIcon = reTopIcon;
    this.reTopText = reTopText;
    this.relTop = relTop;
    this.topLayout = topLayout;
    this.txName = txName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params, and the root is left
   * unattached.
   */
  @NonNull
  public static LikeFragLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeFragLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and
    // addView does any attaching, so root stays the layout's own RelativeLayout rather than the
    // parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.like_frag_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast when the holder is created, and it must
   * contain all eleven ids.
   */
  @NonNull
  public static LikeFragLayBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, and the first null result breaks out of this labelled
    // block, skipping the rest. For example, if bottomLayout is found but R.id.content is not, the
    // break leaves id at R.id.content, the lookups from lin_null onward never run, and the error
    // names that id.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content;
      SwipeDrawer content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lin_null;
      LinearLayout linNull = ViewBindings.findChildViewById(rootView, id);
      if (linNull == null) {
        break missingId;
      }

      id = R.id.mainList;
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

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      return new LikeFragLayBinding((RelativeLayout) rootView, bottomLayout, content, linNull,
          mainList, reBottomIcon, reBottomText, reTopIcon, reTopText, relTop, topLayout, txName);
    }
    // Reached only through a break. The resource name turns the numeric id into readable text,
    // giving a NullPointerException that names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
