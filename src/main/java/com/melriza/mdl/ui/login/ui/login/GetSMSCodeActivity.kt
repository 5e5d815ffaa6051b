/*
 * Shows four SMS code boxes and a retrieve-code button whose state follows a one-minute countdown
 * held in GetSMSCodeViewModel. Each box gets a SmsCodeWatcher tagged with its index from 0 to 3,
 * and the countdown LiveData drives the button through CountdownObserver. The observer is attached
 * before the timer is created. The timer is created only when the view model has none, so a
 * recreated activity re-observes the countdown that is already running.
 */
package com.melriza.mdl.ui.login.ui.login

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.login.listeners.CodeCountdownTimer
import listeners.CountdownObserver
import app.login.listeners.SmsCodeWatcher
import com.melriza.mljcaz.databinding.ActivitySmsCodeBinding

class GetSMSCodeActivity : AppCompatActivity() {

    companion object {
        const val NO_VALUE = 0
    }

    lateinit var viewModel: GetSMSCodeViewModel
    lateinit var smsCode01: EditText
    lateinit var smsCode02: EditText
    lateinit var smsCode03: EditText
    lateinit var smsCode04: EditText
    lateinit var binding: ActivitySmsCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider returns the same GetSMSCodeViewModel across configuration changes,
        // which is what lets the null check below detect a timer already running.
        viewModel = ViewModelProvider(this)[GetSMSCodeViewModel::class.java]

        binding = ActivitySmsCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 获取控件引用
        val retrieveCodeButton = binding.getCode
        smsCode01 = binding.smsCode01
        smsCode02 = binding.smsCode02
        smsCode03 = binding.smsCode03
        smsCode04 = binding.smsCode04


        // 设置第一个输入框为焦点
        smsCode01.requestFocus()

        // 设置 SMS 输入框的监听器
        smsCode01.addTextChangedListener(SmsCodeWatcher(this, NO_VALUE))
        // NO_VALUE equals 0, so the four boxes carry the indexes 0, 1, 2 and 3 in order.
        smsCode02.addTextChangedListener(SmsCodeWatcher(this, 1))
        smsCode03.addTextChangedListener(SmsCodeWatcher(this, 2))
        smsCode04.addTextChangedListener(SmsCodeWatcher(this, 3))

        // 关注倒计时的变化
        viewModel.countdown.observe(this, CountdownObserver(retrieveCodeButton, this))

        // 开始倒计时
        // A recreated screen keeps the view model's running timer.
        if (viewModel.countDownTimer == null) {
            // 1000 * 60L is 60,000 milliseconds, one minute. The value is written before the timer
            // is built because the timer takes its length from it.
            viewModel.mutableCountdown.value = 1000 * 60L
            // The timer is kept on the ViewModel so onCleared can cancel it.
            viewModel.countDownTimer = CodeCountdownTimer(viewModel, viewModel.mutableCountdown.value!!, 0).start()
        }
    }
}
