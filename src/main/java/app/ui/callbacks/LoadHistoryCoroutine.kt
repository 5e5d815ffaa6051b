/*
 * Requests the current page of watch history and feeds each emitted result to
 * HistoryDramasCollector. Exceptions are logged, not rethrown.
 */
package app.ui.callbacks

import app.session.AppLog2
import com.melriza.mdl.ui.mine.MineEpisodeViewModel

class LoadHistoryCoroutine(private val viewModel: MineEpisodeViewModel) {
    suspend fun run() {
        try {
            val flow = viewModel.repository.getHistoryDramas(viewModel.page)
            flow.collect(HistoryDramasCollector(viewModel))
        } catch (e: Exception) {
            AppLog2.getLogger().log("getHistoryDramas error ", e.message, "MineEpisodeViewModel")
        }
    }
}
