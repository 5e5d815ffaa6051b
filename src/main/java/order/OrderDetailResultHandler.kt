/*
 * Routes one order-detail network result: a success is posted to the view model's mutableMessage
 * and logged as JSON, loading is only logged, and an error is logged with its code and message.
 */
package order

import app.session.AppLog2 as LogUtil
import app.session.AppLog2
import app.session.JsonUtil
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.member.OrderViewModel

class OrderDetailResultHandler(
    private val viewModel: OrderViewModel
) {
    fun handle(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.Success -> {//请求成功
                // postValue delivers the data to observers on the main thread, so this handler may
                // run from a background coroutine.
                viewModel.mutableMessage.postValue(result.data)
                LogUtil.logValue(
                    "getOrderDetail data ",
                    JsonUtil.toJson(result.data),
                    "OrderListViewModel"
                )
            }
            is NetworkResult.Loading -> AppLog2.log("OrderListViewModel", "getOrderDetail loading")
            is NetworkResult.Error -> {
                // A successful response without a body is not logged as an error
                if (result.code == 200 && "Response data is null" == result.message) {
                    // Code 200 with this exact message means the body was empty, so nothing is
                    // posted and nothing is logged.
                    return
                } else {
                    LogUtil.logCodeAndMessage(
                        "getOrderDetail errorCode ",
                        result.code,
                        " errorMsg ",
                        result.message,
                        "OrderListViewModel"
                    )
                }
            }
        }
    }


}
