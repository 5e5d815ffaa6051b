/*
 * Checks at runtime which payment SDKs can be loaded by probing for one class name of each. a()
 * collects the found SDKs, Alipay first and then WeChat, and sends one detection event to each
 * observer in b only when at least one SDK is found.
 */
package com.bytedance.sdk.djx.proguard3.i

import android.text.TextUtils
import com.bytedance.sdk.commonsdk.api.detector_api.IAPSdkEvent
import com.bytedance.sdk.commonsdk.api.detector_api.IIAPObserver

/**
 * iap sdk 识别器
 */
class a_2 {

    companion object

    /**
     * Observers that receive the detection event from a().
     */
    private val b = ArrayList<IIAPObserver>()

    /**
     * 没有导入微信依赖，微信iap sdk不可用
     */
    private fun b(): Boolean {
        try {
            if (a("com.tencent.mm.opensdk.openapi.WXAPIFactory")) {
                return true
            }
        } catch (e: java.lang.Exception) {

        }
        return false
    }

    /**
     * 没有导入支付宝依赖，支付宝iap sdk不可用
     */
    private fun c(): Boolean {
        try {
            if (a("com.alipay.sdk.app.OpenAuthTask")) {
                return true
            }
        } catch (e: java.lang.Exception) {

        }
        return false
    }


    /**
     * Example: only the Alipay class loads, giving [IAP_SDK_ALIPAY] and event 2001 for each
     * observer; when neither loads, the empty list is returned and no event is sent.
     */
    fun a(): List<IAPSdkEvent.IAPSdk>{
        // 2001：检测到可用的支付 sdk；2002：未检测到
        var event = 2002
        var sdks = ArrayList<IAPSdkEvent.IAPSdk>()
        if (c()){
            sdks.add(IAPSdkEvent.IAPSdk.IAP_SDK_ALIPAY)
            event = 2001
        }
        if (b()){
            sdks.add(IAPSdkEvent.IAPSdk.IAP_SDK_WX)
            event = 2001
        }
        // The event map holds the same list instance that is returned.
        val data = mapOf<String,Any>(Pair("sdk_list",sdks))
        if(event == 2001) {
            for (iapObserver in b) {
                iapObserver.onIAPSdkDetectedEvent(IAPSdkEvent(event, data))
            }
        }
        return sdks

    }





    /**
     * An empty name returns false without probing; Class.forName loads and initialises the class
     * when it is present.
     */
    private fun a(className: String): Boolean {
        if (TextUtils.isEmpty(className)){
           return false
        }
        var available = false
        try {
            Class.forName(className)
            available = true;
        }catch (e: ClassNotFoundException) {
            available = false;
        }
        return available
    }
}
