/*
 * Fetches the detail of the order with the given id and passes each emitted result to
 * OrderDetailResultHandler; any exception thrown while collecting is logged, not rethrown.
 */
package order

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.ui.member.OrderViewModel
import kotlinx.coroutines.flow.collectLatest

class OrderDetailRequest(private val viewModel: OrderViewModel, val id: Int) {
    suspend fun send() {
        try {
            viewModel.repository.getOrderDetail(id).collectLatest {
                OrderDetailResultHandler(viewModel).handle(it)
            }
        } catch (e: Exception) {
            LogUtil.logValue("getOrderDetail error ", e.message, "OrderListViewModel")
        }
    }
}
