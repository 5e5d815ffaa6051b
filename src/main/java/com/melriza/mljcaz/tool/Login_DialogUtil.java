/*
 * Builds the login dialogs and starts WeChat login. login_dialog shows a dialog with an agreement
 * checkbox whose state is kept in the static is_sel flag. Its login button goes through a click
 * guard and a WeChat-installed check, then either dismisses the dialog and calls go_wx_login or
 * shows a reminder. show_dialog_tip is a second confirmation dialog whose accept button closes
 * both dialogs. go_wx_login sets the application's login flag, shows progress on the calling
 * activity and hands off to WeChat.
 */
package com.melriza.mljcaz.tool;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.PrivacyPolicyActivity;
import com.melriza.mljcaz.activity.TX_Gold_Activity;
import com.melriza.mljcaz.activity.UserAgreementActivity;
import com.melriza.mljcaz.activity.WebActivity;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.wxapi.WxLogin;

public class Login_DialogUtil {

    /**
     * Holds the agreement checkbox state. login_dialog resets it to false on every call, so each
     * new dialog starts unchecked.
     */
    private static boolean is_sel = false;
    /**
     * These hold the most recently created login and confirmation dialogs. The show and hide
     * helpers read only dialog.
     */
    private static Dialog dialog;
    private static Dialog dialog_xy;
    /**
     * Returns false until a login dialog has been created at least once.
     */
    public static boolean login_dialog_isShow(){

        if (dialog != null){
            return dialog.isShowing();
        }

        return  false;
    }

    public static void login_dialog_hide(){
        if (login_dialog_isShow()){
            dialog.dismiss();
        }
    }

    //登录框
    public static void login_dialog(Context context){

        is_sel = false;

        RelativeLayout dView = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.login_new_lay, null);

        ImageView img_sel = dView.findViewById(R.id.img_sel);

        TextView tx_login = dView.findViewById(R.id.tx_login);

        TextView txt_1 = dView.findViewById(R.id.txt_1);

        TextView txt_2 = dView.findViewById(R.id.txt_2);

        LinearLayout lin_xy = dView.findViewById(R.id.lin_xy);

        txt_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Both links open WebActivity and differ only in the type extra, 1 or 2.
                 context.startActivity(new Intent(context,WebActivity.class)
                        .putExtra("type",1));
            }
        });

        txt_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,WebActivity.class)
                        .putExtra("type",2));
            }
        });

        img_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checkbox image and is_sel are changed together, so the icon matches the flag
                // that the login button checks.
                if (is_sel){
                    img_sel.setImageResource(R.mipmap.login_nor);
                    is_sel = false;
                }else {
                    img_sel.setImageResource(R.mipmap.login_sel);
                    is_sel = true;
                }
            }
        });

        tx_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops here when Click_Util.fastClick() returns false, before either the WeChat
                // check or the agreement check runs.
                if (!Click_Util.fastClick()){
                    return;
                }
                if (!WxLogin.isWeChatAppInstalled(context)){
                    Toast.makeText(context,Api.getStringJson().get("wxInstalled"), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Without a checked agreement nothing is dismissed, and only the reminder toast is
                // shown.
                if (is_sel){
                    dialog.dismiss();
                    go_wx_login(context);
                }else {
                    Toast.makeText(context,context.getString(R.string.xy_agree), Toast.LENGTH_SHORT).show();
                }

            }
        });


        // The dialog is shown before its window content is set, so the inflated layout replaces
        // the builder's default content.
        dialog = new AlertDialog.Builder(context,R.style.mdialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(dView);
    }

    /**
     * Plays a short horizontal shake. The view moves between its width and its width plus 10
     * pixels on the X axis, and CycleInterpolator(6) repeats that motion 6 times within 500 ms. Y
     * stays fixed at the view's height.
     */
    public static void start_move(LinearLayout lin){
        TranslateAnimation translateAnimation = new TranslateAnimation(lin.getWidth(), lin.getWidth() + 10,
                lin.getHeight(),lin.getHeight());
        translateAnimation.setInterpolator(new CycleInterpolator(6));
        translateAnimation.setDuration(500);
        lin.startAnimation(translateAnimation);
    }


    //再次确认协议弹框
    private static void show_dialog_tip(Context context){

        RelativeLayout dView = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.login_tip_lay, null);

        TextView txt_1 = dView.findViewById(R.id.txt_1);

        TextView txt_2 = dView.findViewById(R.id.txt_2);

        TextView tx_login = dView.findViewById(R.id.tx_login);

        TextView tx_login_no = dView.findViewById(R.id.tx_login_no);

        txt_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 context.startActivity(new Intent(context,UserAgreementActivity.class));
            }
        });

        txt_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,PrivacyPolicyActivity.class));
            }
        });

        tx_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the confirmation dialog and then the login dialog. It expects dialog to
                // hold one already created by login_dialog.
                dialog_xy.dismiss();

                dialog.dismiss();

                go_wx_login(context);
            }
        });

        tx_login_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog_xy.dismiss();
            }
        });

        dialog_xy = new AlertDialog.Builder(context,R.style.mdialog).create();
        dialog_xy.show();
        dialog_xy.setCanceledOnTouchOutside(true);
        Window window = dialog_xy.getWindow();
        window.setContentView(dView);

    }


    //微信登录
    public static void go_wx_login(Context context){

        // The flag is set before WeChat opens. Pay_Util sets the same flag before it starts a
        // payment.
        My_Application.go_login = true;

        // Each cast succeeds only for its own activity type. Any exception is swallowed, so a
        // context of another type just skips that show_pro call.
        try {
            ((MainActivity)context).show_pro();
        }catch (Exception e){

        }
        try {
            ((TX_Gold_Activity)context).show_pro();
        }catch (Exception e){

        }

        WxLogin.loginWx();

    }




}
