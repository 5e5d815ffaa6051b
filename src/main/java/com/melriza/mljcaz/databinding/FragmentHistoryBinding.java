/*
 * Binds the fragment_history layout to typed fields: inflate turns the layout into a view tree,
 * optionally adds it to a parent, then hands the root to bind, which finds nine child views by id
 * and wraps them with the RelativeLayout root. Every one of the nine must be present or bind
 * throws, so callers never receive a partly filled object, and the fields are final and fixed
 * after construction.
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

public final class FragmentHistoryBinding implements ViewBinding {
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
  public final LinearLayout topLayout;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private FragmentHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull SwipeDrawer content,
      @NonNull LinearLayout linNull, @NonNull RecyclerView mainList,
      @NonNull ImageView reBottomIcon, @NonNull TextView reBottomText,
      @NonNull ImageView reTopIcon, @NonNull TextView reTopText,
      @NonNull LinearLayout topLayout) {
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into layout
    // params; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, so bind receives the layout root
    // rather than the parent; a true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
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

      return new FragmentHistoryBinding((RelativeLayout) rootView, bottomLayout, content, linNull,
          mainList, reBottomIcon, reBottomText, reTopIcon, reTopText, topLayout);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null; if
    // reTopIcon and topLayout were both missing, the message would name reTopIcon because it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
