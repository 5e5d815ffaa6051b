package app.splash

import app.session.AppLog2 as LogUtil
import app.session.JsonUtil
import com.melriza.mdl.repository.net_util.NetworkResult

/**
 * 处理 `ad_splash_watch` flow 上每个 [NetworkResult]。
 *
 *  * Success：调用 `JsonUtil.toJson2(data)`，记 tag "SplashViewModel" +
 *    msg "pointMsg ad_splash_watch data "
 *  * Loading：记 tag "SplashViewModel" + msg "pointMsg  ad_splash_watch loading"
 *  * Error：若 `code == 200 && message == "Response data is null"`
 *    则丢弃；否则记 tag "SplashViewModel" +
 *    msg "pointMsg  ad_splash_watch error "。
 */
internal fun handleAdSplashWatchResult(result: NetworkResult<*>) {
    val tag = "SplashViewModel"
    when (result) {
        is NetworkResult.Success -> {
            // Data is serialized only to build the log line.
            val json = JsonUtil.toJson2(result.data)
            LogUtil.log(tag, "pointMsg ad_splash_watch data $json")
        }
        is NetworkResult.Loading -> {
            LogUtil.log(tag, "pointMsg  ad_splash_watch loading")
        }
        is NetworkResult.Error -> {
            // Only the exact pair of code 200 and "Response data is null" is dropped; any other
            // code or message, including a null message, is logged.
            if (result.code != 200 || "Response data is null" != result.message) {
                LogUtil.log(tag, "pointMsg  ad_splash_watch error " + result.message)
            }
        }
    }
}
