/*
 * Wraps the about_us_lay layout. inflate builds the view tree from the resource and hands its root
 * to bind. bind looks up the two required children by id and stores them, with the LinearLayout
 * root, in final fields. A binding is only returned when every child is found, so callers can use
 * imgBack and txVerName without null checks; if a child is missing, an exception names its
 * resource id.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class AboutUsLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView txVerName;

  private AboutUsLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView txVerName) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.txVerName = txVerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsLayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // left to the next step. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.about_us_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so after a break it names the first child that was not
    // found; later children are not looked up.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tx_ver_name;
      TextView txVerName = ViewBindings.findChildViewById(rootView, id);
      if (txVerName == null) {
        break missingId;
      }

      return new AboutUsLayBinding((LinearLayout) rootView, imgBack, txVerName);
    }
    // Turns the numeric id into its resource name, for example a name ending in "id/tx_ver_name",
    // so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
