/*
 * Holds two Boolean LiveData flags that start as false, plus a register call. That call reads the
 * local IP address, asks UserRepository to register with it and the given token, and hands each
 * emitted result to a TouristRegisterCollector built on this view model. Any exception inside the
 * call, including a null IP address hitting the !!, is logged rather than rethrown.
 */
package com.melriza.mdl.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melriza.mdl.base.MyApp as AppContextProvider
import app.session.AppLog2 as LogUtil
import app.drama.repository.UserRepository
import app.session.AppLog2
import app.session.IpAddressUtil
import com.melriza.mdl.base.MyApp
import kotlinx.coroutines.flow.collectLatest
import setting.account.TouristRegisterCollector

class AccountSecurityViewModel : ViewModel() {
    val repository = UserRepository()

    //登录或者注册
    val mutableSecurityFlag = MutableLiveData<Boolean>().apply { value = false }
    val securityFlag: LiveData<Boolean> = mutableSecurityFlag

    //设置注销状态
    val mutableDeleteFlag = MutableLiveData<Boolean>().apply { value = false }
    val deleteFlag: LiveData<Boolean> = mutableDeleteFlag

    /**
     * 注册
     */
    suspend fun register(token: String) {
        try {
            val application = MyApp.instance
            val i = IpAddressUtil.getLocalIpAddress(AppContextProvider.getAppContext())
            val result = repository.register(token, i!!)
            // collectLatest suspends until the flow completes and cancels an unfinished emit when
            // a newer value arrives.
            result.collectLatest(TouristRegisterCollector(this)::emit)
        } catch (e: Exception) {

            val logger = AppLog2.logger
            val lStr = "register error "
            val addMsg = e.message
            LogUtil.log(lStr, addMsg, "SplashViewModel")
        }
    }
}
