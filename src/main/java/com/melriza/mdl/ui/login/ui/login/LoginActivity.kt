/*
 * Runs the login screen as two pages in one activity, a phone entry page and an SMS code page,
 * switching between them through pageState and updatePageState. Observers and listeners are small
 * objects that receive this activity plus an index that chooses their behavior. LoginStateObserver
 * 0, 1 and 2 serve the login result, countdown and protocol-checked LiveData. LoginClickListener 0
 * to 3 serve back, the agreement check, next and get-code. Device id setup runs in the view
 * model's scope.
 */
package com.melriza.mdl.ui.login.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.login.listeners.AgreementSpanClickHandler
import app.login.listeners.LoginClickListener
import app.login.listeners.LoginCodeWatcher
import app.login.listeners.LoginPage
import app.login.listeners.LoginStateObserver
import app.login.listeners.SearchTextWatcher
import app.login.listeners.DeviceIdInitLambda
import app.session.ClickablePart as AgreementLinkItem
import helper.TextLinkHelper
import com.melriza.mdl.MainActivity
import com.melriza.mdl.widget.dialog.LoadingDialogFragment
import com.melriza.mljcaz.databinding.ActivityLoginBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginActivity : AppCompatActivity() {
    companion object {
        const val NO_VALUE = 0

        fun showLoadingDialog(activity: LoginActivity) {
            // 已有加载框且其对话框不存在或正在显示时不再重复弹出
            activity.loadingDialog?.let { dialog ->
                if (dialog.dialog?.isShowing != false) return
            }
            // This is reached when there is no loading fragment yet or its dialog has been hidden;
            // the new fragment replaces the stored reference.
            activity.loadingDialog = LoadingDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_message", "正在加载...")
                }
                show(activity.supportFragmentManager, "LoadingDialog")
            }
        }
    }

    lateinit var loginViewModel: LoginViewModel
    var binding: ActivityLoginBinding? = null

    var pageState = LoginPage.PAGE_GET_CODE
    var loadingDialog: LoadingDialogFragment? = null

    /**
     * binding is non-null only after onCreate inflates it, so this must not run earlier. The
     * GET_CODE page shows the phone input, next button and phone layout and hides the code layout
     * and get-code button. Any other state reverses this and focuses the first code box.
     */
    fun updatePageState() {
        if (pageState == LoginPage.PAGE_GET_CODE) {
            binding!!.phoneInput?.visibility = View.VISIBLE
            binding!!.nextButton?.visibility = View.VISIBLE
            binding!!.phoneLayout?.visibility = View.VISIBLE
            binding!!.codeLayout?.visibility = View.GONE
            binding!!.getCode?.visibility = View.GONE
        } else {
            binding!!.phoneInput?.visibility = View.GONE
            binding!!.nextButton?.visibility = View.GONE
            binding!!.phoneLayout?.visibility = View.GONE
            binding!!.codeLayout?.visibility = View.VISIBLE
            binding!!.getCode?.visibility = View.VISIBLE
            binding!!.smsCode01?.requestFocus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // 设置透明状态栏 ------------  BEGIN
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or  // 沉浸式粘性模式
                    android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION   // 隐藏导航栏

        // requestWindowFeature must be called before content is added, so it sits ahead of
        // setContentView below.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()

        // 设置透明状态栏和半透明导航栏
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.setFlags(
            android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        // 设置透明状态栏 ------------  END


        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        loginViewModel = ViewModelProvider(
            this,
            LoginViewModelFactory()
        )[LoginViewModel::class.java]



        loginViewModel.loginResultLiveData.observe(this, LoginStateObserver(this, 0))
        loginViewModel.countdownMillisLiveData.observe(this, LoginStateObserver(this, 1))
        loginViewModel.protocolCheckedLiveData.observe(this, LoginStateObserver(this, 2))

        binding!!.backIcon?.setOnClickListener(LoginClickListener(this, 0))

        binding!!.agreeCheckIcon?.setOnClickListener(LoginClickListener(this, 1))
        // The phone input's watcher wraps an AgreementSpanClickHandler with index 0, while indexes
        // 1 and 2 of the same handler serve the two agreement links below.
        binding!!.phoneInput?.addTextChangedListener(
            SearchTextWatcher(
                AgreementSpanClickHandler(
                    this,
                    0
                ),
                0
            )
        )
        binding!!.nextButton?.setOnClickListener(LoginClickListener(this, 2))
        binding!!.getCode?.setOnClickListener(LoginClickListener(this, 3))


        // Both labels occur in the sentence passed to setLinkText below.
        val protocolItems = ArrayList<AgreementLinkItem>()
        val userAgreement = AgreementLinkItem("用户协议", 2131035095, false, AgreementSpanClickHandler(this, 1))
        val privacyPolicy = AgreementLinkItem("隐私协议", 2131035095, false, AgreementSpanClickHandler(this, 2))
        protocolItems.add(userAgreement)
        protocolItems.add(privacyPolicy)

        val textView = binding!!.agreementText!!
        TextLinkHelper.setLinkText(
            textView,
            "已阅读并同意用户协议和隐私协议",
            protocolItems
        )

        binding!!.smsCode01?.requestFocus()
        // Each code box gets its LoginCodeWatcher index from 0 to 3 here, once, whichever page is
        // showing.
        binding!!.smsCode01?.addTextChangedListener(LoginCodeWatcher(this, NO_VALUE))
        binding!!.smsCode02?.addTextChangedListener(LoginCodeWatcher(this, 1))
        binding!!.smsCode03?.addTextChangedListener(LoginCodeWatcher(this, 2))
        binding!!.smsCode04?.addTextChangedListener(LoginCodeWatcher(this, 3))

        val viewModel = loginViewModel
        // The job runs off the main thread in viewModelScope, so it is cancelled only when the
        // view model is cleared, not when this activity is recreated. Each onCreate launches it
        // again.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            DeviceIdInitLambda(viewModel)()
        }
    }

    // 返回上一页
    override fun onKeyDown(keyCode: Int, event: android.view.KeyEvent?): Boolean {
        // Returning true for back consumes the key, so the default back handling never runs. On
        // the phone page, back opens MainActivity. On the code page, back cancels the view model's
        // countDownTimer if one is set and returns to the phone page. Other keys fall through to
        // super.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {

            if (pageState == LoginPage.PAGE_GET_CODE) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                pageState = LoginPage.PAGE_GET_CODE
                loginViewModel.countDownTimer?.cancel()
                updatePageState()
            }
            return true
        }

        return super.onKeyDown(keyCode, event)
    }
}
