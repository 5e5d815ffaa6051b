/*
 * Sends one analytics point named by pointName and logs every result the returned flow emits,
 * tagging each log with that name. Nothing is returned or stored. submit suspends until the flow
 * finishes, and failures are logged instead of thrown.
 */
package viewmodel

import app.session.AppLog2 as AppLog
import app.session.JsonUtil
import com.melriza.mdl.MainViewModel
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.repository.net_util.NetworkResult
import kotlinx.coroutines.flow.collectLatest

/**
 * 打点发送器：发送 [PointBean] 并记录每个结果；code 为 200 且 data 为空的错误忽略。
 */
internal class PointSubmitter(
    private val viewModel: MainViewModel,
    private val pointName: String,
) {
    suspend fun submit() {
        try {
            // A new PointBean is built on each submit call, with only pointType set.
            val p = PointBean(pointType = pointName)
            viewModel.analytics.normalPoint(p).collectLatest { r ->
                when (r) {
                    is NetworkResult.Success ->
                        AppLog.log("MainViewModel", "pointMsg $pointName data ${JsonUtil.toJson(r.data)}")

                    is NetworkResult.Loading ->
                        AppLog.log("MainViewModel", "pointMsg  $pointName loading")

                    is NetworkResult.Error -> {
                        // Same empty-body rule as MinPriceLoader: code 200 with this message is
                        // skipped silently, for this emission only.
                        if (r.code == 200 && "Response data is null" == r.message)
                            return@collectLatest
                        AppLog.log("MainViewModel", "pointMsg  $pointName error ${r.message}")
                    }
                }
            }
        } catch (
            e: Exception,
        ) {
            AppLog.log("MainViewModel", "pointMsg  $pointName error ${e.message}")
        }
    }
}
