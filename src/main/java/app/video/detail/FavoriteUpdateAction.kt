/*
 * Reports a favorite change for one drama episode through the view model's event tracker and
 * passes each emitted result to a single FavoriteResultCollector created per call.
 */
package app.video.detail

import app.session.AppLog2 as LogMessages
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.ui.video_detail.VideoDetailViewModel
import kotlinx.coroutines.flow.collectLatest

class FavoriteUpdateAction(
    private val viewModel: VideoDetailViewModel,
    private val dramaId: String,
    private val episodeId: Long,
    private val sourceTag: String,
    private val favoriteFlag: Int
) {
    suspend operator fun invoke() {
        try {
            // The collector is created once, when the method reference is built, so every emission
            // goes to that one instance; any exception is logged, not rethrown.
            viewModel.eventTracker.favoritePoint(
                PointBean(pointType = dramaId),
                episodeId,
                sourceTag,
                favoriteFlag
            ).collectLatest(FavoriteResultCollector()::emit)
        } catch (e: Exception) {
            LogMessages.logMessage("updateFavorite error ", e.message, "VideoDetailViewModel")
        }
    }
}
