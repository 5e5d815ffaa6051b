/*
 * Binds the request_vest_lay layout, whose root is a RelativeLayout, to six typed child views: an
 * ImageView, an EditText, a LinearLayout, a ListView, a nested RelativeLayout and a TextView.
 * inflate builds the tree and hands its root to bind, and bind can also wrap a tree inflated
 * elsewhere. bind checks each id in turn and throws on the first one absent, so callers get either
 * a fully populated binding or an exception.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class RequestVestLayBinding implements ViewBinding {
  /**
   * Exposed by getRoot typed as RelativeLayout, so callers need no cast of their own.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final LinearLayout linEdit;

  /**
   * This class sets no adapter on it, so the list shows nothing until the caller attaches one.
   */
  @NonNull
  public final ListView msgListView;

  /**
   * Found by a child lookup, so it is a descendant of rootView and never the root itself, even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView send;

  private RequestVestLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull EditText inputText, @NonNull LinearLayout linEdit, @NonNull ListView msgListView,
      @NonNull RelativeLayout relTop, @NonNull TextView send) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.inputText = inputText;
    this.linEdit = linEdit;
    this.msgListView = msgListView;
    this.relTop = relTop;
    this.send = send;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestVestLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestVestLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToParent true it must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.request_vest_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestVestLayBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error after the block names the first view found
    // missing, for example R.id.msg_list_view if the first three lookups succeed.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.lin_edit;
      LinearLayout linEdit = ViewBindings.findChildViewById(rootView, id);
      if (linEdit == null) {
        break missingId;
      }

      id = R.id.msg_list_view;
      ListView msgListView = ViewBindings.findChildViewById(rootView, id);
      if (msgListView == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new RequestVestLayBinding((RelativeLayout) rootView, imgBack, inputText, linEdit,
          msgListView, relTop, send);
    }
    // Resolves the id to its resource name so the message names the missing view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
