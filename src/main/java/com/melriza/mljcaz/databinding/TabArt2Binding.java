/*
 * Wraps a tab_art2 tree with a LinearLayout root and exposes its one required RecyclerView.
 * inflate creates the tree and passes it to bind, which returns a binding only if rv_picture
 * exists below the root and otherwise throws, naming that ID.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class TabArt2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPicture;

  private TabArt2Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPicture) {
    this.rootView = rootView;
    this.rvPicture = rvPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabArt2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabArt2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.tab_art2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabArt2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_picture;
      // Searches only beneath rootView, so an rv_picture ID placed on the root itself would not be
      // found.
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TabArt2Binding((LinearLayout) rootView, rvPicture);
    }
    // Only one lookup exists, so this path always reports rv_picture's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
