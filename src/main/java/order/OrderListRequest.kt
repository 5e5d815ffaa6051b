/*
 * Requests the page given by the view model's pageNumber, at 30 orders per page, and passes each
 * result to OrderListResultHandler; exceptions while collecting are logged, not rethrown.
 */
package order

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.ui.member.OrderViewModel
import kotlinx.coroutines.flow.collectLatest

class OrderListRequest(private val viewModel: OrderViewModel) {
    suspend fun send() {
        try {
            viewModel.repository.getOrderPage(viewModel.pageNumber, 30).collectLatest {
                OrderListResultHandler(viewModel).handle(it)
            }
        } catch (e: Exception) {
            LogUtil.logValue("getOrderList error ", e.message, "OrderListViewModel")
        }
    }
}
