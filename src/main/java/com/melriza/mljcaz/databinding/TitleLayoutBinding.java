/*
 * Binds the title_layout layout, whose root is a RelativeLayout, to three required TextViews.
 * inflate builds the layout detached and passes its root to bind. bind finds back_btn, main_title
 * and pay_money by id in that order and throws on the first one absent. The resulting binding
 * holds final references fixed at bind time.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class TitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView payMoney;

  private TitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView backBtn,
      @NonNull TextView mainTitle, @NonNull TextView payMoney) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.mainTitle = mainTitle;
    this.payMoney = payMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root. parent, if given, only
    // supplies matching LayoutParams, and attachToParent then requires it to be non-null.
    View root = inflater.inflate(R.layout.title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the first view not found. For example, if back_btn exists but
    // main_title does not, the message names main_title and pay_money is never searched for.
    missingId: {
      id = R.id.back_btn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.pay_money;
      TextView payMoney = ViewBindings.findChildViewById(rootView, id);
      if (payMoney == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException only after all
      // three lookups succeed.
      return new TitleLayoutBinding((RelativeLayout) rootView, backBtn, mainTitle, payMoney);
    }
    // The numeric id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
