/*
 * Holds typed references to the views of the tabfragment_mine layout, so callers avoid repeated id
 * lookups. Both inflate overloads build the view tree and hand its root to bind. bind looks up 31
 * child views by id in a fixed order and passes them, with the root, to the private constructor.
 * Every field is final and assigned once, so a binding always reflects the one tree it was built
 * from. Because a missing view makes bind throw, no instance ever has a null field.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout's fields.
 */
public final class TabfragmentMineBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind fills it by casting the bound view to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fraBanner;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView ivLevelFrame;

  @NonNull
  public final LinearLayout linActivity;

  @NonNull
  public final LinearLayout linCollectList;

  @NonNull
  public final LinearLayout linCustomer;

  @NonNull
  public final LinearLayout linHistory;

  @NonNull
  public final LinearLayout linListNo;

  @NonNull
  public final LinearLayout linOrder;

  /**
   * Found as a descendant of the root like every other field here; it is not the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLay;

  @NonNull
  public final RelativeLayout relBanner;

  @NonNull
  public final RelativeLayout relCash;

  @NonNull
  public final RelativeLayout relGold;

  @NonNull
  public final RelativeLayout relHistoryList;

  @NonNull
  public final RelativeLayout relMsg;

  @NonNull
  public final RelativeLayout relVip;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvCashAll;

  @NonNull
  public final TextView tvGoldAll;

  @NonNull
  public final TextView tvMyBox;

  @NonNull
  public final TextView tvWxWithdrawal;

  @NonNull
  public final TextView txCashNum;

  @NonNull
  public final TextView txGoldNum;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txUserID;

  @NonNull
  public final TextView txVipBtn;

  @NonNull
  public final TextView txVipBtnPast;

  @NonNull
  public final TextView txVipEntime;

  @NonNull
  public final TextView txVipEntimePast;

  @NonNull
  public final TextView txVipPay;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor stores them without any checks of its own.
   */
  private TabfragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fraBanner,
      @NonNull ImageView imgIcon, @NonNull ImageView imgSetting, @NonNull ImageView ivLevelFrame,
      @NonNull LinearLayout linActivity, @NonNull LinearLayout linCollectList,
      @NonNull LinearLayout linCustomer, @NonNull LinearLayout linHistory,
      @NonNull LinearLayout linListNo, @NonNull LinearLayout linOrder,
      @NonNull SwipeRefreshLayout refreshLay, @NonNull RelativeLayout relBanner,
      @NonNull RelativeLayout relCash, @NonNull RelativeLayout relGold,
      @NonNull RelativeLayout relHistoryList, @NonNull RelativeLayout relMsg,
      @NonNull RelativeLayout relVip, @NonNull RelativeLayout rlHead, @NonNull TextView tvCashAll,
      @NonNull TextView tvGoldAll, @NonNull TextView tvMyBox, @NonNull TextView tvWxWithdrawal,
      @NonNull TextView txCashNum, @NonNull TextView txGoldNum, @NonNull TextView txName,
      @NonNull TextView txUserID, @NonNull TextView txVipBtn, @NonNull TextView txVipBtnPast,
      @NonNull TextView txVipEntime, @NonNull TextView txVipEntimePast,
      @NonNull TextView txVipPay) {
    this.rootView = rootView;
    this.fraBanner = fraBanner;
    this.imgIcon = imgIcon;
    this.imgSetting = imgSetting;
    this.ivLevelFrame = ivLevelFrame;
    this.linActivity = linActivity;
    this.linCollectList = linCollectList;
    this.linCustomer = linCustomer;
    this.linHistory = linHistory;
    this.linListNo = linListNo;
    this.linOrder = linOrder;
    this.refreshLay = refreshLay;
    this.relBanner = relBanner;
    this.relCash = relCash;
    this.relGold = relGold;
    this.relHistoryList = relHistoryList;
    this.relMsg = relMsg;
    this.relVip = relVip;
    this.rlHead = rlHead;
    this.tvCashAll = tvCashAll;
    this.tvGoldAll = tvGoldAll;
    this.tvMyBox = tvMyBox;
    this.tvWxWithdrawal = tvWxWithdrawal;
    this.txCashNum = txCashNum;
    this.txGoldNum = txGoldNum;
    this.txName = txName;
    this.txUserID = txUserID;
    this.txVipBtn = txVipBtn;
    this.txVipBtnPast = txVipBtnPast;
    this.txVipEntime = txVipEntime;
    this.txVipEntimePast = txVipEntimePast;
    this.txVipPay = txVipPay;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, narrowing the ViewBinding return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no container to build
   * LayoutParams from, and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static TabfragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static TabfragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the
    // parent's type without attaching. A true flag would make inflate return parent instead of the
    // new root, and bind would then search the wrong tree; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.tabfragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child id is missing, bind throws before anything is returned, even though the view may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every required id, including one inflated elsewhere.
   * rootView must itself be a RelativeLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static TabfragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the same order as the constructor's parameters, and only the first missing
    // one is reported. For example, with img_icon and tx_name both absent, the break at img_icon
    // leaves id on that value, tx_name is never searched, and the message names img_icon.
    missingId: {
      id = R.id.fra_banner;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      // Its generic result is cast to FrameLayout on assignment, so a view with this id but
      // another class throws ClassCastException instead of reaching the null check.
      FrameLayout fraBanner = ViewBindings.findChildViewById(rootView, id);
      if (fraBanner == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.iv_level_frame;
      ImageView ivLevelFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelFrame == null) {
        break missingId;
      }

      id = R.id.lin_activity;
      LinearLayout linActivity = ViewBindings.findChildViewById(rootView, id);
      if (linActivity == null) {
        break missingId;
      }

      id = R.id.lin_collect_list;
      LinearLayout linCollectList = ViewBindings.findChildViewById(rootView, id);
      if (linCollectList == null) {
        break missingId;
      }

      id = R.id.lin_customer;
      LinearLayout linCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linCustomer == null) {
        break missingId;
      }

      id = R.id.lin_history;
      LinearLayout linHistory = ViewBindings.findChildViewById(rootView, id);
      if (linHistory == null) {
        break missingId;
      }

      id = R.id.lin_list_no;
      LinearLayout linListNo = ViewBindings.findChildViewById(rootView, id);
      if (linListNo == null) {
        break missingId;
      }

      id = R.id.lin_order;
      LinearLayout linOrder = ViewBindings.findChildViewById(rootView, id);
      if (linOrder == null) {
        break missingId;
      }

      id = R.id.refresh_lay;
      // SwipeRefreshLayout is an AndroidX class, not an android.widget one, so the view with this
      // id must be that class for the assignment cast to pass.
      SwipeRefreshLayout refreshLay = ViewBindings.findChildViewById(rootView, id);
      if (refreshLay == null) {
        break missingId;
      }

      id = R.id.rel_banner;
      RelativeLayout relBanner = ViewBindings.findChildViewById(rootView, id);
      if (relBanner == null) {
        break missingId;
      }

      id = R.id.rel_cash;
      RelativeLayout relCash = ViewBindings.findChildViewById(rootView, id);
      if (relCash == null) {
        break missingId;
      }

      id = R.id.rel_gold;
      RelativeLayout relGold = ViewBindings.findChildViewById(rootView, id);
      if (relGold == null) {
        break missingId;
      }

      id = R.id.rel_history_list;
      RelativeLayout relHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (relHistoryList == null) {
        break missingId;
      }

      id = R.id.rel_msg;
      RelativeLayout relMsg = ViewBindings.findChildViewById(rootView, id);
      if (relMsg == null) {
        break missingId;
      }

      id = R.id.rel_vip;
      RelativeLayout relVip = ViewBindings.findChildViewById(rootView, id);
      if (relVip == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_cash_all;
      TextView tvCashAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAll == null) {
        break missingId;
      }

      id = R.id.tv_gold_all;
      TextView tvGoldAll = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldAll == null) {
        break missingId;
      }

      id = R.id.tv_my_box;
      TextView tvMyBox = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBox == null) {
        break missingId;
      }

      id = R.id.tv_wx_withdrawal;
      TextView tvWxWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWxWithdrawal == null) {
        break missingId;
      }

      id = R.id.tx_cashNum;
      TextView txCashNum = ViewBindings.findChildViewById(rootView, id);
      if (txCashNum == null) {
        break missingId;
      }

      id = R.id.tx_goldNum;
      TextView txGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (txGoldNum == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_userID;
      TextView txUserID = ViewBindings.findChildViewById(rootView, id);
      if (txUserID == null) {
        break missingId;
      }

      id = R.id.tx_vip_btn;
      TextView txVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (txVipBtn == null) {
        break missingId;
      }

      id = R.id.tx_vip_btn_past;
      TextView txVipBtnPast = ViewBindings.findChildViewById(rootView, id);
      if (txVipBtnPast == null) {
        break missingId;
      }

      id = R.id.tx_vip_entime;
      TextView txVipEntime = ViewBindings.findChildViewById(rootView, id);
      if (txVipEntime == null) {
        break missingId;
      }

      id = R.id.tx_vip_entime_past;
      TextView txVipEntimePast = ViewBindings.findChildViewById(rootView, id);
      if (txVipEntimePast == null) {
        break missingId;
      }

      id = R.id.tx_vipPay;
      TextView txVipPay = ViewBindings.findChildViewById(rootView, id);
      if (txVipPay == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded, so every constructor argument is non-null
      // here; the RelativeLayout cast is the last check that can fail.
      return new TabfragmentMineBinding((RelativeLayout) rootView, fraBanner, imgIcon, imgSetting,
          ivLevelFrame, linActivity, linCollectList, linCustomer, linHistory, linListNo, linOrder,
          refreshLay, relBanner, relCash, relGold, relHistoryList, relMsg, relVip, rlHead,
          tvCashAll, tvGoldAll, tvMyBox, tvWxWithdrawal, txCashNum, txGoldNum, txName, txUserID,
          txVipBtn, txVipBtnPast, txVipEntime, txVipEntimePast, txVipPay);
    }
    // Runs only after a break, when id still names the view that was not found. getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, but a layout lacking this id fails
    // here at bind time rather than on later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
