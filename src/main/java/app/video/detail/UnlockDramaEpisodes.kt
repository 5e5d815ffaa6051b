/*
 * Asks the view model's pointRepository to unlock unlockCount episodes of a drama in the given
 * mode. The result flow is handed to an UnlockResultCollector, which reloads the drama on success.
 */
package app.video.detail

import app.session.AppLog2
import com.melriza.mdl.ui.video_detail.VideoDetailViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * 解锁剧集
 */
internal class UnlockDramaEpisodes(
    private val viewModel: VideoDetailViewModel,
    private val dramaId: Long,
    private val unlockCount: Long,
    private val mode: Int
) {
    suspend fun unlock() {
        try {
            // Any exception thrown while collecting is caught below and only logged, so no reload
            // follows it.
            viewModel.pointRepository.unlockDramaEpisodes(dramaId, unlockCount, mode)
                .collectLatest(UnlockResultCollector(viewModel, dramaId)::emit)
        } catch (e: Exception) {
            AppLog2.info("VideoDetailViewModel", "unlockDramaEpisodes error ${e.message}")
        }
    }
}
