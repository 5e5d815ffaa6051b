/*
 * Keeps the SMS countdown value and its timer in a view model so both survive activity recreation,
 * and cancels the timer when the view model is cleared.
 */
package com.melriza.mdl.ui.login.ui.login

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GetSMSCodeViewModel : ViewModel() {

    val mutableCountdown = MutableLiveData(1000 * 60L)
    val countdown : LiveData<Long> = mutableCountdown
    var countDownTimer: CountDownTimer? = null

    override fun onCleared() {
        super.onCleared()

        countDownTimer?.cancel()
    }
}
