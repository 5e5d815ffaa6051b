/*
 * Binds the test layout, whose root is a ConstraintLayout, to ten typed fields. Nine of them are
 * descendants found by id, and one, csj, is the root itself. inflate builds the layout detached,
 * optionally adds it to a parent, and passes the root to bind. bind checks each required id in
 * order, throwing on the first one absent, and then builds the binding through the private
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class TestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anthology;

  /**
   * Refers to the same object as rootView, so reading csj and calling getRoot give the identical
   * view.
   */
  @NonNull
  public final ConstraintLayout csj;

  @NonNull
  public final TextView csjDesc;

  @NonNull
  public final TextView csjTitle;

  @NonNull
  public final LinearLayout linBtn;

  @NonNull
  public final LinearLayout linDisplay;

  @NonNull
  public final TextView tagDisplay;

  @NonNull
  public final TextView tagDisplay2;

  @NonNull
  public final TextView tvAfterWatching;

  @NonNull
  public final TextView txMaxAdd;

  private TestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView anthology,
      @NonNull ConstraintLayout csj, @NonNull TextView csjDesc, @NonNull TextView csjTitle,
      @NonNull LinearLayout linBtn, @NonNull LinearLayout linDisplay, @NonNull TextView tagDisplay,
      @NonNull TextView tagDisplay2, @NonNull TextView tvAfterWatching,
      @NonNull TextView txMaxAdd) {
    this.rootView = rootView;
    this.anthology = anthology;
    this.csj = csj;
    this.csjDesc = csjDesc;
    this.csjTitle = csjTitle;
    this.linBtn = linBtn;
    this.linDisplay = linDisplay;
    this.tagDisplay = tagDisplay;
    this.tagDisplay2 = tagDisplay2;
    this.tvAfterWatching = tvAfterWatching;
    this.txMaxAdd = txMaxAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of inflate so the returned view is this layout's root. parent only
    // shapes the LayoutParams.
    View root = inflater.inflate(R.layout.test, parent, false);
    // A null parent with attachToParent true reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it pointing at the first missing view.
    // For example, with anthology present and csj_desc absent, the message names csj_desc.
    missingId: {
      id = R.id.anthology;
      TextView anthology = ViewBindings.findChildViewById(rootView, id);
      if (anthology == null) {
        break missingId;
      }

      // csj is taken from the root rather than searched for among its descendants, so it has no
      // missing-id check. Because this cast runs after the anthology lookup, a missing anthology
      // reports NullPointerException before a wrong root type could raise ClassCastException.
      ConstraintLayout csj = (ConstraintLayout) rootView;

      id = R.id.csj_desc;
      TextView csjDesc = ViewBindings.findChildViewById(rootView, id);
      if (csjDesc == null) {
        break missingId;
      }

      id = R.id.csj_title;
      TextView csjTitle = ViewBindings.findChildViewById(rootView, id);
      if (csjTitle == null) {
        break missingId;
      }

      id = R.id.lin_btn;
      LinearLayout linBtn = ViewBindings.findChildViewById(rootView, id);
      if (linBtn == null) {
        break missingId;
      }

      id = R.id.lin_display;
      LinearLayout linDisplay = ViewBindings.findChildViewById(rootView, id);
      if (linDisplay == null) {
        break missingId;
      }

      id = R.id.tag_display;
      TextView tagDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tagDisplay == null) {
        break missingId;
      }

      id = R.id.tag_display_2;
      TextView tagDisplay2 = ViewBindings.findChildViewById(rootView, id);
      if (tagDisplay2 == null) {
        break missingId;
      }

      id = R.id.tv_after_watching;
      TextView tvAfterWatching = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterWatching == null) {
        break missingId;
      }

      id = R.id.tx_max_add;
      TextView txMaxAdd = ViewBindings.findChildViewById(rootView, id);
      if (txMaxAdd == null) {
        break missingId;
      }

      // This cast repeats the one made for csj, so it cannot fail by the time control reaches it.
      return new TestBinding((ConstraintLayout) rootView, anthology, csj, csjDesc, csjTitle, linBtn,
          linDisplay, tagDisplay, tagDisplay2, tvAfterWatching, txMaxAdd);
    }
    // The id is resolved to its full resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
