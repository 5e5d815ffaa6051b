/*
 * Creates an order for a product id and type and hands the result to the view model. A successful
 * result with a non-zero orderId first runs checkOrderStatus2 on IO and then posts the order to
 * rechargeOrder. Loading states, zero orderIds and most errors are only logged. Exceptions raised
 * while collecting are caught and logged rather than propagated.
 */
package order

import com.melriza.mdl.repository.net_util.NetworkResult.Error
import com.melriza.mdl.repository.net_util.NetworkResult.Loading
import com.melriza.mdl.repository.net_util.NetworkResult.Success
import com.melriza.mdl.ui.member.MemberPermissionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import app.session.AppLog2
import app.session.JsonUtil

suspend fun purchaseCoroutine(viewModel: MemberPermissionViewModel, id: Int, typeId: Int) {
    try {
            viewModel.repository.createOrder(id, typeId).collectLatest { value ->
                    when (value) {
                        is Success -> {
                            // Only a non-zero orderId counts as a created order; a zero id skips
                            // the status check and leaves rechargeOrder unchanged.
                            if (value.data!!.orderId != 0) {
                                val ivcbId = value.data.orderId.toInt()
                                // checkOrderStatus2 finishes on IO before rechargeOrder is
                                // posted.
                                withContext(Dispatchers.IO) {
                                    viewModel.checkOrderStatus2(ivcbId)
                                }
                                viewModel.rechargeOrder.postValue(value.data)

                                AppLog2.log("MemberPermissionViewModel", "create order data " + JsonUtil.toJson2(value.data)
                                )
                                return@collectLatest
                            } else {
                                AppLog2.log("MemberPermissionViewModel", "create order  orderId is null" + value.data)
                            }
                        }

                        is Error -> {
                            // An error with code 200 and the message "Response data is null" is
                            // dropped without a log; every other error reaches the log below.
                            if (value.code == 200 && value.message == "Response data is null") {
                                return@collectLatest
                            }
                            AppLog2.log("MemberPermissionViewModel",
                                "create order errorCode " + value.code + " errorMsg " + value.message)
                        }

                        is Loading -> {

                            AppLog2.log("", "create order loading")
                        }
                    }
            }
    } catch (e: Exception) {
            AppLog2.log("MemberPermissionViewModel",
                "createOrder error " + e.message)
    }
}
