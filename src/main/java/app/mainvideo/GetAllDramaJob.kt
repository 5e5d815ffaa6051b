/*
 * Requests the drama list for the view model's current page, passing the fixed value 15 as the
 * second argument, and feeds each result to GetAllDramaCollector; any exception is only logged.
 */
package app.mainvideo

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.ui.video_play.main_video_page.MainVideoViewModel

class GetAllDramaJob(private val viewModel: MainVideoViewModel) {
    suspend fun execute() {
        try {
            viewModel.repository.getAllDramas(viewModel.page, 15).collect(
                GetAllDramaCollector(viewModel)
            )
        } catch (e: Exception) {
            LogUtil.logWithValue("getAllDrama error ", e.message, "MainVideoViewModel")
        }
    }
}
