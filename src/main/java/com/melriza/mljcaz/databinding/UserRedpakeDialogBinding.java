/*
 * Gives typed access to the views of the user_redpake_dialog layout, which has a RelativeLayout
 * root. Two of the views are typed as WaveView from the app's custom package; the rest are
 * standard image, text and RelativeLayout views. inflate builds the tree from
 * R.layout.user_redpake_dialog and may attach it, then calls bind. bind resolves eighteen child
 * IDs in a fixed sequence and constructs the holder only after every one is found, so no field is
 * ever null.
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
import com.melriza.mljcaz.custom.WaveView;

public final class UserRedpakeDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under imageView_pake_poin and typed as WaveView. If the layout declares another class
     * under that ID, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final WaveView imageViewPakePoin;

    /**
     * Found under imageView_poin, which is also typed as WaveView. It is a separate ID from
     * imageView_pake_poin, and both are required.
     */
    @NonNull
    public final WaveView imageViewPoin;

    /**
     * Found under img_cancle. The field and the ID are spelled the same way, so both must change
     * together.
     */
    @NonNull
    public final ImageView imgCancle;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView imgOpen;

    @NonNull
    public final ImageView imgOpenPoin;

    @NonNull
    public final ImageView imgPakeGet;

    /**
     * Found under rel_1. Renaming that ID in the layout would make bind throw on every call.
     */
    @NonNull
    public final RelativeLayout rel1;

    @NonNull
    public final RelativeLayout relAdd;

    @NonNull
    public final RelativeLayout relPoin;

    /**
     * This view comes from a lookup of R.id.rel_root, not from a cast of the root. It is therefore
     * obtained differently from the RelativeLayout that getRoot returns.
     */
    @NonNull
    public final RelativeLayout relRoot;

    @NonNull
    public final RelativeLayout relTop;

    @NonNull
    public final RelativeLayout relUser;

    @NonNull
    public final TextView tvAdGoldLook;

    @NonNull
    public final TextView tvAdGoldMsg;

    @NonNull
    public final TextView tvObtainDRed;

    @NonNull
    public final TextView txAdd;

    @NonNull
    public final TextView txGold;

    /**
     * The order of the eighteen view parameters matches the fields, and bind passes its locals in
     * the same order. Reordering either side without the other would compile for same-typed views
     * but would connect fields to the wrong views.
     */
    private UserRedpakeDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull WaveView imageViewPakePoin, @NonNull WaveView imageViewPoin,
            @NonNull ImageView imgCancle, @NonNull ImageView imgIcon, @NonNull ImageView imgOpen,
            @NonNull ImageView imgOpenPoin, @NonNull ImageView imgPakeGet,
            @NonNull RelativeLayout rel1, @NonNull RelativeLayout relAdd,
            @NonNull RelativeLayout relPoin, @NonNull RelativeLayout relRoot,
            @NonNull RelativeLayout relTop, @NonNull RelativeLayout relUser,
            @NonNull TextView tvAdGoldLook, @NonNull TextView tvAdGoldMsg,
            @NonNull TextView tvObtainDRed, @NonNull TextView txAdd, @NonNull TextView txGold) {
        this.rootView = rootView;
        this.imageViewPakePoin = imageViewPakePoin;
        this.imageViewPoin = imageViewPoin;
        this.imgCancle = imgCancle;
        this.imgIcon = imgIcon;
        this.imgOpen = imgOpen;
        this.imgOpenPoin = imgOpenPoin;
        this.imgPakeGet = imgPakeGet;
        this.rel1 = rel1;
        this.relAdd = relAdd;
        this.relPoin = relPoin;
        this.relRoot = relRoot;
        this.relTop = relTop;
        this.relUser = relUser;
        this.tvAdGoldLook = tvAdGoldLook;
        this.tvAdGoldMsg = tvAdGoldMsg;
        this.tvObtainDRed = tvObtainDRed;
        this.txAdd = txAdd;
        this.txGold = txGold;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The return type is narrowed to RelativeLayout, which matches the cast applied to the
        // root in bind.
        return rootView;
    }

    @NonNull
    public static UserRedpakeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserRedpakeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false always returns the layout's own root, which bind needs for its cast
        // and lookups; attaching is handled below.
        View root = inflater.inflate(R.layout.user_redpake_dialog, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true throws here, because parent
            // is not checked.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserRedpakeDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its ID.
        int id;
        missingId: {
            // The two WaveView lookups come first, so a missing WaveView is reported before any of
            // the standard views are checked.
            id = R.id.imageView_pake_poin;
            WaveView imageViewPakePoin = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPakePoin == null) {
                break missingId;
            }

            id = R.id.imageView_poin;
            WaveView imageViewPoin = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPoin == null) {
                break missingId;
            }

            id = R.id.img_cancle;
            ImageView imgCancle = ViewBindings.findChildViewById(rootView, id);
            if (imgCancle == null) {
                break missingId;
            }

            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.img_open;
            ImageView imgOpen = ViewBindings.findChildViewById(rootView, id);
            if (imgOpen == null) {
                break missingId;
            }

            id = R.id.img_open_poin;
            ImageView imgOpenPoin = ViewBindings.findChildViewById(rootView, id);
            if (imgOpenPoin == null) {
                break missingId;
            }

            id = R.id.img_pake_get;
            ImageView imgPakeGet = ViewBindings.findChildViewById(rootView, id);
            if (imgPakeGet == null) {
                break missingId;
            }

            // When several views are missing, the one reported is the first in this sequence. If
            // rel_1 and tx_gold are both absent, only rel_1 is named.
            id = R.id.rel_1;
            RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
            if (rel1 == null) {
                break missingId;
            }

            id = R.id.rel_add;
            RelativeLayout relAdd = ViewBindings.findChildViewById(rootView, id);
            if (relAdd == null) {
                break missingId;
            }

            id = R.id.rel_poin;
            RelativeLayout relPoin = ViewBindings.findChildViewById(rootView, id);
            if (relPoin == null) {
                break missingId;
            }

            // The lookup is limited to the tree under rootView, so a rel_root ID used in other
            // layouts does not affect this result.
            id = R.id.rel_root;
            RelativeLayout relRoot = ViewBindings.findChildViewById(rootView, id);
            if (relRoot == null) {
                break missingId;
            }

            id = R.id.rel_top;
            RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
            if (relTop == null) {
                break missingId;
            }

            id = R.id.rel_user;
            RelativeLayout relUser = ViewBindings.findChildViewById(rootView, id);
            if (relUser == null) {
                break missingId;
            }

            id = R.id.tv_ad_gold_look;
            TextView tvAdGoldLook = ViewBindings.findChildViewById(rootView, id);
            if (tvAdGoldLook == null) {
                break missingId;
            }

            id = R.id.tv_ad_gold_msg;
            TextView tvAdGoldMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvAdGoldMsg == null) {
                break missingId;
            }

            id = R.id.tv_obtain_d_red;
            TextView tvObtainDRed = ViewBindings.findChildViewById(rootView, id);
            if (tvObtainDRed == null) {
                break missingId;
            }

            id = R.id.tx_add;
            TextView txAdd = ViewBindings.findChildViewById(rootView, id);
            if (txAdd == null) {
                break missingId;
            }

            // tx_gold is the final check. Getting past it means every required view exists, and
            // construction can go ahead.
            id = R.id.tx_gold;
            TextView txGold = ViewBindings.findChildViewById(rootView, id);
            if (txGold == null) {
                break missingId;
            }

            // The root is cast only after all eighteen lookups pass. A root that is not a
            // RelativeLayout throws ClassCastException here, not the missing-view exception.
            return new UserRedpakeDialogBinding((RelativeLayout) rootView, imageViewPakePoin,
                    imageViewPoin, imgCancle, imgIcon, imgOpen, imgOpenPoin, imgPakeGet, rel1,
                    relAdd, relPoin, relRoot, relTop, relUser, tvAdGoldLook, tvAdGoldMsg,
                    tvObtainDRed, txAdd, txGold);
        }
        // id was last assigned just before the null check that broke out of the block, so this
        // resolves the missing view's full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
