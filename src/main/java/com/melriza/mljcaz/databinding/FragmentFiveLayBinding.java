/*
 * Binds the inflated fragment_five_lay layout to thirty typed, final view references: a
 * FrameLayout, three ImageViews, four LinearLayouts, five RelativeLayouts, three SeekBars, a
 * SwipeRefreshLayout and thirteen TextViews. Both inflate overloads delegate to bind, which looks
 * each id up beneath the root and either builds the object or throws. Every field is therefore
 * non-null once construction succeeds. The views belong to the inflated tree; the binding only
 * keeps references and has no state of its own beyond them.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class FragmentFiveLayBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot(). It is not among the thirty
   * looked-up children, because the lookup skips the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a FrameLayout, so the view with fra_banner in the layout must be a FrameLayout or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout fraBanner;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final LinearLayout linAdTimes;

  @NonNull
  public final LinearLayout linCelss;

  @NonNull
  public final LinearLayout linSign;

  @NonNull
  public final LinearLayout linTop;

  /**
   * Five RelativeLayout children; they are descendants of the root and distinct from it.
   */
  @NonNull
  public final RelativeLayout relAboutUs;

  @NonNull
  public final RelativeLayout relAccount;

  @NonNull
  public final RelativeLayout relBanner;

  @NonNull
  public final RelativeLayout relMsg;

  @NonNull
  public final RelativeLayout relRequest;

  /**
   * The three SeekBars are bound like any other view; this class sets no listener, progress or
   * range on them.
   */
  @NonNull
  public final SeekBar seekbarAds;

  @NonNull
  public final SeekBar seekbarSign;

  @NonNull
  public final SeekBar seekbarVideos;

  /**
   * Comes from the androidx swiperefreshlayout library; its type is checked only when bind assigns
   * it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLy;

  /**
   * Thirteen TextView fields follow; the class itself writes no text to them.
   */
  @NonNull
  public final TextView txAdTimes;

  @NonNull
  public final TextView txAdsAll;

  @NonNull
  public final TextView txAdsDo;

  @NonNull
  public final TextView txClass;

  @NonNull
  public final TextView txLevelNum;

  @NonNull
  public final TextView txLevelUp;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txSignAll;

  @NonNull
  public final TextView txSignBtn;

  @NonNull
  public final TextView txSignDo;

  @NonNull
  public final TextView txSignLevel;

  @NonNull
  public final TextView txVideoAll;

  @NonNull
  public final TextView txVideoDo;

  /**
   * Private constructor, reached only from bind. It takes thirty-one views in a fixed order, and
   * long runs of parameters share a type, such as the thirteen TextViews at the end. Swapped
   * arguments would therefore compile and bind views to the wrong fields.
   */
  private FragmentFiveLayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fraBanner, @NonNull ImageView imgIcon, @NonNull ImageView imgPost,
      @NonNull ImageView imgSetting, @NonNull LinearLayout linAdTimes,
      @NonNull LinearLayout linCelss, @NonNull LinearLayout linSign, @NonNull LinearLayout linTop,
      @NonNull RelativeLayout relAboutUs, @NonNull RelativeLayout relAccount,
      @NonNull RelativeLayout relBanner, @NonNull RelativeLayout relMsg,
      @NonNull RelativeLayout relRequest, @NonNull SeekBar seekbarAds,
      @NonNull SeekBar seekbarSign, @NonNull SeekBar seekbarVideos,
      @NonNull SwipeRefreshLayout swipeLy, @NonNull TextView txAdTimes, @NonNull TextView txAdsAll,
      @NonNull TextView txAdsDo, @NonNull TextView txClass, @NonNull TextView txLevelNum,
      @NonNull TextView txLevelUp, @NonNull TextView txName, @NonNull TextView txSignAll,
      @NonNull TextView txSignBtn, @NonNull TextView txSignDo, @NonNull TextView txSignLevel,
      @NonNull TextView txVideoAll, @NonNull TextView txVideoDo) {
    // Plain assignments only; no view is inspected or changed here.
    this.rootView = rootView;
    this.fraBanner = fraBanner;
    this.imgIcon = imgIcon;
    this.imgPost = imgPost;
    this.imgSetting = imgSetting;
    this.linAdTimes = linAdTimes;
    this.linCelss = linCelss;
    this.linSign = linSign;
    this.linTop = linTop;
    this.relAboutUs = relAboutUs;
    this.relAccount = relAccount;
    this.relBanner = relBanner;
    this.relMsg = relMsg;
    this.relRequest = relRequest;
    this.seekbarAds = seekbarAds;
    this.seekbarSign = seekbarSign;
    this.seekbarVideos = seekbarVideos;
    this.swipeLy = swipeLy;
    this.txAdTimes = txAdTimes;
    this.txAdsAll = txAdsAll;
    this.txAdsDo = txAdsDo;
    this.txClass = txClass;
    this.txLevelNum = txLevelNum;
    this.txLevelUp = txLevelUp;
    this.txName = txName;
    this.txSignAll = txSignAll;
    this.txSignBtn = txSignBtn;
    this.txSignDo = txSignDo;
    this.txSignLevel = txSignLevel;
    this.txVideoAll = txVideoAll;
    this.txVideoDo = txVideoDo;
  }

  /**
   * Covariant override of ViewBinding.getRoot(), so callers get a RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is neither attached nor given layout
   * params generated from a parent.
   */
  @NonNull
  public static FragmentFiveLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiveLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the inflated root rather than the
    // parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_five_lay, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiveLayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed.
    missingId: {
      // Lookups run in the same order as the constructor parameters, so the first absent id in
      // this sequence is the one reported, even if several are missing.
      id = R.id.fra_banner;
      FrameLayout fraBanner = ViewBindings.findChildViewById(rootView, id);
      if (fraBanner == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_post;
      ImageView imgPost = ViewBindings.findChildViewById(rootView, id);
      if (imgPost == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.lin_ad_times;
      LinearLayout linAdTimes = ViewBindings.findChildViewById(rootView, id);
      if (linAdTimes == null) {
        break missingId;
      }

      id = R.id.lin_celss;
      LinearLayout linCelss = ViewBindings.findChildViewById(rootView, id);
      if (linCelss == null) {
        break missingId;
      }

      id = R.id.lin_sign;
      LinearLayout linSign = ViewBindings.findChildViewById(rootView, id);
      if (linSign == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.rel_about_us;
      RelativeLayout relAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (relAboutUs == null) {
        break missingId;
      }

      id = R.id.rel_account;
      RelativeLayout relAccount = ViewBindings.findChildViewById(rootView, id);
      if (relAccount == null) {
        break missingId;
      }

      id = R.id.rel_banner;
      RelativeLayout relBanner = ViewBindings.findChildViewById(rootView, id);
      if (relBanner == null) {
        break missingId;
      }

      id = R.id.rel_msg;
      RelativeLayout relMsg = ViewBindings.findChildViewById(rootView, id);
      if (relMsg == null) {
        break missingId;
      }

      id = R.id.rel_request;
      RelativeLayout relRequest = ViewBindings.findChildViewById(rootView, id);
      if (relRequest == null) {
        break missingId;
      }

      // Generic lookup: the returned view is cast to SeekBar on assignment. A view of another
      // class under this id throws ClassCastException instead of breaking to the error path.
      id = R.id.seekbar_ads;
      SeekBar seekbarAds = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAds == null) {
        break missingId;
      }

      id = R.id.seekbar_sign;
      SeekBar seekbarSign = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSign == null) {
        break missingId;
      }

      id = R.id.seekbar_videos;
      SeekBar seekbarVideos = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVideos == null) {
        break missingId;
      }

      // Null here means no descendant has swipe_ly; a view that exists but is not a
      // SwipeRefreshLayout fails with ClassCastException instead.
      id = R.id.swipe_ly;
      SwipeRefreshLayout swipeLy = ViewBindings.findChildViewById(rootView, id);
      if (swipeLy == null) {
        break missingId;
      }

      id = R.id.tx_ad_times;
      TextView txAdTimes = ViewBindings.findChildViewById(rootView, id);
      if (txAdTimes == null) {
        break missingId;
      }

      id = R.id.tx_ads_all;
      TextView txAdsAll = ViewBindings.findChildViewById(rootView, id);
      if (txAdsAll == null) {
        break missingId;
      }

      id = R.id.tx_ads_do;
      TextView txAdsDo = ViewBindings.findChildViewById(rootView, id);
      if (txAdsDo == null) {
        break missingId;
      }

      id = R.id.tx_class;
      TextView txClass = ViewBindings.findChildViewById(rootView, id);
      if (txClass == null) {
        break missingId;
      }

      id = R.id.tx_level_num;
      TextView txLevelNum = ViewBindings.findChildViewById(rootView, id);
      if (txLevelNum == null) {
        break missingId;
      }

      id = R.id.tx_level_up;
      TextView txLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (txLevelUp == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      // Example: on a layout lacking only tx_name, the twenty-three earlier lookups succeed, id is
      // set to R.id.tx_name, its lookup returns null, and the break leaves that id for the
      // message.
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_sign_all;
      TextView txSignAll = ViewBindings.findChildViewById(rootView, id);
      if (txSignAll == null) {
        break missingId;
      }

      id = R.id.tx_sign_btn;
      TextView txSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (txSignBtn == null) {
        break missingId;
      }

      id = R.id.tx_sign_do;
      TextView txSignDo = ViewBindings.findChildViewById(rootView, id);
      if (txSignDo == null) {
        break missingId;
      }

      id = R.id.tx_sign_level;
      TextView txSignLevel = ViewBindings.findChildViewById(rootView, id);
      if (txSignLevel == null) {
        break missingId;
      }

      id = R.id.tx_video_all;
      TextView txVideoAll = ViewBindings.findChildViewById(rootView, id);
      if (txVideoAll == null) {
        break missingId;
      }

      // Last lookup; passing it means all thirty children are present.
      id = R.id.tx_video_do;
      TextView txVideoDo = ViewBindings.findChildViewById(rootView, id);
      if (txVideoDo == null) {
        break missingId;
      }

      // Arguments mirror the constructor's order one-for-one; the root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentFiveLayBinding((RelativeLayout) rootView, fraBanner, imgIcon, imgPost,
          imgSetting, linAdTimes, linCelss, linSign, linTop, relAboutUs, relAccount, relBanner,
          relMsg, relRequest, seekbarAds, seekbarSign, seekbarVideos, swipeLy, txAdTimes, txAdsAll,
          txAdsDo, txClass, txLevelNum, txLevelUp, txName, txSignAll, txSignBtn, txSignDo,
          txSignLevel, txVideoAll, txVideoDo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, and throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type callers see for a missing view, with the resource
    // name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
