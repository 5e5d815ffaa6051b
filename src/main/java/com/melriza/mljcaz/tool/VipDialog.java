/*
 * Builds the membership purchase dialog and a separate notice dialog. showVIPDialog lists the
 * plans from data in a two-column grid and keeps the chosen plan and pay method in static fields.
 * The pay button checks for a double tap and for login, then hands the plan and method to
 * SubmitPaymentListener. It does not close the dialog, so the caller does that through
 * getDialog(). Which pay rows appear, and which starts selected, come from Api.isWechatPay and
 * Api.isAliPay; any dismissal reports onDissmiss.
 */
package com.melriza.mljcaz.tool;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.WebActivity;
import com.melriza.mljcaz.adapter.MemberPayAdapter;
import com.melriza.mljcaz.custom.FullScreenDialog;
import com.melriza.mljcaz.databinding.VipLayBinding;
import com.melriza.mljcaz.databinding.VipdescdialogLayBinding;
import com.melriza.mljcaz.entity.MemberPayListBean;
import com.melriza.mljcaz.http.Api;

import java.util.List;

public class VipDialog {
    /**
     * The dialog from the latest showVIPDialog call, returned by getDialog().
     */
    private static FullScreenDialog fullScreenDialog;
    /**
     * The plan passed to onDataReceived. It is set to the first item when the dialog opens and
     * replaced each time the adapter reports a selection.
     */
    private static MemberPayListBean memberPayBean;
    /**
     * A value of 1 goes with the Wx views and 2 with the Zfb views; this is the value sent as
     * payType.
     */
    private static int payType = 1;


    public static void showVIPDialog(Context context, String memberString, String user_id_filter, List<MemberPayListBean> data, SubmitPaymentListener submitPaymentListener) {
        VipLayBinding memberPayDialogBinding = VipLayBinding.inflate(LayoutInflater.from(context));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2); // 设置为2列
        memberPayDialogBinding.rlMemberList.setLayoutManager(gridLayoutManager);
        MemberPayAdapter adapter = new MemberPayAdapter(data, context);
        adapter.setStringUrl(user_id_filter, memberString);
        // With null or empty data, no plan is preselected and the pay label keeps its layout text.
        if (data != null && data.size() > 0) {
            memberPayBean = data.get(0);
            memberPayDialogBinding.txPay.setText("确认协议并支付¥" + memberPayBean.getPrice());
        }
        // The label is rebuilt from the price of whichever plan the adapter reports, so a plan
        // priced 30 gives a label ending in ¥30.
        adapter.setSelectTypePay(new MemberPayAdapter.SelectTypePay() {
            @Override
            public void selectPay(MemberPayListBean payListBean) {
                memberPayDialogBinding.txPay.setText("确认协议并支付¥" + payListBean.getPrice());
                memberPayBean = payListBean;

            }
        });
        memberPayDialogBinding.rlMemberList.setAdapter(adapter);


        // This is only a starting default; the Api.isWechatPay check below sets the real starting
        // method.
        payType = 1;
        memberPayDialogBinding.rlWxPay.setSelected(true);


        fullScreenDialog = new FullScreenDialog(context);
        fullScreenDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fullScreenDialog.show();
        fullScreenDialog.setCanceledOnTouchOutside(false);
        fullScreenDialog.getWindow().setContentView(memberPayDialogBinding.getRoot());

