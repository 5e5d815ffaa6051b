package com.melriza.mdl.ui.login.ui.login

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GetSMSCodeViewModel : ViewModel() {

    val mutableCountdown = MutableLiveData(1000 * 60L)
    val countdown : LiveData<Long> = mutableCountdown
    lateinit var countDownTimer: CountDownTimer

    override fun onCleared() {
        super.onCleared()

        // Throws if countDownTimer was never assigned, so every owner must start a timer before
        // this ViewModel can be cleared.
        countDownTimer.cancel()
    }
}
