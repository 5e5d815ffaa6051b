/*
 * Initializes the ATSDK ad SDK once per process. A static flag blocks repeat calls. The SDK is
 * then configured and started with an app id and key from PlacementCache, each read from the
 * placement config only while still empty.
 */
package app.session;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;

import config.PlacementCache;

public abstract class AdSdkInit {
    public static boolean initialized;

    public static void init(Context context) {
        if (initialized) {
            return;
        }
        // Set before any setup runs, so a later call returns at once even if setup below throws.
        initialized = true;
        ATSDK.setNetworkLogDebug(true);
        ATSDK.integrationChecking(context.getApplicationContext());
        ATSDK.setPersonalizedAdStatus(1);
        if (TextUtils.isEmpty(PlacementCache.appId)) {
            try {
                PlacementCache.appId = PlacementCache.loadConfig(context).getString("app_id");
            } catch (Throwable e) {
                // a missing entry leaves the value unset
            }
        }
        // Either value may still be empty if the config lookup failed, and it is passed to
        // ATSDK.init as it stands.
        String appId = PlacementCache.appId;
        if (TextUtils.isEmpty(PlacementCache.appKey)) {
            try {
                PlacementCache.appKey = PlacementCache.loadConfig(context).getString("app_key");
            } catch (Throwable e) {
                // a missing entry leaves the value unset
            }
        }
        String appKey = PlacementCache.appKey;
        ATSDK.init(context, appId, appKey);
    }
}
