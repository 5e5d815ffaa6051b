/*
 * Wraps an Android CountDownTimer that ticks every 1000 ms and routes each value to one of four
 * ViewModels' LiveData, chosen by code.
 */
package app.login.listeners

import android.os.CountDownTimer
import com.melriza.mdl.ui.login.ui.login.GetSMSCodeViewModel
import com.melriza.mdl.ui.login.ui.login.LoginViewModel
import com.melriza.mdl.ui.member.OrderDetailViewModel
import com.melriza.mdl.ui.setting.UnRegisterViewModel

/**
 * A countdown of [millis] that posts the milliseconds left each second, and 0 at the end, to one
 * screen's LiveData (written for the build): code 0 the SMS code screen's button, 1 the login code
 * button, 2 the unpaid order, 3 the account deletion button.
 */
class CodeCountdownTimer(private val owner: Any, millis: Long, private val code: Int) : CountDownTimer(millis, 1000L) {

    /**
     * Posts milliseconds, not seconds, and they are not rounded: a 60000 ms timer posts values
     * just under 60000, 59000 and so on.
     */
    override fun onTick(millisUntilFinished: Long) = post(millisUntilFinished)

    override fun onFinish() = post(0L)

    /**
     * postValue lets the timer post from any thread; observers receive the latest value on the
     * main thread. Any code other than 0 to 2 goes to the UnRegisterViewModel branch, and an owner
     * of the wrong type throws ClassCastException.
     */
    private fun post(millis: Long) {
        when (code) {
            0 -> (owner as GetSMSCodeViewModel).mutableCountdown.postValue(millis)
            1 -> (owner as LoginViewModel).mutableCountdownMillis.postValue(millis)
            2 -> (owner as OrderDetailViewModel).remainingMillisSource.postValue(millis)
            else -> (owner as UnRegisterViewModel).countdownMillis.postValue(millis)
        }
    }
}
