/*
 * Wraps the activity_pop layout, whose root is a RelativeLayout, in an object holding eight child
 * views: two LinearLayouts, an ImageView, a RelativeLayout, a SeekBar and three TextViews. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds each child by id in
 * declaration order, throws a NullPointerException naming the first id it cannot find, and
 * otherwise builds the holder once. The holder stores only these references.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

/**
 * Instances come only from bind or inflate, because the constructor is private.
 */
public final class ActivityPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * linRoot is a child found by R.id.lin_root. It is separate from the RelativeLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final LinearLayout linTimes;

  @NonNull
  public final ImageView popClose;

  @NonNull
  public final RelativeLayout relBottom;

  @NonNull
  public final SeekBar seekbarPop;

  @NonNull
  public final TextView txDesc;

  @NonNull
  public final TextView txPro;

  @NonNull
  public final TextView txTotal;

  private ActivityPopBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linRoot,
      @NonNull LinearLayout linTimes, @NonNull ImageView popClose,
      @NonNull RelativeLayout relBottom, @NonNull SeekBar seekbarPop, @NonNull TextView txDesc,
      @NonNull TextView txPro, @NonNull TextView txTotal) {
    this.rootView = rootView;
    this.linRoot = linRoot;
    this.linTimes = linTimes;
    this.popClose = popClose;
    this.relBottom = relBottom;
    this.seekbarPop = seekbarPop;
    this.txDesc = txDesc;
    this.txPro = txPro;
    this.txTotal = txTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own root and gives it layout
    // params suited to that parent. A null parent skips those params.
    View root = inflater.inflate(R.layout.activity_pop, parent, false);
    // A true attachToParent with a null parent fails here on the addView call. Because the view is
    // added before bind, a later missing-view exception leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run from lin_root to tx_total. If both lin_root and lin_times are absent, for
    // example, only lin_root is reported, because the first break ends the search.
    missingId: {
      id = R.id.lin_root;
      LinearLayout linRoot = ViewBindings.findChildViewById(rootView, id);
      if (linRoot == null) {
        break missingId;
      }

      id = R.id.lin_times;
      LinearLayout linTimes = ViewBindings.findChildViewById(rootView, id);
      if (linTimes == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.rel_bottom;
      RelativeLayout relBottom = ViewBindings.findChildViewById(rootView, id);
      if (relBottom == null) {
        break missingId;
      }

      id = R.id.seekbar_pop;
      SeekBar seekbarPop = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPop == null) {
        break missingId;
      }

      id = R.id.tx_desc;
      TextView txDesc = ViewBindings.findChildViewById(rootView, id);
      if (txDesc == null) {
        break missingId;
      }

      id = R.id.tx_pro;
      TextView txPro = ViewBindings.findChildViewById(rootView, id);
      if (txPro == null) {
        break missingId;
      }

      id = R.id.tx_total;
      TextView txTotal = ViewBindings.findChildViewById(rootView, id);
      if (txTotal == null) {
        break missingId;
      }

      // Every local here is non-null. Only the cast of rootView to RelativeLayout can still fail,
      // with ClassCastException.
      return new ActivityPopBinding((RelativeLayout) rootView, linRoot, linTimes, popClose,
          relBottom, seekbarPop, txDesc, txPro, txTotal);
    }
    // The numeric id is turned back into its resource name so the message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
