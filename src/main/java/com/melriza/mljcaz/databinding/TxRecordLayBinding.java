/*
 * Gives typed access to the views of the tx_record_lay layout, which has a RelativeLayout root.
 * Besides text, image and container views, it holds a Material TabLayout and an AndroidX
 * ViewPager. Instances are built only in bind, which is reached either directly or through
 * inflate; inflate inflates R.layout.tx_record_lay and may attach it to a parent. bind checks
 * thirteen child IDs in a fixed order and stops at the first one it cannot find, so every field of
 * a returned instance is non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melriza.mljcaz.R;

public final class TxRecordLayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under cash_all. This is a different view from tvCashAll, which uses tv_cash_all, and
     * bind requires both.
     */
    @NonNull
    public final TextView cashAll;

    @NonNull
    public final TextView goldAll;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgTab1;

    @NonNull
    public final ImageView imgTab2;

    /**
     * Found under rel_gold. It is a RelativeLayout, so the layout must declare that class or a
     * subclass for the typed assignment in bind to succeed.
     */
    @NonNull
    public final RelativeLayout relGold;

    @NonNull
    public final RelativeLayout relTab;

    @NonNull
    public final RelativeLayout relTop;

    /**
     * Found under tl_tabs and typed as the Material TabLayout. A different class declared under
     * that ID makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final TabLayout tlTabs;

    @NonNull
    public final TextView tvCashAll;

    @NonNull
    public final TextView tvGHint1;

    @NonNull
    public final TextView tvGoldAll;

    /**
     * Found under vp_viewpage and typed as the AndroidX ViewPager. It is the last ID checked, so
     * it is reported only when all twelve earlier lookups succeeded.
     */
    @NonNull
    public final ViewPager vpViewpage;

    /**
     * The parameters follow the field order, and bind passes its locals in the same order.
     * Swapping two arguments of the same type, such as imgTab1 and imgTab2, would still compile
     * but would wire the fields to the wrong views.
     */
    private TxRecordLayBinding(@NonNull RelativeLayout rootView, @NonNull TextView cashAll,
            @NonNull TextView goldAll, @NonNull ImageView imgBack, @NonNull ImageView imgTab1,
            @NonNull ImageView imgTab2, @NonNull RelativeLayout relGold,
            @NonNull RelativeLayout relTab, @NonNull RelativeLayout relTop,
            @NonNull TabLayout tlTabs, @NonNull TextView tvCashAll, @NonNull TextView tvGHint1,
            @NonNull TextView tvGoldAll, @NonNull ViewPager vpViewpage) {
        this.rootView = rootView;
        this.cashAll = cashAll;
        this.goldAll = goldAll;
        this.imgBack = imgBack;
        this.imgTab1 = imgTab1;
        this.imgTab2 = imgTab2;
        this.relGold = relGold;
        this.relTab = relTab;
        this.relTop = relTop;
        this.tlTabs = tlTabs;
        this.tvCashAll = tvCashAll;
        this.tvGHint1 = tvGHint1;
        this.tvGoldAll = tvGoldAll;
        this.vpViewpage = vpViewpage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The return type is narrowed from View to RelativeLayout, so callers get layout-specific
        // methods without a cast.
        return rootView;
    }

    @NonNull
    public static TxRecordLayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TxRecordLayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value; attaching, if requested, is
        // done separately below.
        View root = inflater.inflate(R.layout.tx_record_lay, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent fails here, because parent is used
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TxRecordLayBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its ID.
        int id;
        missingId: {
            // The order of these checks decides which ID is named when several are missing. For
            // example, if both cash_all and vp_viewpage are absent, only cash_all appears in the
            // exception.
            id = R.id.cash_all;
            TextView cashAll = ViewBindings.findChildViewById(rootView, id);
            if (cashAll == null) {
                break missingId;
            }

            id = R.id.gold_all;
            TextView goldAll = ViewBindings.findChildViewById(rootView, id);
            if (goldAll == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_tab_1;
            ImageView imgTab1 = ViewBindings.findChildViewById(rootView, id);
            if (imgTab1 == null) {
                break missingId;
            }

            id = R.id.img_tab_2;
            ImageView imgTab2 = ViewBindings.findChildViewById(rootView, id);
            if (imgTab2 == null) {
                break missingId;
            }

            id = R.id.rel_gold;
            RelativeLayout relGold = ViewBindings.findChildViewById(rootView, id);
            if (relGold == null) {
                break missingId;
            }

            id = R.id.rel_tab;
            RelativeLayout relTab = ViewBindings.findChildViewById(rootView, id);
            if (relTab == null) {
                break missingId;
            }

            id = R.id.rel_top;
            RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
            if (relTop == null) {
                break missingId;
            }

            id = R.id.tl_tabs;
            TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
            if (tlTabs == null) {
                break missingId;
            }

            id = R.id.tv_cash_all;
            TextView tvCashAll = ViewBindings.findChildViewById(rootView, id);
            if (tvCashAll == null) {
                break missingId;
            }

            id = R.id.tv_g_hint1;
            TextView tvGHint1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGHint1 == null) {
                break missingId;
            }

            id = R.id.tv_gold_all;
            TextView tvGoldAll = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldAll == null) {
                break missingId;
            }

            id = R.id.vp_viewpage;
            ViewPager vpViewpage = ViewBindings.findChildViewById(rootView, id);
            if (vpViewpage == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all thirteen lookups succeed. A root
            // of any other type throws ClassCastException here.
            return new TxRecordLayBinding((RelativeLayout) rootView, cashAll, goldAll, imgBack,
                    imgTab1, imgTab2, relGold, relTab, relTop, tlTabs, tvCashAll, tvGHint1,
                    tvGoldAll, vpViewpage);
        }
        // id is still the ID assigned just before the failing null check, so its resource name
        // identifies exactly the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
