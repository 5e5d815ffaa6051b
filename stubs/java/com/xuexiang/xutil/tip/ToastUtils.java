// Stand-in for the XUtil library, which no registry serves: a short toast in the running
// application, shown on the main thread from any thread.
package com.xuexiang.xutil.tip;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    public static void toast(String message) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(ActivityThread.currentApplication(), message, Toast.LENGTH_SHORT).show());
    }
}
