/*
 * Binds the fragment_one_lay layout, whose RelativeLayout root holds six required children, among
 * them a RingProgressBar, a TabLayout and a ViewPager. inflate creates the view tree and calls
 * bind, which finds each child by id in a fixed order, stops at the first absent one and throws,
 * or else builds an object whose final fields point at the found views.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.custom.RingProgressBar;

public final class FragmentOneLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Custom view from the app's own package; the view declared with circle_view must be of this
   * type for bind to succeed.
   */
  @NonNull
  public final RingProgressBar circleView;

  @NonNull
  public final LinearLayout lineTab;

  @NonNull
  public final RelativeLayout relBoll;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final TextView txGoldAll;

  @NonNull
  public final ViewPager vpViewpage;

  private FragmentOneLayBinding(@NonNull RelativeLayout rootView,
      @NonNull RingProgressBar circleView, @NonNull LinearLayout lineTab,
      @NonNull RelativeLayout relBoll, @NonNull TabLayout tlTabs, @NonNull TextView txGoldAll,
      @NonNull ViewPager vpViewpage) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.lineTab = lineTab;
    this.relBoll = relBoll;
    this.tlTabs = tlTabs;
    this.txGoldAll = txGoldAll;
    this.vpViewpage = vpViewpage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_one_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneLayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.circle_view;
      RingProgressBar circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.line_tab;
      LinearLayout lineTab = ViewBindings.findChildViewById(rootView, id);
      if (lineTab == null) {
        break missingId;
      }

      id = R.id.rel_boll;
      RelativeLayout relBoll = ViewBindings.findChildViewById(rootView, id);
      if (relBoll == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.tx_gold_all;
      TextView txGoldAll = ViewBindings.findChildViewById(rootView, id);
      if (txGoldAll == null) {
        break missingId;
      }

      id = R.id.vp_viewpage;
      ViewPager vpViewpage = ViewBindings.findChildViewById(rootView, id);
      if (vpViewpage == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; passing any other view to bind throws
      // ClassCastException here, after all six lookups have succeeded.
      return new FragmentOneLayBinding((RelativeLayout) rootView, circleView, lineTab, relBoll,
          tlTabs, txGoldAll, vpViewpage);
    }
    // getResourceName yields the package:type/name form of the id that failed, which becomes part
    // of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
