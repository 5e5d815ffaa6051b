package com.melriza.mdl.ui.splash

import app.session.IpAddressUtil
import app.session.AppLog2 as LogUtil
import app.drama.repository.PointRepository
import app.drama.repository.UserRepository

import com.melriza.mdl.base.MyApp as AppContextProvider

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melriza.mdl.model.LResultData
import com.melriza.mdl.model.ResponseWrapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SplashViewModel() : ViewModel() {


    val eventStore = UserRepository()
    val eventCache = PointRepository()


    /**
     * Code 1 carries the username on success. Code 2 carries an error message on failure.
     */
    private val result = MutableLiveData<LResultData>()
    val resultLiveData: MutableLiveData<LResultData> = result


    /**
     * The report is fire and forget on IO and is dropped if the ViewModel is cleared first.
     */
    fun reportAdWatch(eventMap: Map<String, Any?>){
        viewModelScope.launch(Dispatchers.IO) {
            eventCache.reportPoint("ad_splash_watch", eventMap)
        }
    }

    suspend fun register(deviceId: String) {
        try {
            val context = AppContextProvider.getContext()
            val ip = IpAddressUtil.getLocalIpAddress(context)
            // A null IP throws here and is caught below, which posts code 2.
            val registerResp = eventStore.register(deviceId, ip!!)
            // collectLatest cancels handling of an earlier value when a newer one arrives.
            registerResp.collectLatest { value: ResponseWrapper ->
                if (value.code == ResponseWrapper.SUCCESS) result.postValue(LResultData(1, data = value.username))
                else {
                    //发生异常
                    result.postValue(LResultData(2, value.message))
                }
            }
        } catch (e: Exception) {
            //捕捉异常
            LogUtil.log("SplashViewModel", "register error ${e.message}")
            // postValue is used because this can run off the main thread.
            result.postValue(LResultData(2, e.message.toString()))
        }
    }
}
