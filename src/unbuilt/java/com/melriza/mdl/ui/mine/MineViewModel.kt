package com.melriza.mdl.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.drama.repository.UserRepository

class MineViewModel : ViewModel() {

    private val repository = UserRepository()

    /**
     * Starting values are set so new observers get an immediate value: null for loaded, and false
     * for the flags, which makes the VIP button visible at first.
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
     * These are exposed as MutableLiveData, so callers outside the ViewModel can also set them.
     */
    val loaded: MutableLiveData<Any?> = _loaded
    val checked: MutableLiveData<Boolean> = _checked
    val enabled: MutableLiveData<Boolean> = _enabled

    fun loadBalance() {
        // Work runs on the IO dispatcher, so any LiveData update from here must use postValue, not
        // value.
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    fun loadEpisodes() {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }
}
