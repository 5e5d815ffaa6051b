/*
 * Runnable posted to a view that runs deferred work on one of two detail screens, chosen by kind;
 * any other kind does nothing.
 */
package app.discover.player

import app.video.detail.FetchShareInfo
import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostRunnable(
    val fragment: Any,
    val kind: Int
): Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                // kind must match the real type of fragment, or the cast throws
                // ClassCastException.
                DramaDetailActivity.runPostedTask(fragment as DramaDetailActivity)
            }
            2 -> {
                val videoDetailActivity = fragment as VideoDetailActivity
                var viewModel = videoDetailActivity.videoDetailViewModel
                // series must be non-null here or !! throws; its id is passed as a string, and
                // share info is then fetched on the IO dispatcher in the view model's scope.
                viewModel.loadDrama(viewModel.series!!.id.toString())
                viewModel.viewModelScope.launch(Dispatchers.IO) { FetchShareInfo(viewModel).fetch() }
            }
        }
    }
}
