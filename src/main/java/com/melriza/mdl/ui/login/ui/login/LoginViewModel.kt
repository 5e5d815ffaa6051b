/*
 * Holds the login screen's phone text, agreement checkbox and login outcome as LiveData, and
 * checks the input before any work is started. validateAndLogin posts an error LoginResult for a
 * short phone or an unchecked box, and otherwise starts SendValidateCodeLambda with this model on
 * the IO dispatcher. registerWithSms starts LoginLambda with the entered code the same way.
 * register reads the local IP and collects the repository's register flow, logging any exception
 * instead of rethrowing it. onCleared cancels whatever timer countDownTimer holds.
 */
package com.melriza.mdl.ui.login.ui.login

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.listeners.LoginErrorType
import app.login.listeners.LoginLambda
import app.login.listeners.LoginResult
import app.login.listeners.SendValidateCodeLambda
import app.session.AppLog2 as AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.melriza.mdl.base.MyApp as AppContextProvider
import app.drama.repository.UserRepository
import app.session.IpAddressUtil

class LoginViewModel : ViewModel() {
    var countDownTimer: CountDownTimer? = null

    val mutableCountdownMillis = MutableLiveData<Long>().apply { value = 60000L }
    val countdownMillisLiveData: LiveData<Long> get() = mutableCountdownMillis

    val phone = MutableLiveData<String>().apply { value = "" } // 输入框的手机号内容
    val phoneLiveData: LiveData<String> get() = phone

    val protocolChecked = MutableLiveData<Boolean>().apply { value = false } // 是否勾选协议
    val protocolCheckedLiveData: LiveData<Boolean> get() = protocolChecked

    val loginResult = MutableLiveData<LoginResult>() // 登录结果
    val loginResultLiveData: LiveData<LoginResult> get() = loginResult

    val repository: UserRepository = UserRepository()
    fun validateAndLogin() {
        // phone starts as "", so this is non-null unless something later stores null, in which
        // case !! throws.
        val currentPhone = phone.value!!
        // Branches are tried in order, so "1234" with the box unchecked yields PHONE_ERROR, not
        // NO_CHECKED.
        when {
            currentPhone.length < 11 -> {
                loginResult.value = LoginResult(
                    null,
                    LoginErrorType.PHONE_ERROR
                )
            }
            // The comparison is with false, so a null checkbox value falls through to sending the
            // code.
            protocolChecked.value == false -> {
                loginResult.value = LoginResult(
                    null,
                    LoginErrorType.NO_CHECKED
                )
            }
            else -> {
                // Launched in viewModelScope, so the lambda is cancelled when the model is
                // cleared; nothing is returned here, and no result is posted on this path.
                viewModelScope.launch(Dispatchers.IO) {
                    SendValidateCodeLambda(this@LoginViewModel)()
                }
            }
        }
    }

    /** Logs in with the SMS [code] sent to the phone number. */
    fun registerWithSms(code: String) {
        viewModelScope.launch(Dispatchers.IO) { LoginLambda(this@LoginViewModel, code)() }
    }

    /**
     * Being suspend, this runs in the caller's coroutine and returns only once collectLatest has
     * drained the register flow.
     */
    suspend fun register(deviceId: String)  {
        try {
            // A null IP makes ip!! throw, which the catch below logs like any other failure.
            val ip = IpAddressUtil.getLocalIpAddress(AppContextProvider.getContext())
            val result = repository.register(deviceId, ip!!)
            result.collectLatest {

            }
        } catch (e: Exception) {
            AppLog.logMessage("register error ", e.message, "SplashViewModel")
        }
    }
    override fun onCleared() {
        super.onCleared()
        // Cancelling here keeps a running timer from ticking after the model is gone.
        countDownTimer?.cancel()
    }
}
