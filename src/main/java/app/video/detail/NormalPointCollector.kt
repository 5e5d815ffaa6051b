/*
 * Logs each NetworkResult from a normal event report, under the VideoDetailViewModel tag. Success
 * data is logged as JSON, and loading and errors are logged too. It keeps no state and is passed
 * as the collector for the flow that NormalPointReport collects.
 */
package app.video.detail

import app.session.AppLog2
import app.session.JsonUtil
import com.melriza.mdl.repository.net_util.NetworkResult

/**
 * 上报普通事件结果
 */
internal class NormalPointCollector {
    suspend fun emit(value: NetworkResult<*>) {
        when (value) {
            is NetworkResult.Success -> {
                AppLog2.info("VideoDetailViewModel", "normalPoint data ${JsonUtil.toJson(value.data)}")
            }
            is NetworkResult.Loading -> {
                AppLog2.info("VideoDetailViewModel", "normalPoint loading")
            }
            is NetworkResult.Error -> {
                // An error with code 200 and the message "Response data is null" is not logged.
                // Every other error is logged.
                if (!(value.code == 200 && "Response data is null" == value.message)) {
                    AppLog2.info("VideoDetailViewModel", "normalPoint errorCode ${value.code} errorMsg ${value.message}")
                }
            }
        }
    }
}
