/*
 * Binds the task_item layout's root and eight child views to typed final fields. inflate builds
 * the tree and attaches it only when asked. bind then finds each view by id and either throws on
 * the first absent one or passes them all to the private constructor.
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

import com.melriza.mljcaz.R;

public final class TaskItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontal;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout linReward;

  @NonNull
  public final LinearLayout linVideo;

  @NonNull
  public final TextView taskGold;

  @NonNull
  public final TextView txBtn;

  @NonNull
  public final TextView txDesc;

  @NonNull
  public final TextView txTaskTitle;

  private TaskItemBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView horizontal, @NonNull ImageView imgType,
      @NonNull LinearLayout linReward, @NonNull LinearLayout linVideo,
      @NonNull TextView taskGold, @NonNull TextView txBtn, @NonNull TextView txDesc,
      @NonNull TextView txTaskTitle) {
    this.rootView = rootView;
    this.horizontal = horizontal;
    this.imgType = imgType;
    this.linReward = linReward;
    this.linVideo = linVideo;
    this.taskGold = taskGold;
    this.txBtn = txBtn;
    this.txDesc = txDesc;
    this.txTaskTitle = txTaskTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's LayoutParams match its type. Attaching happens below
    // and only on request, so a caller that manages attachment itself can pass false.
    View root = inflater.inflate(R.layout.task_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id in lookup order that has no match. Throws
   * ClassCastException if rootView is not a RelativeLayout or if an id belongs to a view of
   * another class.
   */
  @NonNull
  public static TaskItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup overwrites id before searching, so after a break id names exactly the failed
    // view. For a tree lacking only tx_desc, the first six lookups pass and the message names
    // tx_desc.
    missingId: {
      id = R.id.horizontal;
      HorizontalScrollView horizontal = ViewBindings.findChildViewById(rootView, id);
      if (horizontal == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.lin_reward;
      LinearLayout linReward = ViewBindings.findChildViewById(rootView, id);
      if (linReward == null) {
        break missingId;
      }

      id = R.id.lin_video;
      LinearLayout linVideo = ViewBindings.findChildViewById(rootView, id);
      if (linVideo == null) {
        break missingId;
      }

      id = R.id.task_gold;
      TextView taskGold = ViewBindings.findChildViewById(rootView, id);
      if (taskGold == null) {
        break missingId;
      }

      id = R.id.tx_btn;
      TextView txBtn = ViewBindings.findChildViewById(rootView, id);
      if (txBtn == null) {
        break missingId;
      }

      id = R.id.tx_desc;
      TextView txDesc = ViewBindings.findChildViewById(rootView, id);
      if (txDesc == null) {
        break missingId;
      }

      id = R.id.tx_task_title;
      TextView txTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTaskTitle == null) {
        break missingId;
      }

      // All eight lookups passed, so every argument is non-null.
      return new TaskItemBinding((RelativeLayout) rootView, horizontal, imgType, linReward,
          linVideo, taskGold, txBtn, txDesc, txTaskTitle);
    }
    // Converts the numeric id back to its package:type/entry resource name so the error message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
