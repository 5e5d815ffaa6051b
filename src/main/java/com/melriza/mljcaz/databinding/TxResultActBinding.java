/*
 * Gives typed access to the views of the tx_result_act layout, which has a RelativeLayout root.
 * The views are two images, three LinearLayout containers, one RelativeLayout container and eleven
 * text views. inflate builds the view tree from R.layout.tx_result_act and may attach it to a
 * parent, then hands the root to bind. bind looks up seventeen child IDs one after another and
 * builds the immutable holder only when all of them are present; otherwise it throws
 * NullPointerException naming the first ID that failed.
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

public final class TxResultActBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBack;

    /**
     * Found under img_status. It is a separate view from imgBack, and both must be present.
     */
    @NonNull
    public final ImageView imgStatus;

    @NonNull
    public final LinearLayout linSuccess;

    /**
     * Found under lin_tx_success. It is distinct from linSuccess, which uses lin_success; a layout
     * with only one of them fails in bind.
     */
    @NonNull
    public final LinearLayout linTxSuccess;

    @NonNull
    public final LinearLayout linTxTop;

    @NonNull
    public final RelativeLayout relTop;

    /**
     * Found under start_time, which has no tx_ or tv_ prefix, unlike the other text views here.
     * Renaming the ID means changing the lookup in bind.
     */
    @NonNull
    public final TextView startTime;

    @NonNull
    public final TextView tvTxResultSj;

    @NonNull
    public final TextView tvTxResultTxt;

    @NonNull
    public final TextView tvWithdrawalSuccess;

    @NonNull
    public final TextView tvWxPay;

    /**
     * This is a TextView under tx_back, separate from the ImageView imgBack under img_back. The
     * two fields have different types and IDs.
     */
    @NonNull
    public final TextView txBack;

    @NonNull
    public final TextView txDesc;

    @NonNull
    public final TextView txDoSh;

    @NonNull
    public final TextView txEndTime;

    /**
     * Found under tx_num. It is separate from txNumber under tx_number, and both lookups are
     * required.
     */
    @NonNull
    public final TextView txNum;

    @NonNull
    public final TextView txNumber;

    /**
     * The arguments must come in field order. Many of them are TextViews, so a swapped pair in
     * bind would compile but would connect fields to the wrong views.
     */
    private TxResultActBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
            @NonNull ImageView imgStatus, @NonNull LinearLayout linSuccess,
            @NonNull LinearLayout linTxSuccess, @NonNull LinearLayout linTxTop,
            @NonNull RelativeLayout relTop, @NonNull TextView startTime,
            @NonNull TextView tvTxResultSj, @NonNull TextView tvTxResultTxt,
            @NonNull TextView tvWithdrawalSuccess, @NonNull TextView tvWxPay,
            @NonNull TextView txBack, @NonNull TextView txDesc, @NonNull TextView txDoSh,
            @NonNull TextView txEndTime, @NonNull TextView txNum, @NonNull TextView txNumber) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgStatus = imgStatus;
        this.linSuccess = linSuccess;
        this.linTxSuccess = linTxSuccess;
        this.linTxTop = linTxTop;
        this.relTop = relTop;
        this.startTime = startTime;
        this.tvTxResultSj = tvTxResultSj;
        this.tvTxResultTxt = tvTxResultTxt;
        this.tvWithdrawalSuccess = tvWithdrawalSuccess;
        this.tvWxPay = tvWxPay;
        this.txBack = txBack;
        this.txDesc = txDesc;
        this.txDoSh = txDoSh;
        this.txEndTime = txEndTime;
        this.txNum = txNum;
        this.txNumber = txNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The return type is narrowed to RelativeLayout to match the layout's root type.
        return rootView;
    }

    @NonNull
    public static TxResultActBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as inflating with no parent and no attachment; the root has no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TxResultActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout's own root as the result, even when a parent is supplied
        // for layout params.
        View root = inflater.inflate(R.layout.tx_result_act, parent, false);
        if (attachToParent) {
            // This line requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TxResultActBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its ID.
        int id;
        missingId: {
            // The lookups run in this fixed order, and the first null ends the block. That
            // lookup's ID is what gets reported.
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_status;
            ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.lin_success;
            LinearLayout linSuccess = ViewBindings.findChildViewById(rootView, id);
            if (linSuccess == null) {
                break missingId;
            }

            id = R.id.lin_tx_success;
            LinearLayout linTxSuccess = ViewBindings.findChildViewById(rootView, id);
            if (linTxSuccess == null) {
                break missingId;
            }

            id = R.id.lin_tx_top;
            LinearLayout linTxTop = ViewBindings.findChildViewById(rootView, id);
            if (linTxTop == null) {
                break missingId;
            }

            // R.id.rel_top is one app-wide constant, but the lookup runs against this rootView, so
            // matches in other inflated layouts are not returned.
            id = R.id.rel_top;
            RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
            if (relTop == null) {
                break missingId;
            }

            id = R.id.start_time;
            TextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.tv_tx_result_sj;
            TextView tvTxResultSj = ViewBindings.findChildViewById(rootView, id);
            if (tvTxResultSj == null) {
                break missingId;
            }

            id = R.id.tv_tx_result_txt;
            TextView tvTxResultTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvTxResultTxt == null) {
                break missingId;
            }

            id = R.id.tv_withdrawal_success;
            TextView tvWithdrawalSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawalSuccess == null) {
                break missingId;
            }

            id = R.id.tv_wx_pay;
            TextView tvWxPay = ViewBindings.findChildViewById(rootView, id);
            if (tvWxPay == null) {
                break missingId;
            }

            id = R.id.tx_back;
            TextView txBack = ViewBindings.findChildViewById(rootView, id);
            if (txBack == null) {
                break missingId;
            }

            id = R.id.tx_desc;
            TextView txDesc = ViewBindings.findChildViewById(rootView, id);
            if (txDesc == null) {
                break missingId;
            }

            id = R.id.tx_do_sh;
            TextView txDoSh = ViewBindings.findChildViewById(rootView, id);
            if (txDoSh == null) {
                break missingId;
            }

            id = R.id.tx_end_time;
            TextView txEndTime = ViewBindings.findChildViewById(rootView, id);
            if (txEndTime == null) {
                break missingId;
            }

            // If tx_num is missing, the search stops here and tx_number is never checked. Only
            // R.id.tx_num appears in the message.
            id = R.id.tx_num;
            TextView txNum = ViewBindings.findChildViewById(rootView, id);
            if (txNum == null) {
                break missingId;
            }

            id = R.id.tx_number;
            TextView txNumber = ViewBindings.findChildViewById(rootView, id);
            if (txNumber == null) {
                break missingId;
            }

            // This is reached only after all seventeen children are found. The root cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            return new TxResultActBinding((RelativeLayout) rootView, imgBack, imgStatus, linSuccess,
                    linTxSuccess, linTxTop, relTop, startTime, tvTxResultSj, tvTxResultTxt,
                    tvWithdrawalSuccess, tvWxPay, txBack, txDesc, txDoSh, txEndTime, txNum,
                    txNumber);
        }
        // id holds the ID of the failed lookup. For example, a layout without tv_wx_pay reports
        // that name, even if later IDs are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
