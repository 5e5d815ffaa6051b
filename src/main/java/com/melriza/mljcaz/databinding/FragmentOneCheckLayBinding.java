/*
 * Binds the fragment_one_check_lay layout: inflate produces the tree and forwards its root to
 * bind, which looks up three children by id, a LinearLayout, a TabLayout and a ViewPager, and
 * returns them with the ConstraintLayout root as final fields. A missing child makes bind throw,
 * so a returned instance always holds all three.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melriza.mljcaz.R;

public final class FragmentOneCheckLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lineTab;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final ViewPager vpViewpage;

  private FragmentOneCheckLayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lineTab, @NonNull TabLayout tlTabs, @NonNull ViewPager vpViewpage) {
    this.rootView = rootView;
    this.lineTab = lineTab;
    this.tlTabs = tlTabs;
    this.vpViewpage = vpViewpage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneCheckLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneCheckLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the view is added to it by the next
    // step, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_one_check_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneCheckLayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.line_tab;
      LinearLayout lineTab = ViewBindings.findChildViewById(rootView, id);
      if (lineTab == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      // The view with this id must be a material TabLayout; a view of another class stops bind
      // with a ClassCastException at this assignment rather than at the null check.
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.vp_viewpage;
      ViewPager vpViewpage = ViewBindings.findChildViewById(rootView, id);
      if (vpViewpage == null) {
        break missingId;
      }

      return new FragmentOneCheckLayBinding((ConstraintLayout) rootView, lineTab, tlTabs,
          vpViewpage);
    }
    // If line_tab and vp_viewpage were both absent, id would still be R.id.line_tab here and the
    // message would name only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