        // Both the tick images and the row layouts switch the method, but only the row handlers
        // also change the rows' selected state.
        memberPayDialogBinding.imgWxSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 1;
                memberPayDialogBinding.imgWxSel.setImageResource(R.mipmap.login_sel);
                memberPayDialogBinding.imgZfbSel.setImageResource(R.mipmap.login_nor);
            }
        });

        memberPayDialogBinding.txVipAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens WebActivity with the VIP_AGREEMENT string as "url" and a "type" of 3.
                context.startActivity(new Intent(context, WebActivity.class).putExtra("url", context.getString(R.string.VIP_AGREEMENT)).putExtra("type", 3));
            }
        });

        memberPayDialogBinding.imgZfbSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 2;
                memberPayDialogBinding.imgWxSel.setImageResource(R.mipmap.login_nor);
                memberPayDialogBinding.imgZfbSel.setImageResource(R.mipmap.login_sel);
            }
        });

        memberPayDialogBinding.rlWxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                memberPayDialogBinding.imgWxSel.setImageResource(R.mipmap.login_sel);
                memberPayDialogBinding.imgZfbSel.setImageResource(R.mipmap.login_nor);
                memberPayDialogBinding.rlWxPay.setSelected(true);
                memberPayDialogBinding.rlZfbPay.setSelected(false);
            }
        });

        memberPayDialogBinding.rlZfbPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                memberPayDialogBinding.imgWxSel.setImageResource(R.mipmap.login_nor);
                memberPayDialogBinding.imgZfbSel.setImageResource(R.mipmap.login_sel);
                memberPayDialogBinding.rlWxPay.setSelected(false);
                memberPayDialogBinding.rlZfbPay.setSelected(true);
            }
        });


        // When WeChat pay is off, the Zfb row starts selected with payType 2, even if the
        // Api.isAliPay check below then hides that row too.
        if (!TextUtils.isEmpty(Api.isWechatPay) && Api.isWechatPay.equals("1")) {
            memberPayDialogBinding.rlWxPay.setVisibility(View.VISIBLE);
            memberPayDialogBinding.rlWxPay.setSelected(true);
            memberPayDialogBinding.rlZfbPay.setSelected(false);
            payType = 1;
        } else {
            payType = 2;
            memberPayDialogBinding.rlWxPay.setVisibility(View.GONE);
            memberPayDialogBinding.rlWxPay.setSelected(false);
            memberPayDialogBinding.rlZfbPay.setSelected(true);
        }


        if (!TextUtils.isEmpty(Api.isAliPay) && Api.isAliPay.equals("1")) {
            memberPayDialogBinding.rlZfbPay.setVisibility(View.VISIBLE);
        } else
            memberPayDialogBinding.rlZfbPay.setVisibility(View.GONE);


        // The checks run in order. The fast-click guard drops repeated taps. A logged-out user
        // gets the login dialog and nothing is submitted. Only a tap from a logged-in user calls
        // onDataReceived, with the current plan and payType.
        memberPayDialogBinding.txPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick())
                    return;

                if (!ToolUtil.isLogin()) {
                    Login_DialogUtil.login_dialog(context);
                    return;
                }

                if (submitPaymentListener != null) {


                    submitPaymentListener.onDataReceived(memberPayBean, payType);
                }
            }
        });


        memberPayDialogBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullScreenDialog.dismiss();
            }
        });


        // Runs for the close image and for any dismissal a caller makes through getDialog().
        fullScreenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                if (submitPaymentListener != null)
                    submitPaymentListener.onDissmiss();

            }
        });

    }

    public static FullScreenDialog getDialog() {
        return fullScreenDialog;
    }


    /**
     * Shows a one-button notice: txKnow dismisses it, and the dismissal calls
     * vipDescDialog_dismiss. The dialog is a local variable, so getDialog() never returns it.
     */
    public static void showVipDescDialog(Activity context, VipDescDialogCallback vipDescDialogCallback) {

        VipdescdialogLayBinding vipdescdialogLayBinding = VipdescdialogLayBinding.inflate(LayoutInflater.from(context));

        FullScreenDialog vipDescDialog = new FullScreenDialog(context);
        vipDescDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        vipDescDialog.show();
        vipDescDialog.setCanceledOnTouchOutside(false);
        vipDescDialog.getWindow().setContentView(vipdescdialogLayBinding.getRoot());

        vipdescdialogLayBinding.txKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                vipDescDialog.dismiss();

            }
        });

        vipDescDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                if (vipDescDialogCallback != null)
                    vipDescDialogCallback.vipDescDialog_dismiss();

            }
        });
    }


    public interface VipDescDialogCallback {
        void vipDescDialog_dismiss();
    }


    /**
     * onDataReceived carries the plan and payType chosen in showVIPDialog; onDissmiss follows
     * every dismissal.
     */
    public interface SubmitPaymentListener {  //定义一个内部接口用来回传数据
        void onDataReceived(MemberPayListBean data, int payType);

        void onDissmiss();
    }

}
