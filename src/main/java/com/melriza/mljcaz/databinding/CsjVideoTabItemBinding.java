/*
 * Binds the csj_video_tab_item layout. bind treats the root view itself as linRoot and then looks
 * up five children by ID. The returned instance therefore carries the root twice: once privately
 * as rootView and once publicly as linRoot. The first missing child ends binding with a
 * NullPointerException that names its ID.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class CsjVideoTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private root returned by getRoot; bind assigns it by casting rootView, not
   * by searching.
   */
  @NonNull
  public final RelativeLayout linRoot;

  @NonNull
  public final LinearLayout linUnlock;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout relLock;

  @NonNull
  public final RelativeLayout relVideo;

  @NonNull
  public final ImageView videoImage;

  private CsjVideoTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linRoot, @NonNull LinearLayout linUnlock, @NonNull TextView name,
      @NonNull RelativeLayout relLock, @NonNull RelativeLayout relVideo,
      @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.linRoot = linRoot;
    this.linUnlock = linUnlock;
    this.name = name;
    this.relLock = relLock;
    this.relVideo = relVideo;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsjVideoTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes take effect only after the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsjVideoTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams without attaching. Attaching happens below only when requested,
    // and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.csj_video_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsjVideoTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken directly rather than through findChildViewById, which searches only the views below
      // rootView. No id is set here, so a root of the wrong type shows up as a ClassCastException
      // instead of the missing-view message.
      RelativeLayout linRoot = (RelativeLayout) rootView;

      // From here on, each lookup records its ID before searching. If only rel_video were missing,
      // for example, the break would leave id equal to R.id.rel_video.
      id = R.id.lin_unlock;
      LinearLayout linUnlock = ViewBindings.findChildViewById(rootView, id);
      if (linUnlock == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rel_lock;
      RelativeLayout relLock = ViewBindings.findChildViewById(rootView, id);
      if (relLock == null) {
        break missingId;
      }

      id = R.id.rel_video;
      RelativeLayout relVideo = ViewBindings.findChildViewById(rootView, id);
      if (relVideo == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts target the same object, so linRoot and
      // getRoot() are identical.
      return new CsjVideoTabItemBinding((RelativeLayout) rootView, linRoot, linUnlock, name,
          relLock, relVideo, videoImage);
    }
    // Reached only through a break, naming the child whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
