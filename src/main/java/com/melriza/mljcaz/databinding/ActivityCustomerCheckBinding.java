/*
 * Wraps the activity_customer_check layout, a LinearLayout root with ten required children. Among
 * them are a text input, two RecyclerViews, a ScrollView and three text views. inflate produces
 * the tree and always finishes through bind, which resolves the children one by one and constructs
 * the binding only when none is missing. The binding holds references to views and no other state.
 * Its fields are valid for the life of the tree it was bound to.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class ActivityCustomerCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final LinearLayout llAddImage;

  @NonNull
  public final RecyclerView rvAddImage;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final ScrollView svScroll;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvMyFeedback;

  @NonNull
  public final TextView txService;

  private ActivityCustomerCheckBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescribe, @NonNull ImageView imgBack, @NonNull LinearLayout linTop,
      @NonNull LinearLayout llAddImage, @NonNull RecyclerView rvAddImage,
      @NonNull RecyclerView rvService, @NonNull ScrollView svScroll,
      @NonNull TextView tvInputCount, @NonNull TextView tvMyFeedback,
      @NonNull TextView txService) {
    this.rootView = rootView;
    this.etDescribe = etDescribe;
    this.imgBack = imgBack;
    this.linTop = linTop;
    this.llAddImage = llAddImage;
    this.rvAddImage = rvAddImage;
    this.rvService = rvService;
    this.svScroll = svScroll;
    this.tvInputCount = tvInputCount;
    this.tvMyFeedback = tvMyFeedback;
    this.txService = txService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; attaching is a separate,
    // optional step.
    View root = inflater.inflate(R.layout.activity_customer_check, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the view is added before bind checks its
      // children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the ten lookups sets id first and leaves the block on null. Whatever id holds after
    // the block is the first missing child in field order, even if several are absent.
    missingId: {
      id = R.id.et_describe;
      // findChildViewById also fixes the type: an et_describe view that is not an EditText would
      // fail at this assignment rather than at the null check.
      EditText etDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etDescribe == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.ll_add_image;
      LinearLayout llAddImage = ViewBindings.findChildViewById(rootView, id);
      if (llAddImage == null) {
        break missingId;
      }

      id = R.id.rv_add_image;
      // The two RecyclerViews come back with no adapter or layout manager set here; the binding
      // only locates them.
      RecyclerView rvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (rvAddImage == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.sv_scroll;
      ScrollView svScroll = ViewBindings.findChildViewById(rootView, id);
      if (svScroll == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_my_feedback;
      TextView tvMyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFeedback == null) {
        break missingId;
      }

      id = R.id.tx_service;
      TextView txService = ViewBindings.findChildViewById(rootView, id);
      if (txService == null) {
        break missingId;
      }

      // Reached only with every child found, matching the @NonNull annotations on all ten fields.
      return new ActivityCustomerCheckBinding((LinearLayout) rootView, etDescribe, imgBack, linTop,
          llAddImage, rvAddImage, rvService, svScroll, tvInputCount, tvMyFeedback, txService);
    }
    // The name of the id left by the break goes into the message, making a missing view in
    // activity_customer_check easy to locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
