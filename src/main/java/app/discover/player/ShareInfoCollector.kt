/*
 * Turns each share-content result into view model state and a log line. Only Success changes
 * state, by posting its data to mutableShare; Loading and Error only log, leaving the last posted
 * value in place. It is fed by LoadDramasCoroutine, whose catch also covers failures here.
 */
package app.discover.player

import app.session.JsonUtil
import com.melriza.mdl.model.ShareBean
import app.session.AppLog2 as LogUtil
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.discover.DiscoveryPlayViewModel

internal class ShareInfoCollector(
    private val viewModel: DiscoveryPlayViewModel,
) {

    suspend fun emit(value: NetworkResult<*>) {
        when (value) {
            is NetworkResult.Success<*> -> {
                // The payload must be a ShareBean or null; any other non-null type makes the cast
                // throw before anything is logged. A null payload is still posted as null.
                viewModel.mutableShare.postValue(value.data as ShareBean?)
                LogUtil.log(
                    "DiscoveryPlayViewModel",
                    "getShareInfo data ${JsonUtil.toJson(value.data)}",
                )
            }
            is NetworkResult.Loading<*> -> {
                LogUtil.log("DiscoveryPlayViewModel", "getShareInfo loading")
            }
            is NetworkResult.Error<*> -> {
                // A successful response without payload is not logged as an error
                if (value.code == 200 && "Response data is null" == value.message) {
                    // A 200 with exactly this message is dropped silently, but a 200 with other
                    // text is still logged.
                    return
                }
                LogUtil.log(
                    "DiscoveryPlayViewModel",
                    "getShareInfo errorCode ${value.code} errorMsg ${value.message}"
                )
            }
        }
    }
}
