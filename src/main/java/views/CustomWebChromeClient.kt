/*
 * Mirrors a web view's load progress, from 0 to 100, on that view's optional progress bar.
 */
package views

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.melriza.mdl.widget.CustomWebView

/** Load progress of a [CustomWebView] on its progress bar (written for the build); the bar hides at 100. */
class CustomWebChromeClient(private val view: CustomWebView, private val kind: Int) : WebChromeClient() {

    override fun onProgressChanged(webView: WebView?, newProgress: Int) {
        super.onProgressChanged(webView, newProgress)
        view.progressBar?.progress = newProgress
        // The bar stays visible below 100 and is taken out of the layout once loading completes.
        view.progressBar?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }
}
