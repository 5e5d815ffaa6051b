/*
 * Starts WeChat or Alipay payments from a prepay order JSON string parsed into PrepayOrderVo.
 * wxPay copies the order's signed fields into a PayReq and sends it through the WeChat SDK. zfbPay
 * runs the Alipay PayTask on a new thread and passes the result map to an optional listener. Both
 * methods set My_Application.go_login before leaving the app.
 */
package com.melriza.mljcaz.tool;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.entity.PrepayOrderVo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.Map;

public class Pay_Util {

    public static void wxPay(String data,Context context){
        PrepayOrderVo bean = JsonUtil.fromJson(data,PrepayOrderVo.class);
        PayReq request = new PayReq();
        request.appId = bean.getAppId();
        request.partnerId=bean.getPartnerId();
        request.prepayId= bean.getPrepayId();
        request.packageValue= bean.getPackageValue();
        request.nonceStr= bean.getNonceStr();
        request.timeStamp= bean.getTimeStamp();
        request.sign= bean.getSign();
        My_Application.go_login = true;
        // The API is registered with the order's own appId before sending, so the request goes out
        // under that app id.
        IWXAPI api = WXAPIFactory.createWXAPI(context, bean.getAppId());
        api.registerApp(bean.getAppId());
        api.sendReq(request);

    }
    public static void zfbPay(String data, Activity context, AliPay_Listener aliPayListener){

        PrepayOrderVo bean = JsonUtil.fromJson(data,PrepayOrderVo.class);

        My_Application.go_login = true;
        Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(context);
            //这里是支付宝预下单返回值接入
            Map<String, String> result = alipay.payV2(bean.getOrderInfo(), true);
            // The listener runs on the payment thread, not the main thread, so any UI work it does
            // must be posted back to the main thread.
            if (aliPayListener != null){
                aliPayListener.aliPay_result(result);
            }
        }
    };
    // 必须异步调用
    Thread payThread = new Thread(payRunnable);
    payThread.start();

    }

    public interface AliPay_Listener{
        void aliPay_result(Map<String, String> result);
    }
}
