/*
 * Fetches the user's base info and the unpaid-order state on the IO dispatcher and exposes the
 * results as LiveData for the fragment to observe. Each load starts a new coroutine in
 * viewModelScope, so the work is cancelled when the view model is cleared. postValue is used
 * because the collectors run off the main thread.
 */
package com.melriza.mdl.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.drama.repository.UserRepository
import app.session.AppLog2
import app.ui.callbacks.MineViewModelUnpayOrderCollector
import com.melriza.mdl.repository.net_util.NetworkResult

class MineViewModel : ViewModel() {

    private val repository = UserRepository()

    /**
     * Starts as null, which is also the value posted on an error result or an exception.
     */
    private val _loaded = MutableLiveData<Any?>().apply {
        value = null
    }
    private val _checked = MutableLiveData<Boolean>().apply {
        value = false
    }
    private val _enabled = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * Exposed as MutableLiveData, so any holder of this view model can also set these values.
     */
    val loaded: MutableLiveData<Any?> = _loaded
    val checked: MutableLiveData<Boolean> = _checked
    val enabled: MutableLiveData<Boolean> = _enabled

    fun loadBalance() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Loading emissions are ignored, so loaded changes only on a success or an error
                // result.
                repository.loadUserBaseInfo().collect { result ->
                    when (result) {
                        is NetworkResult.Success -> _loaded.postValue(result.data)
                        // no user info: the page shows the stored tourist id
                        is NetworkResult.Error -> _loaded.postValue(null)
                        is NetworkResult.Loading -> {}
                    }
                }
            } catch (e: Exception) {
                // Any exception from the flow ends up as the same null an error result posts.
                _loaded.postValue(null)
            }
        }
    }

    fun loadEpisodes() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Each emission goes to a new MineViewModelUnpayOrderCollector built with this
                // view model; a failure is only logged, and checked and enabled keep their
                // previous values.
                repository.checkUnpaidOrder().collect { MineViewModelUnpayOrderCollector(this@MineViewModel).emit(it) }
            } catch (e: Exception) {
                AppLog2.log("MineViewModel", "existUnPayOrder error ${e.message}")
            }
        }
    }
}
