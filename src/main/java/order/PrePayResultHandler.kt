/*
 * Handles one pre-pay result for the order detail screen: a success posts its data to orderSource
 * and logs it as JSON, loading is only logged, and any other error is logged with its code and
 * message.
 */
package order

import app.session.AppLog2 as LogUtil
import app.session.AppLog2
import app.session.JsonUtil
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.member.OrderDetailViewModel

class PrePayResultHandler(
    private val viewModel: OrderDetailViewModel
) {

    fun handle(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.Loading -> {
                AppLog2.log("OrderDetailViewModel", "prePay loading")
            }

            is NetworkResult.Success -> {
                // postValue lets the result be delivered from a background coroutine.
                viewModel.orderSource.postValue(result.data)
                LogUtil.logValue(
                    "prePay data ",
                    JsonUtil.toJson(result.data),
                    "OrderDetailViewModel"
                )
            }

            is NetworkResult.Error -> {
                // A successful response without a body is not logged as an error
                if (result.code == 200 && "Response data is null" == result.message) {
                    // A code-200 response whose body is null counts as no result, so nothing is
                    // posted and nothing is logged.
                    return
                }

                LogUtil.logCodeAndMessage(
                    "prePay errorCode ",
                    result.code,
                    " errorMsg ",
                    result.message,
                    "OrderDetailViewModel"
                )
            }
        }
    }
}
