/*
 * Shows the account and security screen: it sets up an immersive, edge-to-edge window, binds the
 * layout and title bar, and routes taps on three views through one onClick. Two LiveData flags
 * from AccountSecurityViewModel are observed by AccountSecurityResultHandler objects told apart by
 * 0 and 1. A PreferenceTokenLoader runs once in the lifecycle coroutine scope at creation. The
 * logout-or-login button branches on isLoggedIn, which this class only reads, so whatever sets it
 * decides between the confirm dialog and LoginActivity.
 */
package com.melriza.mdl.ui.setting

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.discover.player.ExpandToggleListener
import com.melriza.mdl.base.BaseActivity
import com.melriza.mdl.ui.login.ui.login.LoginActivity
import callback.AgreementDialogCallback
import com.melriza.mdl.widget.dialog.DialogConfirmFragment
import com.melriza.mljcaz.R
import com.melriza.mljcaz.databinding.ActivityAccountSecurityBinding
import kotlinx.coroutines.launch
import setting.account.AccountSecurityResultHandler
import setting.account.PreferenceTokenLoader
import setting.account.SetLoginStateAction

class AccountSecurityActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate through ViewModelProvider, so an activity recreated after a
     * configuration change gets the same instance and keeps its flag values.
     */
    lateinit var accountSecurityViewModel: AccountSecurityViewModel
    /**
     * Starts false, so until something else sets it, a tap on tv_login_logout opens LoginActivity
     * instead of the logout dialog.
     */
    var isLoggedIn = false // 初始未登录
    var accountState = 0
    /**
     * Nullable but assigned at the start of onCreate; every later !! use depends on that order.
     */
    var binding: ActivityAccountSecurityBinding? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        binding = ActivityAccountSecurityBinding.inflate(layoutInflater)

        accountSecurityViewModel = ViewModelProvider(this).get(AccountSecurityViewModel::class.java)

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Must stay before setContentView, because requesting a window feature after content is
        // set makes the framework throw.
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
            titleText = getString(R.string.str_berhalt_keamanan_akun)
        )

        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.root_layout),
            ExpandToggleListener(4)
        )

        //账号注销
        binding!!.flUnregister.setOnClickListener(this)

        binding!!.tvLoginState.setOnClickListener(this)

        //退出账号 || 登录
        binding!!.tvLoginLogout.setOnClickListener(this)

        // Observation is tied to this activity's lifecycle. Both flags start as false, so each
        // handler receives false as soon as the activity starts, and gets later values only while
        // the activity is at least started.
        accountSecurityViewModel.securityFlag.observe(this, Observer(AccountSecurityResultHandler(this, 0)))
        accountSecurityViewModel.deleteFlag.observe(this, Observer(AccountSecurityResultHandler(this, 1)))

        // The launched load is cancelled if the activity is destroyed before it finishes.
        lifecycleScope.launch {
            PreferenceTokenLoader(this@AccountSecurityActivity).load()
        }
    }


    /**
     * 点击回调
     */
    override fun onClick(v: View?) {

        // A null view gives a null id, which falls through to the empty else branch.
        when (v?.id) {

            R.id.tv_login_state -> {
                lifecycleScope.launch {
                    SetLoginStateAction(this@AccountSecurityActivity).execute()
                }
            }


            //退出账号 || 登录
            R.id.tv_login_logout -> {
                // 如果已登录，弹出退出确认框
                if (isLoggedIn) {

                    val centerTitle = getString(R.string.s_berhalt_log_sure)
                    val lastTitle = getString(R.string.s_berhalt_log_sure_tips)
                    val confirmTitle = getString(R.string.s_berhalt_cz)
                    val cancelTitle = getString(R.string.s_berhalt_log_sure_no)

                    // Cancel text is passed before confirm text here; keep that order in step with
                    // the DialogConfirmFragment constructor when changing labels.
                    val tipsDialog = DialogConfirmFragment(
                        centerTitle,
                        lastTitle,
                        true,
                        cancelTitle,
                        confirmTitle
                    )
                    tipsDialog.confirmListener = AgreementDialogCallback(this, 15)
                    tipsDialog.show(supportFragmentManager, "CUSTOM_DIALOG")

                } else {
                    val intent = Intent(this, LoginActivity::class.java)
                    startActivity(intent)
                }
            }

            //账号注销
            R.id.fl_unregister -> {
                startActivity(Intent(this, UnRegisterActivity::class.java))
            }

            else -> {
            }
        }
    }


}
