/*
 * Gives typed access to every view in the item_member_pay_list layout, so callers do not repeat
 * findViewById lookups. Both inflate overloads end in bind. bind resolves fourteen child IDs in a
 * fixed order and passes them, with the root, to the private constructor. The root must be a
 * LinearLayout. All fields are final and set once, so a binding is either complete or not created;
 * if any ID is absent, bind throws instead of returning a partial object.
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
import com.melriza.mljcaz.custom.RadiusCardView;

public final class ItemMemberPayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusCardView cvDrama;

  @NonNull
  public final ImageView ivImageDrama;

  @NonNull
  public final ImageView ivImageMember;

  @NonNull
  public final RelativeLayout llOrderItem;

  @NonNull
  public final RelativeLayout rlMemberImage;

  @NonNull
  public final RelativeLayout rlVideoImage;

  @NonNull
  public final TextView tvAveragePrice;

  @NonNull
  public final TextView tvCustomDay;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvSubscriptTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument can be null here.
   */
  private ItemMemberPayListBinding(@NonNull LinearLayout rootView, @NonNull RadiusCardView cvDrama,
      @NonNull ImageView ivImageDrama, @NonNull ImageView ivImageMember,
      @NonNull RelativeLayout llOrderItem, @NonNull RelativeLayout rlMemberImage,
      @NonNull RelativeLayout rlVideoImage, @NonNull TextView tvAveragePrice,
      @NonNull TextView tvCustomDay, @NonNull TextView tvDescription,
      @NonNull TextView tvExperience, @NonNull TextView tvPrice, @NonNull TextView tvRenew,
      @NonNull TextView tvSubscriptTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvDrama = cvDrama;
    this.ivImageDrama = ivImageDrama;
    this.ivImageMember = ivImageMember;
    this.llOrderItem = llOrderItem;
    this.rlMemberImage = rlMemberImage;
    this.rlVideoImage = rlVideoImage;
    this.tvAveragePrice = tvAveragePrice;
    this.tvCustomDay = tvCustomDay;
    this.tvDescription = tvDescription;
    this.tvExperience = tvExperience;
    this.tvPrice = tvPrice;
    this.tvRenew = tvRenew;
    this.tvSubscriptTitle = tvSubscriptTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build matching layout params. attachToRoot stays
    // false so the view is added only once, by the step below.
    View root = inflater.inflate(R.layout.item_member_pay_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPayListBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Only a pass
    // through all fourteen checks reaches the return.
    missingId: {
      id = R.id.cv_drama;
      // findChildViewById searches the views beneath rootView, not rootView itself. Its generic
      // result is cast to the variable's declared type at this assignment.
      RadiusCardView cvDrama = ViewBindings.findChildViewById(rootView, id);
      if (cvDrama == null) {
        break missingId;
      }

      id = R.id.iv_image_drama;
      ImageView ivImageDrama = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDrama == null) {
        break missingId;
      }

      id = R.id.iv_image_member;
      ImageView ivImageMember = ViewBindings.findChildViewById(rootView, id);
      if (ivImageMember == null) {
        break missingId;
      }

      id = R.id.ll_order_item;
      RelativeLayout llOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (llOrderItem == null) {
        break missingId;
      }

      id = R.id.rl_member_image;
      RelativeLayout rlMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (rlMemberImage == null) {
        break missingId;
      }

      id = R.id.rl_video_image;
      RelativeLayout rlVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoImage == null) {
        break missingId;
      }

      id = R.id.tv_average_price;
      TextView tvAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_custom_day;
      TextView tvCustomDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDay == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_subscript_title;
      TextView tvSubscriptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is unchecked. Passing a view that is not a LinearLayout throws
      // ClassCastException here, even though all children were found.
      return new ItemMemberPayListBinding((LinearLayout) rootView, cvDrama, ivImageDrama,
          ivImageMember, llOrderItem, rlMemberImage, rlVideoImage, tvAveragePrice, tvCustomDay,
          tvDescription, tvExperience, tvPrice, tvRenew, tvSubscriptTitle, tvTitle);
    }
    // Converts the numeric ID to its resource name. For example, a missing tv_price gives a name
    // ending in "id/tv_price", so the message points to the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
