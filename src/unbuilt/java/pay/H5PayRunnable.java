/*
 * Runs one H5 payment on whichever thread executes it. It builds an ActivityState from the
 * Activity obtained through PayTask.a, the url and the tag "payInterceptorWithUrl". It calls h5Pay
 * with that state and the showLoading flag, then hands the returned H5PayResult straight to the
 * callback.
 */
package pay;

import android.app.Activity;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;

import paycontext.ActivityState;
import payresult.H5PayResult;

public final class H5PayRunnable implements Runnable {
    public final PayTask payTask;
    public final String url;
    public final boolean showLoading;
    public final H5PayCallback callback;

    public H5PayRunnable(PayTask payTask, String url, boolean showLoading, H5PayCallback callback) {
        this.payTask = payTask;
        this.url = url;
        this.showLoading = showLoading;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PayTask payTask = this.payTask;
        Activity activity = PayTask.a(payTask);
        String url = this.url;
        H5PayResult h5PayResult = payTask.h5Pay(new ActivityState(activity, url, "payInterceptorWithUrl"), url, this.showLoading);
        String resultCode = h5PayResult.resultCode;
        this.callback.onPayResult(h5PayResult);
    }
}
