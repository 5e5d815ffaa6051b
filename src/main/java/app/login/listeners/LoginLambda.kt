/*
 * Logs in with the phone number in phoneLiveData and the given password, and LoginResultCollector
 * handles each emitted result.
 */
package app.login.listeners

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.ui.login.ui.login.LoginViewModel

class LoginLambda(
    private val viewModel: LoginViewModel,
    private val password: String
) {
    suspend operator fun invoke() {
            // Any exception, including the one thrown by !! when no phone value is set, becomes a
            // LOGIN_FAIL result.
            try {
                viewModel.repository.login(viewModel.phoneLiveData.value!!, password)
                    .collect(LoginResultCollector(viewModel))
            } catch (e: Exception) {
                LogUtil.error("login exception ", e.message, "LoginViewModel")
                viewModel.loginResult.postValue(
                    LoginResult("exception ${e.message}", LoginErrorType.LOGIN_FAIL)
                )
            }
    }


}
