/*
 * Collects the order-detail flow from the view model's helper for one order id, posting each
 * successful payload to payResultSource and logging loading and error states. Exceptions thrown
 * while collecting are caught and logged rather than propagated to the calling coroutine.
 */
package order

import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.repository.net_util.NetworkResult.Loading
import com.melriza.mdl.repository.net_util.NetworkResult.Success
import com.melriza.mdl.ui.member.OrderDetailViewModel
import kotlinx.coroutines.flow.collectLatest
import app.session.AppLog2
import app.session.JsonUtil

/**
 * Loads the detail for order id into payResult. Callers may run this on IO because postValue is
 * used.
 */
suspend fun orderDetailLoader(viewModel: OrderDetailViewModel, id: Int) {
    try {
        // collectLatest is terminal and suspends until the flow completes, so this function
        // returns only after the request's flow has ended.
        viewModel.helper.getOrderDetail(id).collectLatest {
            when (it) {
                is Success -> {
                    viewModel.payResultSource.postValue(it.data)
                    AppLog2.log("OrderListViewModel", "getOrderDetail data " + JsonUtil.toJson2(it.data))
                }

                is Loading -> {
                    AppLog2.log("OrderListViewModel", "getOrderDetail loading")
                }

                is NetworkResult.Error -> {
                    // An error with code 200 and the message "Response data is null" is dropped
                    // unlogged; return@collectLatest ends handling of this emission only, and
                    // later emissions are still processed.
                    if (it.code == 200 && it.message == "Response data is null") {
                        return@collectLatest
                    }
                    AppLog2.log("OrderListViewModel", "getOrderDetail errorCode " + it.code + " errorMsg " + it.message)
                }
            }
        }
    } catch (e: Exception) {
        AppLog2.log("OrderListViewModel", "getOrderDetail error " + e.message)
    }

}
