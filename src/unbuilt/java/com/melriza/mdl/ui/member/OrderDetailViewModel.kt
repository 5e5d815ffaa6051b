package com.melriza.mdl.ui.member

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melriza.mdl.model.OrderBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.drama.repository.DramaRepository

class OrderDetailViewModel : ViewModel() {
    val helper = DramaRepository()


    /**
     * -1 means no countdown is running.
     */
    val remainingMillisSource = MutableLiveData<Long>(-1)
    val remainingMillis = remainingMillisSource
    var countDownTimer: CountDownTimer? = null


    val orderSource = MutableLiveData<OrderBean?>(null)
    val order = orderSource

    val payResultSource = MutableLiveData<Any?>(null)
    val payResult = payResultSource


    fun orderAction(orderNo: String, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository call runs on the IO dispatcher. postValue hands the result to
            // observers on the main thread.
            payResultSource.postValue(helper.orderAction(orderNo, type))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so it cannot keep posting values after the ViewModel is gone.
        countDownTimer?.cancel()
    }
}
