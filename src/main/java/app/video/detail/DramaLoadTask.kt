/*
 * Waits 200 ms, then loads the drama for the view model's current series.
 */
package app.video.detail

import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import coroutine.CoroutineDelays

class DramaLoadTask(private val activity: DramaDetailActivity) {
    suspend fun load() {
        CoroutineDelays.delay(200L)
        val viewModel = activity.videoDetailViewModel
        // Throws if series is still null.
        viewModel.loadDrama(viewModel.series!!.id.toString())
    }
}
