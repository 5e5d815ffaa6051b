/*
 * Binds a tab_art1 view tree with a RelativeLayout root to three child views: two LinearLayouts
 * and a RecyclerView. inflate builds the tree and passes its root to bind. bind fails with
 * NullPointerException naming the first missing ID, or else returns a binding whose final fields
 * are all non-null.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class TabArt1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linNull;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvPicture1;

  private TabArt1Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linNull,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvPicture1) {
    this.rootView = rootView;
    this.linNull = linNull;
    this.llSearch = llSearch;
    // Assigned once here; no field changes afterwards.
    this.rvPicture1 = rvPicture1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabArt1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabArt1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The returned view is always the layout root, because the inflater never attaches it; addView
    // below does that when asked.
    View root = inflater.inflate(R.layout.tab_art1, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabArt1Binding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and reaches the throw, with id still naming the
    // failed lookup.
    missingId: {
      id = R.id.lin_null;
      LinearLayout linNull = ViewBindings.findChildViewById(rootView, id);
      if (linNull == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_picture1;
      RecyclerView rvPicture1 = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new TabArt1Binding((RelativeLayout) rootView, linNull, llSearch, rvPicture1);
    }
    // If rv_picture1 is the first missing ID, the message ends with its full package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
