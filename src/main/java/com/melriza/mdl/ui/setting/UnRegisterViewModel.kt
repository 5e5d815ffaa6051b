/*
 * Holds the account-deletion screen's state: mutable LiveData for countdown millis (60000 at
 * first) and for loading and failed flags, each exposed through a read-only LiveData view, plus
 * the active timer, which is cancelled when the view model is cleared.
 */
package com.melriza.mdl.ui.setting

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.drama.repository.UserRepository

class UnRegisterViewModel : ViewModel() {

    val coordinator = UserRepository()

    var countDownTimer: CountDownTimer? = null

    val countdownMillis = MutableLiveData<Long>().apply { value = 60000 }

    val countdownDuration: LiveData<Long> = countdownMillis

    val loading = MutableLiveData<Boolean>().apply { value = false }

    val loadingState: LiveData<Boolean> = loading

    val failed = MutableLiveData<Boolean>().apply { value = false }

    val failedState: LiveData<Boolean> = failed

    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
    }
}
