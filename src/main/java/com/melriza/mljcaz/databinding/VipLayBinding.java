/*
 * Binds the vip_lay layout, exposing thirteen views under a RelativeLayout root: five ImageViews,
 * a LinearLayout, a RecyclerView, three nested RelativeLayouts and three TextViews. inflate builds
 * the tree and hands it to bind. bind resolves each id in declaration order and calls the private
 * constructor only after all thirteen are found. The binding keeps no state beyond these final
 * references and sets no adapter, listener or text itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class VipLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPayWx;

  @NonNull
  public final ImageView imgPayZfb;

  @NonNull
  public final ImageView imgWxSel;

  @NonNull
  public final ImageView imgZfbSel;

  /**
   * Prefixes follow the ids, not the view types: ll_member_list is this LinearLayout, while
   * rl_member_list below is the RecyclerView.
   */
  @NonNull
  public final LinearLayout llMemberList;

  /**
   * The view under rl_member_list must be an androidx RecyclerView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rlMemberList;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWxPay;

  @NonNull
  public final RelativeLayout rlZfbPay;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txPay;

  /**
   * Comes from id tx_vipAgreement, which already mixes cases; only the underscore part is
   * converted, giving txVipAgreement.
   */
  @NonNull
  public final TextView txVipAgreement;

  /**
   * Private; only bind reaches it, after verifying that every one of the thirteen arguments is
   * non-null.
   */
  private VipLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgPayWx, @NonNull ImageView imgPayZfb, @NonNull ImageView imgWxSel,
      @NonNull ImageView imgZfbSel, @NonNull LinearLayout llMemberList,
      @NonNull RecyclerView rlMemberList, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlWxPay, @NonNull RelativeLayout rlZfbPay, @NonNull TextView txName,
      @NonNull TextView txPay, @NonNull TextView txVipAgreement) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgPayWx = imgPayWx;
    this.imgPayZfb = imgPayZfb;
    this.imgWxSel = imgWxSel;
    this.imgZfbSel = imgZfbSel;
    this.llMemberList = llMemberList;
    this.rlMemberList = rlMemberList;
    this.rlTitle = rlTitle;
    this.rlWxPay = rlWxPay;
    this.rlZfbPay = rlZfbPay;
    this.txName = txName;
    this.txPay = txPay;
    this.txVipAgreement = txVipAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only for LayoutParams, and the root is attached solely through
   * addView. attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static VipLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on a break it names the missing view. If img_close
    // through img_zfb_sel all exist but ll_member_list does not, id is R.id.ll_member_list and the
    // remaining seven ids go unchecked.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_pay_wx;
      ImageView imgPayWx = ViewBindings.findChildViewById(rootView, id);
      if (imgPayWx == null) {
        break missingId;
      }

      id = R.id.img_pay_zfb;
      ImageView imgPayZfb = ViewBindings.findChildViewById(rootView, id);
      if (imgPayZfb == null) {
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

      id = R.id.ll_member_list;
      LinearLayout llMemberList = ViewBindings.findChildViewById(rootView, id);
      if (llMemberList == null) {
        break missingId;
      }

      id = R.id.rl_member_list;
      RecyclerView rlMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rlMemberList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_wx_pay;
      RelativeLayout rlWxPay = ViewBindings.findChildViewById(rootView, id);
      if (rlWxPay == null) {
        break missingId;
      }

      id = R.id.rl_zfb_pay;
      RelativeLayout rlZfbPay = ViewBindings.findChildViewById(rootView, id);
      if (rlZfbPay == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_pay;
      TextView txPay = ViewBindings.findChildViewById(rootView, id);
      if (txPay == null) {
        break missingId;
      }

      // This id is spelled with a capital A, and R.id field names are case-sensitive, so the
      // layout id must match it exactly.
      id = R.id.tx_vipAgreement;
      TextView txVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txVipAgreement == null) {
        break missingId;
      }

      // Only reached once all thirteen views are found; the root cast throws ClassCastException if
      // the layout's top view is not a RelativeLayout.
      return new VipLayBinding((RelativeLayout) rootView, imgClose, imgPayWx, imgPayZfb, imgWxSel,
          imgZfbSel, llMemberList, rlMemberList, rlTitle, rlWxPay, rlZfbPay, txName, txPay,
          txVipAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
