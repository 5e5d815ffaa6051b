// Stand-in for the Android_CN_OAID library, which no registry serves: the device's Android ID from
// the system settings; no OAID on a device without vendor OAID services.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.provider.Settings;

public class DeviceID {
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getOAID() {
        return "";
    }
}
