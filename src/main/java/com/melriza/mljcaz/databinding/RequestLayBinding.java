/*
 * Binds the request_lay layout to typed fields for an image, a LinearLayout, a RecyclerView and a
 * text view under a LinearLayout root. inflate creates the tree from the resource and passes the
 * root to bind. bind can also be called on its own for a tree inflated elsewhere from the same
 * layout. Lookups run in a fixed order, and the first missing id aborts with an exception naming
 * it.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class RequestLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linNull;

  /**
   * Returned as found; nothing here sets a layout manager or adapter, so the caller must supply
   * both before it shows rows.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView txRequery;

  private RequestLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout linNull, @NonNull RecyclerView recycleView,
      @NonNull TextView txRequery) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.linNull = linNull;
    this.recycleView = recycleView;
    this.txRequery = txRequery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the only combination that works without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the same path serves both cases; addView then needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.request_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestLayBinding bind(@NonNull View rootView) {
    // On a null lookup the break skips the constructor while id still holds the missing view's id,
    // for example R.id.recycle_view if img_back and lin_null were found.
    int id;
    missingId: {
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

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tx_requery;
      TextView txRequery = ViewBindings.findChildViewById(rootView, id);
      if (txRequery == null) {
        break missingId;
      }

      // Cast to LinearLayout throws ClassCastException if bind was given a root of another type.
      return new RequestLayBinding((LinearLayout) rootView, imgBack, linNull, recycleView,
          txRequery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
