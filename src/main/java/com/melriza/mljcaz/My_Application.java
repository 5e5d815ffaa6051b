/*
 * Keeps app-wide state in static fields, fed by activity lifecycle callbacks registered in
 * onCreate. That state is the most recently created or resumed activity, a count of started
 * activities, and how long the app last stayed in the background. When the count drops from one to
 * zero, the app has gone to the background and the time is stamped. The next start from zero turns
 * that stamp into out_app_time. Everything is static, so readers reach it through the class rather
 * than through instance.
 */
package com.melriza.mljcaz;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * The application object of the older Java version of the app (written for the build): the app
 * instance, the current activity and the count of started activities, kept from the lifecycle
 * callbacks, and the flags its screens read and write. It starts no screen itself;
 * com.melriza.mdl.base.MyApp extends it and is the one Application in the manifest.
 */
public class My_Application extends Application {
    public static My_Application instance;
    /** Set while the user is sent to another app (WeChat, Alipay, an ad); read by nothing here. */
    public static boolean go_login;
    /** Set by the screens when the app comes to the front; cleared when its last activity stops. */
    public static boolean isForeground;
    /** Started and not yet stopped activities. */
    public static int activityAount;
    /** Time spent in the background, in milliseconds. */
    public static long out_app_time;

    private static Activity currentActivity;
    /**
     * Zero until the app first goes to the background, so the very first start records no
     * background time.
     */
    private static long backgroundSince;

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static boolean isForeground() {
        return isForeground;
    }

    /** Holds the install-attribution SDK's app id and channel; no such SDK is in this build, so it only logs them. */
    public static void initIntegrationAttributionSdk(String appId, String channel) {
        Log.i("My_Application", "attribution appId " + appId + " channel " + channel);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { currentActivity = activity; }

            @Override public void onActivityStarted(Activity activity) {
                // The post-increment compares the old count, so only the start that takes it from
                // 0 to 1 counts as a return. For example, coming back after 5000 ms sets
                // out_app_time to 5000. isForeground is not touched here.
                if (activityAount++ == 0 && backgroundSince > 0) {
                    out_app_time = System.currentTimeMillis() - backgroundSince;
                }
            }

            @Override public void onActivityResumed(Activity activity) { currentActivity = activity; }

            @Override public void onActivityPaused(Activity activity) { }

            @Override public void onActivityStopped(Activity activity) {
                if (--activityAount == 0) {
                    isForeground = false;
                    backgroundSince = System.currentTimeMillis();
                }
            }

            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

            @Override public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is the one held, so a later activity
                // that has already replaced it stays.
                if (currentActivity == activity) currentActivity = null;
            }
        });
    }
}
