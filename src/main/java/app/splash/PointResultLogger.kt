/*
 * Turns one network result from the ad_splash_watch report into a log line tagged
 * SplashAdViewModel: success logs its data as JSON, loading logs a marker, and errors log their
 * message.
 */
package app.splash

import app.session.AppLog2
import app.session.JsonUtil

class PointResultLogger(
    private val result: com.melriza.mdl.repository.net_util.NetworkResult<*>
) {
    fun run() {
        when (result) {
            is com.melriza.mdl.repository.net_util.NetworkResult.Success -> {
                AppLog2.log("SplashAdViewModel", "pointMsg ad_splash_watch data " + JsonUtil.toJson2(result.data))
            }
            is com.melriza.mdl.repository.net_util.NetworkResult.Loading -> {
                AppLog2.log("SplashAdViewModel", "pointMsg  ad_splash_watch loading")
            }
            is com.melriza.mdl.repository.net_util.NetworkResult.Error -> {
                // An error with code 200 and exactly this message is dropped without logging. Any
                // other error is logged, including code 200 with a different message.
                if (result.code == 200 && result.message == "Response data is null") {
                    return
                }
                AppLog2.log("SplashAdViewModel", "pointMsg  ad_splash_watch error ${result.message}")
            }
        }
    }
}
