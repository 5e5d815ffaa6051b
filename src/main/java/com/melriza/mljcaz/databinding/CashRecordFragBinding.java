/*
 * Holds typed references to the views of the cash_record_frag layout, whose root is a
 * RelativeLayout. The inflate overloads build that layout and hand the resulting tree to bind.
 * bind looks up each required child by ID in a fixed order. It then either builds the binding with
 * all ten child references or throws, naming the first child that is absent. The constructor is
 * private, so instances come only from inflate or bind.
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

public final class CashRecordFragBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field below refers to a view found under this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Declared with the app's SwipeDrawer type, and bind's lookup is cast to it on assignment. A
   * view with this ID of another type would therefore fail there with ClassCastException.
   */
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
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvCashRecoedNull;

  /**
   * Private, so every instance comes from bind, which has already rejected any null argument
   * before calling this.
   */
  private CashRecordFragBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull SwipeDrawer content,
      @NonNull LinearLayout linNull, @NonNull RecyclerView mainList, @NonNull ImageView reBottomIcon,
      @NonNull TextView reBottomText, @NonNull ImageView reTopIcon, @NonNull TextView reTopText,
      @NonNull LinearLayout topLayout, @NonNull TextView tvCashRecoedNull) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.content = content;
    this.linNull = linNull;
    this.mainList = mainList;
    this.reBottomIcon = reBottomIcon;
    this.reBottomText = reBottomText;
    this.reTopIcon = reTopIcon;
    this.reTopText = reTopText;
    this.topLayout = topLayout;
    this.tvCashRecoedNull = tvCashRecoedNull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to turn them into
   * LayoutParams until the root is added somewhere.
   */
  @NonNull
  public static CashRecordFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashRecordFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the root from parent
    // without attaching it. Attaching is a separate step below, so bind always receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.cash_record_frag, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashRecordFragBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just failed, which the exception message then names.
    int id;
    // Each step sets id first, then searches below rootView, and the first null result leaves the
    // block. For example, if bottomLayout and content are found but lin_null is not, control
    // reaches the throw with id equal to R.id.lin_null, and later views are never searched.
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

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_cash_recoed_null;
      TextView tvCashRecoedNull = ViewBindings.findChildViewById(rootView, id);
      if (tvCashRecoedNull == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires rootView to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new CashRecordFragBinding((RelativeLayout) rootView, bottomLayout, content, linNull,
          mainList, reBottomIcon, reBottomText, reTopIcon, reTopText, topLayout, tvCashRecoedNull);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the view by name rather than by number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
