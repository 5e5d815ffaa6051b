/*
 * Backs the splash screen with device registration and event reporting. register runs in the
 * caller's coroutine: it reads the local IP, asks UserRepository to register, and hands each
 * emitted value to collectRegisterResult, which fills result. Any exception instead posts code 2
 * with its message. The report methods launch their helpers on the IO dispatcher inside
 * viewModelScope.
 */
package com.melriza.mdl.ui.splash

import app.session.IpAddressUtil
import app.session.AppLog2 as LogUtil
import app.drama.repository.PointRepository
import app.drama.repository.UserRepository

import com.melriza.mdl.base.MyApp as AppContextProvider

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.splash.collectRegisterResult
import app.splash.reportAppColdStart
import app.splash.runReportAdWatch

import com.melriza.mdl.model.LResultData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SplashViewModel() : ViewModel() {


    val eventStore = UserRepository()
    val eventCache = PointRepository()


    /**
     * Code 0 on success, 1 while loading, 2 with the error message (see collectRegisterResult).
     */
    val result = MutableLiveData<LResultData>()
    /**
     * Same instance as result, so observers of either see every posted value.
     */
    val resultLiveData: MutableLiveData<LResultData> = result


    fun reportAdWatch(eventMap: Map<String, Any>){
        viewModelScope.launch(Dispatchers.IO) {
            runReportAdWatch(this@SplashViewModel, eventMap)
        }
    }

    /** The cold-start point, sent once the device has registered. */
    fun reportPoint(pointType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            reportAppColdStart(this@SplashViewModel)
        }
    }

    suspend fun register(deviceId: String) {
        try {
            val context = AppContextProvider.getContext()
            val ip = IpAddressUtil.getLocalIpAddress(context)
            // A null IP throws here and lands in the catch as a code 2 result.
            val registerResp = eventStore.register(deviceId, ip!!)
            // collectLatest cancels the handling of a value when a newer one arrives.
            registerResp.collectLatest { value -> collectRegisterResult(this, value) }
        } catch (e: Exception) {
            //捕捉异常
            LogUtil.log("SplashViewModel", "register error ${e.message}")
            result.postValue(LResultData(2, e.message.toString()))
        }
    }
}
