/*
 * Shows a web page in a generic screen. After the same immersive window setup as other screens, it
 * reads a title and a URL from the launching Intent's "title" and "load_url" extras. It then hooks
 * the web view to the progress bar and swipe-refresh layout, loads the URL and shows the title in
 * the title bar.
 */
package com.melriza.mdl.ui.splash

import app.discover.player.ExpandToggleListener
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import com.melriza.mdl.base.BaseActivity
import com.melriza.mljcaz.R
import com.melriza.mljcaz.databinding.ActivityCommWebViewctivityBinding

class CommWebViewActivity : BaseActivity() {

    var binding: ActivityCommWebViewctivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // This must precede setContentView, which is why the binding is inflated and set only
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        window.statusBarColor = Color.TRANSPARENT
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )

        binding = ActivityCommWebViewctivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), ExpandToggleListener(8))

        // A missing extra becomes an empty string instead of null, so loadUrl and bindTitleBar
        // always get a non-null value.
        val pageTitle = intent.getStringExtra("title") ?: ""
        val targetUrl = intent.getStringExtra("load_url") ?: ""
        binding!!.webView.setProgressBar(binding!!.progressBar)
        binding!!.webView.setSwipeRefreshLayout(binding!!.swipeRefresh)
        binding!!.webView.loadUrl(targetUrl)
        bindTitleBar(
            binding!!.root.findViewById(R.id.back_button),
            binding!!.root.findViewById<TextView>(R.id.tv_title),
            pageTitle
        )
    }

    companion object {
        const val defaultValue = 0
    }
}
