/*
 * Holds typed references to the eleven child views of the guide_1_lay layout, whose root is a
 * RelativeLayout. The inflate overloads inflate the layout and hand the root to bind. bind looks
 * up each id in a fixed order and throws on the first one that is absent. Otherwise it fills the
 * final fields once through the private constructor.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

/**
 * Created only through bind, so a binding always has every field set.
 */
public final class Guide1LayBinding implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot; it is a separate view from relRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPoint;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final RelativeLayout relMoneyNum;

  @NonNull
  public final RelativeLayout relPic;

  /**
   * Found by searching beneath the root, so rel_root belongs to a view inside the layout, not to
   * the root held in rootView.
   */
  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TextView tvCashPacket;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvPakeTxt;

  @NonNull
  public final TextView txAddCash;

  @NonNull
  public final TextView txAddGold;

  /**
   * Called only by bind after all eleven lookups returned views, so no argument is null.
   */
  private Guide1LayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgPoint, @NonNull ImageView logoImg,
      @NonNull RelativeLayout relMoneyNum, @NonNull RelativeLayout relPic,
      @NonNull RelativeLayout relRoot, @NonNull TextView tvCashPacket, @NonNull TextView tvGold,
      @NonNull TextView tvPakeTxt, @NonNull TextView txAddCash, @NonNull TextView txAddGold) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgPoint = imgPoint;
    this.logoImg = logoImg;
    this.relMoneyNum = relMoneyNum;
    this.relPic = relPic;
    this.relRoot = relRoot;
    this.tvCashPacket = tvCashPacket;
    this.tvGold = tvGold;
    this.tvPakeTxt = tvPakeTxt;
    this.txAddCash = txAddCash;
    this.txAddGold = txAddGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container layout params and
   * the root stays detached.
   */
  @NonNull
  public static Guide1LayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Guide1LayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root. The parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.guide_1_lay, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Guide1LayBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it holds the missing view's id when the block is left by a break.
    int id;
    // The first null lookup breaks out and skips the return. With both img_point and tv_gold
    // missing, img_point is reported because it is checked earlier.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_point;
      ImageView imgPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.rel_money_num;
      RelativeLayout relMoneyNum = ViewBindings.findChildViewById(rootView, id);
      if (relMoneyNum == null) {
        break missingId;
      }

      id = R.id.rel_pic;
      RelativeLayout relPic = ViewBindings.findChildViewById(rootView, id);
      if (relPic == null) {
        break missingId;
      }

      id = R.id.rel_root;
      RelativeLayout relRoot = ViewBindings.findChildViewById(rootView, id);
      if (relRoot == null) {
        break missingId;
      }

      id = R.id.tv_cash_packet;
      TextView tvCashPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvCashPacket == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_pake_txt;
      TextView tvPakeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPakeTxt == null) {
        break missingId;
      }

      id = R.id.tx_add_cash;
      TextView txAddCash = ViewBindings.findChildViewById(rootView, id);
      if (txAddCash == null) {
        break missingId;
      }

      id = R.id.tx_add_gold;
      TextView txAddGold = ViewBindings.findChildViewById(rootView, id);
      if (txAddGold == null) {
        break missingId;
      }

      // All lookups succeeded by now. The cast still fails with ClassCastException if the root is
      // not a RelativeLayout.
      return new Guide1LayBinding((RelativeLayout) rootView, imgClose, imgPoint, logoImg,
          relMoneyNum, relPic, relRoot, tvCashPacket, tvGold, tvPakeTxt, txAddCash, txAddGold);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view at bind time, instead of leaving a null field to fail at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
