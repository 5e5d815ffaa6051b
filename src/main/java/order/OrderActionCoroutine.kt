/*
 * Requests pre-payment for one order and payment method, passing each emitted result to
 * PrePayResultHandler; any exception thrown while collecting is logged and not rethrown to the
 * caller.
 */
package order

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.ui.member.OrderDetailViewModel
import kotlinx.coroutines.flow.collectLatest

class OrderActionCoroutine(
    val viewModel2: OrderDetailViewModel,
    val ordersn: String,
    val paymentmethod: Int
) {
    suspend fun send() {
        try {
            viewModel2.helper.prePay(ordersn,paymentmethod).collectLatest {
                PrePayResultHandler(viewModel2).handle(it)
            }
        } catch (e: Exception) {
            LogUtil.logValue(
                "prePay error ",
                e.message,
                "OrderDetailViewModel"
            )
        }
    }
}
