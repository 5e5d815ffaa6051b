/*
 * Runs the popular-dramas query once and routes every flow emission through
 * RecommendResultHandler. A thrown exception ends collection and is logged.
 */
package app.search.ui

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.ui.search.SearchViewModel
import kotlinx.coroutines.flow.collectLatest

class SearchInitCoroutine(
    private val viewModel: SearchViewModel
) {
    suspend fun execute() {
        try {
            // A fresh handler per emission keeps no state between results.
            viewModel.searchRepository.getPopularDramas()
                .collectLatest { RecommendResultHandler(viewModel).handle(it) }
        } catch (e: Exception) {
            LogUtil.logWithPrefix("getRecommendEpisodeList error ", e.message, "SearchViewModel")
        }
    }
}
