/*
 * Logs each NetworkResult from the favorite update flow and keeps no state, so a fresh instance
 * per collection is enough. Success data is serialized to JSON, Loading is noted, and Error is
 * logged with its code and message.
 */
package app.discover.player

import app.session.JsonUtil
import app.session.AppLog2 as LogUtil
import com.melriza.mdl.repository.net_util.NetworkResult

internal class FavoriteUpdateCollector {

    suspend fun emit(value: NetworkResult<*>) {
        when (value) {
            is NetworkResult.Success<*> -> {
                LogUtil.log(
                    "DiscoveryPlayViewModel",
                    "updateFavorite data ${JsonUtil.toJson(value.data)}",
                )
            }
            is NetworkResult.Loading<*> -> {
                LogUtil.log("DiscoveryPlayViewModel", "updateFavorite loading")
            }
            is NetworkResult.Error<*> -> {
                // A successful response without payload is not logged as an error
                if (value.code == 200 && "Response data is null" == value.message) {
                    // This return skips the error log: code 200 with exactly this message ends
                    // silently, while code 200 with another message, or code 500 with this one, is
                    // still logged.
                    return
                }
                LogUtil.log(
                    "DiscoveryPlayViewModel",
                    "updateFavorite errorCode ${value.code} errorMsg ${value.message}"
                )
            }
        }
    }
}
