package app.ui.callbacks

import app.session.AppLog2
import com.melriza.mdl.ui.mine.MineEpisodeViewModel

class LoadAiringCoroutine(private val viewModel: MineEpisodeViewModel) {
    suspend fun run() {
        // Exceptions from fetching or collecting are only logged and never rethrown to the caller.
        try {
            val flow = viewModel.getRepository().getFollowDramas(viewModel.getPage())
            flow.collect(FollowDramasCollector(viewModel))
        } catch (e: Exception) {
            AppLog2.getLogger().log("getFollowDramas error ", e.message, "MineEpisodeViewModel")
        }
    }
}
