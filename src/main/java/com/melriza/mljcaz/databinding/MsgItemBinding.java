/*
 * Binds the msg_item view tree, a LinearLayout root holding an ImageView, three TextViews, a
 * LinearLayout and a RelativeLayout, to typed final fields. inflate parses the layout and passes
 * the root to bind. bind looks the six children up in order and throws, naming the first absent
 * one, so no built instance has an unset field.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class MsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView leftMsg;

  @NonNull
  public final LinearLayout linLeftLayout;

  @NonNull
  public final RelativeLayout linRightLayout;

  @NonNull
  public final TextView rightMsg;

  @NonNull
  public final TextView txTime;

  private MsgItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView leftMsg, @NonNull LinearLayout linLeftLayout,
      @NonNull RelativeLayout linRightLayout, @NonNull TextView rightMsg,
      @NonNull TextView txTime) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.leftMsg = leftMsg;
    this.linLeftLayout = linLeftLayout;
    this.linRightLayout = linRightLayout;
    this.rightMsg = rightMsg;
    this.txTime = txTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. addView below does the attaching and needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id moves through img_icon, left_msg, lin_left_layout, lin_right_layout, right_msg and
    // tx_time. If left_msg is missing, the block exits there and the message names left_msg.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.left_msg;
      TextView leftMsg = ViewBindings.findChildViewById(rootView, id);
      if (leftMsg == null) {
        break missingId;
      }

      id = R.id.lin_left_layout;
      LinearLayout linLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (linLeftLayout == null) {
        break missingId;
      }

      id = R.id.lin_right_layout;
      RelativeLayout linRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (linRightLayout == null) {
        break missingId;
      }

      id = R.id.right_msg;
      TextView rightMsg = ViewBindings.findChildViewById(rootView, id);
      if (rightMsg == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // LinearLayout.
      return new MsgItemBinding((LinearLayout) rootView, imgIcon, leftMsg, linLeftLayout,
          linRightLayout, rightMsg, txTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
