/*
 * Gives typed access to the views of the sign_in_dialog layout so callers never look them up by ID
 * themselves. Each inflate overload builds the view tree and passes its root to bind. bind finds
 * each required descendant by ID, stops at the first one that is absent, and only then calls the
 * private constructor. The object is immutable: every field is final and set once, and getRoot
 * returns the same RelativeLayout that bind received. bind can also wrap a tree inflated
 * elsewhere, as long as its root is a RelativeLayout.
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

public final class SignInDialogBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the descendant that bind found under the matching R.id. None can
   * be null, because bind throws before it reaches the constructor if any lookup fails.
   */
  @NonNull
  public final ImageView imgCancle;

  @NonNull
  public final LinearLayout linTab1;

  @NonNull
  public final LinearLayout linTab2;

  @NonNull
  public final LinearLayout linTab3;

  @NonNull
  public final LinearLayout linTab4;

  @NonNull
  public final LinearLayout linTab5;

  @NonNull
  public final LinearLayout linTab6;

  @NonNull
  public final LinearLayout linTab7;

  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final ImageView signCancle;

  @NonNull
  public final TextView tvSign;

  /**
   * Private, so every instance comes from bind, which has already checked every argument.
   */
  private SignInDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCancle,
      @NonNull LinearLayout linTab1, @NonNull LinearLayout linTab2, @NonNull LinearLayout linTab3,
      @NonNull LinearLayout linTab4, @NonNull LinearLayout linTab5, @NonNull LinearLayout linTab6,
      @NonNull LinearLayout linTab7, @NonNull RelativeLayout relRoot,
      @NonNull RelativeLayout relTop, @NonNull ImageView signCancle, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.imgCancle = imgCancle;
    this.linTab1 = linTab1;
    this.linTab2 = linTab2;
    this.linTab3 = linTab3;
    this.linTab4 = linTab4;
    this.linTab5 = linTab5;
    this.linTab6 = linTab6;
    this.linTab7 = linTab7;
    this.relRoot = relRoot;
    this.relTop = relTop;
    this.signCancle = signCancle;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching. The inflater then uses parent only to
    // build layout parameters and returns the layout's own root instead of parent, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.sign_in_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInDialogBinding bind(@NonNull View rootView) {
    // Set before every search so that, after a break, it still names the exact view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the error path. The checks run in field order, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.img_cancle;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, so rel_root must be a child element even though the root is also a RelativeLayout.
      ImageView imgCancle = ViewBindings.findChildViewById(rootView, id);
      if (imgCancle == null) {
        break missingId;
      }

      id = R.id.lin_tab_1;
      LinearLayout linTab1 = ViewBindings.findChildViewById(rootView, id);
      if (linTab1 == null) {
        break missingId;
      }

      id = R.id.lin_tab_2;
      LinearLayout linTab2 = ViewBindings.findChildViewById(rootView, id);
      if (linTab2 == null) {
        break missingId;
      }

      id = R.id.lin_tab_3;
      LinearLayout linTab3 = ViewBindings.findChildViewById(rootView, id);
      if (linTab3 == null) {
        break missingId;
      }

      id = R.id.lin_tab_4;
      LinearLayout linTab4 = ViewBindings.findChildViewById(rootView, id);
      if (linTab4 == null) {
        break missingId;
      }

      id = R.id.lin_tab_5;
      LinearLayout linTab5 = ViewBindings.findChildViewById(rootView, id);
      if (linTab5 == null) {
        break missingId;
      }

      id = R.id.lin_tab_6;
      LinearLayout linTab6 = ViewBindings.findChildViewById(rootView, id);
      if (linTab6 == null) {
        break missingId;
      }

      id = R.id.lin_tab_7;
      LinearLayout linTab7 = ViewBindings.findChildViewById(rootView, id);
      if (linTab7 == null) {
        break missingId;
      }

      id = R.id.rel_root;
      RelativeLayout relRoot = ViewBindings.findChildViewById(rootView, id);
      if (relRoot == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.sign_cancle;
      ImageView signCancle = ViewBindings.findChildViewById(rootView, id);
      if (signCancle == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout, because none
      // of the lookups above check the root's type.
      return new SignInDialogBinding((RelativeLayout) rootView, imgCancle, linTab1, linTab2, linTab3,
          linTab4, linTab5, linTab6, linTab7, relRoot, relTop, signCancle, tvSign);
    }
    // Example: if lin_tab_3 is absent, id still holds R.id.lin_tab_3, and the message ends with
    // that ID's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
