/*
 * Holds a loading dialog's activity, title and handler. DialogTask creates LD lazily and shows or
 * dismisses it.
 */
package webdialog;

import android.app.Activity;
import android.os.Looper;

import messaging.PayResultHandler;

public final class DialogHolder {

    public LoadingDialog LD;
    public final Activity activity;
    public final String title;
    public final PayResultHandler handler;

    public DialogHolder(Activity activity, String title) {
        // The handler uses the main looper, so its messages are handled on the UI thread.
        this.handler = new PayResultHandler(this, Looper.getMainLooper(), 1);
        this.activity = activity;
        this.title = title;
    }

}
