/*
 * Binds the views of the requery_post_lay layout to typed fields. inflate builds the view tree
 * from the layout resource and passes its root to bind, which finds nine child views by id and
 * stores them with the root in one immutable object. Callers can also call bind directly on a tree
 * already inflated from the same layout. In both paths a missing child stops construction with an
 * exception, so every public field is set once an instance exists.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class RequeryPostLayBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the given view to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final EditText editTxt;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final RelativeLayout linTitle;

  @NonNull
  public final RelativeLayout linTxt;

  @NonNull
  public final TextView txNum1;

  @NonNull
  public final TextView txNum2;

  @NonNull
  public final TextView txPost;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view, which is what lets
   * all fields carry NonNull.
   */
  private RequeryPostLayBinding(@NonNull LinearLayout rootView, @NonNull EditText editDesc,
      @NonNull EditText editTxt, @NonNull ImageView imgBack, @NonNull LinearLayout lin1,
      @NonNull RelativeLayout linTitle, @NonNull RelativeLayout linTxt, @NonNull TextView txNum1,
      @NonNull TextView txNum2, @NonNull TextView txPost) {
    this.rootView = rootView;
    this.editDesc = editDesc;
    this.editTxt = editTxt;
    this.imgBack = imgBack;
    this.lin1 = lin1;
    this.linTitle = linTitle;
    this.linTxt = linTxt;
    this.txNum1 = txNum1;
    this.txNum2 = txNum2;
    this.txPost = txPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequeryPostLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequeryPostLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; passing parent still lets the inflater build
    // layout params for the root. With attachToParent true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.requery_post_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequeryPostLayBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup returns null, the break leaves it
    // naming that view, so the error reports the first missing view in this order.
    int id;
    missingId: {
      id = R.id.edit_desc;
      EditText editDesc = ViewBindings.findChildViewById(rootView, id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.edit_txt;
      EditText editTxt = ViewBindings.findChildViewById(rootView, id);
      if (editTxt == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lin_1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin_title;
      RelativeLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.lin_txt;
      RelativeLayout linTxt = ViewBindings.findChildViewById(rootView, id);
      if (linTxt == null) {
        break missingId;
      }

      id = R.id.tx_num_1;
      TextView txNum1 = ViewBindings.findChildViewById(rootView, id);
      if (txNum1 == null) {
        break missingId;
      }

      id = R.id.tx_num_2;
      TextView txNum2 = ViewBindings.findChildViewById(rootView, id);
      if (txNum2 == null) {
        break missingId;
      }

      id = R.id.tx_post;
      TextView txPost = ViewBindings.findChildViewById(rootView, id);
      if (txPost == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and that can only
      // happen after all nine children were found.
      return new RequeryPostLayBinding((LinearLayout) rootView, editDesc, editTxt, imgBack, lin1,
          linTitle, linTxt, txNum1, txNum2, txPost);
    }
    // getResourceName turns the numeric id into its full resource name, so a failed first lookup
    // gives a message ending in the package name followed by :id/edit_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
