/*
 * Collects the share content flow from the view model's pointRepository into a ShareInfoCollector
 * bound to the same view model. Any exception thrown while collecting is caught and only logged.
 */
package app.video.detail

import app.session.AppLog2
import com.melriza.mdl.ui.video_detail.VideoDetailViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * 获取分享信息
 */
internal class FetchShareInfo(private val viewModel: VideoDetailViewModel) {
    suspend fun fetch() {
        try {
            viewModel.pointRepository.getShareContent() .collectLatest(ShareInfoCollector(viewModel)::emit)
        } catch (e: Exception) {
            AppLog2.info("VideoDetailViewModel", "getShareInfo error ${e.message}")
        }
    }
}
