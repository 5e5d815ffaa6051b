/*
 * Requests the VIP product list with arguments 1 and 30 and posts each successful payload to
 * membersList via postValue, logging loading and error states.
 */
package order

import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.repository.net_util.NetworkResult.Loading
import com.melriza.mdl.repository.net_util.NetworkResult.Success
import com.melriza.mdl.ui.member.MemberPermissionViewModel
import kotlinx.coroutines.flow.collectLatest
import app.session.AppLog2
import app.session.JsonUtil

suspend fun vipProductsLoader(viewModel: MemberPermissionViewModel) {
    try {
        viewModel.repository.getVipProduct(1, 30).collectLatest {
            when (it) {
                is Success -> {
                    viewModel.membersList.postValue(it.data)
                    AppLog2.log("MemberPermissionViewModel", "getVipProducts data " + JsonUtil.toJson2(it.data))
                }

                is Loading -> {
                    AppLog2.log("MemberPermissionViewModel", "getVipProducts loading")
                }

                is NetworkResult.Error -> {
                    // An error with code 200 and the message "Response data is null" ends only
                    // this emission's handling, unlogged. Exceptions from collection are caught
                    // below, so they do not reach the calling coroutine.
                    if (it.code == 200 && it.message == "Response data is null") {
                        return@collectLatest
                    }
                    AppLog2.log("MemberPermissionViewModel", "getVipProducts errorCode " + it.code + " errorMsg " + it.message)
                }
            }
        }
    } catch (e: Exception) {
        AppLog2.log("MemberPermissionViewModel", "getVipProducts error " + e.message)
    }

}
