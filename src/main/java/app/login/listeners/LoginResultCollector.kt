/*
 * Turns each state of the login result flow into stored session data and a LoginResult on the view
 * model. Loading only logs. Success stores the token, a JSON copy of the whole user bean, the user
 * id and the nickname, sets the global VIP flag, and then posts LOGIN_SUCCESS with a null message.
 * Error posts LOGIN_FAIL with the server message after an "error" prefix.
 */
package app.login.listeners

import app.crashreport.AppConfig
import com.melriza.mdl.base.MyApp as AppContextProvider
import app.session.AppLog2 as LogUtil
import app.session.AppLog2
import app.session.JsonUtil
import app.session.PrefKeys
import app.session.PreferenceStore
import com.melriza.mdl.model.UserInfoBean
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.login.ui.login.LoginViewModel
import kotlinx.coroutines.flow.FlowCollector

class LoginResultCollector(private val viewModel: LoginViewModel) :
    FlowCollector<NetworkResult<UserInfoBean>> {
    override suspend fun emit(value: NetworkResult<UserInfoBean>) {
        when (value) {
            is NetworkResult.Loading -> {
                AppLog2.log("LoginViewModel", "logging...")
            }

            is NetworkResult.Success -> {
                val loginDataBean: UserInfoBean = value.data
                val context = AppContextProvider.getAppContext().applicationContext
                // The preference writes are issued in this order, token, user info, id, nickname,
                // before anything is posted.
                PreferenceStore.writePreference(context, PrefKeys.tokenKey, loginDataBean.token)
                val cookieData = JsonUtil.toJson2(loginDataBean)
                PreferenceStore.writePreference(
                    context,
                    PrefKeys.userInfoKey,
                    cookieData
                )
                PreferenceStore.writePreference(
                    AppContextProvider.getAppContext(),
                    PrefKeys.userIdKey,
                    loginDataBean.id
                )
                PreferenceStore.writePreference(
                    AppContextProvider.getAppContext(),
                    PrefKeys.userNameKey,
                    loginDataBean.nickname
                )
                AppConfig.isVip = loginDataBean.isVip
                AppLog2.log("LoginViewModel", "login data $loginDataBean")
                // postValue lets emit run off the main thread, and LiveData hands the value to
                // observers on the main thread.
                viewModel.loginResult.postValue(
                    LoginResult(
                        null,
                        LoginErrorType.LOGIN_SUCCESS
                    )
                )
            }

            is NetworkResult.Error -> {
                // If message is null, the posted text reads "error null".
                LogUtil.error("login error ", value.message, "LoginViewModel")
                viewModel.loginResult.postValue(
                    LoginResult(
                        "error ${value.message}",
                        LoginErrorType.LOGIN_FAIL
                    )
                )
            }
        }
    }
}
