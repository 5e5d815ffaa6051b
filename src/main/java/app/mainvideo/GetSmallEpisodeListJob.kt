/*
 * Runs the carousel drama request and hands each emitted result to SmallEpisodeListCollector; an
 * exception from the flow or the collector is only logged, so execute returns normally.
 */
package app.mainvideo

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.ui.video_play.main_video_page.MainVideoViewModel

class GetSmallEpisodeListJob(private val viewModel: MainVideoViewModel) {
    suspend fun execute() {
        try {
            viewModel.repository.getHomeCarouselDramas().collect(
                SmallEpisodeListCollector(viewModel)
            )
        } catch (e: Exception) {
            LogUtil.logWithValue("getSmallEpisodeList error ", e.message, "MainVideoViewModel")
        }
    }
}
