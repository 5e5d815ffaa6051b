/*
 * Shows a share sheet for one FindListBean.DataDTO. One row sends a text message to a WeChat chat
 * through the WeChat OpenSDK, another copies the item's getImg() value with ToolUtil.copy_token,
 * and the close image dismisses the sheet. Any dismissal reports onDissmiss to the listener.
 * showVipDescDialog and the two interfaces match the ones in VipDialog but are separate types.
 */
package com.melriza.mljcaz.tool;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.melriza.mljcaz.custom.FullScreenDialog;
import com.melriza.mljcaz.databinding.VipdescdialogLayBinding;
import com.melriza.mljcaz.databinding.WxShareLayBinding;
import com.melriza.mljcaz.entity.FindListBean;
import com.melriza.mljcaz.entity.MemberPayListBean;
import com.melriza.mljcaz.http.Api;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareDialog {
    /**
     * The dialog from the latest showVIPDialog call, returned by getDialog().
     */
    private static FullScreenDialog fullScreenDialog;
    private static MemberPayListBean memberPayBean;


    public static void showVIPDialog(Context context, FindListBean.DataDTO artClasDTO, SubmitPaymentListener submitPaymentListener) {
        WxShareLayBinding wxShareLayBinding = WxShareLayBinding.inflate(LayoutInflater.from(context));


        fullScreenDialog = new FullScreenDialog(context);
        fullScreenDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fullScreenDialog.show();
        fullScreenDialog.setCanceledOnTouchOutside(false);
        fullScreenDialog.getWindow().setContentView(wxShareLayBinding.getRoot());

        wxShareLayBinding.llWxShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // A new IWXAPI is created on each tap with Api.WX_APP_ID. The request is built
                // only when the WeChat app is installed; otherwise a short toast is shown and
                // nothing is sent.
                IWXAPI api = WXAPIFactory.createWXAPI(context, Api.WX_APP_ID);


                if (!api.isWXAppInstalled()) {
                    ToastUtils.showShort("您还没有安装微信");
                } else {

                    // The shared text is the item's getImg() value, with getVname() as the title
                    // and getDesp() as the description; no thumbnail is attached.
                    WXTextObject textObj = new WXTextObject();
                    textObj.text = artClasDTO.getImg();


                    WXMediaMessage msg = new WXMediaMessage(textObj);
                    msg.title = artClasDTO.getVname();
                    msg.description = artClasDTO.getDesp();

                    msg.setThumbImage(null);


                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "webpage";
                    req.message = msg;
                    // WXSceneSession sends the message to a chat conversation rather than the
                    // timeline or favourites.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    api.sendReq(req);


                }

            }
        });

        wxShareLayBinding.llLinkShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copies the same getImg() value that the WeChat share uses as its text.
                ToolUtil.copy_token(context, artClasDTO.getImg());


            }
        });


        wxShareLayBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullScreenDialog.dismiss();
            }
        });


        // Runs after the close image and after any dismissal made through getDialog().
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
     * Works like VipDialog.showVipDescDialog: txKnow dismisses the local dialog, and the dismissal
     * calls vipDescDialog_dismiss.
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
     * The share dialog reports each of its dismissals through onDissmiss.
     */
    public interface SubmitPaymentListener {  //定义一个内部接口用来回传数据
        void onDataReceived(MemberPayListBean data, int payType);

        void onDissmiss();
    }

}
