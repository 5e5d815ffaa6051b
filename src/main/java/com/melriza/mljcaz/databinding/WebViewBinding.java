/*
 * Holds typed references to the four views of the web_view layout under a LinearLayout root, built
 * either by inflating that layout or by binding an already inflated view. Both inflate overloads
 * end in bind. bind looks up each view by id in a fixed order and throws at the first one that is
 * absent, so a constructed binding always has every field set. The fields are final, so a binding
 * describes one view tree for its whole life.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class WebViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so binding a view of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView webBack;

  @NonNull
  public final TextView webTitle;

  @NonNull
  public final RelativeLayout webtop;

  @NonNull
  public final WebView webview;

  private WebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView webBack,
      @NonNull TextView webTitle, @NonNull RelativeLayout webtop, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webBack = webBack;
    this.webTitle = webTitle;
    this.webtop = webtop;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root by hand when asked. parent must be non-null
   * when attachToParent is true, or addView is called on null. A non-null parent still lets the
   * inflater build fitting layout params for the root.
   */
  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The lookups run web_back, web_title, webtop, webview. If two views are absent, the message
    // names the first in that order, e.g. web_title rather than webview.
    missingId: {
      id = R.id.web_back;
      ImageView webBack = ViewBindings.findChildViewById(rootView, id);
      if (webBack == null) {
        break missingId;
      }

      id = R.id.web_title;
      TextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.webtop;
      RelativeLayout webtop = ViewBindings.findChildViewById(rootView, id);
      if (webtop == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new WebViewBinding((LinearLayout) rootView, webBack, webTitle, webtop, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
