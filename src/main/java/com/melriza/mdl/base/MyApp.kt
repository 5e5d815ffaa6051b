/*
 * Sets up the static instance, the start flag, the drama SDK and the WeChat registration during
 * onCreate. Everything that reads instance depends on onCreate having run.
 */
package com.melriza.mdl.base

import app.session.AppLog2
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.melriza.mljcaz.My_Application
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The application (written for the build): one static instance for the code that needs a Context
 * (it is also imported as AppContextProvider and AppHolder), and the flag that tells a cold start
 * from a hot one.
 */
class MyApp : My_Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before the SDK calls, so code they trigger can already reach the instance.
        instance = this
        // MainActivity sends app_hot_start only once this has been cleared by a first MainActivity.
        isInitialized = true
        // The DJX drama SDK plays the dramaSourceCode 1 dramas (DramaDetailActivity).
        DJXSdk.init(this, "djx_sdk_settings.json", DJXSdkConfig.Builder().debug(false).newUser(true).build())
        DJXSdk.start { ok, msg -> AppLog2.log("MyApp", "DJX start $ok $msg") }
        // WeChat share and pay need the app registered with WeChat.
        WXAPIFactory.createWXAPI(this, WX_APP_ID, true).registerApp(WX_APP_ID)
    }

    companion object {
        /** The WeChat app id the code uses everywhere (a placeholder). */
        const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
        /**
         * Reading it before onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApp
        var isInitialized = false

        /**
         * All five accessors return the same object.
         */
        fun app() = instance
        fun getApp() = instance
        fun getContext() = instance
        fun appContext() = instance
        fun getAppContext() = instance
    }
}
