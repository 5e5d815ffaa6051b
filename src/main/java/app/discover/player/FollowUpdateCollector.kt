/*
 * Logs each NetworkResult of a follow update and keeps no state, so one instance serves a whole
 * collection. Success data is written as JSON, Loading is noted, and errors are logged with code
 * and message.
 */
package app.discover.player

import app.session.JsonUtil
import app.session.AppLog2 as LogUtil
import com.melriza.mdl.repository.net_util.NetworkResult

internal class FollowUpdateCollector {

    suspend fun emit(value: NetworkResult<*>) {
        when (value) {
            is NetworkResult.Success<*> -> {
                LogUtil.log(
                    "DiscoveryPlayViewModel",
                    "updateFollow data ${JsonUtil.toJson(value.data)}",
                )
            }
            is NetworkResult.Loading<*> -> {
                LogUtil.log("DiscoveryPlayViewModel", "updateFollow loading")
            }
            is NetworkResult.Error<*> -> {
                // A successful response without payload is not logged as an error
                if (value.code == 200 && "Response data is null" == value.message) {
                    // For example, code 200 with exactly this message ends here unlogged, but a
                    // 404 with the same message is still logged below.
                    return
                }
                LogUtil.log(
                    "DiscoveryPlayViewModel",
                    "updateFollow errorCode ${value.code} errorMsg ${value.message}"
                )
            }
        }
    }
}
