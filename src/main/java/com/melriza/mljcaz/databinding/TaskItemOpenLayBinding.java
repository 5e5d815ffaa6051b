/*
 * Binds the task_item_open_lay layout to the same set of typed fields that TaskItemLayBinding
 * exposes, so code can fill both item layouts the same way. inflate builds the layout detached and
 * passes its root to bind. bind resolves eleven required descendants by id and casts the root to
 * LinearLayout. The binding keeps only final references taken at bind time. It never looks a view
 * up again, and it fails outright if any id is absent.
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

public final class TaskItemOpenLayBinding implements ViewBinding {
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

  private TaskItemOpenLayBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout iconDm,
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
  public static TaskItemOpenLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemOpenLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the inflated root, not the parent. parent
    // still lets matching LayoutParams be generated for the root.
    View root = inflater.inflate(R.layout.task_item_open_lay, parent, false);
    // Calling with attachToParent true and a null parent reaches addView on null, so a non-null
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemOpenLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id before searching, so when a search comes back null the break leaves
    // id set to that view. If the first eleven-step scan finds everything up to tx_do but not
    // tx_open, the message names tx_open and later ids are never checked.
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

      // The root must itself be a LinearLayout. Otherwise this cast throws ClassCastException
      // after all lookups have passed.
      return new TaskItemOpenLayBinding((LinearLayout) rootView, iconDm, linNeed, linTaskNum,
          relGet, relRoot, titleGet, titleNeed, txAll, txDo, txOpen, txTitle);
    }
    // The numeric id becomes its full resource name here, so the exception text identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
