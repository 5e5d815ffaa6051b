/*
 * Plays WeChat in tests. install() registers com.tencent.mm signed with the certificate read from
 * the SDK. payRequest() turns an intent the app sent back into a PayReq. answer() sends a response
 * through the SDK's MMessageActV2 channel and returns the intent that was started.
 */
package com.melriza.mljcaz.testing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import org.robolectric.Shadows;

/**
 * Test support: plays the WeChat app for the real open SDK. install() puts WeChat on the device as
 * the SDK checks it (its package with the certificate the SDK expects and its pay entry), so the
 * app's requests reach it as started intents; answer() sends a result back the way WeChat does,
 * through the SDK's own message channel, and returns the intent the app's callback activity gets.
 */
public final class WeChatApp {
    private WeChatApp() {
    }

    public static void install(Context context) throws ReflectiveOperationException {
        // Read from the SDK by reflection, so the signature matches whatever the SDK compares it
        // with.
        java.lang.reflect.Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        Shadows.shadowOf(context.getPackageManager()).installPackage(weChat);
    }

    /** The pay request in an intent the app sent to WeChat, or null if it is none. */
    public static PayReq payRequest(Intent sent) {
        if (sent == null || !"com.tencent.mm".equals(sent.getComponent().getPackageName())) return null;
        PayReq req = new PayReq();
        // fromBundle reads back the fields the SDK wrote into the extras, prepayId among them.
        req.fromBundle(sent.getExtras());
        return req;
    }

    /** WeChat's answer to the app's <package>.wxapi.<entry>: the intent that activity is started with. */
    public static Intent answer(Context context, String entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        // For entry "WXEntryActivity" the target is the app's package plus
        // ".wxapi.WXEntryActivity"; callers then use setClass to point the intent at their own
        // entry class.
        args.targetClassName = context.getPackageName() + ".wxapi." + entry;
        args.bundle = bundle;
        MMessageActV2.send(context, args);
        // Taken from the application's list of started activities, so a later started() call will
        // not see it again.
        return Shadows.shadowOf((android.app.Application) context.getApplicationContext()).getNextStartedActivity();
    }
}
