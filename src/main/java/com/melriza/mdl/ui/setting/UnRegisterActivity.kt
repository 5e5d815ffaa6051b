/*
 * Runs the account-deletion screen. onCreate sets up an immersive window and the title bar, then
 * wires the view model's loading, countdown and failed LiveData, and three buttons, to observer
 * and listener objects. The agreement line is built as a span so only its last phrase is tappable.
 * onResume restarts a countdown held in the view model, and onPause cancels it.
 */
package com.melriza.mdl.ui.setting

import app.discover.player.ExpandToggleListener
import app.login.listeners.CodeCountdownTimer
import app.session.ClickableTextSpan as AgreementClickSpan
import app.ui.callbacks.EpisodeObserver
import setting.account.UnRegisterClickListener
import setting.account.UnRegisterObserver
import setting.account.UnRegisterUiUpdater
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.melriza.mdl.base.BaseActivity
import com.melriza.mljcaz.R
import com.melriza.mljcaz.databinding.ActivityUnRegisterBinding

class UnRegisterActivity : BaseActivity() {

    /**
     * Assigned in onCreate; every later access uses !! and so relies on onCreate having run first.
     */
    var binding: ActivityUnRegisterBinding? = null
    lateinit var unRegisterViewModel: UnRegisterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // requestWindowFeature must come before setContentView below, or Android throws because
        // the content is already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        window.statusBarColor = Color.TRANSPARENT
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )

        binding = ActivityUnRegisterBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        bindTitleBar(
            binding!!.root.findViewById(R.id.back_button),
            binding!!.root.findViewById<TextView>(R.id.tv_title),
            "注销账户"
        )

        unRegisterViewModel = ViewModelProvider(this)[UnRegisterViewModel::class.java]
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), ExpandToggleListener(7))

        unRegisterViewModel.loadingState.observe(this, UnRegisterObserver(this, 0))
        unRegisterViewModel.countdownDuration.observe(this, UnRegisterObserver(this, 1))
        unRegisterViewModel.failedState.observe(this, EpisodeObserver(UnRegisterUiUpdater(this, 1)))

        binding!!.backButton.setOnClickListener(UnRegisterClickListener(this, 0))
        binding!!.confirmButton.setOnClickListener(UnRegisterClickListener(this, 1))
        binding!!.cancelButton.setOnClickListener(UnRegisterClickListener(this, 2))

        initAgreement()
    }

    private fun initAgreement() {
        val agreementTv = binding!!.tvAgree
        val content = "我已阅读并同意以上账户注销协议"
        val target = "账户注销协议"
        // The constant content always contains target, so this plain-text fallback is reached only
        // if either string is edited.
        if (!content.contains(target)) {
            agreementTv.text = content
            return
        }
        val spannable = SpannableString(content)
        // With these constants startIndex is 9 and endIndex is 15, the content's full length, so
        // the span covers the last six characters.
        val startIndex = content.indexOf(target)
        val endIndex = startIndex + target.length
        val clickSpan = AgreementClickSpan(
            UnRegisterUiUpdater(this, 0),
            agreementTv,
            0
        )
        spannable.setSpan(
            clickSpan,
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // If the color lookup throws, the clickable span stays applied, only without the red tint.
        try {
            val red = ForegroundColorSpan(agreementTv.context.getColor(R.color.color_FF4343))
            spannable.setSpan(
                red,
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) { }
        // LinkMovementMethod routes taps to the ClickableSpan, and the transparent highlight hides
        // the tint a tap would show.
        agreementTv.movementMethod = LinkMovementMethod.getInstance()
        agreementTv.highlightColor = Color.TRANSPARENT
        agreementTv.text = spannable
    }

    companion object {
        const val defaultValue = 0
    }

    override fun onResume() {
        super.onResume()
        // countdownDuration is the same LiveData as countdownMillis, so writing 30000 here makes
        // the timer below start from 30000 ms instead of the view model's 60000 default.
        unRegisterViewModel.countdownMillis.value = 30000
        unRegisterViewModel.countDownTimer = CodeCountdownTimer(
            unRegisterViewModel,
            unRegisterViewModel.countdownDuration.value!!.toLong(),
            3
        ).start()

    }


    public override fun onPause() {
        super.onPause()
        // Cancelling here and recreating the timer in onResume means leaving the screen and
        // returning restarts the countdown at 30000 ms.
        unRegisterViewModel.countDownTimer?.cancel()
    }
}
