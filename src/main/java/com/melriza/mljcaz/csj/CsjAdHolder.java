/*
 * Starts the two ad SDKs. init builds a TTAdConfig with mediation on and the app name from
 * resources, then starts the SDK. It passes the outcome to the caller's callback and then sends a
 * success or failure point event. initTopOnSdk starts ATSDK and then preloads every placement
 * through AD_Ecpm_Util, so it must run before any show_ad call.
 */
package com.melriza.mljcaz.csj;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.http.OkHttpManager;

import java.util.HashMap;

public class CsjAdHolder {
    public static void init(String appId, Context context, TTAdSdk.Callback ttAdSdk) {
        TTAdSdk.init(context,
                new TTAdConfig.Builder()
                        .appId(appId)
                        .useMediation(true)
                        .appName(context.getString(R.string.app_name))
                        .allowShowNotify(true)
                        .debug(false)
                        .themeStatus(0)
                        .supportMultiProcess(false)
                        .customController(getTTCustomController(context))
                        .build());
        // The caller's callback runs before the point report, and a failure also sends its message
        // as SerchDesp.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                ttAdSdk.success();
                HashMap<String, String> map = new HashMap<>();
                map.put("pointType", PointTypeEnum.CSJ_INIT_SECCESS.getType());
                OkHttpManager.getInstance().point(map);
            }

            @Override
            public void fail(int code, String msg) {
                ttAdSdk.fail(code, msg);
                HashMap<String, String> map = new HashMap<>();
                map.put("pointType", PointTypeEnum.CSJ_INIT_ERR.getType());
                map.put("SerchDesp", msg);
                OkHttpManager.getInstance().point(map);
            }
        });
    }
    public static void initTopOnSdk(Context context) {
        ATSDK.init(context, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");
        ATSDK.start();
        AD_Ecpm_Util.getInstance().init_all_ad();
    }

    /**
     * Answers true to every permission query and supplies the OAID and Android ID from DeviceID.
     */
    public static TTCustomController getTTCustomController(Context context) {
        return new TTCustomController() {
            @Override
            public boolean isCanUseWifiState() {
                return true;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return true;
            }

            @Override
            public String getDevOaid() {
                return DeviceID.getOAID();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return true;
            }

            @Override
            public String getAndroidId() {
                return DeviceID.getAndroidID(context);
            }

            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

            @Override
            public boolean isCanUseLocation() {
                return true;
            }
        };
    }
}
