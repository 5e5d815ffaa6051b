/*
 * Holds typed references to the views of the fragment_two_lay layout, whose root is a
 * LinearLayout. Both inflate methods inflate the layout and finish in bind; bind can also be given
 * an already inflated root. bind resolves thirteen child ids in a fixed order and throws at the
 * first one that is absent. Otherwise it builds the binding through the private constructor, and
 * the final fields stay fixed from then on.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.headerviewadapter.view.HeaderRecyclerView;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.swipeDrawer_view.SwipeDrawer;

/**
 * Instances come only from bind; getRoot gives ViewBinding callers the LinearLayout root.
 */
public final class FragmentTwoLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as SwipeDrawer. The view under R.id.content must be that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SwipeDrawer content;

  @NonNull
  public final HorizontalScrollView hsvHos;

  @NonNull
  public final LinearLayout linMeua;

  @NonNull
  public final LinearLayout linNull;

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

  /**
   * The field name drops the underscore of the id rectangle_2 and joins the parts.
   */
  @NonNull
  public final ImageView rectangle2;

  @NonNull
  public final RelativeLayout relSearch;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Called only from bind, after every lookup returned a view, so each field is non-null.
   */
  private FragmentTwoLayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull SwipeDrawer content,
      @NonNull HorizontalScrollView hsvHos, @NonNull LinearLayout linMeua,
      @NonNull LinearLayout linNull, @NonNull HeaderRecyclerView mainList,
      @NonNull ImageView reBottomIcon, @NonNull TextView reBottomText,
      @NonNull ImageView reTopIcon, @NonNull TextView reTopText, @NonNull ImageView rectangle2,
      @NonNull RelativeLayout relSearch, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.content = content;
    this.hsvHos = hsvHos;
    this.linMeua = linMeua;
    this.linNull = linNull;
    this.mainList = mainList;
    this.reBottomIcon = reBottomIcon;
    this.reBottomText = reBottomText;
    this.reTopIcon = reTopIcon;
    this.reTopText = reTopText;
    this.rectangle2 = rectangle2;
    this.relSearch = relSearch;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment, so the root keeps no container
   * layout params.
   */
  @NonNull
  public static FragmentTwoLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the returned view is the layout root itself. A non-null
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_two_lay, parent, false);
    // Manual attach: passing true with a null parent throws a NullPointerException when addView is
    // called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoLayBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the missing view.
    int id;
    // The first null lookup breaks out of this block and skips the return. The lookup order
    // therefore decides which id is reported when several are absent.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content;
      // findChildViewById searches the views under rootView, not rootView itself.
      SwipeDrawer content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hsv_hos;
      HorizontalScrollView hsvHos = ViewBindings.findChildViewById(rootView, id);
      if (hsvHos == null) {
        break missingId;
      }

      id = R.id.lin_meua;
      LinearLayout linMeua = ViewBindings.findChildViewById(rootView, id);
      if (linMeua == null) {
        break missingId;
      }

      id = R.id.lin_null;
      LinearLayout linNull = ViewBindings.findChildViewById(rootView, id);
      if (linNull == null) {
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

      id = R.id.rectangle_2;
      ImageView rectangle2 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle2 == null) {
        break missingId;
      }

      id = R.id.rel_search;
      RelativeLayout relSearch = ViewBindings.findChildViewById(rootView, id);
      if (relSearch == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeeded. A root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new FragmentTwoLayBinding((LinearLayout) rootView, bottomLayout, content, hsvHos,
          linMeua, linNull, mainList, reBottomIcon, reBottomText, reTopIcon, reTopText, rectangle2,
          relSearch, topLayout);
    }
    // Resolves the numeric id to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails immediately with a NullPointerException naming the view, rather than handing
    // out a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
