/*
 * Binds the dialog_privacy_agreement layout, whose root is a LinearLayout rather than a
 * RelativeLayout. inflate creates the tree, and bind finds three TextViews by ID, agreeButton,
 * disagreeButton and tips. bind returns a binding only if all three exist; otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class DialogPrivacyAgreementBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's cast and getRoot both depend on the layout's top element
   * being a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView disagreeButton;

  @NonNull
  public final TextView tips;

  private DialogPrivacyAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreeButton, @NonNull TextView disagreeButton, @NonNull TextView tips) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.disagreeButton = disagreeButton;
    this.tips = tips;
  }

  /**
   * Narrows the return type to LinearLayout, so callers get the concrete root type without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; a true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.dialog_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is agree_button, disagree_button, tips. With agree_button missing, the
    // exception names it even if the others are absent too.
    missingId: {
      id = R.id.agree_button;
      TextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.disagree_button;
      TextView disagreeButton = ViewBindings.findChildViewById(rootView, id);
      if (disagreeButton == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException here.
      return new DialogPrivacyAgreementBinding((LinearLayout) rootView, agreeButton, disagreeButton,
          tips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
