/*
 * Collects the repository's drama-meta flow for one keyword and passes each emission to a new
 * collector built on the view model; any exception is logged, not rethrown.
 */
package app.search.ui

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.ui.search.SearchViewModel
import kotlinx.coroutines.flow.collectLatest

class FetchDramaDetailJob(
    private val viewModel: SearchViewModel,
    private val keyword: String
) {
    suspend fun execute() {
        try {
            // collectLatest cancels an emit still running when a newer value arrives.
            viewModel.searchRepository.getDramaMetas(
                keyword
            ).collectLatest { RecommendResultCollector(viewModel).emit(it) }
        } catch (e: Exception) {
            LogUtil.logWithPrefix("getRecommendEpisodeList error ", e.message, "SearchViewModel")
        }
    }
}
