/*
 * Gives typed access to the vest_fragment_pick layout: a RelativeLayout root with a RecyclerView
 * and a SeekBar found by ID. The inflate overloads build the tree and hand its root to bind. bind
 * either returns a binding with every field set, or throws naming the first view it could not
 * find.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class VestFragmentPickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SeekBar seekPro;

  private VestFragmentPickBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull SeekBar seekPro) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.seekPro = seekPro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VestFragmentPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VestFragmentPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply the root's layout
    // parameters; attaching afterwards with addView keeps that choice in this method, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.vest_fragment_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VestFragmentPickBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the missing ID; for example, a
    // tree with the RecyclerView but no SeekBar reports seek_pro.
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.seek_pro;
      SeekBar seekPro = ViewBindings.findChildViewById(rootView, id);
      if (seekPro == null) {
        break missingId;
      }

      return new VestFragmentPickBinding((RelativeLayout) rootView, recycleView, seekPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
