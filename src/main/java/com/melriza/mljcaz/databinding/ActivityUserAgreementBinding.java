/*
 * Binds the activity_user_agreement layout, whose root is a ScrollView, to one TextView field.
 * inflate builds the tree, and bind finds the text view below the root or throws.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class ActivityUserAgreementBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView textViewUserAgreement;

  private ActivityUserAgreementBinding(@NonNull ScrollView rootView,
      @NonNull TextView textViewUserAgreement) {
    this.rootView = rootView;
    this.textViewUserAgreement = textViewUserAgreement;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, with parent only lending layout parameters. It is added by
    // hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView textViewUserAgreement = ViewBindings.findChildViewById(rootView, R.id.textViewUserAgreement);
      if (textViewUserAgreement == null) {
        // id is assigned only here, just before the break, which gives the code after the block a
        // value to report.
        id = R.id.textViewUserAgreement;
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not a ScrollView.
      return new ActivityUserAgreementBinding((ScrollView) rootView, textViewUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
