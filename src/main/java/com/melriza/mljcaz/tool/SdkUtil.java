/*
 * Initializes and starts DJXSdk, then reports the result. initCSJ returns at once while
 * Api.DJSDK_Init is true. Otherwise it initializes the SDK with the application and
 * Api.SDK_SETTINGS_CONFIG, and its start callback sets that flag, sends a success or error point
 * through OkHttpManager, and notifies the optional InitCallback.
 */
package com.melriza.mljcaz.tool;

import android.util.Log;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;

import java.util.HashMap;

public class SdkUtil {

    public interface InitCallback{
        void complete(boolean isSuccess);
    }

    public static void initCSJ(InitCallback callback){
        // The flag is set only inside the start callback, so calls made while a start is still
        // pending, or after a failure, run init again.
        if (Api.DJSDK_Init) return;
        DJXSdkConfig config = new DJXSdkConfig.Builder()
                .debug(false)
                .newUser(true)
                .build();
        DJXSdk.init(My_Application.instance, Api.SDK_SETTINGS_CONFIG, config);
        DJXSdk.start((isSuccess, msg) -> {
            Log.d("dj_init",msg);
            HashMap<String,String> map = new HashMap<>();
            if (isSuccess){
                Api.DJSDK_Init = true;
                map.put("pointType", PointTypeEnum.CSJ_VIDEO_INIT_SECCESS.getType());
            }else {
                Api.DJSDK_Init = false;
                map.put("pointType", PointTypeEnum.CSJ_VIDEO_INIT_ERR.getType());
            }
            OkHttpManager.getInstance().point(map);
            if (callback != null){
                callback.complete(isSuccess);
            }
        });
    }

}
