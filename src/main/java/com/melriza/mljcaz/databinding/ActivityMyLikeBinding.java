/*
 * Gives typed access to the views of the activity_my_like layout, so callers never search the tree
 * themselves. inflate builds the tree and passes it to bind; bind can also be called on a tree
 * that already exists. bind looks up twelve child IDs one after another and calls the private
 * constructor only if every lookup succeeds, otherwise it throws. All fields are final and point
 * into the single tree returned by getRoot, so each instance stays tied to one inflation.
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

public final class ActivityMyLikeBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot; bind casts it to RelativeLayout, so a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as the project's SwipeDrawer, so the view with ID content must be that class, or the
   * assignment inside bind throws ClassCastException.
   */
  @NonNull
  public final SwipeDrawer content;

  @NonNull
  public final ImageView imgBack;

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

  private ActivityMyLikeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull SwipeDrawer content, @NonNull ImageView imgBack, @NonNull LinearLayout linNull,
      @NonNull RecyclerView mainList, @NonNull ImageView reBottomIcon,
      @NonNull TextView reBottomText, @NonNull ImageView reTopIcon, @NonNull TextView reTopText,
      @NonNull RelativeLayout relTop, @NonNull LinearLayout topLayout, @NonNull TextView txName) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.content = content;
    this.imgBack = imgBack;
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
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still supplies layout params,
    // but the inflater returns the new root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_my_like, parent, false);
    // A true flag with a null parent throws NullPointerException here, so a parent is required
    // whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLikeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed; if
    // img_back is absent, id ends as R.id.img_back and only that name is reported even when later
    // views are also missing.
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

      return new ActivityMyLikeBinding((RelativeLayout) rootView, bottomLayout, content, imgBack,
          linNull, mainList, reBottomIcon, reBottomText, reTopIcon, reTopText, relTop, topLayout,
          txName);
    }
    // Turns the numeric ID into its package:type/name string for the message, so no partly filled
    // binding ever escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
