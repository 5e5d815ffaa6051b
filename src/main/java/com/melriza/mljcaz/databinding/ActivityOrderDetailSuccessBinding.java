/*
 * Turns the activity_order_detail_success layout into one object holding its root LinearLayout and
 * twenty-four child views as final fields. Both inflate overloads inflate the layout and hand its
 * root to bind, and bind can also take a view tree that was inflated elsewhere. bind looks up
 * every child by id in a fixed order and builds the holder only when all of them are found. The
 * first missing id stops the lookup with a NullPointerException that names that resource. After
 * construction the object holds nothing but these references.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

/**
 * The fields are final and set only in the private constructor, so bind and the inflate overloads
 * are the only ways to get an instance.
 */
public final class ActivityOrderDetailSuccessBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout whose root is another class fails
   * with ClassCastException before any holder exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child fields are public so callers can set text, images and listeners directly. Each one
   * was checked non-null by bind, which is what the NonNull markers rely on.
   */
  @NonNull
  public final CardView cvDrama;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageDrama;

  @NonNull
  public final ImageView ivImageMember;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final RelativeLayout rlDrama;

  @NonNull
  public final RelativeLayout rlMemberImage;

  @NonNull
  public final RelativeLayout rlVideoImage;

  @NonNull
  public final TextView tvCustomDay;

  @NonNull
  public final TextView tvDramaPay;

  @NonNull
  public final TextView tvDramaTitle;

  @NonNull
  public final TextView tvMemberDescribe;

  @NonNull
  public final TextView tvMemberPay;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvOddNumbers;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayAccount;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPayTime;

  /**
   * The constructor is private so that no instance can exist before bind has found every view. It
   * only stores references and does no lookups itself.
   */
  private ActivityOrderDetailSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDrama, @NonNull ImageView imgBack, @NonNull ImageView ivImage,
      @NonNull ImageView ivImageDrama, @NonNull ImageView ivImageMember,
      @NonNull LinearLayout llMember, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llPayTime, @NonNull RelativeLayout rlDrama,
      @NonNull RelativeLayout rlMemberImage, @NonNull RelativeLayout rlVideoImage,
      @NonNull TextView tvCustomDay, @NonNull TextView tvDramaPay, @NonNull TextView tvDramaTitle,
      @NonNull TextView tvMemberDescribe, @NonNull TextView tvMemberPay,
      @NonNull TextView tvMemberTitle, @NonNull TextView tvOddNumbers,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderState,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPayAccount, @NonNull TextView tvPayMethod,
      @NonNull TextView tvPayTime) {
    this.rootView = rootView;
    this.cvDrama = cvDrama;
    this.imgBack = imgBack;
    this.ivImage = ivImage;
    this.ivImageDrama = ivImageDrama;
    this.ivImageMember = ivImageMember;
    this.llMember = llMember;
    this.llOrder = llOrder;
    this.llPayTime = llPayTime;
    this.rlDrama = rlDrama;
    this.rlMemberImage = rlMemberImage;
    this.rlVideoImage = rlVideoImage;
    this.tvCustomDay = tvCustomDay;
    this.tvDramaPay = tvDramaPay;
    this.tvDramaTitle = tvDramaTitle;
    this.tvMemberDescribe = tvMemberDescribe;
    this.tvMemberPay = tvMemberPay;
    this.tvMemberTitle = tvMemberTitle;
    this.tvOddNumbers = tvOddNumbers;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvPayAccount = tvPayAccount;
    this.tvPayMethod = tvPayMethod;
    this.tvPayTime = tvPayTime;
  }

  /**
   * Returns the exact view that bind received, not a copy, so changes made through it show up in
   * the displayed layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes then get no
   * parent to build layout params from, and the caller decides where to place the view.
   */
  @NonNull
  public static ActivityOrderDetailSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityOrderDetailSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent without adding the view. It also makes inflate return the layout's own root instead
    // of parent, and that root is what bind must search.
    View root = inflater.inflate(R.layout.activity_order_detail_success, parent, false);
    // The view is added before bind runs. If a child is then found missing, the exception is
    // thrown while the view is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if cv_drama and img_back exist but iv_image does not, the block is left at the third
   * check with id equal to R.id.iv_image, and the exception names that entry.
   */
  @NonNull
  public static ActivityOrderDetailSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so after a break id holds exactly the failed one. The
    // return inside the block means the lines after it run only on failure.
    missingId: {
      id = R.id.cv_drama;
      // findChildViewById searches below rootView, and the result takes the local variable's type.
      // A view with this id but a different class therefore fails with ClassCastException rather
      // than returning null.
      CardView cvDrama = ViewBindings.findChildViewById(rootView, id);
      if (cvDrama == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.ll_member;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_pay_time;
      LinearLayout llPayTime = ViewBindings.findChildViewById(rootView, id);
      if (llPayTime == null) {
        break missingId;
      }

      id = R.id.rl_drama;
      RelativeLayout rlDrama = ViewBindings.findChildViewById(rootView, id);
      if (rlDrama == null) {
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

      id = R.id.tv_custom_day;
      TextView tvCustomDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDay == null) {
        break missingId;
      }

      id = R.id.tv_drama_pay;
      TextView tvDramaPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaPay == null) {
        break missingId;
      }

      id = R.id.tv_drama_title;
      TextView tvDramaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_describe;
      TextView tvMemberDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDescribe == null) {
        break missingId;
      }

      id = R.id.tv_member_pay;
      TextView tvMemberPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPay == null) {
        break missingId;
      }

      id = R.id.tv_member_title;
      TextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      id = R.id.tv_odd_numbers;
      TextView tvOddNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvOddNumbers == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_account;
      TextView tvPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAccount == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      // This line is reached only when all twenty-four lookups succeeded, so every argument is
      // non-null.
      return new ActivityOrderDetailSuccessBinding((LinearLayout) rootView, cvDrama, imgBack,
          ivImage, ivImageDrama, ivImageMember, llMember, llOrder, llPayTime, rlDrama,
          rlMemberImage, rlVideoImage, tvCustomDay, tvDramaPay, tvDramaTitle, tvMemberDescribe,
          tvMemberPay, tvMemberTitle, tvOddNumbers, tvOrderNumber, tvOrderState, tvOrderTime,
          tvPayAccount, tvPayMethod, tvPayTime);
    }
    // getResourceName turns the numeric id back into a package:type/entry name for the message. It
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // With tv_pay_time missing, for example, the message is the fixed prefix followed by a name
    // ending in id/tv_pay_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
