/*
 * Binds the layout_anthology_list layout with the same four ids and field types as the
 * layout_all_list binding; only the layout it inflates and the class it returns differ. inflate
 * builds the tree and passes it to bind. bind looks up lin_tab, recycle_view_list, tx_num and
 * tx_title in that order and hands them, with the root cast to ConstraintLayout, to the private
 * constructor.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class LayoutAnthologyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linTab;

  @NonNull
  public final RecyclerView recycleViewList;

  @NonNull
  public final TextView txNum;

  @NonNull
  public final TextView txTitle;

  /**
   * Private, so instances come only from bind and every field is a view that was found.
   */
  private LayoutAnthologyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linTab, @NonNull RecyclerView recycleViewList, @NonNull TextView txNum,
      @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.linTab = linTab;
    this.recycleViewList = recycleViewList;
    this.txNum = txNum;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_ attributes are dropped during inflation.
   */
  @NonNull
  public static LayoutAnthologyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnthologyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_anthology_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnthologyListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // On the first null lookup, control leaves this block with id naming that view; the code after
    // the block then throws, so it never runs on success.
    missingId: {
      id = R.id.lin_tab;
      LinearLayout linTab = ViewBindings.findChildViewById(rootView, id);
      if (linTab == null) {
        break missingId;
      }

      id = R.id.recycle_view_list;
      RecyclerView recycleViewList = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewList == null) {
        break missingId;
      }

      id = R.id.tx_num;
      TextView txNum = ViewBindings.findChildViewById(rootView, id);
      if (txNum == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      return new LayoutAnthologyListBinding((ConstraintLayout) rootView, linTab, recycleViewList,
          txNum, txTitle);
    }
    // getResourceName yields the full package:type/entry name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
