// Stand-in for the UMeng link SDK (UMLink), which no registry serves. The attribution server is not
// rebuilt: handleUMLinkURI hands the opening link's path and query parameters to onLink, and
// getInstallParams hands the link the app was installed through (installUri, which a test may set;
// none by default) and its query parameters to onInstall, on the first start after the install only.
// Both answer on the main thread.
package com.umeng.umlink;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class MobclickLink {
    /** The link the app was installed through; null when it was installed without one. */
    public static Uri installUri;

    /**
     * onError is never called here; the SDK reports failures through it.
     */
    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (uri == null) {
            return;
        }
        HashMap<String, String> params = queryParams(uri);
        new Handler(Looper.getMainLooper()).post(() -> listener.onLink(uri.getPath(), params));
    }

    /**
     * clipboardEnabled is ignored, while the SDK may match the install through the clipboard when
     * it is true.
     */
    public static void getInstallParams(Context context, boolean clipboardEnabled, UMLinkListener listener) {
        // only the first start after the install hands the install link; later starts get none
        SharedPreferences prefs = context.getSharedPreferences("umlink", Context.MODE_PRIVATE);
        Uri uri = prefs.getBoolean("installParamsHanded", false) ? null : installUri;
        prefs.edit().putBoolean("installParamsHanded", true).apply();
        HashMap<String, String> params = uri == null ? new HashMap<>() : queryParams(uri);
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstall(params, uri));
    }

    private static HashMap<String, String> queryParams(Uri uri) {
        HashMap<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }
}
