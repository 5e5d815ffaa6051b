/*
 * Requests the current page of followed dramas and feeds each emitted result to
 * FollowDramasCollector. Exceptions from the request or the collection are logged and swallowed.
 */
package app.ui.callbacks

import app.session.AppLog2
import com.melriza.mdl.ui.mine.MineEpisodeViewModel

class LoadAiringCoroutine(private val viewModel: MineEpisodeViewModel) {
    suspend fun run() {
        try {
            val flow = viewModel.repository.getFollowDramas(viewModel.page)
            flow.collect(FollowDramasCollector(viewModel)::emit)
        } catch (e: Exception) {
            AppLog2.getLogger().log("getFollowDramas error ", e.message, "MineEpisodeViewModel")
        }
    }
}
