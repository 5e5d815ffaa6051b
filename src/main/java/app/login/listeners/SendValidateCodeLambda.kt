/*
 * Requests an SMS validation code for the phone number in phoneLiveData and passes the results to
 * SendValidateCodeCollector. Any exception, including a missing phone value, is logged and posted
 * to loginResult as GET_SMS_CODE_Fail.
 */
package app.login.listeners

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.ui.login.ui.login.LoginViewModel

class SendValidateCodeLambda(private val viewModel: LoginViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.repository.sendValidateCode(viewModel.phoneLiveData.value!!)
                .collect(SendValidateCodeCollector(viewModel))
        } catch (e: Exception) {
            LogUtil.error("sendValidateCode exception ", e.message, "LoginViewModel")
            viewModel.loginResult.postValue(
                LoginResult("exception ${e.message}", LoginErrorType.GET_SMS_CODE_Fail)
            )
        }
    }


}
