/*
 * Shows the customer service screen. It only sets up an immersive, edge-to-edge window, a title
 * bar reading the fixed text 客服 and an insets listener on root_layout; it handles no clicks and
 * holds no state beyond the view binding.
 */
package com.melriza.mdl.ui.setting

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import app.discover.player.ExpandToggleListener
import com.melriza.mdl.base.BaseActivity
import com.melriza.mljcaz.R
import com.melriza.mljcaz.databinding.ActivityCustomerServiceBinding

//客服
class CustomerServiceActivity : BaseActivity() {
    private var binding: ActivityCustomerServiceBinding? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Must come before setContentView, since requesting a window feature once content is set
        // makes the framework throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        window.statusBarColor = Color.TRANSPARENT
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )

        // Inflated after the window setup here, unlike the other screens in this package, but
        // still before setContentView needs it.
        binding = ActivityCustomerServiceBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        bindTitleBar(
            backImageView = binding!!.root.findViewById(R.id.back_image_view),
            titleTextView = binding!!.root.findViewById(R.id.title_text_view),
            titleText = "客服"
        )

        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.root_layout),
            ExpandToggleListener(5)
        )
    }
}
