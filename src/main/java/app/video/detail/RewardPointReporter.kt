/*
 * Reports an "ad_reward_watch" point through the view model's point repository with the given
 * parameters, then collects the returned flow and logs its Loading, Success and Error states. Any
 * exception thrown while requesting or collecting is caught and logged, so callers do not see it.
 */
package app.video.detail

import com.melriza.mdl.model.PointBean
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.video_detail.RewardAdViewModel
import kotlinx.coroutines.flow.collect
import app.session.AppLog2 as AppLog
import app.session.JsonUtil

class RewardPointReporter(
    private val viewModel: RewardAdViewModel,
    private val pointParams: Map<String, Any?>
) {
    suspend fun report() {
        try {
            // collect suspends until the flow completes, so report returns only after the final
            // state has been logged.
            viewModel.pointRepository.adPoint(
                PointBean(pointType = "ad_reward_watch"), pointParams
            ).collect { result ->
                when (result) {
                    is NetworkResult.Loading -> {
                        AppLog.log("RewardAdViewModel", "pointMsg  ad_reward_watch loading")
                    }
                    is NetworkResult.Success -> {
                        // Success data is serialised to JSON only for the log line.
                        AppLog.log(
                            "RewardAdViewModel",
                            "pointMsg ad_reward_watch data ${JsonUtil.toJson(result.data)}"
                        )
                    }
                    is NetworkResult.Error -> {
                        // A 200 response with no body is not reported as an error
                        if (!(result.code == 200 && result.message == "Response data is null")) {
                            AppLog.log(
                                "RewardAdViewModel",
                                "pointMsg  ad_reward_watch error ${result.message}"
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions are logged with their message and not rethrown.
            AppLog.log("RewardAdViewModel", "pointMsg  ad_reward_watch error ${e.message}")
        }
    }
}
