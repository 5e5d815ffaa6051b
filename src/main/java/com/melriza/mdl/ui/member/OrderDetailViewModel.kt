/*
 * Holds the order screen's state across activity recreation: a remaining-time value, the prepay
 * payload and a payment result. Each is reachable under a Source name and a plain name that point
 * to the same MutableLiveData. orderAction starts the prepay request in viewModelScope, and
 * onCleared cancels the countdown timer that the activity stored here.
 */
package com.melriza.mdl.ui.member

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melriza.mdl.model.OrderBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.drama.repository.DramaRepository
import order.OrderActionCoroutine

class OrderDetailViewModel : ViewModel() {
    val helper = DramaRepository()


    val remainingMillisSource = MutableLiveData<Long>(-1)
    val remainingMillis = remainingMillisSource
    var countDownTimer: CountDownTimer? = null


    /** The payment payload prePay returns for the order. */
    val orderSource = MutableLiveData<Any?>(null)
    val order = orderSource

    val payResultSource = MutableLiveData<Any?>(null)
    val payResult = payResultSource


    fun orderAction(orderNo: String, type: Int) {
        // viewModelScope cancels this request when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // The prepay request runs on the IO dispatcher; its result reaches orderSource.
            OrderActionCoroutine(this@OrderDetailViewModel, orderNo, type).send()
        }
    }

    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
    }
}
