/*
 * Logs each NetworkResult of a normal point request and keeps no state, so one instance serves a
 * whole collection. Success data is written as JSON, Loading is noted, and errors are logged with
 * code and message.
 */
package app.discover.player

import app.session.JsonUtil
import app.session.AppLog2 as LogUtil
import com.melriza.mdl.repository.net_util.NetworkResult

internal class NormalPointCollector {

    suspend fun emit(value: NetworkResult<*>) {
        when (value) {
            is NetworkResult.Success<*> -> {
                LogUtil.log(
                    "DiscoveryPlayViewModel",
                    "normalPoint data ${JsonUtil.toJson(value.data)}"
                )
            }
            is NetworkResult.Loading<*> -> {
                LogUtil.log("DiscoveryPlayViewModel", "normalPoint loading")
            }
            is NetworkResult.Error<*> -> {
                // A successful response without payload is not logged as an error
                if (value.code == 200 && "Response data is null" == value.message) {
                    // Only code 200 with exactly this message is skipped; a 500 with the same
                    // text, or a 200 with other text, is logged.
                    return
                }
                LogUtil.log(
                    "DiscoveryPlayViewModel",
                    "normalPoint errorCode ${value.code} errorMsg ${value.message}"
                )
            }
        }
    }
}
