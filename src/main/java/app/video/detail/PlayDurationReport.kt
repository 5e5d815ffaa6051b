/*
 * Reports the watch time of one episode through eventTracker.historyPoint, tagged with the point
 * type "play_duration_report". It passes the drama's id and name, the duration, the episode index,
 * the session and the start and end times. The result flow is collected into a new
 * HistoryReportCollector, and any exception is caught and only logged.
 */
package app.video.detail

import app.session.AppLog2
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.ui.video_detail.VideoDetailViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * 上报播放时长
 */
internal class PlayDurationReport(
    private val viewModel: VideoDetailViewModel,
    private val drama: DramaSeriesBean,
    private val duration: Long,
    private val episodeIndex: Int,
    private val sessionId: Long,
    private val startTime: Long,
    private val endTime: Long
) {
    suspend fun report() {
        try {
            // Arguments are passed by position, so their order must match the parameter order of
            // historyPoint.
            viewModel.eventTracker.historyPoint(
                PointBean(
                    pointType = "play_duration_report"
                ),
                drama.id,
                drama.dramaName,
                duration,
                episodeIndex,
                sessionId,
                startTime,
                endTime
            ) .collectLatest(HistoryReportCollector()::emit)
        } catch (e: Exception) {
            AppLog2.info("VideoDetailViewModel", "historyReport error ${e.message}")
        }
    }
}
