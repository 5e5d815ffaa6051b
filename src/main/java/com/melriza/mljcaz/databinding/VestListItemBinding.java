/*
 * Binds the vest_list_item layout, a LinearLayout root holding a TextView and an ImageView. The
 * inflate overloads create the view tree and pass its root to bind. bind resolves each child once
 * and keeps it in a final field, so callers can reach views without repeated searches.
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

public final class VestListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView videoImage;

  private VestListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linRoot,
      @NonNull TextView name, @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.linRoot = linRoot;
    this.name = name;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; if attachToParent is true, parent is
    // used directly and must be non-null.
    View root = inflater.inflate(R.layout.vest_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VestListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // linRoot and the root are the same object; the cast comes before any lookup, so a
      // non-LinearLayout root fails with ClassCastException.
      LinearLayout linRoot = (LinearLayout) rootView;

      id = R.id.name;
      // Searches the root's descendants only; null means the ID is absent from this tree.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      return new VestListItemBinding((LinearLayout) rootView, linRoot, name, videoImage);
    }
    // id still names the lookup that failed; for example, with name present and video_image
    // absent, the message names video_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
