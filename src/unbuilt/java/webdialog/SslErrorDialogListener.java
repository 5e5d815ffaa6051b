/*
 * Dialog button handler for a WebView SSL error. It cancels the SslErrorHandler so the page does
 * not load, and logs an "SSLDenied" event against the container's bizContext. It then refreshes
 * ProcessUtils.state and finishes the H5PayActivity. Every button acts the same, because the which
 * argument is ignored.
 */
package webdialog;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.alipay.sdk.app.H5PayActivity;

import app.device.DispatchTask;
import app.crashreport.ActivityTracker;
import app.crashreport.ProcessUtils;

public final class SslErrorDialogListener implements DialogInterface.OnClickListener {
    public final DispatchTask holder;

    public SslErrorDialogListener(DispatchTask task) {
        this.holder = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((SslErrorHandler) this.holder.thirdArg).cancel();
        ActivityTracker.trackEvent(((ContainerView) this.holder.firstArg).bizContext, "net", "SSLDenied", "2");
        ProcessUtils.state = ProcessUtils.currentState();
        ((H5PayActivity) this.holder.secondArg).finish();
    }
}
