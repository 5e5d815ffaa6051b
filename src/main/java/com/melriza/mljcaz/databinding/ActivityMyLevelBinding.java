/*
 * Binds the activity_my_level layout to 51 typed, final view fields plus a private root. inflate
 * creates the tree from that layout and passes its root to bind, and bind may also be called
 * directly on an existing tree. bind looks up every field's view by id in declaration order and
 * stops at the first absent one, throwing an exception that names it. Otherwise it passes all the
 * views to the private constructor, so a constructed binding never holds a null field. The root
 * must be a RelativeLayout, because bind casts it to that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class ActivityMyLevelBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; no public field here refers to it, so getRoot
   * is the only way to reach it through this binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup result that bind has
   * already checked for null, so callers may use them without null checks.
   */
  @NonNull
  public final FrameLayout fraBanner;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivLevelFrame;

  @NonNull
  public final ImageView ivLevelHead;

  @NonNull
  public final ImageView ivLevelLeft;

  @NonNull
  public final ImageView ivLevelRight;

  @NonNull
  public final ImageView ivTask1;

  /**
   * One of five LinearLayouts, llLevel1 to llLevel5, which bind looks up in ascending order; if
   * several are absent, the lowest-numbered one is named.
   */
  @NonNull
  public final LinearLayout llLevel1;

  @NonNull
  public final LinearLayout llLevel2;

  @NonNull
  public final LinearLayout llLevel3;

  @NonNull
  public final LinearLayout llLevel4;

  @NonNull
  public final LinearLayout llLevel5;

  /**
   * The five llTask fields are looked up right after the llLevel group. Their view types must
   * match, since a view of another class with the same id fails the assignment with
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final LinearLayout llTask1;

  @NonNull
  public final LinearLayout llTask2;

  @NonNull
  public final LinearLayout llTask3;

  @NonNull
  public final LinearLayout llTask4;

  @NonNull
  public final LinearLayout llTask5;

  /**
   * relBanner and fraBanner are separate required views with separate ids; bind looks up
   * fra_banner first and rel_banner much later, after the task rows.
   */
  @NonNull
  public final RelativeLayout relBanner;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final TextView tvBtn2;

  @NonNull
  public final TextView tvBtn3;

  @NonNull
  public final TextView tvBtn4;

  @NonNull
  public final TextView tvBtn5;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvLevel3;

  @NonNull
  public final TextView tvLevel4;

  @NonNull
  public final TextView tvLevel5;

  @NonNull
  public final TextView tvLevelEx1;

  @NonNull
  public final TextView tvLevelEx2;

  /**
   * Task titles come two per task for tasks 1 and 2 and four per task for tasks 3 to 5, sixteen
   * TextViews in all; each is required, so removing any from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvTask1Title1;

  @NonNull
  public final TextView tvTask1Title2;

  @NonNull
  public final TextView tvTask2Title1;

  @NonNull
  public final TextView tvTask2Title2;

  @NonNull
  public final TextView tvTask3Title1;

  @NonNull
  public final TextView tvTask3Title2;

  @NonNull
  public final TextView tvTask3Title3;

  @NonNull
  public final TextView tvTask3Title4;

  @NonNull
  public final TextView tvTask4Title1;

  @NonNull
  public final TextView tvTask4Title2;

  @NonNull
  public final TextView tvTask4Title3;

  @NonNull
  public final TextView tvTask4Title4;

  @NonNull
  public final TextView tvTask5Title1;

  @NonNull
  public final TextView tvTask5Title2;

  @NonNull
  public final TextView tvTask5Title3;

  @NonNull
  public final TextView tvTask5Title4;

  @NonNull
  public final TextView tvWithdrawalBenefits;

  /**
   * Typed as plain View, so any view class carrying view_line1 satisfies the lookup; only its
   * absence fails bind.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so instances come only from bind, which passes each argument after checking it is
   * non-null. The argument order must stay in step with the call in bind, because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityMyLevelBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fraBanner,
      @NonNull ImageView imgBack, @NonNull ImageView ivLevelFrame, @NonNull ImageView ivLevelHead,
      @NonNull ImageView ivLevelLeft, @NonNull ImageView ivLevelRight, @NonNull ImageView ivTask1,
      @NonNull LinearLayout llLevel1, @NonNull LinearLayout llLevel2,
      @NonNull LinearLayout llLevel3, @NonNull LinearLayout llLevel4,
      @NonNull LinearLayout llLevel5, @NonNull LinearLayout llTask1, @NonNull LinearLayout llTask2,
      @NonNull LinearLayout llTask3, @NonNull LinearLayout llTask4, @NonNull LinearLayout llTask5,
      @NonNull RelativeLayout relBanner, @NonNull RelativeLayout rlTitle, @NonNull TextView tvBtn1,
      @NonNull TextView tvBtn2, @NonNull TextView tvBtn3, @NonNull TextView tvBtn4,
      @NonNull TextView tvBtn5, @NonNull TextView tvExperience, @NonNull TextView tvLevel1,
      @NonNull TextView tvLevel2, @NonNull TextView tvLevel3, @NonNull TextView tvLevel4,
      @NonNull TextView tvLevel5, @NonNull TextView tvLevelEx1, @NonNull TextView tvLevelEx2,
      @NonNull TextView tvTask1Title1, @NonNull TextView tvTask1Title2,
      @NonNull TextView tvTask2Title1, @NonNull TextView tvTask2Title2,
      @NonNull TextView tvTask3Title1, @NonNull TextView tvTask3Title2,
      @NonNull TextView tvTask3Title3, @NonNull TextView tvTask3Title4,
      @NonNull TextView tvTask4Title1, @NonNull TextView tvTask4Title2,
      @NonNull TextView tvTask4Title3, @NonNull TextView tvTask4Title4,
      @NonNull TextView tvTask5Title1, @NonNull TextView tvTask5Title2,
      @NonNull TextView tvTask5Title3, @NonNull TextView tvTask5Title4,
      @NonNull TextView tvWithdrawalBenefits, @NonNull View viewLine1, @NonNull View viewLine2) {
    // Pure field assignment with no checks; the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.fraBanner = fraBanner;
    this.imgBack = imgBack;
    this.ivLevelFrame = ivLevelFrame;
    this.ivLevelHead = ivLevelHead;
    this.ivLevelLeft = ivLevelLeft;
    this.ivLevelRight = ivLevelRight;
    this.ivTask1 = ivTask1;
    this.llLevel1 = llLevel1;
    this.llLevel2 = llLevel2;
    this.llLevel3 = llLevel3;
    this.llLevel4 = llLevel4;
    this.llLevel5 = llLevel5;
    this.llTask1 = llTask1;
    this.llTask2 = llTask2;
    this.llTask3 = llTask3;
    this.llTask4 = llTask4;
    this.llTask5 = llTask5;
    this.relBanner = relBanner;
    this.rlTitle = rlTitle;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
    this.tvBtn3 = tvBtn3;
    this.tvBtn4 = tvBtn4;
    this.tvBtn5 = tvBtn5;
    this.tvExperience = tvExperience;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvLevel3 = tvLevel3;
    this.tvLevel4 = tvLevel4;
    this.tvLevel5 = tvLevel5;
    this.tvLevelEx1 = tvLevelEx1;
    this.tvLevelEx2 = tvLevelEx2;
    this.tvTask1Title1 = tvTask1Title1;
    this.tvTask1Title2 = tvTask1Title2;
    this.tvTask2Title1 = tvTask2Title1;
    this.tvTask2Title2 = tvTask2Title2;
    this.tvTask3Title1 = tvTask3Title1;
    this.tvTask3Title2 = tvTask3Title2;
    this.tvTask3Title3 = tvTask3Title3;
    this.tvTask3Title4 = tvTask3Title4;
    this.tvTask4Title1 = tvTask4Title1;
    this.tvTask4Title2 = tvTask4Title2;
    this.tvTask4Title3 = tvTask4Title3;
    this.tvTask4Title4 = tvTask4Title4;
    this.tvTask5Title1 = tvTask5Title1;
    this.tvTask5Title2 = tvTask5Title2;
    this.tvTask5Title3 = tvTask5Title3;
    this.tvTask5Title4 = tvTask5Title4;
    this.tvWithdrawalBenefits = tvWithdrawalBenefits;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * Returns the view bind was given, typed as RelativeLayout because bind already cast it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not applied and it
   * is attached nowhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityMyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root instead of parent,
    // which bind needs; a non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_my_level, parent, false);
    // Attaching is done by hand after inflation; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout and which contains every required id; it
   * inflates nothing and can be called on a tree built earlier.
   */
  @NonNull
  public static ActivityMyLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this labelled block.
    // The block itself ends in a return, so reaching the code after it always means a view was
    // absent.
    missingId: {
      id = R.id.fra_banner;
      FrameLayout fraBanner = ViewBindings.findChildViewById(rootView, id);
      if (fraBanner == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_level_frame;
      ImageView ivLevelFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelFrame == null) {
        break missingId;
      }

      id = R.id.iv_level_head;
      ImageView ivLevelHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelHead == null) {
        break missingId;
      }

      id = R.id.iv_level_left;
      ImageView ivLevelLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelLeft == null) {
        break missingId;
      }

      id = R.id.iv_level_right;
      ImageView ivLevelRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelRight == null) {
        break missingId;
      }

      // ivTask1 is the only ImageView tied to a task number; no ivTask2 to ivTask5 are looked up,
      // so bind requires just this one.
      id = R.id.iv_task1;
      ImageView ivTask1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTask1 == null) {
        break missingId;
      }

      id = R.id.ll_level1;
      LinearLayout llLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel1 == null) {
        break missingId;
      }

      id = R.id.ll_level2;
      LinearLayout llLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel2 == null) {
        break missingId;
      }

      id = R.id.ll_level3;
      LinearLayout llLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel3 == null) {
        break missingId;
      }

      id = R.id.ll_level4;
      LinearLayout llLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel4 == null) {
        break missingId;
      }

      id = R.id.ll_level5;
      LinearLayout llLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel5 == null) {
        break missingId;
      }

      id = R.id.ll_task1;
      LinearLayout llTask1 = ViewBindings.findChildViewById(rootView, id);
      if (llTask1 == null) {
        break missingId;
      }

      id = R.id.ll_task2;
      LinearLayout llTask2 = ViewBindings.findChildViewById(rootView, id);
      if (llTask2 == null) {
        break missingId;
      }

      id = R.id.ll_task3;
      LinearLayout llTask3 = ViewBindings.findChildViewById(rootView, id);
      if (llTask3 == null) {
        break missingId;
      }

      id = R.id.ll_task4;
      LinearLayout llTask4 = ViewBindings.findChildViewById(rootView, id);
      if (llTask4 == null) {
        break missingId;
      }

      id = R.id.ll_task5;
      LinearLayout llTask5 = ViewBindings.findChildViewById(rootView, id);
      if (llTask5 == null) {
        break missingId;
      }

      id = R.id.rel_banner;
      RelativeLayout relBanner = ViewBindings.findChildViewById(rootView, id);
      if (relBanner == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_btn1;
      TextView tvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn1 == null) {
        break missingId;
      }

      // Lookups follow field declaration order, which decides the message when several views are
      // missing: if both tv_btn2 and view_line2 are absent, the search stops at tv_btn2 and only
      // that id is reported.
      id = R.id.tv_btn2;
      TextView tvBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_btn3;
      TextView tvBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn3 == null) {
        break missingId;
      }

      id = R.id.tv_btn4;
      TextView tvBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn4 == null) {
        break missingId;
      }

      id = R.id.tv_btn5;
      TextView tvBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn5 == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_level1;
      TextView tvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_level2;
      TextView tvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_level3;
      TextView tvLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel3 == null) {
        break missingId;
      }

      id = R.id.tv_level4;
      TextView tvLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel4 == null) {
        break missingId;
      }

      id = R.id.tv_level5;
      TextView tvLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel5 == null) {
        break missingId;
      }

      id = R.id.tv_level_ex1;
      TextView tvLevelEx1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelEx1 == null) {
        break missingId;
      }

      id = R.id.tv_level_ex2;
      TextView tvLevelEx2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelEx2 == null) {
        break missingId;
      }

      // Sixteen task-title lookups follow, grouped by task and numbered by title within it. Adding
      // a title means a new field, a constructor parameter, a lookup here and an argument in the
      // constructor call, all kept in the same order.
      id = R.id.tv_task1_title1;
      TextView tvTask1Title1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask1Title1 == null) {
        break missingId;
      }

      id = R.id.tv_task1_title2;
      TextView tvTask1Title2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask1Title2 == null) {
        break missingId;
      }

      id = R.id.tv_task2_title1;
      TextView tvTask2Title1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask2Title1 == null) {
        break missingId;
      }

      id = R.id.tv_task2_title2;
      TextView tvTask2Title2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask2Title2 == null) {
        break missingId;
      }

      id = R.id.tv_task3_title1;
      TextView tvTask3Title1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask3Title1 == null) {
        break missingId;
      }

      id = R.id.tv_task3_title2;
      TextView tvTask3Title2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask3Title2 == null) {
        break missingId;
      }

      id = R.id.tv_task3_title3;
      TextView tvTask3Title3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask3Title3 == null) {
        break missingId;
      }

      id = R.id.tv_task3_title4;
      TextView tvTask3Title4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask3Title4 == null) {
        break missingId;
      }

      id = R.id.tv_task4_title1;
      TextView tvTask4Title1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask4Title1 == null) {
        break missingId;
      }

      id = R.id.tv_task4_title2;
      TextView tvTask4Title2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask4Title2 == null) {
        break missingId;
      }

      id = R.id.tv_task4_title3;
      TextView tvTask4Title3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask4Title3 == null) {
        break missingId;
      }

      id = R.id.tv_task4_title4;
      TextView tvTask4Title4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask4Title4 == null) {
        break missingId;
      }

      id = R.id.tv_task5_title1;
      TextView tvTask5Title1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask5Title1 == null) {
        break missingId;
      }

      id = R.id.tv_task5_title2;
      TextView tvTask5Title2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask5Title2 == null) {
        break missingId;
      }

      id = R.id.tv_task5_title3;
      TextView tvTask5Title3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask5Title3 == null) {
        break missingId;
      }

      id = R.id.tv_task5_title4;
      TextView tvTask5Title4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask5Title4 == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_benefits;
      TextView tvWithdrawalBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalBenefits == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Last required lookup; passing it means all 51 views were found.
      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after every lookup succeeds. A tree with
      // another root type therefore still reports any missing id first, and otherwise fails with
      // ClassCastException at this line.
      return new ActivityMyLevelBinding((RelativeLayout) rootView, fraBanner, imgBack, ivLevelFrame,
          ivLevelHead, ivLevelLeft, ivLevelRight, ivTask1, llLevel1, llLevel2, llLevel3, llLevel4,
          llLevel5, llTask1, llTask2, llTask3, llTask4, llTask5, relBanner, rlTitle, tvBtn1, tvBtn2,
          tvBtn3, tvBtn4, tvBtn5, tvExperience, tvLevel1, tvLevel2, tvLevel3, tvLevel4, tvLevel5,
          tvLevelEx1, tvLevelEx2, tvTask1Title1, tvTask1Title2, tvTask2Title1, tvTask2Title2,
          tvTask3Title1, tvTask3Title2, tvTask3Title3, tvTask3Title4, tvTask4Title1, tvTask4Title2,
          tvTask4Title3, tvTask4Title4, tvTask5Title1, tvTask5Title2, tvTask5Title3, tvTask5Title4,
          tvWithdrawalBenefits, viewLine1, viewLine2);
    }
    // Converts the failing numeric id to its full resource name, for example the name of
    // R.id.view_line2 when that view is absent, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
