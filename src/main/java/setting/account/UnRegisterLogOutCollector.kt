/*
 * Maps each result of the unregister check onto the view model's failed flag. Success posts true,
 * and so does an error with code 200 and the null-data message. Other errors post false, and
 * loading only logs.
 */
package setting.account

import app.session.AppLog2 as LogUtil
import app.session.AppLog2
import app.session.JsonUtil
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.setting.UnRegisterViewModel

class UnRegisterLogOutCollector(
    val viewModel: UnRegisterViewModel
) {
    suspend fun emit(value: Any?) {
        // This cast is unchecked, so a value that is not a NetworkResult throws ClassCastException
        // to the caller.
        when (val result1 = value as NetworkResult<*>) {
            is NetworkResult.Success -> {
                viewModel.failed.postValue(true)
                LogUtil.logError("logOut data ", JsonUtil.toJson(result1.data), "AccountSecurityViewModel")
            }

            is NetworkResult.Loading -> {
                AppLog2.log("AccountSecurityViewModel", "logOut loading")
            }

            is NetworkResult.Error -> {
                // An empty response body with code 200 still counts as success
                if (result1.code == 200 && result1.message == "Response data is null") {
                    viewModel.failed.postValue(true)
                    // Returning here means this case skips the error log.
                    return
                }
                viewModel.failed.postValue(false)
                LogUtil.logError("logOut errorCode ", result1.code, " errorMsg ", result1.message, "AccountSecurityViewModel")
            }
        }
    }
}
