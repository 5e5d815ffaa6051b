/*
 * Reports a follow change for one drama episode through the view model's event tracker and logs
 * each result the returned flow emits. Success logs the data as JSON, an error logs its code and
 * message, and loading logs a note. Exceptions from the request or from collecting are caught and
 * logged, so the caller never sees them.
 */
package app.video.detail

import app.session.AppLog2 as LogMessages
import app.session.JsonUtil as GsonUtil
import app.session.AppLog2 as LogUtil
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.video_detail.VideoDetailViewModel
import kotlinx.coroutines.flow.collectLatest

class FollowUpdateAction(
    private val viewModel: VideoDetailViewModel,
    private val dramaId: String,
    private val episodeId: Long,
    private val sourceTag: String,
    private val followFlag: Int
) {
    suspend operator fun invoke() {
        try {
            viewModel.eventTracker.followPoint(
                PointBean(pointType = dramaId),
                episodeId,
                sourceTag,
                followFlag
            ).collectLatest { state ->
                when (state) {
                    is NetworkResult.Success -> LogMessages.logMessage("updateFollow data ", GsonUtil.toJson(state.data), "VideoDetailViewModel")
                    is NetworkResult.Error -> {
                        // A 200 response without a body is not treated as an error
                        if (state.code != 200 || "Response data is null" != state.message) {
                           // Skipped only when the code is 200 and the message is exactly
                           // "Response data is null"; code 200 with any other message, or code 500
                           // with that message, is still logged.
                           LogMessages.logCodeMessage("updateFollow errorCode ", state.code, " errorMsg ", state.message, "VideoDetailViewModel")
                        }
                    }
                    is NetworkResult.Loading -> LogUtil.log("VideoDetailViewModel", "updateFollow loading")
                }
            }
        } catch (e: Exception) {
            LogMessages.logMessage("updateFollow error ", e.message, "VideoDetailViewModel")
        }
    }
}
