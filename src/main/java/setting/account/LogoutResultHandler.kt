/*
 * Maps a logout network result onto the view model's security flag: success posts true, an error
 * posts false except in the empty-body case, and loading only logs.
 */
package setting.account

import app.session.AppLog2
import app.session.JsonUtil
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.setting.AccountSecurityViewModel

class LogoutResultHandler(private val viewModel: AccountSecurityViewModel) {
    fun handle(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.Success<*> -> {
                viewModel.mutableSecurityFlag.postValue(true)
                AppLog2.log("AccountSecurityViewModel", "logOut data ${JsonUtil.toJson2(result.data)}")
            }
            is NetworkResult.Error -> {
                // A 200 code with exactly this message is counted as a successful logout. For
                // example, code 200 with "Response data is null" posts true, while code 500 posts
                // false.
                if (result.code == 200 && result.message == "Response data is null") {
                    viewModel.mutableSecurityFlag.postValue(true)
                } else {
                    viewModel.mutableSecurityFlag.postValue(false)
                    AppLog2.log("AccountSecurityViewModel", "logOut errorCode ${result.code} errorMsg ${result.message}")
                }
            }
            is NetworkResult.Loading -> {
                AppLog2.log("AccountSecurityViewModel", "logOut loading")
            }
        }
    }
}
