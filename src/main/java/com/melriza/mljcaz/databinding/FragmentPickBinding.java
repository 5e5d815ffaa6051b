/*
 * Binds the fragment_pick layout by finding its RecyclerView and SeekBar under a RelativeLayout
 * root and returning them in one object; inflate is the usual entry point, and bind also accepts a
 * view tree inflated elsewhere as long as both ids are present.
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

public final class FragmentPickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SeekBar seekPro;

  private FragmentPickBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recycleView,
      @NonNull SeekBar seekPro) {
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
  public static FragmentPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from the parent's type without
    // being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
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

      return new FragmentPickBinding((RelativeLayout) rootView, recycleView, seekPro);
    }
    // If recycle_view is absent, id still equals R.id.recycle_view and seek_pro is never checked,
    // so each call reports at most one missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
