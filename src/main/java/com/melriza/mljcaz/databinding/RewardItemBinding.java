/*
 * Binds the reward_item layout to a nested RelativeLayout, two TextViews and a plain View under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind looks up each
 * child by id and either returns a complete binding or throws naming the first id it could not
 * find.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class RewardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relBg;

  @NonNull
  public final TextView txGoldNum;

  @NonNull
  public final TextView txReward;

  /**
   * Typed as plain View, so any element with the view_line id passes the lookup without a narrower
   * type check.
   */
  @NonNull
  public final View viewLine;

  private RewardItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relBg,
      @NonNull TextView txGoldNum, @NonNull TextView txReward, @NonNull View viewLine) {
    this.rootView = rootView;
    this.relBg = relBg;
    this.txGoldNum = txGoldNum;
    this.txReward = txReward;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardItemBinding bind(@NonNull View rootView) {
    // id records the lookup in progress; for example a missing tx_reward leaves id at
    // R.id.tx_reward, and view_line is never looked up.
    int id;
    missingId: {
      id = R.id.rel_bg;
      RelativeLayout relBg = ViewBindings.findChildViewById(rootView, id);
      if (relBg == null) {
        break missingId;
      }

      id = R.id.tx_gold_num;
      TextView txGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (txGoldNum == null) {
        break missingId;
      }

      id = R.id.tx_reward;
      TextView txReward = ViewBindings.findChildViewById(rootView, id);
      if (txReward == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Cast throws ClassCastException if bind receives a root that is not a RelativeLayout.
      return new RewardItemBinding((RelativeLayout) rootView, relBg, txGoldNum, txReward, viewLine);
    }
    // Converts the numeric id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
