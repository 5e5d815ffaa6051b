/*
 * Shows the settings menu. After the same immersive window setup as the other screens, it wires
 * four rows to one onClick. Two rows open CommWebViewActivity with a title and page address, one
 * opens AccountSecurityActivity, and one opens CustomerServiceActivity. It also fills the version
 * label from the package manager when the screen is created.
 */
package com.melriza.mdl.ui.setting

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import app.discover.player.ExpandToggleListener
import com.melriza.mdl.base.BaseActivity
import com.melriza.mdl.ui.splash.CommWebViewActivity
import com.melriza.mljcaz.R
import com.melriza.mljcaz.databinding.ActivitySettingBinding

/**
 * 设置.
 **/
class SettingActivity : BaseActivity(), View.OnClickListener {
    private var binding: ActivitySettingBinding? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySettingBinding.inflate(layoutInflater)

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Must precede setContentView below; requesting a window feature after content is set
        // makes the framework throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        window.statusBarColor = Color.TRANSPARENT
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        setContentView(binding!!.root)

        bindTitleBar(
            backImageView = binding!!.root.findViewById(R.id.back_image_view),
            titleTextView = binding!!.root.findViewById(R.id.title_text_view),
            titleText = "设置"
        )

        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.root_layout),
            ExpandToggleListener(6)
        )

        //账号与安全
        binding!!.flAccountSecurity.setOnClickListener(this)

        //隐私政策
        binding!!.flPrivacyPolicy.setOnClickListener(this)

        //用户协议
        binding!!.flUserAgreement.setOnClickListener(this)

        //客服
        binding!!.flCustomerService.setOnClickListener(this)
        // Set once at creation; an empty label means the version name could not be read.
        binding!!.tvVersion.text = getAppVersion()
    }

    /**
     * Reads versionName for this app's own package. It returns an empty string when the lookup
     * throws NameNotFoundException or the name is null, so the caller never gets null.
     */
    private fun getAppVersion(): String {
        var versionName = ""
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * 点击回调.
     **/
    override fun onClick(v: View?) {
        // A null view yields a null id, which lands in the empty else branch.
        when (v?.id) {
            //用户协议
            R.id.fl_user_agreement -> {
                val intent = Intent(this,CommWebViewActivity::class.java)
                // The extra keys title and load_url must stay in step with the names
                // CommWebViewActivity reads from its intent.
                intent.putExtra("title", "用户协议")
                intent.putExtra("load_url", "https://agreement.example/user_Agreement.html")
                startActivity(intent)
            }

            //隐私政策
            R.id.fl_privacy_policy -> {
                val intent = Intent(this,CommWebViewActivity::class.java)
                intent.putExtra("title", "隐私政策")
                intent.putExtra("load_url", "https://agreement.example/p_Agreement_new.html")
                startActivity(intent)
            }

            //账号与安全
            R.id.fl_account_security -> {
                val intent = Intent(this, AccountSecurityActivity::class.java)
                startActivity(intent)
            }

            //客服
            R.id.fl_customer_service -> {
                val intent = Intent(this, CustomerServiceActivity::class.java)
                startActivity(intent)
            }
            else -> {}
        }
    }

}
