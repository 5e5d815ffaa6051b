/*
 * Binds a tab_art_lay tree with a LinearLayout root to its MagicIndicator and ViewPager children.
 * inflate builds the tree and hands the root to bind, which requires both IDs to be present below
 * the root before it constructs the binding. Both fields are final, so the binding keeps the same
 * indicator and pager for its whole life.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melriza.mljcaz.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TabArtLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private TabArtLayBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager) {
    // Stored once and never reassigned.
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabArtLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabArtLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means this always returns the layout root; attaching is left to the optional
    // addView below.
    View root = inflater.inflate(R.layout.tab_art_lay, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; with a null parent it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabArtLayBinding bind(@NonNull View rootView) {
    int id;
    // The indicator is checked before the pager; if both are missing, only magic_indicator is
    // reported.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TabArtLayBinding((LinearLayout) rootView, magicIndicator, viewPager);
    }
    // For example, when view_pager is the one missing, id still holds R.id.view_pager, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
