/*
 * Keeps a custom web view's progress bar, pull-to-refresh spinner and listeners in step with page
 * loading.
 */
package views

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melriza.mdl.widget.CustomWebView

/**
 * Page events of a [CustomWebView] (written for the build): the progress bar shows while a page
 * loads, the pull-to-refresh spinner stops when it is done, and the view's listeners hear of the
 * end of the page and of errors.
 */
class CustomWebViewClient(private val view: CustomWebView, private val kind: Int) : WebViewClient() {

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(webView, url, favicon)
        // Each page start shows the bar, and onPageFinished hides it again.
        view.progressBar?.visibility = View.VISIBLE
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        view.progressBar?.visibility = View.GONE
        // Stops any refresh spinner left running by a pull. The finished listener runs only after
        // the view state has been reset.
        view.swipeRefreshLayout?.isRefreshing = false
        view.pageFinishedListener?.invoke()
    }

    override fun onReceivedError(webView: WebView?, request: WebResourceRequest?, error: WebResourceError) {
        super.onReceivedError(webView, request, error)
        view.swipeRefreshLayout?.isRefreshing = false
        // This overload is called for sub-resources as well as the main page, so the listener may
        // hear of several errors during one load.
        view.receivedErrorListener?.invoke(error)
    }
}
