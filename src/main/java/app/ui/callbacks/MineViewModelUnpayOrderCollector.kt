/*
 * Handles results of the unpaid-order check for MineViewModel. A success posts its data, cast to
 * Boolean, to checked and logs it as JSON. Loading is only logged. An error is logged with its
 * code unless it is a 200 reporting null response data.
 */
package app.ui.callbacks

import app.session.AppLog2
import app.session.JsonUtil
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.mine.MineViewModel

class MineViewModelUnpayOrderCollector(private val viewModel: MineViewModel) {
    fun emit(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.Success -> {
                viewModel.checked.postValue(result.data as Boolean)
                AppLog2.getLogger().log("existUnPayOrder data ", JsonUtil.gson.toJson(result.data), "MineViewModel")
            }
            is NetworkResult.Loading -> {
                AppLog2.log("MineViewModel", "existUnPayOrder loading")
            }
            is NetworkResult.Error -> {
                // a successful response that only lacks data is not logged as an error
                if (result.code == 200 && "Response data is null" == result.message) {
                    return
                }
                AppLog2.getLogger().logWithCode("existUnPayOrder errorCode ", result.code, " errorMsg ", result.message, "MineViewModel")
            }
        }
    }
}
