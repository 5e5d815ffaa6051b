// Stand-in for the Android_CN_OAID library, which no registry serves. The OAID comes from vendor
// services (MSA and the like) that this device does not have, so there is none to read: the OAID
// is empty, as the library gives it on such a device.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;

public class DeviceIdentifier {
    /**
     * Empty here; the library prefetches the OAID at this call.
     */
    public static void register(Application application) {
    }

    public static String getOAID(Context context) {
        return DeviceID.getOAID();
    }
}
