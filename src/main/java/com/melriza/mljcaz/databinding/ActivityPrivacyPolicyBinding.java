/*
 * Wraps the activity_privacy_policy layout, a ScrollView root with one required TextView. inflate
 * creates that tree and passes it to bind, which finds the TextView by id or throws a
 * NullPointerException naming it.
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

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The field name keeps the capital letter of its id, R.id.PrivacyPolicy.
   */
  @NonNull
  public final TextView PrivacyPolicy;

  private ActivityPrivacyPolicyBinding(@NonNull ScrollView rootView,
      @NonNull TextView PrivacyPolicy) {
    this.rootView = rootView;
    this.PrivacyPolicy = PrivacyPolicy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    // With only one view to check, a break here always carries R.id.PrivacyPolicy.
    missingId: {
      id = R.id.PrivacyPolicy;
      TextView PrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyPolicy == null) {
        break missingId;
      }

      // The root must really be a ScrollView, otherwise this cast throws ClassCastException.
      return new ActivityPrivacyPolicyBinding((ScrollView) rootView, PrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
