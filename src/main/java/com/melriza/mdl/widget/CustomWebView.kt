/*
 * A WebView that turns on JavaScript, DOM storage, database storage, wide-viewport and pinch zoom,
 * draws on a hardware layer, and installs CustomWebViewClient and CustomWebChromeClient built
 * around itself. Callers attach a page-finished callback, an error callback, a ProgressBar and a
 * SwipeRefreshLayout through the setter functions, which store them in the public fields.
 * Attaching a SwipeRefreshLayout also makes its pull gesture reload this page.
 */
package com.melriza.mdl.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebResourceError
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import views.CustomWebChromeClient
import views.CustomWebViewClient

class CustomWebView(
    context: Context, attrs: AttributeSet?
) : WebView(context, attrs, 0) {
    @JvmField
    var pageFinishedListener: (() -> Unit)? = null
    @JvmField
    var receivedErrorListener: ((WebResourceError) -> Unit)? = null
    @JvmField
    var progressBar: ProgressBar? = null
    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    init {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false

            // Compatibility mode lets a secure page load some insecure sub-resources, such as
            // images, instead of blocking all mixed content.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_DEFAULT
        }

        setLayerType(LAYER_TYPE_HARDWARE, null)

        // Both clients receive this view and the same 0 argument.
        webViewClient = CustomWebViewClient(this, 0)
        webChromeClient = CustomWebChromeClient(this, 0)
    }

    fun setOnPageFinishedListener(listener: () -> Unit) {
        pageFinishedListener = listener
    }

    fun setOnReceivedErrorListener(listener: (WebResourceError) -> Unit) {
        receivedErrorListener = listener
    }

    fun setProgressBar(progressBar: ProgressBar) {
        this.progressBar = progressBar
    }

    fun setSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout
        // Only the layout passed most recently is stored, but a layout passed earlier keeps the
        // reload listener it was given.
        this.swipeRefreshLayout?.setOnRefreshListener { reload() }
    }

    /**
     * onSwipeRefresh performs the same reload as the swipe listener, for a view passed in from
     * outside.
     */
    companion object {
        /** Pull-to-refresh reloads the page (written for the build; CallbackDispatcher.onRefresh). */
        fun onSwipeRefresh(view: CustomWebView) = view.reload()
    }

}
