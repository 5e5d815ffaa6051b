/*
 * Adds one to countdownData about once a second while the view model's countdownRunning flag is
 * true.
 */
package app.video.detail

import com.melriza.mdl.ui.video_detail.VideoDetailViewModel
import coroutine.CoroutineDelays

/**
 * 播放时长计时循环
 */
internal class PlayTimerLoop(private val viewModel: VideoDetailViewModel) {
    suspend fun run() {
        // The flag is read only before each delay. If it is cleared mid-delay, one more increment
        // still happens.
        while (viewModel.countdownRunning) {
            CoroutineDelays.delay(1000L)
            // A null value stays null
            viewModel.countdownData.value = viewModel.countdownData.value?.plus(1)
        }
    }
}
