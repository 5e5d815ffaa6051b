/*
 * Binds the task_item_lay layout to typed, final fields so callers never search the view tree
 * themselves. Each inflate variant builds the layout and passes its root to bind. bind looks up
 * eleven required descendants by id, casts the root to LinearLayout and hands everything to the
 * private constructor. A layout missing any of those ids makes bind throw rather than return a
 * partly filled binding.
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

import com.melriza.mljcaz.R;

public final class TaskItemLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout iconDm;

  @NonNull
  public final LinearLayout linNeed;

  @NonNull
  public final LinearLayout linTaskNum;

  @NonNull
  public final LinearLayout relGet;

  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TextView titleGet;

  @NonNull
  public final TextView titleNeed;

  @NonNull
  public final TextView txAll;

  @NonNull
  public final TextView txDo;

  @NonNull
  public final TextView txOpen;

  @NonNull
  public final TextView txTitle;

  private TaskItemLayBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout iconDm,
      @NonNull LinearLayout linNeed, @NonNull LinearLayout linTaskNum,
      @NonNull LinearLayout relGet, @NonNull RelativeLayout relRoot,
      @NonNull TextView titleGet, @NonNull TextView titleNeed, @NonNull TextView txAll,
      @NonNull TextView txDo, @NonNull TextView txOpen, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.iconDm = iconDm;
    this.linNeed = linNeed;
    this.linTaskNum = linTaskNum;
    this.relGet = relGet;
    this.relRoot = relRoot;
    this.titleGet = titleGet;
    this.titleNeed = titleNeed;
    this.txAll = txAll;
    this.txDo = txDo;
    this.txOpen = txOpen;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. parent is passed only so LayoutParams can be built from it.
    // Attaching with attachToRoot set would return the parent instead of the inflated root, so
    // attaching is done separately below and bind gets the layout's own root.
    View root = inflater.inflate(R.layout.task_item_lay, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is invoked on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first absent view. id still holds that view's
    // id when break leaves the block, so the error names exactly the missing one. For example, if
    // icon_dm is found but lin_need is not, id equals R.id.lin_need at the throw.
    missingId: {
      id = R.id.icon_dm;
      RelativeLayout iconDm = ViewBindings.findChildViewById(rootView, id);
      if (iconDm == null) {
        break missingId;
      }

      id = R.id.lin_need;
      LinearLayout linNeed = ViewBindings.findChildViewById(rootView, id);
      if (linNeed == null) {
        break missingId;
      }

      id = R.id.lin_task_num;
      LinearLayout linTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (linTaskNum == null) {
        break missingId;
      }

      id = R.id.rel_get;
      LinearLayout relGet = ViewBindings.findChildViewById(rootView, id);
      if (relGet == null) {
        break missingId;
      }

      id = R.id.rel_root;
      RelativeLayout relRoot = ViewBindings.findChildViewById(rootView, id);
      if (relRoot == null) {
        break missingId;
      }

      id = R.id.title_get;
      TextView titleGet = ViewBindings.findChildViewById(rootView, id);
      if (titleGet == null) {
        break missingId;
      }

      id = R.id.title_need;
      TextView titleNeed = ViewBindings.findChildViewById(rootView, id);
      if (titleNeed == null) {
        break missingId;
      }

      id = R.id.tx_all;
      TextView txAll = ViewBindings.findChildViewById(rootView, id);
      if (txAll == null) {
        break missingId;
      }

      id = R.id.tx_do;
      TextView txDo = ViewBindings.findChildViewById(rootView, id);
      if (txDo == null) {
        break missingId;
      }

      id = R.id.tx_open;
      TextView txOpen = ViewBindings.findChildViewById(rootView, id);
      if (txOpen == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // Even when every child id was found, this cast throws ClassCastException if rootView is not
      // a LinearLayout.
      return new TaskItemLayBinding((LinearLayout) rootView, iconDm, linNeed, linTaskNum, relGet,
          relRoot, titleGet, titleNeed, txAll, txDo, txOpen, txTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
