/*
 * Binds the activity_order_detail_pay layout to thirty-seven typed fields plus its RelativeLayout
 * root, letting screen code set texts, images and checkbox states directly. inflate creates the
 * tree and hands it to bind, and bind can also wrap a tree obtained elsewhere. bind looks up each
 * child in ascending order of resource name and builds the object only when every lookup has
 * succeeded, so no instance exists with a field unset. A failed lookup stops the sequence at once
 * and becomes a NullPointerException naming that view's resource. Every field is final, so one
 * instance serves exactly one inflated tree for its lifetime.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityOrderDetailPayBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind casts the inflated root to RelativeLayout, so changing the
   * layout's top element type breaks binding with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two CheckBox fields are separate views with no grouping here, so any exclusive selection
   * between them must be handled by the code that uses this binding.
   */
  @NonNull
  public final CheckBox cbPayWx;

  @NonNull
  public final CheckBox cbPayZfb;

  /**
   * CardView comes from the androidx cardview library, so that dependency must be on the classpath
   * for this class to load.
   */
  @NonNull
  public final CardView cvDrama;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgWxSel;

  @NonNull
  public final ImageView imgZfbSel;

  @NonNull
  public final ImageView ivImageDrama;

  @NonNull
  public final ImageView ivImageIcon;

  @NonNull
  public final ImageView ivImageMember;

  /**
   * Eight LinearLayout containers follow; each must exist in the layout, since bind rejects the
   * whole tree if any one is absent, even when the screen keeps it hidden.
   */
  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPayMode;

  @NonNull
  public final LinearLayout llPayOrderState;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llWxPay;

  @NonNull
  public final LinearLayout llZfbPay;

  @NonNull
  public final RelativeLayout rlDrama;

  @NonNull
  public final RelativeLayout rlMemberImage;

  @NonNull
  public final RelativeLayout rlOrderTitle;

  @NonNull
  public final RelativeLayout rlVideoImage;

  /**
   * Sixteen consecutive TextView fields start here; because they share one type, a swapped pair in
   * the constructor or in bind's argument list still compiles but shows text in the wrong place.
   */
  @NonNull
  public final TextView tvConfirmPay;

  @NonNull
  public final TextView tvCustomDay;

  @NonNull
  public final TextView tvDramaPay;

  @NonNull
  public final TextView tvDramaTitle;

  @NonNull
  public final TextView tvHint;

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
  public final TextView tvOrderPayTime;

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

  private ActivityOrderDetailPayBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbPayWx, @NonNull CheckBox cbPayZfb, @NonNull CardView cvDrama,
      @NonNull ImageView imgBack, @NonNull ImageView imgWxSel, @NonNull ImageView imgZfbSel,
      @NonNull ImageView ivImageDrama, @NonNull ImageView ivImageIcon,
      @NonNull ImageView ivImageMember, @NonNull LinearLayout llMember,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llPay, @NonNull LinearLayout llPayMode,
      @NonNull LinearLayout llPayOrderState, @NonNull LinearLayout llPayTime,
      @NonNull LinearLayout llWxPay, @NonNull LinearLayout llZfbPay,
      @NonNull RelativeLayout rlDrama, @NonNull RelativeLayout rlMemberImage,
      @NonNull RelativeLayout rlOrderTitle, @NonNull RelativeLayout rlVideoImage,
      @NonNull TextView tvConfirmPay, @NonNull TextView tvCustomDay, @NonNull TextView tvDramaPay,
      @NonNull TextView tvDramaTitle, @NonNull TextView tvHint, @NonNull TextView tvMemberDescribe,
      @NonNull TextView tvMemberPay, @NonNull TextView tvMemberTitle,
      @NonNull TextView tvOddNumbers, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderPayTime, @NonNull TextView tvOrderState,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPayAccount,
      @NonNull TextView tvPayMethod, @NonNull TextView tvPayTime) {
    this.rootView = rootView;
    this.cbPayWx = cbPayWx;
    this.cbPayZfb = cbPayZfb;
    this.cvDrama = cvDrama;
    this.imgBack = imgBack;
    this.imgWxSel = imgWxSel;
    this.imgZfbSel = imgZfbSel;
    this.ivImageDrama = ivImageDrama;
    this.ivImageIcon = ivImageIcon;
    this.ivImageMember = ivImageMember;
    this.llMember = llMember;
    this.llOrder = llOrder;
    this.llPay = llPay;
    this.llPayMode = llPayMode;
    this.llPayOrderState = llPayOrderState;
    this.llPayTime = llPayTime;
    this.llWxPay = llWxPay;
    this.llZfbPay = llZfbPay;
    this.rlDrama = rlDrama;
    this.rlMemberImage = rlMemberImage;
    this.rlOrderTitle = rlOrderTitle;
    this.rlVideoImage = rlVideoImage;
    this.tvConfirmPay = tvConfirmPay;
    this.tvCustomDay = tvCustomDay;
    this.tvDramaPay = tvDramaPay;
    this.tvDramaTitle = tvDramaTitle;
    this.tvHint = tvHint;
    this.tvMemberDescribe = tvMemberDescribe;
    this.tvMemberPay = tvMemberPay;
    this.tvMemberTitle = tvMemberTitle;
    this.tvOddNumbers = tvOddNumbers;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPayTime = tvOrderPayTime;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvPayAccount = tvPayAccount;
    this.tvPayMethod = tvPayMethod;
    this.tvPayTime = tvPayTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no container layout params and is left unattached,
   * which suits a whole activity content view.
   */
  @NonNull
  public static ActivityOrderDetailPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; attachToRoot
    // stays false so the returned view is this layout's root, which bind requires, rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_order_detail_pay, parent, false);
    // Attaching happens separately and only on request; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailPayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Each block first stores the ID in id, then looks it up, then breaks on null, so after a
    // break id names exactly the view that failed. The checks run in ascending order of resource
    // name, from cb_pay_wx to tv_pay_time; if both ll_pay and tv_hint are missing, ll_pay is
    // reported because it comes first, and tv_hint is only reported once ll_pay exists.
    missingId: {
      id = R.id.cb_pay_wx;
      CheckBox cbPayWx = ViewBindings.findChildViewById(rootView, id);
      if (cbPayWx == null) {
        break missingId;
      }

      id = R.id.cb_pay_zfb;
      CheckBox cbPayZfb = ViewBindings.findChildViewById(rootView, id);
      if (cbPayZfb == null) {
        break missingId;
      }

      id = R.id.cv_drama;
      CardView cvDrama = ViewBindings.findChildViewById(rootView, id);
      if (cvDrama == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_wx_sel;
      ImageView imgWxSel = ViewBindings.findChildViewById(rootView, id);
      if (imgWxSel == null) {
        break missingId;
      }

      id = R.id.img_zfb_sel;
      ImageView imgZfbSel = ViewBindings.findChildViewById(rootView, id);
      if (imgZfbSel == null) {
        break missingId;
      }

      id = R.id.iv_image_drama;
      ImageView ivImageDrama = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDrama == null) {
        break missingId;
      }

      id = R.id.iv_image_icon;
      ImageView ivImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivImageIcon == null) {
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

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_pay_mode;
      LinearLayout llPayMode = ViewBindings.findChildViewById(rootView, id);
      if (llPayMode == null) {
        break missingId;
      }

      id = R.id.ll_pay_order_state;
      LinearLayout llPayOrderState = ViewBindings.findChildViewById(rootView, id);
      if (llPayOrderState == null) {
        break missingId;
      }

      id = R.id.ll_pay_time;
      LinearLayout llPayTime = ViewBindings.findChildViewById(rootView, id);
      if (llPayTime == null) {
        break missingId;
      }

      id = R.id.ll_wx_pay;
      LinearLayout llWxPay = ViewBindings.findChildViewById(rootView, id);
      if (llWxPay == null) {
        break missingId;
      }

      id = R.id.ll_zfb_pay;
      LinearLayout llZfbPay = ViewBindings.findChildViewById(rootView, id);
      if (llZfbPay == null) {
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

      id = R.id.rl_order_title;
      RelativeLayout rlOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderTitle == null) {
        break missingId;
      }

      id = R.id.rl_video_image;
      RelativeLayout rlVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoImage == null) {
        break missingId;
      }

      // From here on every lookup targets a TextView; a view with one of these IDs but another
      // class fails at the typed assignment rather than returning null.
      id = R.id.tv_confirm_pay;
      TextView tvConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPay == null) {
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

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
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

      id = R.id.tv_order_pay_time;
      TextView tvOrderPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayTime == null) {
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

      // Reached only when all thirty-seven lookups returned non-null; the cast relies on the
      // inflated root being a RelativeLayout.
      return new ActivityOrderDetailPayBinding((RelativeLayout) rootView, cbPayWx, cbPayZfb,
          cvDrama, imgBack, imgWxSel, imgZfbSel, ivImageDrama, ivImageIcon, ivImageMember, llMember,
          llOrder, llPay, llPayMode, llPayOrderState, llPayTime, llWxPay, llZfbPay, rlDrama,
          rlMemberImage, rlOrderTitle, rlVideoImage, tvConfirmPay, tvCustomDay, tvDramaPay,
          tvDramaTitle, tvHint, tvMemberDescribe, tvMemberPay, tvMemberTitle, tvOddNumbers,
          tvOrderNumber, tvOrderPayTime, tvOrderState, tvOrderTime, tvPayAccount, tvPayMethod,
          tvPayTime);
    }
    // getResourceName expands the stored ID into its package:type/name form, so the exception
    // message shows which view the layout lacks instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
