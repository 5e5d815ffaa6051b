/*
 * Sends the given PointBean through the view model's eventTracker.normalPoint. It collects the
 * resulting flow into a new NormalPointCollector and catches and logs any exception.
 */
package app.video.detail

import app.session.AppLog2
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.ui.video_detail.VideoDetailViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * 上报普通事件
 */
internal class NormalPointReport(
    private val viewModel: VideoDetailViewModel,
    private val point: PointBean
) {
    suspend fun report() {
        try {
            // collectLatest cancels a still-running emit when a newer result arrives.
            viewModel.eventTracker.normalPoint(point).collectLatest(NormalPointCollector()::emit)
        } catch (e: Exception) {
            AppLog2.info("VideoDetailViewModel", "normalPoint error ${e.message}")
        }
    }
}
