/*
 * Binds the layout_all_list layout, whose four required children are a LinearLayout, a
 * RecyclerView and two TextViews; the inflate methods or bind can produce the binding. bind finds
 * each child by id and reports the first absent one by its resource name in a
 * NullPointerException. Otherwise it builds the instance with the root cast to ConstraintLayout.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class LayoutAllListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linTab;

  @NonNull
  public final RecyclerView recycleViewList;

  @NonNull
  public final TextView txNum;

  @NonNull
  public final TextView txTitle;

  private LayoutAllListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linTab,
      @NonNull RecyclerView recycleViewList, @NonNull TextView txNum, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.linTab = linTab;
    this.recycleViewList = recycleViewList;
    this.txNum = txNum;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent is used only for layout params, and addView
    // attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run lin_tab, recycle_view_list, tx_num, tx_title; the first null breaks out with id
    // still set to that view, so it is the one named.
    missingId: {
      id = R.id.lin_tab;
      LinearLayout linTab = ViewBindings.findChildViewById(rootView, id);
      if (linTab == null) {
        break missingId;
      }

      id = R.id.recycle_view_list;
      RecyclerView recycleViewList = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewList == null) {
        break missingId;
      }

      id = R.id.tx_num;
      TextView txNum = ViewBindings.findChildViewById(rootView, id);
      if (txNum == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four children were found, so a root of
      // another type throws ClassCastException here.
      return new LayoutAllListBinding((ConstraintLayout) rootView, linTab, recycleViewList, txNum,
          txTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
