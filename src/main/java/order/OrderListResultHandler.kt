/*
 * Applies one order-list result to the view model: page 1 replaces mutableOrders, later pages
 * append to the list it holds, loading is only logged, and any error except an empty successful
 * body is logged.
 */
package order

import app.session.AppLog2 as LogUtil
import app.session.AppLog2
import app.session.JsonUtil
import com.melriza.mdl.model.OrderBean
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.member.OrderViewModel

class OrderListResultHandler(
    private val viewModel: OrderViewModel
) {
    fun handle(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.Success -> {//请求成功
                val pn = viewModel.pageNumber
                val odr = viewModel.mutableOrders
                if (pn == 1) { // Reset for first page
                    odr.postValue(result.data as List<OrderBean>)
                } else {
                    // For later pages, the list already held by mutableOrders is changed in place
                    // and the same reference is posted again so observers are notified. For
                    // example, 30 held orders plus a second page of 30 gives 60. If no list is
                    // held yet, nothing is appended.
                    val currentData = odr.value as MutableList<OrderBean>?
                    currentData?.addAll(result.data as List<OrderBean>)
                    odr.postValue(odr.value)
                }

                LogUtil.logValue(
                    "getOrderList data ",
                    JsonUtil.toJson(result.data),
                    "OrderListViewModel"
                )
            }

            is NetworkResult.Loading -> AppLog2.log("OrderListViewModel", "getOrderList loading")
            is NetworkResult.Error -> {
                // A successful response without a body is not logged as an error
                if (result.code == 200 && "Response data is null" == result.message) {
                    // Code 200 with this message marks an empty body, which is ignored without
                    // logging.
                    return
                } else {
                    LogUtil.logCodeAndMessage(
                        "getOrderList errorCode ",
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
