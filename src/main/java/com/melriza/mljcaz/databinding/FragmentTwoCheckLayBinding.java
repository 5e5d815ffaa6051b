/*
 * Holds typed references to the views of the fragment_two_check_lay layout, so callers read fields
 * instead of looking views up one by one. Callers either inflate the layout with one of the two
 * inflate methods, which both end in bind, or pass an already inflated root to bind. bind looks up
 * sixteen child ids in a fixed order and stops at the first one it cannot find. Otherwise it hands
 * every view and the root to the private constructor, and those final fields then stay fixed for
 * the life of the binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.headerviewadapter.view.HeaderRecyclerView;
import com.melriza.mljcaz.R;

/**
 * Implements ViewBinding, so code that accepts any binding can reach the root through getRoot.
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentTwoCheckLayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout; bind casts
   * the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView imgPainter;

  @NonNull
  public final LinearLayout linNull;

  @NonNull
  public final LinearLayout linTop;

  /**
   * Typed as HeaderRecyclerView. The generic lookup in bind is cast to this type on assignment, so
   * a different view class under R.id.mainList fails there with a ClassCastException.
   */
  @NonNull
  public final HeaderRecyclerView mainList;

  @NonNull
  public final ImageView reBottomIcon;

  @NonNull
  public final TextView reBottomText;

  @NonNull
  public final ImageView reTopIcon;

  @NonNull
  public final TextView reTopText;

  @NonNull
  public final SwipeRefreshLayout refreshLay;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView txDesc;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null. It stores
   * the references it is given.
   */
  private FragmentTwoCheckLayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView imgPainter,
      @NonNull LinearLayout linNull, @NonNull LinearLayout linTop,
      @NonNull HeaderRecyclerView mainList, @NonNull ImageView reBottomIcon,
      @NonNull TextView reBottomText, @NonNull ImageView reTopIcon, @NonNull TextView reTopText,
      @NonNull SwipeRefreshLayout refreshLay, @NonNull RecyclerView rvPicture,
      @NonNull LinearLayout topLayout, @NonNull TextView tvMore, @NonNull TextView txDesc,
      @NonNull TextView txName, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.imgPainter = imgPainter;
    this.linNull = linNull;
    this.linTop = linTop;
    this.mainList = mainList;
    this.reBottomIcon = reBottomIcon;
    this.reBottomText = reBottomText;
    this.reTopIcon = reTopIcon;
    this.reTopText = reTopText;
    this.refreshLay = refreshLay;
    this.rvPicture = rvPicture;
    this.topLayout = topLayout;
    this.tvMore = tvMore;
    this.txDesc = txDesc;
    this.txName = txName;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root gets no layout params
   * from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentTwoCheckLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoCheckLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false on purpose, so inflate returns the new root rather than the parent. The parent,
    // when given, only supplies layout params for the root's layout attributes.
    View root = inflater.inflate(R.layout.fragment_two_check_lay, parent, false);
    // Attaches by hand after inflation. If attachToParent is true and parent is null, the next
    // line throws a NullPointerException, so callers must pass a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root is resolved exactly as if a caller had passed it to bind.
    return bind(root);
  }

  @NonNull
  public static FragmentTwoCheckLayBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return at its end. Checks
    // run in field order, so when several views are missing only the first is reported; with
    // lin_null and tx_name both absent, lin_null wins.
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById searches beneath rootView, so each view with these ids must be a
      // descendant of the root.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.img_painter;
      ImageView imgPainter = ViewBindings.findChildViewById(rootView, id);
      if (imgPainter == null) {
        break missingId;
      }

      id = R.id.lin_null;
      LinearLayout linNull = ViewBindings.findChildViewById(rootView, id);
      if (linNull == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.mainList;
      HeaderRecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.refresh_lay;
      SwipeRefreshLayout refreshLay = ViewBindings.findChildViewById(rootView, id);
      if (refreshLay == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tx_desc;
      TextView txDesc = ViewBindings.findChildViewById(rootView, id);
      if (txDesc == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast still throws ClassCastException
      // if the root is not a RelativeLayout, even though every child was found.
      return new FragmentTwoCheckLayBinding((RelativeLayout) rootView, bottomLayout, imgPainter,
          linNull, linTop, mainList, reBottomIcon, reBottomText, reTopIcon, reTopText, refreshLay,
          rvPicture, topLayout, tvMore, txDesc, txName, txTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time as a NullPointerException that carries its name, rather
    // than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
