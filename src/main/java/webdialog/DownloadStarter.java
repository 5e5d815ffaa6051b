/*
 * Hands a WebView download request to whichever app views its URL, through an ACTION_VIEW intent
 * started in a new task from the held activity. User agent, disposition, MIME type and length are
 * ignored.
 */
package webdialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public final class DownloadStarter implements DownloadListener {
    public final Activity activity;

    public DownloadStarter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Any Throwable from parsing or launching is caught and dropped, so nothing is reported
        // back.
        try {
            Uri clickUrl = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, clickUrl);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        } catch (Throwable ignored) {
        }
    }
}
