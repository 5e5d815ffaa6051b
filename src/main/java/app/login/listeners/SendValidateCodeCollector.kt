/*
 * Collects the send-code flow and maps each NetworkResult onto the login ViewModel's loginResult
 * LiveData. Loading only logs.
 */
package app.login.listeners

import app.session.AppLog2
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.login.ui.login.LoginViewModel
import kotlinx.coroutines.flow.FlowCollector

/** The answer to "send the SMS code" (written for the build): the login screen moves to the code page, or shows the error. */
class SendValidateCodeCollector(private val viewModel: LoginViewModel) : FlowCollector<NetworkResult<Any>> {
    override suspend fun emit(value: NetworkResult<Any>) {
        // Example: Error(200, "Response data is null") posts GET_SMS_CODE_SUCCESS with a null
        // message, while Error(500, "busy") posts "error busy" with GET_SMS_CODE_Fail. The match
        // needs both the code and the exact message.
        when (value) {
            is NetworkResult.Loading -> AppLog2.log("LoginViewModel", "sendValidateCode loading")
            is NetworkResult.Success ->
                viewModel.loginResult.postValue(LoginResult(null, LoginErrorType.GET_SMS_CODE_SUCCESS))
            // "sent" comes with no data, as Error(200, "Response data is null"), like the other empty answers
            is NetworkResult.Error -> viewModel.loginResult.postValue(
                if (value.code == 200 && value.message == "Response data is null") LoginResult(null, LoginErrorType.GET_SMS_CODE_SUCCESS)
                else LoginResult("error ${value.message}", LoginErrorType.GET_SMS_CODE_Fail)
            )
        }
    }
}
